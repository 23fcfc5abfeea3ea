/*
 * Tests how photos and videos get into the editor's cells through Phone. A tapped cell's photo or
 * video button opens a dialog where these tests use item 0 for the album and item 1 for the
 * camera, and Phone.answer delivers the picker's result. A video opens the clip panel, whose range
 * bar and OK button start a cut that finishes off the main thread. Tests therefore poll with
 * Phone.waitFor until the cell reports content or the expected toast appears. The Retrievers
 * shadow counts MediaMetadataRetriever opens against releases for the one test configured with it.
 */
package com.lorritia.videocollage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorritia.rangeseekbar.RangeSeekBar;
import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.fragment.VideoClipFragment;
import com.lorritia.videocollage.widget.FrameContentImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 7, 8 and 9: a photo or a video into a cell, the clip panel, and playing a cell's video.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	@Test
	public void photoFromAlbumOrCameraIsCopiedIntoTheCellAndShown() throws Exception {
		Phone phone = new Phone();
		phone.openEditor();
		File photo = Phone.photo();
		phone.photoInto(0, photo);
		// The cell must hold a byte-identical copy at its own path, not the album file itself.
		assertHoldsCopy(phone.cell(0), photo);

		// Adds the camera feature and an app for image capture, so item 1 can start the camera.
		phone.camera(MediaStore.ACTION_IMAGE_CAPTURE);
		Phone.tap(phone.cell(1));
		phone.click(R.id.take_photo_button);
		Phone.item(1);
		// Plays the camera app: it writes the photo to the EXTRA_OUTPUT path, and the result
		// carries no data because the picture is in that file.
		Files.copy(photo.toPath(), cameraFile(phone).toPath());
		Phone.answer(phone.editor, Activity.RESULT_OK, null);
		assertHoldsCopy(phone.cell(1), photo);
		assertTrue(fragment(phone, R.id.contentEditorFragment).isHidden());
	}

	@Test
	public void photoCancelClosesTheEditorAndMissingCameraOrCameraAppToasts() {
		Phone phone = new Phone();
		phone.openEditor();
		Phone.tap(phone.cell(0));
		phone.click(R.id.take_photo_button);
		Phone.item(0);
		// A canceled pick hides the content editor and the done button and leaves the cell empty.
		Phone.answer(phone.editor, Activity.RESULT_CANCELED, null);
		assertTrue(fragment(phone, R.id.contentEditorFragment).isHidden());
		assertEquals(View.GONE, phone.editor.findViewById(R.id.doneButton).getVisibility());
		assertFalse(phone.cell(0).isHasContent());

		Phone.tap(phone.cell(0));
		phone.click(R.id.take_photo_button);
		// No camera feature has been set yet, so the camera item gives no_camera_device; once the
		// feature is on but no capture app is registered, it gives no_camera_app_found.
		Phone.item(1);
		assertToast(R.string.no_camera_device);

		shadowOf(phone.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Phone.tap(phone.cell(0));
		phone.click(R.id.take_photo_button);
		Phone.item(1);
		assertToast(R.string.no_camera_app_found);
	}

	@Test
	@Config(shadows = Retrievers.class)
	public void albumVideoOpensTheClipPanelAndOkCutsTheRangeIntoTheCell() throws Exception {
		// The counter is static, so it is zeroed before this test opens any retriever.
		Retrievers.open = 0;
		Phone phone = new Phone();
		phone.openEditor();
		File clip = Phone.clip();
		// ffprobe gives seconds; times 1000 and truncated gives the panel's milliseconds, e.g.
		// 4.02 s becomes 4020.
		int millis = (int) (Double.parseDouble(Phone.media(clip).get("duration")) * 1000);
		pickVideo(phone, 0, Uri.fromFile(clip));
		RangeSeekBar<Integer> bar = bar(phone);
		assertTrue(fragment(phone, R.id.videoClipFragment).isVisible());
		assertEquals(millis, (int) bar.getAbsoluteMaxValue());
		assertEquals(0, (int) bar.getSelectedMinValue());
		assertEquals(millis, (int) bar.getSelectedMaxValue());
		// The total label shows whole seconds, e.g. 4020 / 1000 = 4 gives "4s".
		assertEquals(millis / 1000 + "s", text(phone, R.id.video_clip_totaltime));

		// 900 ms is below the shortest range the panel accepts, so OK only toasts and nothing is
		// cut.
		bar.setSelectedMaxValue(900);
		phone.click(R.id.video_clip_BTN_OK);
		assertToast(R.string.toast_select_range);

		// A 0 to 3500 ms cut leaves the cell with a duration of 3, whole seconds truncated.
		bar.setSelectedMaxValue(3500);
		phone.click(R.id.video_clip_BTN_OK);
		FrameContentImageView cell = phone.cell(0);
		// The cut runs on its own thread, so the looper is pumped until the cell reports content.
		Phone.waitFor(cell::isHasContent);
		File cut = new File(cell.getResourcePath());
		// The cut is a new mp4 file named video_ and digits, and ffprobe must find a video stream
		// in it.
		assertNotEquals(clip, cut);
		assertTrue(cut.getName(), cut.getName().matches("video_\\d+\\.mp4"));
		assertEquals("video", Phone.probe(cut).get("codec_type"));
		assertFalse(cell.isPhoto());
		assertEquals(3, cell.getDuration());
		assertFalse(fragment(phone, R.id.videoClipFragment).isVisible());

		// A video whose name has no extension is cut into an mp4 too.
		File bare = new File("target/media/clip").getAbsoluteFile();
		Files.copy(clip.toPath(), bare.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Phone.media(bare);
		pickVideo(phone, 1, Uri.fromFile(bare));
		phone.click(R.id.video_clip_BTN_OK);
		Phone.waitFor(phone.cell(1)::isHasContent);
		assertTrue(new File(phone.cell(1).getResourcePath()).getName().matches("video_\\d+\\.mp4"));
		// The cutting command and the cells' thumbnails released every retriever they opened.
		assertEquals(0, Retrievers.open);
	}

	@Test
	public void cameraVideoIsItsOwnFileNotTheResultDataAndCancelClosesTheEditor() throws Exception {
		Phone phone = new Phone();
		phone.openEditor();
		phone.camera(MediaStore.ACTION_VIDEO_CAPTURE);
		Phone.tap(phone.cell(0));
		phone.click(R.id.take_video_button);
		Phone.item(1);
		// Read before the answer, while the chooser intent is still only peeked.
		File recorded = cameraFile(phone);
		Files.copy(Phone.clip().toPath(), recorded.toPath());
		String seconds = Phone.media(recorded).get("duration");
		// The result data points at a photo on purpose: the bar's length matches the recorded
		// clip, so the panel reads the EXTRA_OUTPUT file and not the data.
		pickVideoAnswer(phone, Uri.fromFile(Phone.photo()));
		assertEquals((int) (Double.parseDouble(seconds) * 1000), (int) bar(phone).getAbsoluteMaxValue());

		// After the clip panel is canceled, a canceled album pick must also close the editor and
		// leave the cell empty.
		phone.click(R.id.video_clip_BTN_CANCEL);
		Phone.tap(phone.cell(0));
		phone.click(R.id.take_video_button);
		Phone.item(0);
		Phone.answer(phone.editor, Activity.RESULT_CANCELED, null);
		assertTrue(fragment(phone, R.id.contentEditorFragment).isHidden());
		assertFalse(phone.cell(0).isHasContent());
	}

	@Test
	public void clipPanelCancelOrBackClosesIt() {
		Phone phone = new Phone();
		phone.openEditor();
		Uri clip = Uri.fromFile(Phone.clip());
		Phone.media(Phone.clip());
		pickVideo(phone, 0, clip);
		phone.click(R.id.video_clip_BTN_CANCEL);
		// Cancel and back must leave the same closed state; back also leaves no dialog showing.
		assertClosed(phone);

		pickVideo(phone, 0, clip);
		phone.editor.onBackPressed();
		Phone.idle();
		assertClosed(phone);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void withTwoVideosOnlyAVideoCellMayTakeAnother() {
		Phone phone = new Phone();
		phone.openEditor();
		videoInto(phone, 0);
		videoInto(phone, 1);
		// With two cells holding video, an empty cell gets the tooManyVideo alert instead of the
		// picker, and the positive button dismisses it.
		Phone.tap(phone.cell(2));
		phone.click(R.id.take_video_button);
		assertEquals(phone.app.getString(R.string.tooManyVideo), latest().getMessage().toString());
		Phone.button(DialogInterface.BUTTON_POSITIVE);

		// A cell holding a photo is refused in the same way.
		phone.photoInto(3, Phone.photo());
		Phone.tap(phone.cell(3));
		phone.click(R.id.take_video_button);
		assertEquals(phone.app.getString(R.string.tooManyVideo), latest().getMessage().toString());
		Phone.button(DialogInterface.BUTTON_POSITIVE);

		// A cell that already holds a video gets the normal picker dialog, since replacing it
		// keeps the count at two.
		Phone.tap(phone.cell(0));
		phone.click(R.id.take_video_button);
		assertEquals(phone.app.getString(R.string.alert_dialog_video_picker_title), latest().getTitle().toString());
	}

	@Test
	public void playOpensTheCellsVideoAsMp4() {
		Phone phone = new Phone();
		phone.openEditor();
		videoInto(phone, 0);
		Phone.tap(phone.cell(0));
		phone.click(R.id.play_button);
		// Play hands the cell's file to a viewer as an ACTION_VIEW intent typed video/mp4.
		Intent view = shadowOf(phone.editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(phone.cell(0).getResourcePath(), view.getData().getPath());
		assertEquals("video/mp4", view.getType());
	}

	/**
	 * With ffmpeg missing, an accepted range ends in toast_clip_error, a refused one in toast_select_range.
	 */
	@Test
	public void rangesFrom1000To15000MsAreCutAndFfmpegFailureGivesClipError() throws Exception {
		Phone phone = new Phone();
		phone.openEditor();
		// A 16 s clip at 2 frames a second, made once and kept in target/media.
		File video = new File("target/media/picker16s.mp4").getAbsoluteFile();
		if (!video.exists()) {
			new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=2",
					"-t", "16", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start().waitFor();
		}
		Phone.media(video);
		pickVideo(phone, 0, Uri.fromFile(video));
		String ffmpeg = VideoCollageDatasource.FFMPEG_FILE_PATH;
		// Points the static ffmpeg path at a file that does not exist, so any accepted cut fails.
		VideoCollageDatasource.FFMPEG_FILE_PATH = ffmpeg + ".missing";
		// Ends alternate between refused and accepted, with the start at 0: 999 is under 1000 and
		// 15001 over 15000, so both are refused, while 1000 and 15000 pass and then fail in
		// ffmpeg.
		int[] ends = { 999, 1000, 15001, 15000 };
		try {
			for (int i = 0; i < ends.length; i++) {
				bar(phone).setSelectedMaxValue(ends[i]);
				phone.click(R.id.video_clip_BTN_OK);
				int toast = i % 2 == 0 ? R.string.toast_select_range : R.string.toast_clip_error;
				// The failure is reported from the cutting thread, so the test waits for that
				// toast text instead of asserting at once.
				Phone.waitFor(() -> phone.app.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
			}
		} finally {
			// Restored in finally, because the field is static and other tests need the real path.
			VideoCollageDatasource.FFMPEG_FILE_PATH = ffmpeg;
		}
		// No cut succeeded, so the cell stays empty.
		assertFalse(phone.cell(0).isHasContent());
	}

	@Test
	public void timeLabelsShowWholeSecondsAsHhMmSs() {
		Phone phone = new Phone();
		phone.openEditor();
		VideoClipFragment panel = (VideoClipFragment) fragment(phone, R.id.videoClipFragment);
		// Here the formatter takes whole seconds: 3725 s is 1 h 2 min 5 s, and 36059 s is 10 h 0
		// min 59 s.
		assertEquals("01:02:05", panel.changeTimeFormat(3725));
		assertEquals("10:00:59", panel.changeTimeFormat(36059));
		// 1900 ms shows as 1 s and 61100 ms as 61 s. The total is 61 - 1 = 60 whole seconds, not
		// the difference 59200 ms truncated to 59.
		panel.onRangeSeekBarValuesChanged(bar(phone), 1900, 61100);
		assertEquals("00:00:01", text(phone, R.id.video_clip_timeleft));
		assertEquals("00:01:01", text(phone, R.id.video_clip_timeright));
		assertEquals("60s", text(phone, R.id.video_clip_totaltime));
	}

	/**
	 * The phone's media framework, counting the retrievers opened and not yet released.
	 */
	@Implements(MediaMetadataRetriever.class)
	public static class Retrievers extends ShadowMediaMetadataRetriever {
		/**
		 * Number of retrievers given a data source and not yet released; it can go below zero if
		 * release is called more often.
		 */
		static int open;

		@Implementation
		protected void setDataSource(String path) {
			super.setDataSource(path);
			// Counted only after the parent shadow has accepted the source.
			open++;
		}

		@Implementation
		protected void release() {
			// Only counts the release and does not call the parent shadow.
			open--;
		}
	}

	/**
	 * Taps the cell, takes a video from the album, cuts all of it and waits for the cell to hold it.
	 */
	private static void videoInto(Phone phone, int index) {
		// Registers the clip's metadata before each pick, so the panel can read its duration.
		Phone.media(Phone.clip());
		pickVideo(phone, index, Uri.fromFile(Phone.clip()));
		phone.click(R.id.video_clip_BTN_OK);
		Phone.waitFor(phone.cell(index)::isHasContent);
	}

	private static void pickVideo(Phone phone, int index, Uri video) {
		Phone.tap(phone.cell(index));
		phone.click(R.id.take_video_button);
		// Item 0 takes the video from the album.
		Phone.item(0);
		pickVideoAnswer(phone, video);
	}

	/**
	 * The picker answers OK; its worker thread reports back and the clip panel's player prepares.
	 */
	private static void pickVideoAnswer(Phone phone, Uri data) {
		Phone.answer(phone.editor, Activity.RESULT_OK, data);
		Phone.waitFor(() -> fragment(phone, R.id.videoClipFragment).isVisible());
		// Advances 100 ms of virtual time after the panel appears.
		Phone.idleFor(100);
	}

	/**
	 * The file the camera app is asked to write: EXTRA_OUTPUT of the intent inside the chooser.
	 */
	private static File cameraFile(Phone phone) {
		// Peeked so Phone.answer can still take the same intent afterwards.
		Intent chooser = shadowOf(phone.editor).peekNextStartedActivityForResult().intent;
		Intent capture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		return new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
	}

	private static void assertHoldsCopy(FrameContentImageView cell, File photo) throws Exception {
		File copy = new File(cell.getResourcePath());
		assertTrue(cell.isHasContent() && cell.isPhoto());
		assertNotEquals(photo.getAbsoluteFile(), copy.getAbsoluteFile());
		assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
		// 200 is the photo's width, so the drawable was decoded from the copy at full size.
		assertEquals(200, cell.getDrawable().getIntrinsicWidth());
	}

	private static void assertClosed(Phone phone) {
		assertFalse(fragment(phone, R.id.videoClipFragment).isVisible());
		assertTrue(fragment(phone, R.id.contentEditorFragment).isHidden());
		// Closing the panel must show the preview container again.
		assertEquals(View.VISIBLE, phone.editor.findViewById(R.id.clip_preview_container).getVisibility());
		assertFalse(phone.cell(0).isHasContent());
	}

	private static void assertToast(int text) {
		assertEquals(RuntimeEnvironment.getApplication().getString(text),
				ShadowToast.getTextOfLatestToast());
	}

	private static Fragment fragment(Phone phone, int id) {
		return phone.editor.getSupportFragmentManager().findFragmentById(id);
	}

	@SuppressWarnings("unchecked")
	private static RangeSeekBar<Integer> bar(Phone phone) {
		// The range bar is reached as the first child of its container.
		return (RangeSeekBar<Integer>) ((ViewGroup) phone.editor.findViewById(R.id.video_clip_seekbar_container))
				.getChildAt(0);
	}

	private static ShadowAlertDialog latest() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	private static String text(Phone phone, int id) {
		return ((TextView) phone.editor.findViewById(id)).getText().toString();
	}
}
