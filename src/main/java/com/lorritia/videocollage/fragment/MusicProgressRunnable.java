/*
 * Polls a music fragment's player every 100 ms while it plays and, once it reaches the range bar's
 * selected end, stops it, refreshes the time labels and restores the play icon.
 */
package com.lorritia.videocollage.fragment;

import com.lorritia.videocollage.R;

final class MusicProgressRunnable implements Runnable {
    final MusicFragment fragment;

    MusicProgressRunnable(MusicFragment musicFragment) {
        fragment = musicFragment;
    }

    @Override
    public final void run() {
        if (fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying()) {
            if (fragment.mediaPlayer.getCurrentPosition() >= fragment.rangeSeekBar.getSelectedMaxValue().intValue()) {
                fragment.mediaPlayer.stop();
                fragment.updateTimeLabels();
                fragment.playButton.setImageResource(R.drawable.music_setup_ic_play);
                // A stopped MediaPlayer must be prepared again before it can start, hence
                // prepareAsync here.
                fragment.mediaPlayer.prepareAsync();
            } else {
                fragment.handler.postDelayed(this, 100L);
            }
        }
    }
}
