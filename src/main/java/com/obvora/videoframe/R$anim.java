package com.obvora.videoframe;

/**
 * Animation IDs share type byte 0x04; 2130968577 is 0x7f040001, entry 1.
 */
public final class R$anim {
    public static final int anim_slide_in_bottom = 2130968576;
    public static final int anim_slide_out_bottom = 2130968577;
}
