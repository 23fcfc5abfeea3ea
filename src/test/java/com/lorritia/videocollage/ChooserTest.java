/*
 * Robolectric tests drive the frame chooser and the editor it opens through the shared Phone
 * helper. The three screen tests start from leftEditor, which launches the app, opens the editor
 * on the default frame and leaves through the done menu, so the chooser has already had one round
 * trip. A frame is picked with pick, by its adapter position; grid, icon and box read back the
 * adapter, the drawable resource ids and a cell's AbsoluteLayout params as one "x,y wxh" string.
 * The XML test checks the adapter against assets/frames.xml parsed on its own with the JDK DOM
 * parser.
 */
package com.lorritia.videocollage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.lorritia.videocollage.adapter.GridViewAdapter;
import com.lorritia.videocollage.entity.FrameContent;
import com.lorritia.videocollage.leyiview.FrameView;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Jobs 2, 3 and 4: the chooser's ratios, picking a frame and back on the chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

	@Test
	public void ratio43IsTheOnlySelectedIconAndSizesPreviewsAndTheNextEditor() {
		Phone phone = leftEditor();
		// Only the 4:3 icon should switch to its select drawable; the other three keep their plain
		// ones.
		phone.chooser.findViewById(R.id.img43).performClick();
		assertEquals(R.drawable.img_scale_1_1, icon(phone, R.id.img11));
		assertEquals(R.drawable.img_scale_select_4_3, icon(phone, R.id.img43));
		assertEquals(R.drawable.img_scale_3_4, icon(phone, R.id.img34));
		assertEquals(R.drawable.img_scale_3_2, icon(phone, R.id.img32));
		Phone.idle();
		// 90 dp previews at density 1: 90 x 90 * 3 / 4
		GridViewAdapter frames = grid(phone);
		assertEquals(90, frames.getDrawWidth());
		// 90 * 3 / 4 is 67.5, and the integer height truncates it to 67.
		assertEquals(67, frames.getDrawHeight());

		// Picking position 0 and opening the editor shows that the chosen ratio also sizes the
		// next editor's frame.
		pick(phone, 0);
		phone.openEditor();
		// 85% of the 320 px screen: 272 x 272 * 3 / 4
		ViewGroup.LayoutParams frame = phone.cells().getLayoutParams();
		// 272 * 3 / 4 is exactly 204; joining both sides into one string makes a failure show
		// width and height together.
		assertEquals("272x204", frame.width + "x" + frame.height);
	}

	@Test
	public void tappedTemplateIsSelectedAndOpensWithACellPerContent() {
		Phone phone = leftEditor();
		pick(phone, 5);
		Phone.idleFor(100);
		assertEquals(5, grid(phone).getSelectedPosition());
		GridView grid = (GridView) phone.chooser.findViewById(R.id.frame_items);
		// getChildAt counts only visible children, so the first visible position is subtracted;
		// without it a scrolled grid would give the wrong view.
		assertTrue(((FrameView) grid.getChildAt(5 - grid.getFirstVisiblePosition())).isFrameSelected());

		phone.openEditor();
		// Template 5 has three contents, so the editor builds three cells.
		assertEquals(3, phone.cells().getChildCount());
		// 272 px square, spacing 5, border 0: inner 267; x = 267 * x0 + 5, width = 267 * (x1 - x0) - 5
		assertEquals("5,5 128x262", box(phone, 0));
		// A half fraction, for example, gives x = 267 * 0.5 + 5 = 138.5, truncated to 138, and
		// width 133.5 - 5 = 128.5, truncated to 128.
		assertEquals("138,5 128x128", box(phone, 1));
		assertEquals("138,138 128x128", box(phone, 2));
	}

	@Test
	public void backKeyAndBackViewReopenTheLastSelectedFrame() {
		Phone phone = leftEditor();
		pick(phone, 2);
		phone.openEditor();
		leave(phone);
		// Back on the chooser, after a pick and a round trip, must reopen frame 2, whose second
		// cell spans the full width of the lower half.
		phone.chooser.onBackPressed();
		phone.openEditor();
		assertEquals(2, phone.cells().getChildCount());
		assertEquals("5,138 262x128", box(phone, 1));

		leave(phone);
		// The menu_imag1 view is the second way back and must give the same frame.
		phone.chooser.findViewById(R.id.menu_imag1).performClick();
		phone.openEditor();
		assertEquals(2, phone.cells().getChildCount());
		assertEquals("5,138 262x128", box(phone, 1));
	}

	/**
	 * A chooser built again parses assets/frames.xml anew: every frame in document order, each
	 * content's four fractions.
	 */
	@Test
	public void framesAreParsedInDocumentOrderWithTheirFractions() throws Exception {
		Phone phone = new Phone();
		// A newly built adapter parses the asset again rather than reusing an earlier list.
		GridViewAdapter frames = new GridViewAdapter(phone.chooser);
		NodeList xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(phone.app.getAssets().open("frames.xml")).getElementsByTagName("frame");
		assertEquals(xml.getLength(), frames.getCount());
		for (int i = 0; i < xml.getLength(); i++) {
			NodeList contents = ((Element) xml.item(i)).getElementsByTagName("content");
			assertEquals(contents.getLength(), frames.get(i).getContentSize());
			for (int j = 0; j < contents.getLength(); j++) {
				Element c = (Element) contents.item(j);
				FrameContent f = frames.get(i).get(j);
				float[] expected = new float[4];
				String[] names = { "x0", "y0", "x1", "y1" };
				for (int k = 0; k < 4; k++) {
					expected[k] = Float.parseFloat(c.getAttribute(names[k]));
				}
				// The delta of 0 demands exactly equal floats; x1 and y1 are read through
				// getRightButtonX and getRightButtonY.
				assertArrayEquals(expected, new float[] { f.getLeftTopX(), f.getLeftTopY(),
						f.getRightButtonX(), f.getRightButtonY() }, 0);
			}
		}
	}

	/**
	 * The app started with its default frame, then the editor's done menu back to the chooser.
	 */
	private static Phone leftEditor() {
		Phone phone = new Phone();
		phone.openEditor();
		leave(phone);
		return phone;
	}

	private static void leave(Phone phone) {
		phone.click(R.id.doneMenu);
		phone.returnToChooser();
	}

	private static void pick(Phone phone, int position) {
		GridView grid = (GridView) phone.chooser.findViewById(R.id.frame_items);
		// The item id passed is the position itself.
		grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
		Phone.idle();
	}

	private static GridViewAdapter grid(Phone phone) {
		return (GridViewAdapter) ((GridView) phone.chooser.findViewById(R.id.frame_items)).getAdapter();
	}

	private static int icon(Phone phone, int id) {
		// The shadow records the resource a drawable was created from, so icons compare by
		// resource id.
		return shadowOf(((ImageView) phone.chooser.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String box(Phone phone, int index) {
		AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) phone.cell(index).getLayoutParams();
		return p.x + "," + p.y + " " + p.width + "x" + p.height;
	}
}
