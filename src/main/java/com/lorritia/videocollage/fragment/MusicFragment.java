/*
 * Lets the user pick a background track through a system chooser and keeps its path and trim range
 * in VideoCollageDatasource. It previews the track with a MediaPlayer, and a RangeSeekBar sets the
 * start and end times. onViewCreated builds the views and a seek bar spanning the stored track, or
 * 0 to 100 when there is none. onActivityResult stores a new path, resets the range through
 * updateData and prepares a new player. The play button toggles startMusic and stopMusic, and the
 * playing flag lets a touch-up on the seek bar resume playback. Hiding the fragment releases the
 * player and showing it rebuilds one.
 */
package com.lorritia.videocollage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorritia.common.BitmapUtils;
import com.lorritia.rangeseekbar.RangeSeekBar;
import com.lorritia.rangeseekbar.RangeSeekBar.OnRangeSeekBarChangeListener;
import com.lorritia.videocollage.R;
import com.lorritia.videocollage.entity.VideoCollageDatasource;

import java.io.IOException;

public class MusicFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        View.OnClickListener, View.OnTouchListener, OnRangeSeekBarChangeListener<Integer> {
    private String TAG = "MusicFragment";
    /**
     * Request code for the audio chooser started from onClick.
     */
    public static final int MUSIC_REQUEST_CODE = 12345;

    ImageView playButton;
    private ImageView addMusicButton;
    private ImageView deleteButton;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView durationText;
    private TextView musicNameText;

    RangeSeekBar rangeSeekBar;

    /**
     * Preview player; null until a track is chosen or the fragment is shown with stored music, and
     * set back to null whenever it is released.
     */
    MediaPlayer mediaPlayer;

    private LinearLayout musicControlLayout;
    private FrameLayout seekBarContainer;

    Handler handler;

    private Runnable progressRunnable;

    /**
     * Whether the preview should be running. While it is true, onTouch restarts playback after a
     * range drag; only the play button, completion and deleteMusic set it to false.
     */
    boolean playing = false;

    public MusicFragment() {
    }

    /**
     * Reads the title tag of the file at path, returning an empty string when there is none.
     */
    private static String extractTitle(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (title == null)
            return "";
        else
            return title;
    }

    /**
     * The duration label shows whole seconds, with VideoCollageDatasource.getDuration() truncated
     * by integer division.
     */
    void updateTimeLabels() {
        startTimeText.setText(changeTimeFormat(VideoCollageDatasource.getStartTime()));
        endTimeText.setText(changeTimeFormat(VideoCollageDatasource.getEndTime()));
        durationText.setText((VideoCollageDatasource.getDuration() / 1000) + "s");
    }

    /**
     * Formats minutes, seconds and tenths of a second, each in two digits: 75340 ms gives minute
     * 1, second 15 and tenth 3, so "01:15:03".
     */
    public String changeTimeFormat(int timeMills) {
        int minute = timeMills / 1000 / 60;
        int second = timeMills / 1000 % 60;
        int mill = (timeMills % 1000) / 100;
        return String.format("%1$02d:%2$02d:%3$02d", minute, second, mill);
    }

