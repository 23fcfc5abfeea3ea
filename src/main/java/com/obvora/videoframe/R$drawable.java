package com.obvora.videoframe;

/**
 * A drawable ID packs three fields: the package 0x7f in the top byte, the type 0x02 in the next
 * byte, and the entry index in the low 16 bits. For example, bg_collage_activity is 2130837504,
 * which is 0x7f020000, entry 0. Each value has to equal its entry in the packaged resource table.
 * If a number changes, getDrawable returns a different image or throws
 * Resources.NotFoundException. Declaration order has no effect; only the numbers matter.
 */
public final class R$drawable {
    public static final int bg_main_activity = 2130837505;
    public static final int hlv_overscroll_edge = 2130837538;
    public static final int hlv_overscroll_glow = 2130837539;
    public static final int ic_launcher = 2130837540;
    public static final int ic_plusone_medium_off_client = 2130837541;
    public static final int ic_plusone_small_off_client = 2130837542;
    public static final int ic_plusone_standard_off_client = 2130837543;
    public static final int ic_plusone_tall_off_client = 2130837544;
    public static final int img_contentview_edit_delete = 2130837552;
    public static final int img_contentview_edit_delete_hl = 2130837553;
    public static final int img_contentview_edit_pause = 2130837554;
    public static final int img_contentview_edit_photo_ablum = 2130837555;
    public static final int img_contentview_edit_play_hl = 2130837556;
    public static final int img_contentview_edit_record_hl = 2130837557;
    public static final int img_music_add = 2130837560;
    public static final int img_music_delete = 2130837561;
    public static final int img_music_pause = 2130837563;
    public static final int img_music_play = 2130837564;
    public static final int img_play_hl = 2130837566;
    public static final int img_play_voice = 2130837567;
    public static final int img_seekbar_thumb = 2130837568;
    public static final int img_video_play = 2130837577;
    public static final int seek_thumb_normal = 2130837585;
    public static final int seek_thumb_pressed = 2130837586;
    public static final int select_a_frame_1_1 = 2130837587;
    public static final int select_a_frame_1_1_hl = 2130837588;
    public static final int select_a_frame_3_2 = 2130837589;
    public static final int select_a_frame_3_2_hl = 2130837590;
    public static final int select_a_frame_3_4 = 2130837591;
    public static final int select_a_frame_3_4_hl = 2130837592;
    public static final int select_a_frame_4_3 = 2130837593;
    public static final int select_a_frame_4_3_hl = 2130837594;
    public static final int space_slider_progress = 2130837597;
    /**
     * Texture entries are numbered in the text order of their names, not their numeric order. So
     * texture_10 (0x7f02005f) follows right after texture_1 (0x7f02005e), and texture_2 sits at
     * 0x7f020069. Adding an offset to texture_1 therefore does not give texture_N; look each one
     * up by its own constant.
     */
    public static final int texture_1 = 2130837598;
    public static final int texture_10 = 2130837599;
    public static final int texture_11 = 2130837600;
    public static final int texture_12 = 2130837601;
    public static final int texture_13 = 2130837602;
    public static final int texture_14 = 2130837603;
    public static final int texture_15 = 2130837604;
    public static final int texture_16 = 2130837605;
    public static final int texture_17 = 2130837606;
    public static final int texture_18 = 2130837607;
    public static final int texture_19 = 2130837608;
    public static final int texture_2 = 2130837609;
    public static final int texture_20 = 2130837610;
    public static final int texture_21 = 2130837611;
    public static final int texture_22 = 2130837612;
    public static final int texture_23 = 2130837613;
    public static final int texture_24 = 2130837614;
    public static final int texture_3 = 2130837615;
    public static final int texture_4 = 2130837616;
    public static final int texture_5 = 2130837617;
    public static final int texture_6 = 2130837618;
    public static final int texture_7 = 2130837619;
    public static final int texture_8 = 2130837620;
    public static final int texture_9 = 2130837621;
    /**
     * From here on the list is unsorted. btn_frame_close is entry 5 (0x7f020005), which is lower
     * than many IDs declared above it.
     */
    public static final int btn_frame_close = 2130837509;
    public static final int layer_list_progress = 2130837578;
    public static final int frame_done = 2130837537;
    public static final int frame_cancel = 2130837536;
    public static final int img_music_hl = 2130837562;
    public static final int img_space_outer = 2130837574;
    public static final int img_space_outer_hl = 2130837575;
    public static final int img_space_inner_hl = 2130837573;
    public static final int img_space_inner = 2130837572;
    public static final int img_space_hl = 2130837571;
    public static final int img_space = 2130837570;
    public static final int img_music = 2130837559;
    public static final int img_frame = 2130837558;
    public static final int img_share = 2130837569;
    public static final int img_color_texture_hl = 2130837551;
    public static final int img_color_texture = 2130837550;
    public static final int img_color_hl = 2130837549;
    public static final int img_color_color_hl = 2130837548;
    public static final int img_color_color = 2130837547;
    public static final int img_color = 2130837546;
    public static final int img_add = 2130837545;
    public static final int btn_music_pulse_ipad = 2130837511;
    public static final int slider_scale_hl = 2130837596;
    public static final int slider_scale = 2130837595;
    public static final int btn_download = 2130837508;
    public static final int btn_gift = 2130837510;
    public static final int img_title = 2130837576;
    public static final int bg_collage_activity = 2130837504;
    public static final int img_play = 2130837565;
    public static final int bg_menu_bar = 2130837506;
    public static final int bg_space_slider = 2130837507;
    public static final int ly_promotion_img_icon_default = 2130837582;
    public static final int ly_promotion_btn_back = 2130837579;
    public static final int ly_promotion_img_icon_default_dark = 2130837583;
    public static final int ly_promotion_img_icon_default_translate = 2130837584;
    public static final int ly_promotion_img_default = 2130837581;
    public static final int ly_promotion_img_crack = 2130837580;
    /**
     * The sign-in button drawables take separate dark and light IDs. Their entries run from 0x08
     * to 0x1f.
     */
    public static final int common_signin_btn_icon_dark = 2130837512;
    public static final int common_signin_btn_icon_normal_dark = 2130837520;
    public static final int common_signin_btn_icon_focus_dark = 2130837517;
    public static final int common_signin_btn_icon_light = 2130837519;
    public static final int common_signin_btn_icon_normal_light = 2130837521;
    public static final int common_signin_btn_icon_focus_light = 2130837518;
    public static final int common_signin_btn_icon_disabled_dark = 2130837513;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837514;
    public static final int common_signin_btn_icon_disabled_light = 2130837516;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837515;
    public static final int common_signin_btn_icon_pressed_dark = 2130837522;
    public static final int common_signin_btn_icon_pressed_light = 2130837523;
    public static final int common_signin_btn_text_dark = 2130837524;
    public static final int common_signin_btn_text_normal_dark = 2130837532;
    public static final int common_signin_btn_text_focus_dark = 2130837529;
    public static final int common_signin_btn_text_light = 2130837531;
    public static final int common_signin_btn_text_normal_light = 2130837533;
    public static final int common_signin_btn_text_focus_light = 2130837530;
    public static final int common_signin_btn_text_disabled_dark = 2130837525;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837526;
    public static final int common_signin_btn_text_disabled_light = 2130837528;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837527;
    public static final int common_signin_btn_text_pressed_dark = 2130837534;
    public static final int common_signin_btn_text_pressed_light = 2130837535;
}
