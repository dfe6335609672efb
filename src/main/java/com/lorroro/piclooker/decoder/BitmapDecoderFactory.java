/*
 * Supplies an image's pixel size and a region decoder over the same encoded source.
 */
package com.lorroro.piclooker.decoder;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public interface BitmapDecoderFactory {
    int[] getImageSize();

    BitmapRegionDecoder createRegionDecoder() throws IOException;
}
