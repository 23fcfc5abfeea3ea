/*
 * Shows a video error toast when the clip fragment's media player reports an error.
 */
package com.lorritia.videocollage.fragment;

import android.media.MediaPlayer;

import com.lorritia.common.PhoneUtils;
import com.lorritia.videocollage.R;

final class VideoClipErrorListener implements MediaPlayer.OnErrorListener {
    final VideoClipFragment fragment;

    VideoClipErrorListener(VideoClipFragment videoClipFragment) {
        fragment = videoClipFragment;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        PhoneUtils.showToast(fragment.getActivity(), R.string.video_error);
		// Returning false leaves the error unhandled, so MediaPlayer then calls the fragment's
		// onCompletion, which resets the play overlay.
		return false;
    }
}
