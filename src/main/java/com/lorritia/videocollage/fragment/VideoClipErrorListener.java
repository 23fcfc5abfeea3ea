package com.lorritia.videocollage.fragment;

import android.media.MediaPlayer;

import com.lorritia.common.PhoneUtils;

final class VideoClipErrorListener implements MediaPlayer.OnErrorListener {
    final VideoClipFragment fragment;

    VideoClipErrorListener(VideoClipFragment videoClipFragment) {
        fragment = videoClipFragment;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        PhoneUtils.showToast(fragment.getActivity(), 2131099718);
		return false;
    }
}
