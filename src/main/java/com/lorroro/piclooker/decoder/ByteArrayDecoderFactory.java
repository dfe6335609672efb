/*
 * Serves both factory operations from one in-memory encoded image; the same byte array is read for
 * sizing and for region decoding.
 */
package com.lorroro.piclooker.decoder;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public class ByteArrayDecoderFactory implements BitmapDecoderFactory {

    private byte[] data;

    public ByteArrayDecoderFactory(byte[] data){
        this.data = data;
    }

    @Override
    public BitmapRegionDecoder createRegionDecoder() throws IOException{
        return BitmapRegionDecoder.newInstance(data, 0, data.length, false);
    }

    @Override
    public int[] getImageSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; if decoding
        // fails they are left at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data,0,data.length, options);
        // Returned as {width, height}, the order callers index into.
        return new int[] {options.outWidth, options.outHeight};
    }

}
