package com.obvora.videoframe;

/**
 * View IDs use type 0x08. The list runs from tag_index, 2131230720 (0x7f080000), to
 * tv_app_description_right, entry 0x67. findViewById compares these numbers with the android:id
 * values of the inflated layout. If a value does not match, the call returns null.
 */
public final class R$id {
    /**
     * The top byte is the app package 0x7f, so View.setTag(int, Object) accepts this ID as a key.
     * That method rejects keys that lack an application package byte.
     */
    public static final int tag_index = 2131230720;
    public static final int width = 2131230722;
    public static final int height = 2131230721;
    /**
     * Entries 0x03 through 0x15 have generic names such as left, none and end. All IDs share one
     * namespace, so any layout that declares one of these names gets this same number.
     */
    public static final int alwaysScroll = 2131230723;
    public static final int disabled = 2131230724;
    public static final int normal = 2131230725;
    public static final int bottom = 2131230726;
    public static final int center = 2131230727;
    public static final int center_horizontal = 2131230728;
    public static final int center_vertical = 2131230729;
    public static final int clip_horizontal = 2131230730;
    public static final int clip_vertical = 2131230731;
    public static final int end = 2131230732;
    public static final int fill = 2131230733;
    public static final int fill_horizontal = 2131230734;
    public static final int fill_vertical = 2131230735;
    public static final int left = 2131230736;
    public static final int right = 2131230737;
    public static final int start = 2131230738;
    public static final int top = 2131230739;
    public static final int hybrid = 2131230740;
    public static final int none = 2131230741;
    public static final int satellite = 2131230742;
    public static final int terrain = 2131230743;
    public static final int btn_back = 2131230744;
    public static final int layout_bigad_root = 2131230745;
    public static final int layout_top_graphic = 2131230746;
    public static final int layout_web_icon = 2131230747;
    public static final int tv_app_name = 2131230748;
    public static final int btn_download = 2131230749;
    public static final int tv_app_description = 2131230750;
    public static final int layout_screen_shot = 2131230751;
    public static final int framelayout_main = 2131230752;
    public static final int adView = 2131230753;
    public static final int videoView = 2131230754;
    public static final int fragment_eidtor = 2131230755;
    public static final int fragment_frameLayout = 2131230756;
    public static final int fragment_music = 2131230757;
    public static final int fragment_spacing = 2131230758;
    public static final int fragment_color = 2131230759;
    public static final int linearlayout_menubar = 2131230760;
    public static final int img_frame = 2131230761;
    public static final int img_space = 2131230762;
    public static final int img_color = 2131230763;
    public static final int img_music = 2131230764;
    public static final int img_play = 2131230765;
    public static final int img_share = 2131230766;
    public static final int btn_hide = 2131230767;
    public static final int fragment_contentview_editor = 2131230768;
    public static final int fragment_video_clip = 2131230769;
    public static final int container = 2131230770;
    public static final int btn_close = 2131230771;
    public static final int btn_gift = 2131230772;
    public static final int img_select_a_frame_1_1 = 2131230773;
    public static final int img_select_a_frame_4_3 = 2131230774;
    public static final int img_select_a_frame_3_4 = 2131230775;
    public static final int img_select_a_frame_3_2 = 2131230776;
    public static final int framgment_frame = 2131230777;
    public static final int layout_content = 2131230778;
    public static final int img_color_color = 2131230779;
    public static final int img_color_texture = 2131230780;
    public static final int horizontal_listview = 2131230781;
    public static final int img_takeRes_ablum = 2131230782;
    public static final int img_takeRes_camera = 2131230783;
    public static final int img_video_play = 2131230784;
    public static final int img_delete = 2131230785;
    public static final int seekbar_volume = 2131230786;
    public static final int absoluteLayout_frames = 2131230787;
    public static final int gv_walls = 2131230788;
    public static final int lv_walls = 2131230789;
    public static final int grdiview_frame = 2131230790;
    public static final int img_add_music = 2131230791;
    public static final int lineatLayout_music = 2131230792;
    public static final int imageview_music_play = 2131230793;
    public static final int txt_music_name = 2131230794;
    public static final int framelayout_seekbar = 2131230795;
    public static final int relativelayout = 2131230796;
    public static final int textview_music_startTime = 2131230797;
    public static final int textview_music_duration = 2131230798;
    public static final int textview_music_endTime = 2131230799;
    public static final int imageview_music_delete = 2131230800;
    public static final int img_spacing_inner = 2131230801;
    public static final int img_spacing_outer = 2131230802;
    public static final int seekbar_spacing_inner = 2131230803;
    public static final int seekbar_spacing_outer = 2131230804;
    public static final int imgview_cancel = 2131230805;
    public static final int textview_duration = 2131230806;
    public static final int imgview_ok = 2131230807;
    public static final int surfaceView = 2131230808;
    public static final int imageview_video_clip_play = 2131230809;
    public static final int frameLayout_rangeseekbar = 2131230810;
    public static final int textview_startTime = 2131230811;
    public static final int textview_endTime = 2131230812;
    public static final int layout_container = 2131230813;
    public static final int img_web_icon = 2131230814;
    public static final int progressbar_web_icon = 2131230815;
    public static final int container_left = 2131230816;
    public static final int layout_web_icon_left = 2131230817;
    public static final int tv_app_name_left = 2131230818;
    public static final int tv_app_description_left = 2131230819;
    public static final int container_right = 2131230820;
    public static final int layout_web_icon_right = 2131230821;
    public static final int tv_app_name_right = 2131230822;
    public static final int tv_app_description_right = 2131230823;
}
