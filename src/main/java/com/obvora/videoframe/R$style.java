package com.obvora.videoframe;

/**
 * Style IDs use type 0x09; AppTheme is 0x7f090001.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int MainActivityAppTheme = 2131296258;
    public static final int myWindowAnimTheme1 = 2131296259;
    public static final int CollageActivityAppTheme = 2131296260;
    public static final int myWindowAnimTheme2 = 2131296261;
}
