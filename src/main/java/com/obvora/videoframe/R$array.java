package com.obvora.videoframe;

/**
 * 2131492864 is 0x7f0c0000: type 0x0c, the first array entry.
 */
public final class R$array {
    public static final int dialog_picker_list = 2131492864;
}
