/*
 * Tests the collage editor, CollageActivity, through the shared Phone helper: every test builds a
 * new Phone, opens the editor, acts through clicks, cell taps, seek bars and dialog buttons, then
 * checks visibility, drawable resource ids, cell layout params and the static state on
 * VideoCollageDatasource. Dialog buttons are pressed with Phone.button, and results reach the
 * chooser through Phone.returnToChooser. Video cells are filled straight from a FilePathInfo with
 * videoInto. Layout checks recompute each cell's box from its FrameContent fractions with the
 * border-and-spacing formula in assertCells.
 */
package com.lorritia.videocollage;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lorritia.library.widget.HListView;
import com.lorritia.videocollage.entity.FilePathInfo;
import com.lorritia.videocollage.entity.FrameContent;
import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.widget.FrameContentImageView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 5, 6, 10, 11, 12, 13, 17 and 18: the editor's notice, cell editor, delete, volume, spacing,
 * background, change frames and leave.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	@Test
	public void noticeBackKeepsEditorAndOkEndsEditorAndChooser() {
		Phone phone = new Phone();
		phone.openEditor();
		// openEditor leaves the version notice dismissed, so the editor starts with no dialog and
		// is not finishing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(phone.editor.isFinishing());
		phone.click(R.id.doneMenu);
		phone.returnToChooser();

		// Back on the chooser starts the editor again; this time the notice stays up.
		phone.chooser.onBackPressed();
		editorBehindNotice(phone);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		// OK on the notice finishes the editor with RESULT_CODE_EXIT, and once that result reaches
		// the chooser, the chooser finishes too.
		Phone.button(BUTTON_POSITIVE);
		assertTrue(phone.editor.isFinishing());
		assertEquals(MainActivity.RESULT_CODE_EXIT, shadowOf(phone.editor).getResultCode());
		phone.returnToChooser();
		assertTrue(phone.chooser.isFinishing());
	}

	@Test
	public void tappedCellShowsContentEditorByItsContentAndDoneClosesIt() {
		Phone phone = new Phone();
		phone.openEditor();
		Fragment editor = phone.editor.getSupportFragmentManager().findFragmentById(R.id.contentEditorFragment);
		// An empty cell hides the menu, shows the done button and the content editor, with play,
		// volume and delete all disabled.
		Phone.tap(phone.cell(0));
		assertEquals(View.INVISIBLE, phone.editor.findViewById(R.id.menuLayout).getVisibility());
		assertEquals(View.VISIBLE, phone.editor.findViewById(R.id.doneButton).getVisibility());
		assertTrue(editor.isVisible());
		assertEquals(asList(false, false, false, R.drawable.play_status_not_available, R.drawable.delete),
				controls(phone));

		phone.click(R.id.doneButton);
		assertEquals(View.VISIBLE, phone.editor.findViewById(R.id.menuLayout).getVisibility());
		assertEquals(View.GONE, phone.editor.findViewById(R.id.doneButton).getVisibility());
		assertFalse(editor.isVisible());

		// A video cell enables all three controls and switches to their enabled icons.
		videoInto(phone.cell(1));
		Phone.tap(phone.cell(1));
		assertEquals(asList(true, true, true, R.drawable.play_enabled, R.drawable.delete_enabled), controls(phone));
	}

	@Test
	public void deleteConfirmedEmptiesCellAndItsFileCancelKeepsThem() {
		Phone phone = new Phone();
		phone.openEditor();
		phone.photoInto(0, Phone.photo());
		FrameContentImageView cell = phone.cell(0);
		// photoInto stores a copy of the photo, whose path the cell holds; deleting must remove
		// that file.
		File copy = new File(cell.getResourcePath());
		Phone.tap(cell);
		phone.click(R.id.delete_button);
		// Cancel keeps both the content and the copied file.
		Phone.button(BUTTON_NEGATIVE);
		assertTrue(cell.isHasContent() && copy.exists());

		phone.click(R.id.delete_button);
		Phone.button(BUTTON_POSITIVE);
		assertFalse(cell.isHasContent());
		assertFalse(copy.exists());
		// After deletion the cell shows the add icon and the controls go back to disabled.
		assertEquals(R.drawable.add_img_normal, icon(cell.getDrawable()));
		assertEquals(asList(false, false, false, R.drawable.ic_play, R.drawable.ic_delete_gray), controls(phone));
	}

	@Test
	public void volumeBarSetsVideoCellsVolumeAndMarksCollageChanged() {
		Phone phone = new Phone();
		phone.openEditor();
		videoInto(phone.cell(0));
		Phone.tap(phone.cell(0));
		// The flag is cleared first so the assertion proves the seek bar itself marked the collage
		// changed.
		VideoCollageDatasource.setChange(false);
		SeekBar volume = (SeekBar) phone.editor.findViewById(R.id.volume_seebar);
		volume.setProgress(30);
		assertTrue(VideoCollageDatasource.isChange());

		Phone.tap(phone.cell(1));
		// Selecting another cell and coming back reloads the bar from the cell's own stored
		// volume.
		Phone.tap(phone.cell(0));
		assertEquals(30, volume.getProgress());
		assertEquals(30, phone.cell(0).getFilePahtInfo().getVolume());
	}

	@Test
	public void spacingBarsShowByModeAndRelayEveryCell() {
		Phone phone = new Phone();
		phone.openEditor();
		phone.click(R.id.changeSpaceView);
		SeekBar inner = (SeekBar) phone.editor.findViewById(R.id.space_inner_seek_bar);
		SeekBar outer = (SeekBar) phone.editor.findViewById(R.id.space_outer_seek_bar);
		phone.click(R.id.spacing_outer_space_button);
		// The outer button shows only the outer bar, and the inner button only the inner bar.
		assertEquals(asList(View.INVISIBLE, View.VISIBLE), asList(inner.getVisibility(), outer.getVisibility()));
		outer.setProgress(12);
		// Outer is the border, 12; spacing keeps its default of 5.
		assertCells(phone, 12, 5);

		phone.click(R.id.spacing_inner_space_button);
		assertEquals(asList(View.VISIBLE, View.INVISIBLE), asList(inner.getVisibility(), outer.getVisibility()));
		inner.setProgress(8);
		// The inner bar changes only the spacing; the border stays 12.
		assertCells(phone, 12, 8);
	}

	/**
	 * Border 10 and spacing 4: the 2 x 2 cells keep 14 px to every edge and 4 px between them.
	 */
	@Test
	public void borderAndSpacingTogetherLeaveEvenMarginsAndGaps() {
		Phone phone = new Phone();
		phone.openEditor();
		((SeekBar) phone.editor.findViewById(R.id.space_outer_seek_bar)).setProgress(10);
		((SeekBar) phone.editor.findViewById(R.id.space_inner_seek_bar)).setProgress(4);
		AbsoluteLayout.LayoutParams a = params(phone, 0), d = params(phone, 3);
		ViewGroup.LayoutParams frame = phone.cells().getLayoutParams();
		// 14 is border 10 plus spacing 4, from x = width * x0 + border + spacing with x0 of 0.
		assertEquals(asList(14, 14), asList(a.x, a.y));
		// A delta of 1 allows for the integer truncation of positions and sizes.
		assertEquals(frame.width - 14, d.x + d.width, 1);
		assertEquals(frame.height - 14, d.y + d.height, 1);
		// Cells 0 and 3 lie diagonally in the 2 x 2 frame, so their gap is measured on both axes.
		assertEquals(4, d.x - a.x - a.width, 1);
		assertEquals(4, d.y - a.y - a.height, 1);
	}

	@Test
	public void backgroundListShowsColoursOrTexturesAndPickSetsBackground() {
		Phone phone = new Phone();
		phone.openEditor();
		phone.click(R.id.changeColorView);
		ViewGroup row = row(phone);
		// The row's child count is the number of items: 50 colours.
		assertEquals(50, row.getChildCount());
		row.getChildAt(2).performClick();
		// Item 2 is expected to be rgb(255, 61, 0), both on the frame's background and in the
		// datasource.
		int colour = Color.rgb(255, 61, 0);
		assertEquals(colour, ((ColorDrawable) phone.cells().getBackground()).getColor());
		assertEquals(colour, VideoCollageDatasource.getColor());
		assertTrue(VideoCollageDatasource.backgroundIsColor());

		phone.click(R.id.texture_change);
		assertEquals(24, row.getChildCount());
		// Index 3 is the fourth texture, texture_4.
		row.getChildAt(3).performClick();
		assertEquals(R.drawable.texture_4, icon(phone.cells().getBackground()));
		assertEquals(R.drawable.texture_4, VideoCollageDatasource.getResourceId());
		assertFalse(VideoCollageDatasource.backgroundIsColor());
	}

	@Test
	public void colourModeSwitchKeepsEachModesPositionAndIgnoresActiveMode() {
		Phone phone = new Phone();
		phone.openEditor();
		phone.click(R.id.changeColorView);
		HListView list = (HListView) phone.editor.findViewById(R.id.color_listview);
		ViewGroup row = row(phone);
		// Scrolling to item 10's left edge makes it the first visible item.
		list.scrollTo(row.getChildAt(10).getLeft(), 0);
		// Clicking the mode already shown changes neither list nor position.
		phone.click(R.id.color_change);
		assertEquals(asList(50, 10), shown(list));
		phone.click(R.id.texture_change);
		// Textures open at 0 the first time; from then on each mode keeps its own position.
		assertEquals(asList(24, 0), shown(list));
		list.scrollTo(row.getChildAt(5).getLeft(), 0);
		phone.click(R.id.texture_change);
		assertEquals(asList(24, 5), shown(list));
		phone.click(R.id.color_change);
		assertEquals(asList(50, 10), shown(list));
		phone.click(R.id.texture_change);
		assertEquals(asList(24, 5), shown(list));
	}

	@Test
	public void doneMenuClosesClipPanelThenSavesCellsForTheNextFrame() {
		Phone phone = new Phone();
		phone.openEditor();
		File clip = Phone.clip();
		Phone.media(clip);
		// Taking a video opens the clip panel.
		phone.editor.videoTaken(clip.getPath());
		Phone.idle();
		Fragment panel = phone.editor.getSupportFragmentManager().findFragmentById(R.id.videoClipFragment);
		assertTrue(panel.isVisible());
		// With the clip panel open, the done menu only closes it and shows the clip preview; the
		// editor stays.
		phone.click(R.id.doneMenu);
		assertFalse(panel.isVisible());
		assertEquals(View.VISIBLE, phone.editor.findViewById(R.id.clip_preview_container).getVisibility());
		assertFalse(phone.editor.isFinishing());

		phone.photoInto(0, Phone.photo());
		String photo = phone.cell(0).getResourcePath();
		videoInto(phone.cell(2));
		phone.click(R.id.doneMenu);
		// Only filled cells are saved: the photo and the video give two entries.
		assertEquals(2, VideoCollageDatasource.FILEPATH_INFO.size());
		assertTrue(phone.editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(phone.editor).getResultCode());
		phone.returnToChooser();
		assertFalse(phone.chooser.isFinishing());

		shadowOf((GridView) phone.chooser.findViewById(R.id.frame_items)).performItemClick(1);
		phone.openEditor();
		// On the next frame the saved contents return in order to cells 0 and 1, keeping photo or
		// video.
		assertEquals(asList(photo, true), asList(phone.cell(0).getResourcePath(), phone.cell(0).isPhoto()));
		assertEquals(asList(clip.getPath(), false), asList(phone.cell(1).getResourcePath(), phone.cell(1).isPhoto()));
	}

	@Test
	public void backAsksAndOkClosesEditorAndChooser() {
		Phone phone = new Phone();
		phone.openEditor();
		phone.editor.onBackPressed();
		Phone.idle();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// Back asks with the leaveTip message before leaving.
		assertEquals(phone.app.getString(R.string.leaveTip), shadowOf(confirm).getMessage());
		Phone.button(BUTTON_POSITIVE);
		assertTrue(phone.editor.isFinishing());
		assertEquals(MainActivity.RESULT_CODE_EXIT, shadowOf(phone.editor).getResultCode());
		phone.returnToChooser();
		assertTrue(phone.chooser.isFinishing());
	}

	/**
	 * Phone.openEditor without dismissing the version notice.
	 */
	private static void editorBehindNotice(Phone phone) {
		// setup and visible bring the editor to resumed with an attached window, so its dialogs
		// and views work.
		phone.editor = Robolectric.buildActivity(CollageActivity.class,
				shadowOf(phone.chooser).getNextStartedActivityForResult().intent).setup().visible().get();
		Phone.idle();
	}

	/**
	 * The cell holds the clip as the app restores a saved video cell.
	 */
	private static void videoInto(FrameContentImageView cell) {
		// false marks a video cell, as isPhoto reads back in the done-menu test.
		cell.setFilePathInfo(new FilePathInfo(Phone.clip().getPath(), false, 100, 4));
	}

	/**
	 * The content editor's play, volume and delete enabled, then the play and delete icons.
	 */
	private static List<Object> controls(Phone phone) {
		ImageView play = (ImageView) phone.editor.findViewById(R.id.play_button);
		ImageView delete = (ImageView) phone.editor.findViewById(R.id.delete_button);
		return asList(play.isEnabled(), phone.editor.findViewById(R.id.volume_seebar).isEnabled(),
				delete.isEnabled(), icon(play.getDrawable()), icon(delete.getDrawable()));
	}

	private static int icon(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static ViewGroup row(Phone phone) {
		// The HListView's first child is the row that holds one view per item.
		return (ViewGroup) ((ViewGroup) phone.editor.findViewById(R.id.color_listview)).getChildAt(0);
	}

	/**
	 * The list's item count and first visible position, once laid out.
	 */
	private static List<Integer> shown(HListView list) {
		// Layout after a mode switch is posted, so the looper runs before the count and position
		// are read.
		Phone.idleFor(50);
		return asList(((ViewGroup) list.getChildAt(0)).getChildCount(), list.getFirstVisiblePosition());
	}

	private static AbsoluteLayout.LayoutParams params(Phone phone, int index) {
		return (AbsoluteLayout.LayoutParams) phone.cell(index).getLayoutParams();
	}

	/**
	 * Every cell placed by EditorFragment's formula for the border and spacing.
	 */
	private static void assertCells(Phone phone, int border, int spacing) {
		ViewGroup.LayoutParams frame = phone.cells().getLayoutParams();
		// The drawable width is the frame less two borders and one spacing; with border 12 and
		// spacing 5 on 272 px that is 243.
		int width = frame.width - border * 2 - spacing;
		int height = frame.height - border * 2 - spacing;
		for (int i = 0; i < phone.cells().getChildCount(); i++) {
			FrameContent c = phone.cell(i).getFrameContent();
			AbsoluteLayout.LayoutParams p = params(phone, i);
			// Each int cast truncates; with those numbers a fraction x0 of 0 gives x = 0 + 12 + 5
			// = 17.
			assertEquals(asList((int) (width * c.getLeftTopX() + border + spacing),
					(int) (height * c.getLeftTopY() + border + spacing),
					(int) (width * (c.getRightButtonX() - c.getLeftTopX()) - spacing),
					(int) (height * (c.getRightButtonY() - c.getLeftTopY()) - spacing)),
					asList(p.x, p.y, p.width, p.height));
		}
	}
}
