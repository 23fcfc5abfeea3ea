package com.lorritia.videocollage.fragment;

public interface VideoClipFragment$OnClipVideoListener {
    /**
     * newPath is the clip file, and duration is its length in whole seconds.
     */
    public void clipVideoOK(String newPath, int duration);
    public void clipVideoCancel();
}
