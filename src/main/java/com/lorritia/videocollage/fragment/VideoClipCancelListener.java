/*
 * Dialog button handler that tells the clip fragment's host the clip was cancelled, whichever
 * button was pressed.
 */
package com.lorritia.videocollage.fragment;

import android.content.DialogInterface;

final class VideoClipCancelListener implements DialogInterface.OnClickListener {
    final VideoClipFragment fragment;

    VideoClipCancelListener(VideoClipFragment videoClipFragment) {
        fragment = videoClipFragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        fragment.clipListener.clipVideoCancel();
    }
}
