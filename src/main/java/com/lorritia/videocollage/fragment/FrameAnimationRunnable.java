/*
 * Grows a frame adapter's draw width and height from a start size by fixed steps, redrawing the
 * list once per step and re-posting itself until a shared counter passes 15.
 */
package com.lorritia.videocollage.fragment;

import android.os.Handler;

final class FrameAnimationRunnable implements Runnable {
    final FrameFragment fragment;
    private final int startWidth;
    private final float widthStep;
    private final int startHeight;
    private final float heightStep;
    private final Handler handler;

    FrameAnimationRunnable(FrameFragment frameFragment, int initialWidth, float widthIncrement, int initialHeight, float heightIncrement, Handler postHandler) {
        fragment = frameFragment;
        startWidth = initialWidth;
        widthStep = widthIncrement;
        startHeight = initialHeight;
        heightStep = heightIncrement;
        handler = postHandler;
    }

    @Override
    public final void run() {
        // The counter is static on FrameFragment, so it must be reset before each animation;
        // counts 0 through 15 give 16 frames, e.g. start 100 with step 2.5 ends at 100 + (int)
        // 37.5 = 137.
        if (FrameFragment.COUNT <= 15) {
            fragment.adapter.setDrawWidth(startWidth + (int) (widthStep * FrameFragment.COUNT));
            fragment.adapter.setDrawHeight(startHeight + (int) (heightStep * FrameFragment.COUNT));
            fragment.adapter.notifyDataSetChanged();
            FrameFragment.COUNT++;
            // Posting with no delay queues the next step right after this message, so the pace
            // follows the handler's message loop.
            handler.post(this);
        }
    }
}
