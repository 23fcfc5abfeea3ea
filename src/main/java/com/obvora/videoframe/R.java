package com.obvora.videoframe;

public final class R {
    /**
     * Animation IDs share type byte 0x04; 2130968577 is 0x7f040001, entry 1.
     */
    public static final class anim {
        public static final int anim_slide_in_bottom = 2130968576;
        public static final int anim_slide_out_bottom = 2130968577;
    }

    /**
     * 2131492864 is 0x7f0c0000: type 0x0c, the first array entry.
     */
    public static final class array {
        public static final int dialog_picker_list = 2131492864;
    }

    /**
     * Attribute IDs all share type 0x01, so each one is 2130771968 plus its entry index. For example,
     * adSize is 2130771992, which is 0x7f010018, entry 24. The declaration order here differs from the
     * numeric order (mapType is entry 27), which does no harm, because only the values are used. Each
     * number must stay unique, since a single integer names exactly one resource.
     */
    public static final class attr {
        public static final int adSize = 2130771992;
        public static final int adSizes = 2130771993;
        public static final int adUnitId = 2130771994;
        public static final int cameraBearing = 2130771996;
        public static final int cameraTargetLat = 2130771997;
        public static final int cameraTargetLng = 2130771998;
        public static final int cameraTilt = 2130771999;
        public static final int cameraZoom = 2130772000;
        public static final int height_ratio = 2130771968;
        public static final int reference_point = 2130771970;
        public static final int width_ratio = 2130771969;
        public static final int hlv_listViewStyle = 2130771971;
        public static final int hlv_absHListViewStyle = 2130771972;
        public static final int hlv_listPreferredItemWidth = 2130771973;
        public static final int hlv_expandableListViewStyle = 2130771974;
        public static final int hlv_dividerWidth = 2130771975;
        public static final int hlv_headerDividersEnabled = 2130771976;
        public static final int hlv_footerDividersEnabled = 2130771977;
        public static final int hlv_overScrollHeader = 2130771978;
        public static final int hlv_overScrollFooter = 2130771979;
        public static final int hlv_measureWithChild = 2130771980;
        public static final int hlv_stackFromRight = 2130771981;
        public static final int hlv_transcriptMode = 2130771982;
        public static final int hlv_indicatorGravity = 2130771983;
        public static final int hlv_childIndicatorGravity = 2130771984;
        public static final int hlv_childDivider = 2130771985;
        public static final int hlv_groupIndicator = 2130771986;
        public static final int hlv_childIndicator = 2130771987;
        public static final int hlv_indicatorPaddingLeft = 2130771988;
        public static final int hlv_indicatorPaddingTop = 2130771989;
        public static final int hlv_childIndicatorPaddingLeft = 2130771990;
        public static final int hlv_childIndicatorPaddingTop = 2130771991;
        public static final int mapType = 2130771995;
        public static final int zOrderOnTop = 2130772008;
        public static final int uiCompass = 2130772001;
        public static final int uiRotateGestures = 2130772002;
        public static final int uiScrollGestures = 2130772003;
        public static final int uiTiltGestures = 2130772004;
        public static final int uiZoomControls = 2130772005;
        public static final int uiZoomGestures = 2130772006;
        public static final int useViewLifecycle = 2130772007;
    }

    /**
     * Boolean IDs use type 0x0b; 2131427328 is 0x7f0b0000, entry 0.
     */
    public static final class bool {
        public static final int ga_autoActivityTracking = 2131427328;
        public static final int ga_reportUncaughtExceptions = 2131427329;
    }

    /**
     * Color IDs use type 0x05, with entries 0x00 through 0x11. For example, bg is 2131034125, which is
     * 0x7f05000d. A changed value points the lookup at another color or at nothing.
     */
    public static final class color {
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

