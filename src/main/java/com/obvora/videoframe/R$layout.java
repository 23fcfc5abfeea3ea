package com.obvora.videoframe;

/**
 * Layout IDs use type 0x03. They are declared in value order with no gaps: activity_bigad is
 * 0x7f030000 and listview_item_list_2 is 0x7f030016, entry 22.
 */
public final class R$layout {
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
