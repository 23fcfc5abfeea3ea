/*
 * Polls the clip fragment's player every 100 ms and, once the position reaches the range bar's
 * selected end in ms, pauses it and clears playing so a range-bar release won't resume.
 */
package com.lorritia.videocollage.fragment;

final class VideoProgressRunnable implements Runnable {
    final VideoClipFragment fragment;

    VideoProgressRunnable(VideoClipFragment videoClipFragment) {
        fragment = videoClipFragment;
    }

    @Override
    public final void run() {
        if (fragment.mediaPlayer != null) {
            if (fragment.mediaPlayer.getCurrentPosition() >= fragment.rangeSeekBar.getSelectedMaxValue()) {
                fragment.pausePlayback();
                fragment.playing = false;
            } else {
                fragment.handler.postDelayed(this, 100L);
            }
        }
    }
}
