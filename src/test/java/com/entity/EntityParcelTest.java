package com.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.multimedia2.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Screens hand these entities to each other through Intents, so they must come back from a Parcel whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntityParcelTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void demandFormKeepsItsLocation() {
        DecorationInfo info = new DecorationInfo();
        info.house_name = "home";
        info.location = new LocationInfo("浙江", "杭州", "33,3301");
        info.location.setLatLng(30.27, 120.15);

        DecorationInfo back = roundTrip(info, DecorationInfo.CREATOR);

        assertEquals("home", back.house_name);
        assertEquals("杭州", back.location.city);
        assertEquals("33,3301", back.location.areaCode);
        assertEquals(120.15, back.location.lng, 0);
    }

    @Test
    public void trimmedVideoStaysAVideoInTheNote() {
        LocalMedia trimmed = new LocalMedia();
        trimmed.setDuration(15000);
        trimmed.setPath("/sdcard/trim.mp4");
        VideoInfo video = new VideoInfo();
        video.localVideo = trimmed;

        VideoInfo back = roundTrip(video, VideoInfo.CREATOR);

        assertTrue(back.localVideo.isVideo());
        assertEquals("/sdcard/trim.mp4", back.localVideo.getPath());
        assertFalse(new LocalMedia().isVideo());
        assertFalse(new LocalMedia().isImage());
    }
}
