/*
 * Drives the editor's music panel through the Phone helper. Each test first runs addMusic, which
 * answers the ACTION_PICK chooser with a generated 6 s tune and registers its duration and title
 * with the shadow media framework. It then takes the fragment's private range bar and player by
 * reflection. The tests check the static state in VideoCollageDatasource, the three time labels,
 * and the player's state as the shadowed main looper advances virtual time. The bar, player() and
 * view() work only after addMusic has set music.
 */
package com.lorritia.videocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorritia.rangeseekbar.RangeSeekBar;
import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.fragment.MusicFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Job 14: music (add, trim, play, delete) and its time labels.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	/**
	 * Set by addMusic, which every test calls first, so the fields never carry over from another
	 * test.
	 */
	private Phone phone;
	private MusicFragment music;
	/**
	 * The fragment's private range bar, in milliseconds, taken by reflection in addMusic.
	 */
	private RangeSeekBar<Integer> bar;

	@Test
	public void pickedTrackIsTrimmedPreviewedInRangeAndDeleted() throws Exception {
		File tune = addMusic();
		assertTrue(VideoCollageDatasource.isHasBackGroundMusic());
		assertEquals(tune.getPath(), VideoCollageDatasource.getBackGroundMusicPath());
		assertEquals("Tune", text(R.id.music_name));
		// The whole 6 s tune starts selected: 0 to 6000 ms, shown as 00:00:00 to 00:06:00 in
		// minutes, seconds and tenths.
		assertEquals(0, (int) bar.getSelectedMinValue());
		assertEquals(6000, (int) bar.getSelectedMaxValue());
		assertLabels("00:00:00", "00:06:00", "6s");

		// Played to the track's end, the play button shows its play image again.
		phone.click(R.id.music_play_button);
		// Advances looper time 300 ms past the 6000 ms tune, so playback has reached its end
		// before the button is checked.
		Phone.idleFor(6300);
		assertFalse(player().isPlaying());
		ImageView play = (ImageView) view(R.id.music_play_button);
		assertEquals(R.drawable.preview_button, shadowOf(play.getDrawable()).getCreatedFromResId());

		// Drag the start thumb to a quarter of the bar, the end thumb to the middle.
		drag(0, bar.getWidth() / 4);
		drag(bar.getWidth() - 1, bar.getWidth() / 2);
		int start = bar.getSelectedMinValue();
		int end = bar.getSelectedMaxValue();
		// A quarter and a half of 6000 ms are 1500 and 3000 ms; the wider bounds allow for how the
		// bar maps pixels to values.
		assertTrue(start > 1000 && start < 2000 && end > 2500 && end < 3500);
		assertEquals(start, VideoCollageDatasource.getStartTime());
		assertEquals(end, VideoCollageDatasource.getEndTime());
		// The drag must write the selection into the static datasource, with the duration kept as
		// end minus start.
		assertEquals(end - start, VideoCollageDatasource.getDuration());
		// The expected labels use the fragment's own formatter, and the duration is in whole
		// seconds by integer division, so 3000 - 1500 = 1500 ms gives "1s".
		String[] labels = { music.changeTimeFormat(start), music.changeTimeFormat(end), (end - start) / 1000 + "s" };
		assertLabels(labels[0], labels[1], labels[2]);

		phone.click(R.id.music_play_button);
		// Read after the click, so the instance checked is the one the fragment now holds.
		MediaPlayer player = player();
		// A real player throws on calls in the wrong state.
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		assertTrue(player.isPlaying());
		// Preview starts at the selected start, not at 0.
		assertEquals(start, player.getCurrentPosition());
		Phone.idleFor(end - start + 300);
		assertFalse(player.isPlaying());
		// The raw position shows that playback ran up to the range end before it stopped.
		assertTrue(shadowOf(player).getCurrentPositionRaw() >= end);
		// Playback does not move the labels.
		assertLabels(labels[0], labels[1], labels[2]);
		// Stopped at the range end and prepared again: it plays again.
		phone.click(R.id.music_play_button);
		assertTrue(player.isPlaying());

		// Deleting clears the flag, releases the player to END, and swaps the control layout back
		// to the add button.
		phone.click(R.id.music_delete_music);
		assertFalse(VideoCollageDatasource.isHasBackGroundMusic());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(View.GONE, view(R.id.music_control_layout).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.music_add_music).getVisibility());
	}

	@Test
	public void leavingTheEditorWithATrackLoadedReleasesItsPlayer() throws Exception {
		addMusic();
		MediaPlayer player = player();
		// Runs the editor through pause, stop and destroy, as leaving it does; the fragment's
		// player must end up released.
		phone.editorController.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void labelsShowMinutesSecondsAndTenthsAndWholeSeconds() throws Exception {
		addMusic();
		// 1250 ms is 0 min, 1 s and 2 tenths, so "00:01:02"; the duration (4380 - 1250) / 1000 = 3
		// gives "3s".
		music.onRangeSeekBarValuesChanged(bar, 1250, 4380);
		assertLabels("00:01:02", "00:04:03", "3s");
		assertEquals("02:05:04", music.changeTimeFormat(125430));
		// 59999 ms shows as 59 s and 9 tenths: tenths are cut off, not rounded, or this would read
		// 01:00:00.
		assertEquals("00:59:09", music.changeTimeFormat(59999));
		assertEquals("01:00:00", music.changeTimeFormat(60000));
	}

	/**
	 * Opens the music panel and picks the 6 s tune.
	 */
	@SuppressWarnings("unchecked")
	private File addMusic() throws Exception {
		// A new Phone resets the static editing state, so one test's music never leaks into the
		// next.
		phone = new Phone();
		phone.openEditor();
		phone.click(R.id.addMusicView);
		music = (MusicFragment) phone.editor.getSupportFragmentManager().findFragmentById(R.id.lmusicFragment);
		assertFalse(music.isHidden());
		phone.click(R.id.music_add_music);
		// Peeked, not taken, so Phone.answer can still take the same started intent and answer it.
		Intent chooser = shadowOf(phone.editor).peekNextStartedActivityForResult().intent;
		// The picker is wrapped in a chooser, so the real request is its EXTRA_INTENT.
		assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		File tune = Phone.music();
		// Registers the file's duration and title, from which the fragment gets its 6000 ms range
		// and the name Tune.
		Phone.media(tune);
		Phone.answer(phone.editor, Activity.RESULT_OK, Uri.fromFile(tune));
		java.lang.reflect.Field field = MusicFragment.class.getDeclaredField("rangeSeekBar");
		field.setAccessible(true);
		bar = (RangeSeekBar<Integer>) field.get(music);
		return tune;
	}

	/**
	 * Reads the field on every call, so it returns whatever player the fragment holds at that
	 * moment.
	 */
	private MediaPlayer player() throws Exception {
		java.lang.reflect.Field field = MusicFragment.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return (MediaPlayer) field.get(music);
	}

	/**
	 * Down at from, then move and up at to, 50 ms apart on the bar's vertical middle; the idle
	 * afterwards runs the work the listener posted.
	 */
	private void drag(float from, float to) {
		long now = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			bar.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, actions[i], i == 0 ? from : to, bar.getHeight() / 2, 0));
		}
		Phone.idle();
	}

	private void assertLabels(String start, String end, String duration) {
		assertEquals(start, text(R.id.music_start_time));
		assertEquals(end, text(R.id.music_end_time));
		assertEquals(duration, text(R.id.music_duration));
	}

	private View view(int id) {
		return music.getView().findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}
}