    /**
     * Does nothing when no player exists, so the stored-music flag and the controls change only
     * together with releasing a live player.
     */
    public void deleteMusic() {
        if (mediaPlayer != null) {
            handler.removeCallbacks(progressRunnable);
            playButton.setImageResource(R.drawable.preview_button);
            mediaPlayer.release();
            playing = false;
            mediaPlayer = null;
            VideoCollageDatasource.setHasBackGroundMusic(false);
            musicControlLayout.setVisibility(View.GONE);
            addMusicButton.setImageResource(R.drawable.bestpraixes_add_music_cion);
            addMusicButton.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reads METADATA_KEY_DURATION, in milliseconds, for the background music path stored in
     * VideoCollageDatasource, so that path must be set first. A missing value makes
     * Integer.valueOf throw NumberFormatException.
     */
    public int getDuration(String dataSource) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(VideoCollageDatasource.getBackGroundMusicPath());
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Integer.valueOf(duration);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            VideoCollageDatasource.setChange(true);

            VideoCollageDatasource.setHasBackGroundMusic(true);
            Uri uri = data.getData();
            // A file URI carries a direct path; any other scheme is resolved through
            // BitmapUtils.getImgPahtFromUri.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                VideoCollageDatasource.setBackGroundMusicPath(uri.getPath());
            } else {
                VideoCollageDatasource.setBackGroundMusicPath(BitmapUtils.getImgPahtFromUri(getActivity(), uri));
            }
            // Runs after the path is stored because getDuration reads it from the datasource; the
            // trim range resets to the whole track.
            updateData();

            addMusicButton.setVisibility(View.INVISIBLE);
            musicControlLayout.setVisibility(View.VISIBLE);

            // The new player is prepared asynchronously, and onPrepared does nothing, so playback
            // waits for the play button.
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(VideoCollageDatasource.getBackGroundMusicPath());
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
                musicNameText.setText(extractTitle(VideoCollageDatasource.getBackGroundMusicPath()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.music_add_music:
            	EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "add_music", null);
                Intent audioPicker = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(audioPicker, "Select Audio"), MUSIC_REQUEST_CODE);
                break;
            case R.id.music_play_button:
            	EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "music_play", null);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        // playing is cleared before stopping, so a later touch-up on the range bar
                        // does not restart the preview.
                        playing = false;
                        stopMusic();
                    } else {
                        startMusic();
                    }
                }

                break;
            case R.id.music_delete_music:
            	EasyTracker.getTracker().sendEvent("ui_action", "btn_press", "music_delte", null);
                // Marks the project changed before the track and its player are removed.
                VideoCollageDatasource.setChange(true);
                deleteMusic();
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playButton.setImageResource(R.drawable.preview_button);
        playing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music, null);
    }

    /**
     * A player still held when the editor goes away is released with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            handler.removeCallbacks(progressRunnable);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible rebuilds the player from the stored path, since hiding released it.
        // Becoming hidden frees the player and shows the add button again, leaving playing as it
        // was.
        if (!hidden) {
            if (VideoCollageDatasource.isHasBackGroundMusic()) {
                addMusicButton.setVisibility(View.INVISIBLE);
                musicControlLayout.setVisibility(View.VISIBLE);

                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(VideoCollageDatasource.getBackGroundMusicPath());
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setOnPreparedListener(this);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            addMusicButton.setVisibility(View.VISIBLE);
            musicControlLayout.setVisibility(View.INVISIBLE);
            if (mediaPlayer != null) {
                handler.removeCallbacks(progressRunnable);
                playButton.setImageResource(R.drawable.preview_button);
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
        // Stores the new range and stops the preview while the thumbs move. playing keeps its
        // value, so onTouch can resume from the new start on release.
        VideoCollageDatasource.setStartTime(minValue);
        VideoCollageDatasource.setEndTime(maxValue);
        updateTimeLabels();
        stopMusic();
        VideoCollageDatasource.setChange(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true, consuming the ACTION_UP before RangeSeekBar's own handling, only when it
        // restarted playback; otherwise the bar handles the event as usual.
        int action = event.getActionMasked();
        boolean result = false;
        if (action == MotionEvent.ACTION_UP) {
            if (playing) {
                startMusic();
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addMusicButton = (ImageView) view.findViewById(R.id.music_add_music);
        addMusicButton.setOnClickListener(this);

        playButton = (ImageView) view.findViewById(R.id.music_play_button);
        playButton.setOnClickListener(this);

        deleteButton = (ImageView) view.findViewById(R.id.music_delete_music);
        deleteButton.setOnClickListener(this);

        startTimeText = (TextView) view.findViewById(R.id.music_start_time);
        endTimeText = (TextView) view.findViewById(R.id.music_end_time);
        durationText = (TextView) view.findViewById(R.id.music_duration);
        musicNameText = (TextView) view.findViewById(R.id.music_name);

        musicControlLayout = (LinearLayout) view.findViewById(R.id.music_control_layout);
        seekBarContainer = (FrameLayout) view.findViewById(R.id.music_seekbar_container);


        // With stored music, the bar spans the track's duration in milliseconds and shows the
        // saved range; otherwise it starts at 0 to 100 until updateData widens it.
        if (VideoCollageDatasource.isHasBackGroundMusic()) {
            int duration = getDuration(VideoCollageDatasource.getBackGroundMusicPath());
            rangeSeekBar = new RangeSeekBar(0, duration, getActivity());
            rangeSeekBar.setSelectedMinValue(VideoCollageDatasource.getStartTime());
            rangeSeekBar.setSelectedMaxValue(VideoCollageDatasource.getEndTime());
            musicNameText.setText(extractTitle(VideoCollageDatasource.getBackGroundMusicPath()));
            updateTimeLabels();
        } else {
            rangeSeekBar = new RangeSeekBar(0, 100, getActivity());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        seekBarContainer.addView(rangeSeekBar, params);
        rangeSeekBar.setThumb(R.drawable.thumb);
        rangeSeekBar.setPressThumb(R.drawable.thumb);
        rangeSeekBar.setOnRangeSeekBarChangeListener(this);
        rangeSeekBar.setOnTouchListener(this);

        // The handler and the progress runnable are created only here, so startMusic, stopMusic
        // and deleteMusic need onViewCreated to have run.
        handler = new Handler();
        progressRunnable = new MusicProgressRunnable(this);
    }

    /**
     * Starts playback, seeks to the stored start time and posts the progress runnable; needs a
     * prepared, non-null player.
     */
    public void startMusic() {
        playButton.setImageResource(R.drawable.preview_stop);
        mediaPlayer.start();
        mediaPlayer.seekTo(VideoCollageDatasource.getStartTime());
        handler.post(progressRunnable);
        playing = true;
    }

    /**
     * After stop a MediaPlayer cannot start again until it is prepared, so prepareAsync follows. A
     * paused or idle player is left alone.
     */
    public void stopMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            handler.removeCallbacks(progressRunnable);
            playButton.setImageResource(R.drawable.preview_button);
            mediaPlayer.stop();
            mediaPlayer.prepareAsync();
        }
    }

    /**
     * Resets the trim range to the whole track, 0 to its duration, in both the datasource and the
     * bar. The bar's absolute maximum is widened before the selected maximum is set, so the new
     * maximum fits.
     */
    public void updateData() {
        int duration = getDuration(VideoCollageDatasource.getBackGroundMusicPath());
        VideoCollageDatasource.setStartTime(0);
        VideoCollageDatasource.setEndTime(duration);
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setAbsoluteMaxValue(duration);
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(duration);
        updateTimeLabels();
    }
}
