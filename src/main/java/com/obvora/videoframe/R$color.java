package com.obvora.videoframe;

/**
 * Color IDs use type 0x05, with entries 0x00 through 0x11. For example, bg is 2131034125, which is
 * 0x7f05000d. A changed value points the lookup at another color or at nothing.
 */
public final class R$color {
    public static final int bg_navigation_bar = 2131034112;
    public static final int bg_walls_activity = 2131034113;
    public static final int bg_bigad_activity = 2131034114;
    public static final int common_signin_btn_dark_text_default = 2131034115;
    public static final int common_signin_btn_dark_text_pressed = 2131034116;
    public static final int common_signin_btn_dark_text_disabled = 2131034117;
    public static final int common_signin_btn_dark_text_focused = 2131034118;
    public static final int common_signin_btn_light_text_default = 2131034119;
    public static final int common_signin_btn_light_text_pressed = 2131034120;
    public static final int common_signin_btn_light_text_disabled = 2131034121;
    public static final int common_signin_btn_light_text_focused = 2131034122;
    public static final int common_signin_btn_default_background = 2131034123;
    public static final int common_action_bar_splitter = 2131034124;
    public static final int bg = 2131034125;
    public static final int white = 2131034126;
    public static final int black = 2131034127;
    public static final int common_signin_btn_text_dark = 2131034128;
    public static final int common_signin_btn_text_light = 2131034129;
}