    /**
     * Dimension IDs use type 0x07. For example, lv_padding_of_walls_activity is 2131165192, which is
     * 0x7f070008, entry 8. The list is not in numeric order; promotion_standard_margin holds entry 0.
     * Resolving an ID through Resources.getDimension or getDimensionPixelSize gives a value already
     * scaled for the device density.
     */
    public static final class dimen {
        public static final int lv_padding_of_walls_activity = 2131165192;
        public static final int lv_spacing_of_walls_activity = 2131165193;
        public static final int navigation_bar_height = 2131165189;
        public static final int navigation_bar_title_text_size = 2131165190;
        public static final int listview_content_margin_to_icon = 2131165202;
        public static final int listview_item_app_name_text_size = 2131165203;
        public static final int description_content_text_size = 2131165198;
        public static final int description_title_text_size = 2131165197;
        public static final int promotion_standard_margin = 2131165184;
        public static final int promotion_standard_padding = 2131165185;
        public static final int promotion_standard_small_margin = 2131165186;
        public static final int promotion_standard_small_padding = 2131165187;
        public static final int promotion_wall_item_padding = 2131165188;
        public static final int main_activity_margin = 2131165214;
        public static final int h_listview_divider_width = 2131165204;
        public static final int gridview_item_app_name_text_size_1 = 2131165208;
        public static final int gv_spacing_of_walls_activity = 2131165205;
        public static final int listview_item_height_of_wall = 2131165201;
        public static final int text_size_of_walls_activity_title = 2131165191;
        public static final int gridview_vertical_spacing = 2131165206;
        public static final int gridview_item_app_name_text_size_2 = 2131165209;
        public static final int download_panel_tv_app_name_text_size = 2131165196;
        public static final int gridview_item_horizontal_spacing = 2131165207;
        public static final int text_size_of_bigad_activity_title = 2131165194;
        public static final int download_panel_height = 2131165195;
        public static final int layout_screen_shot_height = 2131165199;
        public static final int layout_screen_shot_margin_bottom = 2131165200;
        public static final int frame_preview_padding = 2131165213;
        public static final int frame_preview_size = 2131165212;
        public static final int activity_horizontal_margin = 2131165210;
        public static final int activity_vertical_margin = 2131165211;
    }

    /**
     * A drawable ID packs three fields: the package 0x7f in the top byte, the type 0x02 in the next
     * byte, and the entry index in the low 16 bits. For example, bg_collage_activity is 2130837504,
     * which is 0x7f020000, entry 0. Each value has to equal its entry in the packaged resource table.
     * If a number changes, getDrawable returns a different image or throws
     * Resources.NotFoundException. Declaration order has no effect; only the numbers matter.
     */
    public static final class drawable {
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

    /**
     * View IDs use type 0x08. The list runs from tag_index, 2131230720 (0x7f080000), to
     * tv_app_description_right, entry 0x67. findViewById compares these numbers with the android:id
     * values of the inflated layout. If a value does not match, the call returns null.
     */
    public static final class id {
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

    /**
     * This is the only integer ID: 2131361792 is 0x7f0a0000, type 0x0a, entry 0.
     */
    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    /**
     * Layout IDs use type 0x03. They are declared in value order with no gaps: activity_bigad is
     * 0x7f030000 and listview_item_list_2 is 0x7f030016, entry 22.
     */
    public static final class layout {
        public static final int activity_bigad = 2130903040;
        public static final int activity_collage = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int activity_walls = 2130903043;
        public static final int fragment_color = 2130903044;
        public static final int fragment_contentview_editor = 2130903045;
        public static final int fragment_editor = 2130903046;
        public static final int fragment_grid_1 = 2130903047;
        public static final int fragment_grid_2 = 2130903048;
        public static final int fragment_list_1 = 2130903049;
        public static final int fragment_list_2 = 2130903050;
        public static final int fragment_main = 2130903051;
        public static final int fragment_music = 2130903052;
        public static final int fragment_spacing = 2130903053;
        public static final int fragment_video_clip = 2130903054;
        public static final int gridview_item_grid_1 = 2130903055;
        public static final int gridview_item_grid_2 = 2130903056;
        public static final int hlistview_item_screen_shot = 2130903057;
        public static final int imageview_item = 2130903058;
        public static final int layout_progress_dialog = 2130903059;
        public static final int layout_web_framelayout = 2130903060;
        public static final int listview_item_list_1 = 2130903061;
        public static final int listview_item_list_2 = 2130903062;
    }

