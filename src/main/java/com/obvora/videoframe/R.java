package com.obvora.videoframe;

public final class R {
}
