package com.obvora.videoframe;

/**
 * Attribute IDs all share type 0x01, so each one is 2130771968 plus its entry index. For example,
 * adSize is 2130771992, which is 0x7f010018, entry 24. The declaration order here differs from the
 * numeric order (mapType is entry 27), which does no harm, because only the values are used. Each
 * number must stay unique, since a single integer names exactly one resource.
 */
public final class R$attr {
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