    /**
     * String IDs use type 0x06. For example, app_name is 2131099649, which is 0x7f060001. The entries
     * run in declared order from 0x00 to 0x4c with no gaps. getString(int) resolves an ID against the
     * current configuration, so the same ID can give different text depending on the device language.
     */
    public static final class string {
        public static final int promotion_screen_type = 2131099648;
        public static final int app_name = 2131099649;
        public static final int msg_google_playt_download = 2131099650;
        public static final int walls_activity_title = 2131099651;
        public static final int bigad_activity_title = 2131099652;
        public static final int description = 2131099653;
        public static final int msg_dialog_title_of_network_error = 2131099654;
        public static final int msg_dialog_message_of_network_error = 2131099655;
        public static final int msg_dialog_positive_button_of_network_error = 2131099656;
        public static final int msg_no_camera = 2131099657;
        public static final int msg_no_camera_app = 2131099658;
        public static final int msg_no_album_app = 2131099659;
        public static final int msg_save_image_error = 2131099660;
        public static final int msg_save_video_error = 2131099661;
        public static final int msg_save_to_album = 2131099662;
        public static final int msg_google_rating = 2131099663;
        public static final int msg_google_download = 2131099664;
        public static final int msg_google_feedback = 2131099665;
        public static final int msg_google_recommend = 2131099666;
        public static final int msg_format_not_support = 2131099667;
        public static final int choose_photo_via_camera = 2131099668;
        public static final int choose_video_via_camera = 2131099669;
        public static final int choose_media_via_album = 2131099670;
        public static final int processing_prompt = 2131099671;
        public static final int msg_file_not_found = 2131099672;
        /**
         * The Play services and auth_client strings share the app's string numbering, entries 0x19
         * through 0x32. A changed value makes getString fail or return an unrelated string.
         */
        public static final int common_google_play_services_install_title = 2131099673;
        public static final int common_google_play_services_install_text_phone = 2131099674;
        public static final int common_google_play_services_install_text_tablet = 2131099675;
        public static final int common_google_play_services_install_button = 2131099676;
        public static final int common_google_play_services_enable_title = 2131099677;
        public static final int common_google_play_services_enable_text = 2131099678;
        public static final int common_google_play_services_enable_button = 2131099679;
        public static final int common_google_play_services_update_title = 2131099680;
        public static final int common_google_play_services_update_text = 2131099681;
        public static final int common_google_play_services_network_error_title = 2131099682;
        public static final int common_google_play_services_network_error_text = 2131099683;
        public static final int common_google_play_services_invalid_account_title = 2131099684;
        public static final int common_google_play_services_invalid_account_text = 2131099685;
        public static final int common_google_play_services_unknown_issue = 2131099686;
        public static final int common_google_play_services_unsupported_title = 2131099687;
        public static final int common_google_play_services_unsupported_text = 2131099688;
        public static final int common_google_play_services_unsupported_date_text = 2131099689;
        public static final int common_google_play_services_update_button = 2131099690;
        public static final int common_signin_button_text = 2131099691;
        public static final int common_signin_button_text_long = 2131099692;
        public static final int auth_client_using_bad_version_title = 2131099693;
        public static final int auth_client_needs_enabling_title = 2131099694;
        public static final int auth_client_needs_installation_title = 2131099695;
        public static final int auth_client_needs_update_title = 2131099696;
        public static final int auth_client_play_services_err_notification_msg = 2131099697;
        public static final int auth_client_requested_by_msg = 2131099698;
        public static final int ga_trackingId = 2131099699;
        public static final int image_null = 2131099700;
        public static final int dialog_photo_picker_title = 2131099701;
        public static final int dialog_video_picker_title = 2131099702;
        public static final int dialog_btn_cancel = 2131099703;
        public static final int dialog_btn_delete = 2131099704;
        public static final int textview_time = 2131099705;
        public static final int video_duaration_too_long = 2131099706;
        public static final int dialog_information = 2131099707;
        public static final int dialog_max_information = 2131099708;
        public static final int dialog_btn_ok = 2131099709;
        public static final int dialog_warning_title = 2131099710;
        public static final int dialog_warning_message = 2131099711;
        public static final int dialog_btn_discard = 2131099712;
        public static final int string_composite_error = 2131099713;
        public static final int string_cut_error = 2131099714;
        public static final int dialog_back_information = 2131099715;
        public static final int dialog_back_mssage = 2131099716;
        public static final int dialog_btn_yes = 2131099717;
        public static final int video_error = 2131099718;
        public static final int dialog_oops_title = 2131099719;
        public static final int dialog_video_capture_error = 2131099720;
        public static final int dialog_version_not_support_title = 2131099721;
        public static final int dialog_version_not_support_msg = 2131099722;
        public static final int dialog_version_not_support_btn_msg = 2131099723;
        public static final int share_via = 2131099724;
    }

    /**
     * Style IDs use type 0x09; AppTheme is 0x7f090001.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int MainActivityAppTheme = 2131296258;
        public static final int myWindowAnimTheme1 = 2131296259;
        public static final int CollageActivityAppTheme = 2131296260;
        public static final int myWindowAnimTheme2 = 2131296261;
    }
}
