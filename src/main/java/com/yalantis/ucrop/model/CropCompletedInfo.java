/*
 * Carries the result of an image crop as a value that is read-only after construction: the input
 * and output image Uris, aspect ratio, pixel offsets, image size, x and y differences, scale and
 * rotation angle. It is built either from a result Intent's extras through getCropCompletedInfo or
 * from a Parcel through CREATOR. It can be written back to a Parcel so it can travel between
 * Android components. The Parcel path depends on writeToParcel and the Parcel constructor handling
 * the fields in exactly the same order.
 */
package com.yalantis.ucrop.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * 截图完成后回调的信息
 */
public class CropCompletedInfo implements Parcelable {
    /**
     * Marked transient, which affects only Java serialization; writeToParcel still writes both
     * Uris, so they survive parceling.
     */
    private transient Uri inputUri, outputUri;
    private float aspectRatio, diffX, diffY, scale, angle;
    private int offsetX, offsetY, imageWidth, imageHeight;

    public CropCompletedInfo(@Nullable Uri inputUri, @Nullable Uri outputUri, float aspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight, float diffX, float diffY, float scale, float angle) {
        this.inputUri = inputUri;
        this.outputUri = outputUri;
        this.aspectRatio = aspectRatio;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.diffX = diffX;
        this.diffY = diffY;
        this.scale = scale;
        this.angle = angle;
    }

    /**
     * Returns null for a null intent. A missing Uri extra becomes null and a missing numeric extra
     * becomes 0, so a real zero cannot be told apart from an absent value.
     */
    public static CropCompletedInfo getCropCompletedInfo(Intent intent) {
        if (intent == null) {
            return null;
        }
        // The two Uri keys have no package prefix while every numeric key does, so the sender must
        // put extras under these exact keys.
        return new CropCompletedInfo((Uri) intent.getParcelableExtra("InputUri"),
                (Uri) intent.getParcelableExtra("OutputUri"),
                intent.getFloatExtra("com.yalantis.ucrop.CropAspectRatio", 0f),
                intent.getIntExtra("com.yalantis.ucrop.OffsetX", 0),
                intent.getIntExtra("com.yalantis.ucrop.OffsetY", 0),
                intent.getIntExtra("com.yalantis.ucrop.ImageWidth", 0),
                intent.getIntExtra("com.yalantis.ucrop.ImageHeight", 0),
                intent.getFloatExtra("com.yalantis.ucrop.DiffX", 0),
                intent.getFloatExtra("com.yalantis.ucrop.DiffY", 0),
                intent.getFloatExtra("com.yalantis.ucrop.Scale", 0),
                intent.getFloatExtra("com.yalantis.ucrop.Angle", 0));
    }

    public float getAngle() {
        return angle;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public float getDiffX() {
        return diffX;
    }

    public float getDiffY() {
        return diffY;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public Uri getInputUri() {
        return inputUri;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public int describeContents() {
        // None of the written fields is a file descriptor, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the two Uris, then five floats, then four ints, which differs from the
        // public constructor's parameter order. The Parcel constructor reads in this same order,
        // so reordering only one side would shift every later value.
        dest.writeParcelable(this.inputUri, flags);
        dest.writeParcelable(this.outputUri, flags);
        dest.writeFloat(this.aspectRatio);
        dest.writeFloat(this.diffX);
        dest.writeFloat(this.diffY);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.angle);
        dest.writeInt(this.offsetX);
        dest.writeInt(this.offsetY);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
    }

    protected CropCompletedInfo(Parcel in) {
        // Uri's class loader is passed so the parceled Uri can be recreated.
        this.inputUri = in.readParcelable(Uri.class.getClassLoader());
        this.outputUri = in.readParcelable(Uri.class.getClassLoader());
        this.aspectRatio = in.readFloat();
        this.diffX = in.readFloat();
        this.diffY = in.readFloat();
        this.scale = in.readFloat();
        this.angle = in.readFloat();
        this.offsetX = in.readInt();
        this.offsetY = in.readInt();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel, for example when this object is passed as a
     * Parcelable extra in an Intent or Bundle.
     */
    public static final Parcelable.Creator<CropCompletedInfo> CREATOR = new Parcelable.Creator<CropCompletedInfo>() {
        @Override
        public CropCompletedInfo createFromParcel(Parcel source) {
            return new CropCompletedInfo(source);
        }

        @Override
        public CropCompletedInfo[] newArray(int size) {
            return new CropCompletedInfo[size];
        }
    };
}
