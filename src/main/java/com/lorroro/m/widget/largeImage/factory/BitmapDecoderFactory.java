/*
 * Creates a BitmapRegionDecoder, which may fail with IOException, and reports image details as an
 * int array.
 */
package com.lorroro.m.widget.largeImage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public interface BitmapDecoderFactory {
    BitmapRegionDecoder made() throws IOException;

    int[] getImageInfo();
}
