/*
 * Tests the compose and share buttons end to end, and the argument arrays FFmpegCommand builds.
 * The screen tests let composition run in the background and poll with Phone.waitFor until the
 * VideoView gets a path, a toast appears or an activity is started. Output files are read back
 * with Phone.probe and with frame, which saves the picture at 1 s as a PNG for pixel checks in
 * assertColour. The command tests join the arguments with spaces and match substrings, and some
 * run the command with a host ffmpeg. Tests write static state on VideoCollageDatasource directly;
 * the ffmpeg path is restored in a finally block.
 */
package com.lorritia.videocollage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.fragment.EditorFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 15 and 16: composing and sharing the collage, and the rules of FFmpegCommand.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeTest {

	@Test
	public void composeWritesFrameSizedMp4ScansAndPlaysItThenStopsAndReplays() throws Exception {
		Phone phone = new Phone();
		phone.openEditor();
		phone.click(R.id.compositeView);
		// With every cell empty, the first press only shows the noPhotoTip alert.
		assertEquals(phone.app.getString(R.string.noPhotoTip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		phone.photoInto(0, Phone.photo());
		phone.click(R.id.compositeView);
		VideoView player = (VideoView) phone.editor.findViewById(R.id.videoView);
		// Composition finishes in the background; the player receiving a path marks the end.
		Phone.waitFor(() -> shadowOf(player).getVideoPath() != null);
		File[] videos = videos(phone);
		// Exactly one file in the app's folder under the public Video directory shows that one
		// composition ran.
		assertEquals(1, videos.length);
		File video = videos[0];
		// Named by date and time, with no colons, which shared storage refuses.
		assertTrue(video.getName(), video.getName().matches("\\d{6}_\\d{6}\\.mp4"));
		assertEquals(video.getPath(), shadowOf(player).getVideoPath());
		assertEquals(View.VISIBLE, player.getVisibility());
		Map<String, String> info = Phone.probe(video);
		assertEquals("272", info.get("width"));
		assertEquals("272", info.get("height"));
		// Three seconds is the length used when there is neither sound nor video, as the
		// colour-command test expects with -t 3.
		assertEquals(3.0, Double.parseDouble(info.get("duration")), 0.2);
		List<Intent> broadcasts = shadowOf(phone.app).getBroadcastIntents();
		// The newest broadcast must be the media scan of the new file.
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
		assertEquals(Uri.fromFile(video), broadcasts.get(broadcasts.size() - 1).getData());
		// The photo (red) fills cell 0 at 5,5 (128 px); the rest is the white background.
		BufferedImage picture = frame(video);
		// 69 is 5 + 128 / 2, the middle of cell 0; the two points at 2 lie in the border, and 200
		// falls inside the empty cell 1.
		assertColour(0xff0000, picture, 69, 69);
		assertColour(0xffffff, picture, 2, 69);
		assertColour(0xffffff, picture, 69, 2);
		assertColour(0xffffff, picture, 200, 69);

		// The video is ready: it plays; pressing again stops it.
		shadowOf(player).getOnPreparedListener().onPrepared(null);
		Phone.idle();
		assertTrue(player.isPlaying());
		phone.click(R.id.compositeView);
		assertFalse(player.isPlaying());
		assertEquals(View.INVISIBLE, player.getVisibility());

		// Unchanged: it replays the same file without a new task.
		int dialogs = ShadowDialog.getShownDialogs().size();
		phone.click(R.id.compositeView);
		assertEquals(View.VISIBLE, player.getVisibility());
		assertEquals(video.getPath(), shadowOf(player).getVideoPath());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertEquals(1, videos(phone).length);
	}

	/**
	 * The cell shows the middle of a red | blue picture; dragged right, its red half reaches the
	 * cell's middle, and the video shows it there too.
	 */
	@Test
	public void movedPictureIsComposedWhereTheCellShowsIt() throws Exception {
		Phone phone = new Phone();
		phone.openEditor();
		File halves = new File("target/media/halves.png").getAbsoluteFile();
		// The host ffmpeg stacks two 100 x 150 colour sources side by side into one 200 x 150 PNG,
		// red on the left.
		Phone.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:size=100x150", "-f", "lavfi", "-i",
				"color=blue:size=100x150", "-filter_complex", "hstack", "-frames:v", "1", "-y", halves.getPath());
		phone.photoInto(0, halves);
		View cell = phone.cell(0);
		long now = SystemClock.uptimeMillis();
		int[][] moves = { { MotionEvent.ACTION_DOWN, 64 }, { MotionEvent.ACTION_MOVE, 90 },
				{ MotionEvent.ACTION_MOVE, 120 }, { MotionEvent.ACTION_UP, 120 } };
		for (int[] move : moves) {
			// Every event uses the same down and event time, the same y of 64 and no meta state;
			// only x moves from 64 to 120.
			cell.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], move[1], 64, 0));
		}
		phone.click(R.id.compositeView);
		VideoView player = (VideoView) phone.editor.findViewById(R.id.videoView);
		Phone.waitFor(() -> shadowOf(player).getVideoPath() != null);
		BufferedImage picture = frame(videos(phone)[0]);
		// The cell is at 5,5: its x 75 is red only when moved, its x 115 stays blue.
		assertColour(0xff0000, picture, 80, 69);
		assertColour(0x0000ff, picture, 120, 69);
	}

	@Test
	public void ffmpegThatCannotStartOrFailsGivesCompositeError() {
		Phone phone = new Phone();
		String ffmpeg = VideoCollageDatasource.FFMPEG_FILE_PATH;
		// The path is a static field, so it must be put back in the finally block or later tests
		// would run against the missing file.
		VideoCollageDatasource.FFMPEG_FILE_PATH = Phone.APP_FOLDER + "missing";
		try {
			phone.openEditor();
			phone.photoInto(0, Phone.photo());
			phone.click(R.id.compositeView);
			Phone.waitFor(() -> phone.app.getString(R.string.compositeError).equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			VideoCollageDatasource.FFMPEG_FILE_PATH = ffmpeg;
		}

		// ffmpeg starts but fails: a clip without sound gives amix no audio.
		File silent = new File("target/media/silent.mp4").getAbsoluteFile();
		// The testsrc source has no audio stream: 2 s at 10 frames per second.
		Phone.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "2",
				"-pix_fmt", "yuv420p", "-y", silent.getPath());
		Phone.media(silent);
		Phone.tap(phone.cell(1));
		// The silent clip goes into cell 1, which the tap above selected.
		phone.editor.clipVideoOK(silent.getPath(), 2);
		// Clearing toasts keeps the error from the first half from satisfying the wait below.
		ShadowToast.reset();
		phone.click(R.id.compositeView);
		VideoView player = (VideoView) phone.editor.findViewById(R.id.videoView);
		// The wait ends on either outcome, so a success cannot hang the test; the assertion then
		// demands the error.
		Phone.waitFor(() -> ShadowToast.shownToastCount() > 0 || shadowOf(player).getVideoPath() != null);
		assertEquals(phone.app.getString(R.string.compositeError), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareComposesThenOffersTheFileAndOnlyOffersItWhenUnchanged() {
		Phone phone = new Phone();
		phone.openEditor();
		phone.photoInto(0, Phone.photo());
		// Earlier started activities are cleared so the peek below only sees what sharing starts.
		shadowOf(phone.editor).clearNextStartedActivities();
		phone.click(R.id.shareView);
		Phone.waitFor(() -> shadowOf(phone.editor).peekNextStartedActivity() != null);
		File video = videos(phone)[0];
		assertTrue(Phone.probe(video).containsKey("width"));
		assertShared(phone, video);

		// A second share of the unchanged collage must offer the same file without composing a new
		// one.
		phone.click(R.id.shareView);
		assertShared(phone, video);
		assertEquals(1, videos(phone).length);
	}

	private static void assertShared(Phone phone, File video) {
		Intent chooser = shadowOf(phone.editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("video/*", send.getType());
		assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The interstitial stand-in shows nothing more.
		assertEquals(null, shadowOf(phone.editor).getNextStartedActivity());
	}

	@Test
	public void textureAndMusicCommandGivesMp4WithTheMusicRangeAndSound() throws Exception {
		Phone phone = new Phone();
		phone.openEditor();
		phone.photoInto(0, Phone.photo());
		editorFragment(phone).setBackGroundBitmap(R.drawable.texture_5);
		// Music runs from 1000 ms to 5000 ms.
		music(1000, 5000);
		File out = new File("target/media/compose-texture.mp4").getAbsoluteFile();
		String[] command = new FFmpegCommand(phone.editor).getCommadss(phone.cells(), out.getPath());
		String line = String.join(" ", command);
		// The texture is written as a PNG in the app folder and becomes the first input, before
		// the photo.
		assertTrue(line, line.startsWith(VideoCollageDatasource.FFMPEG_FILE_PATH + " -i " + Phone.APP_FOLDER + "texture_5.png -i "));
		// The range gives -ss 1000 / 1000 = 1 and -t (5000 - 1000) / 1000 = 4.
		assertTrue(line, line.contains(" -ss 1 -t 4 -i " + Phone.music().getPath() + " "));
		// The comma inside select is escaped with a backslash so ffmpeg keeps it in the expression
		// instead of splitting the filter chain there.
		assertTrue(line, line.contains("color=color=0xffffff:size=272*272,select=gte(n\\,3)[bg];[0:v]scale=272*272[first];[1:v]scale="));
		// The background is overlaid first with the scaled texture at 0:0, then with the photo at
		// 5:5, cell 0's position; the music is the only mixed input.
		assertTrue(line, line.contains("[bg][first]overlay=0:0[aaa];[aaa][sencond]overlay=5:5;amix=inputs=1[audio] -map [audio] "));
		// With music and no video, the output lasts as long as the music range.
		assertTrue(line, line.endsWith(" -t 4 -y " + out.getPath()));

		Phone.run(command);
		assertEquals(4.0, Double.parseDouble(Phone.probe(out).get("duration")), 0.2);
		// The border pixel must show the texture rather than the white background colour.
		assertColour(0xbdbd28, frame(out), 2, 2);
		assertColour(0xff0000, frame(out), 69, 69);
		// ffprobe prints one line per audio stream, so "audio" alone proves exactly one sound
		// track.
		assertEquals("audio", Phone.run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out.getPath()).trim());
	}

	@Test
	public void colourCommandPadsHexAndMixesVideoAndMusicForTheirLength() {
		Phone phone = new Phone();
		phone.openEditor();
		phone.photoInto(1, Phone.photo());
		editorFragment(phone).setBackGroundColor(0xFF0A80FF);
		FFmpegCommand ffmpeg = new FFmpegCommand(phone.editor);
		String line = String.join(" ", ffmpeg.getCommadss(phone.cells(), "out.mp4"));
		// 0xFF0A80FF loses its alpha byte and is written as six lowercase hex digits, keeping the
		// leading zero: 0x0a80ff.
		assertTrue(line, line.contains(" -filter_complex color=color=0x0a80ff:size=272*272,select=gte(n\\,3)[bg];[0:v]scale="));
		// No sound: no amix.
		assertTrue(line, line.contains("[bg][first]overlay=138:5 -preset"));
		assertTrue(line, line.endsWith(" -t 3 -y out.mp4"));

		// Music alone: capped at 15 s, and the output lasts as long.
		music(2000, 18000);
		line = String.join(" ", ffmpeg.getCommadss(phone.cells(), "out.mp4"));
		assertTrue(line, line.contains(" -ss 2 -t 15 -i "));
		assertTrue(line, line.contains("amix=inputs=1[audio]"));
		assertTrue(line, line.endsWith(" -t 15 -y out.mp4"));

		// A video cell: mixed with the music, and the output lasts as long as the video.
		File clip = Phone.clip();
		Phone.media(clip);
		Phone.tap(phone.cell(0));
		phone.editor.clipVideoOK(clip.getPath(), 4);
		// The 4 s clip in cell 0 brings its own sound, so amix gets two inputs, and -t 4 shows the
		// video's length wins over 15 s of music.
		line = String.join(" ", ffmpeg.getCommadss(phone.cells(), "out.mp4"));
		assertTrue(line, line.contains("amix=inputs=2[audio]"));
		assertTrue(line, line.endsWith(" -t 4 -y out.mp4"));

		// An empty music range adds no input.
		music(3000, 3000);
		// Start equal to end is a zero-length range; the clip's sound still gives one amix input.
		line = String.join(" ", ffmpeg.getCommadss(phone.cells(), "out.mp4"));
		assertFalse(line, line.contains(" -ss "));
		assertTrue(line, line.contains("amix=inputs=1[audio]"));
	}

	@Test
	@Config(shadows = NoRotation.class)
	public void captureRotatesByMetadataOrPortraitSizeAndRoundsSecondsUp() {
		FFmpegCommand ffmpeg = new FFmpegCommand(new Phone().app);
		// Given rotations win over the (portrait) size.
		String[][] cases = { { "90", "[0:v]transpose=1" }, { "180", "[0:v]transpose=1:landscape,rotate=PI" },
				{ "270", "[0:v]transpose=2" } };
		for (String[] rotation : cases) {
			String src = "/r" + rotation[0] + ".mp4";
			ShadowMediaMetadataRetriever.addMetadata(src, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, rotation[0]);
			// Width 120 and height 160 make a portrait clip; the expected values turn 2500 ms into
			// -ss 3 and 3000 ms into -t 4.
			List<String> command = Arrays.asList(ffmpeg.getCaptureVideo(2500, 3000, 120, 160, src, "out.mp4"));
			assertEquals(Arrays.asList(VideoCollageDatasource.FFMPEG_FILE_PATH, "-ss", "3", "-t", "4", "-i", src),
					command.subList(0, 7));
			// The filter text always follows -filter_complex, just after the input path.
			assertEquals(Arrays.asList("-filter_complex", rotation[1], "-preset"), command.subList(7, 10));
		}
		// No rotation given: portrait is turned, landscape is not.
		assertEquals("[0:v]transpose=1", ffmpeg.getCaptureVideo(0, 1234567, 120, 160, "/none.mp4", "out.mp4")[8]);
		String[] landscape = ffmpeg.getCaptureVideo(0, 1234567, 160, 120, "/none.mp4", "out.mp4");
		// 0 ms gives 1 and 1234567 ms gives 1235; "-preset" right after the input shows a
		// landscape clip gets no filter at all.
		assertArrayEquals(new String[] { "1", "-t", "1235", "-i", "/none.mp4", "-preset" }, Arrays.copyOfRange(landscape, 2, 8));
	}

	/**
	 * A phone's media framework that gives no rotation instead of "0" (Robolectric's always gives one).
	 */
	@Implements(MediaMetadataRetriever.class)
	public static class NoRotation extends ShadowMediaMetadataRetriever {
		@Implementation
		protected String extractMetadata(int key) {
			String value = super.extractMetadata(key);
			// Only a rotation of "0" becomes null; every other key and value passes through
			// unchanged.
			return key == MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION && "0".equals(value) ? null : value;
		}
	}

	/**
	 * Times are in milliseconds and stay in static fields of VideoCollageDatasource after the
	 * test.
	 */
	private static void music(int start, int end) {
		VideoCollageDatasource.setHasBackGroundMusic(true);
		VideoCollageDatasource.setBackGroundMusicPath(Phone.music().getPath());
		VideoCollageDatasource.setStartTime(start);
		VideoCollageDatasource.setEndTime(end);
	}

	private static EditorFragment editorFragment(Phone phone) {
		return (EditorFragment) phone.editor.getSupportFragmentManager().findFragmentById(R.id.editorFragment);
	}

	private static File[] videos(Phone phone) {
		// Composed videos land in a folder named after the app inside the public Video directory.
		return new File(Environment.getExternalStoragePublicDirectory("Video"), phone.app.getString(R.string.app_name)).listFiles();
	}

	/**
	 * The video's picture at 1 s.
	 */
	private static BufferedImage frame(File video) throws Exception {
		// The PNG is named after the video, so frames of different videos do not overwrite each
		// other.
		File png = new File("target/media", video.getName() + ".png");
		Phone.run("ffmpeg", "-v", "error", "-ss", "1", "-i", video.getPath(), "-frames:v", "1", "-y", png.getPath());
		return ImageIO.read(png);
	}

	private static void assertColour(int rgb, BufferedImage picture, int x, int y) {
		// Shifts 0, 8 and 16 compare blue, green and red in turn, each within 40, since frames
		// come from encoded video.
		for (int shift = 0; shift < 24; shift += 8) {
			assertEquals(x + "," + y, rgb >> shift & 0xff, picture.getRGB(x, y) >> shift & 0xff, 40);
		}
	}
}
