package com.obvora.videoframe;

/**
 * String IDs use type 0x06. For example, app_name is 2131099649, which is 0x7f060001. The entries
 * run in declared order from 0x00 to 0x4c with no gaps. getString(int) resolves an ID against the
 * current configuration, so the same ID can give different text depending on the device language.
 */
public final class R$string {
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
