package com.lorritia.videocollage.fragment;

/**
 * Host activity callbacks for a picked texture resource id or a picked color value.
 */
public interface ColorFragment$onItemClickListener {
    public void updateTexture(int resourceId);

    public void updateColor(int color);
}
