package com.obvora.videoframe;

/**
 * This is the only integer ID: 2131361792 is 0x7f0a0000, type 0x0a, entry 0.
 */
public final class R$integer {
    public static final int google_play_services_version = 2131361792;
}
