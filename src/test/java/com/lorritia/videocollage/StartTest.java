/*
 * Checks the app's start under Robolectric. After deleting ffmpeg and a texture and planting a
 * picture, it calls the application's onCreate and waits until both files are back, ffmpeg
 * executable, and the app's Pictures folder is gone. The frame chooser must show at least eight
 * frames with template 7 selected and the ad and menu hidden. Opening the editor must then give
 * one cell per content item of frame 7.
 */
package com.lorritia.videocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.lorritia.videocollage.adapter.GridViewAdapter;
import com.lorritia.videocollage.entity.VideoCollageDatasource;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1 and 19: the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void applicationCopiesFfmpegAndTexturesAndClearsItsPictures() throws Exception {
		Phone phone = new Phone();
		assertTrue(phone.app instanceof LeyiApplication);
		File ffmpeg = new File(Phone.APP_FOLDER + "ffmpeg");
		File texture = new File(Phone.APP_FOLDER + "texture_7.png");
		// Both files are deleted first, so the wait below can pass only if onCreate writes them
		// again.
		ffmpeg.delete();
		texture.delete();
		File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				phone.app.getString(R.string.app_name));
		pictures.mkdirs();
		// A deleted folder must have been emptied first, so the wait also shows that the folder's
		// contents were removed.
		new File(pictures, "photo_1.png").createNewFile();

		phone.app.onCreate();

		Phone.waitFor(() -> ffmpeg.canExecute() && texture.length() > 0 && !pictures.exists());
		assertEquals(ffmpeg.getAbsolutePath(), VideoCollageDatasource.FFMPEG_FILE_PATH);
	}

	@Test
	public void chooserShowsFramesWithTemplate7AndOpensItsCells() {
		Phone phone = new Phone();
		GridView grid = (GridView) phone.chooser.findViewById(R.id.frame_items);
		GridViewAdapter frames = (GridViewAdapter) grid.getAdapter();
		assertTrue(frames.getCount() >= 8);
		assertTrue(grid.getNumColumns() >= 2);
		assertEquals(7, frames.getSelectedPosition());
		assertEquals(View.GONE, phone.chooser.findViewById(R.id.banner_ad_view).getVisibility());
		assertEquals(View.GONE, phone.chooser.findViewById(R.id.menu_img).getVisibility());

		phone.openEditor();
		assertEquals(frames.get(7).getContentSize(), phone.cells().getChildCount());
		assertEquals(View.GONE, phone.editor.findViewById(R.id.adView).getVisibility());
		assertFalse(phone.editor.isFinishing());
	}
}
