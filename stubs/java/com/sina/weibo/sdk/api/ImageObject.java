/*
 * Stand-in for the Weibo SDK's ImageObject (com.sina.weibo.sdk; no registry that this build reaches serves it): the
 * picture and link of a share.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public String actionUrl;
    public String identify;
    public String imagePath;
    private Bitmap image;
    private Bitmap thumb;

    public void setImageObject(Bitmap bitmap) {
        this.image = bitmap;
    }

    public void setThumbImage(Bitmap bitmap) {
        this.thumb = bitmap;
    }
}
