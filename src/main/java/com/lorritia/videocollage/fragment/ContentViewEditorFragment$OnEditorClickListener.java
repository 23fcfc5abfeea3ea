package com.lorritia.videocollage.fragment;

/**
 * Actions the host activity carries out for the editor; updateVolum receives the raw seek bar
 * progress.
 */
public interface ContentViewEditorFragment$OnEditorClickListener {
    public void takeVideo();

    public void takePhoto();

    public void playSelectedRes();

    public void updateVolum(int vol);

    public void deleteSelectedRes();
}
