/*
 * Feed entry for a mock item: the outer object holds the mock body, a reference title and link,
 * the author and a counter. Each of the three parcelable types here writes its fields to a Parcel
 * and reads them back through its protected constructor, which its CREATOR invokes. Outer and
 * nested readers must consume values in the same order the writers produce them, since a Parcel
 * carries no field names.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedMockInfo implements Parcelable{

    public MockInfo mock_info;
    public ReferInfo refer_info;
    public HZUserInfo user_info;
    public PhotoDeedInfo counter;

    /**
     * Empty constructor for code that fills the public fields itself; the Parcel constructor is
     * the one CREATOR uses.
     */
    public FeedMockInfo() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mock_info, flags);
        dest.writeParcelable(this.refer_info, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.counter, flags);
    }

    /**
     * Reads the four nested objects in write order; mock_info and refer_info are rebuilt by the
     * nested classes' own CREATORs, found through their class loaders.
     */
    protected FeedMockInfo(Parcel in) {
        this.mock_info = in.readParcelable(MockInfo.class.getClassLoader());
        this.refer_info = in.readParcelable(ReferInfo.class.getClassLoader());
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedMockInfo> CREATOR = new Parcelable.Creator<FeedMockInfo>() {
        @Override
        public FeedMockInfo createFromParcel(Parcel source) {
            return new FeedMockInfo(source);
        }

        @Override
        public FeedMockInfo[] newArray(int size) {
            return new FeedMockInfo[size];
        }
    };

    public static class MockInfo implements Parcelable {

        public String id;
        public String remark;
        public String highlight;
        public String link;
        public String pic_url;
        public int is_commentable;
        public int is_liked;
        public VideoInfo video_info;

        public MockInfo() {
        }



        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes pic_url before link and is_liked before is_commentable, which differs from the
         * field declaration order; the constructor below follows this write order, not the
         * declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.remark);
            dest.writeString(this.highlight);
            dest.writeString(this.pic_url);
            dest.writeString(this.link);
            dest.writeInt(this.is_liked);
            dest.writeInt(this.is_commentable);
            // video_info goes last as a nested parcelable; a null value is written as a marker and
            // read back as null.
            dest.writeParcelable(this.video_info, flags);
        }

        /**
         * Swapping the link and pic_url reads here would silently load each string into the other
         * field, with no error, which is why the order must match the writer.
         */
        protected MockInfo(Parcel in) {
            this.id = in.readString();
            this.remark = in.readString();
            this.highlight = in.readString();
            this.pic_url = in.readString();
            this.link = in.readString();
            this.is_liked = in.readInt();
            this.is_commentable = in.readInt();
            this.video_info = in.readParcelable(VideoInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<MockInfo> CREATOR = new Parcelable.Creator<MockInfo>() {
            @Override
            public MockInfo createFromParcel(Parcel source) {
                return new MockInfo(source);
            }

            @Override
            public MockInfo[] newArray(int size) {
                return new MockInfo[size];
            }
        };
    }

    public static class ReferInfo implements Parcelable {

        public String title;
        public String link;

        public ReferInfo() {
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.link);
        }

        protected ReferInfo(Parcel in) {
            this.title = in.readString();
            this.link = in.readString();
        }

        public static final Parcelable.Creator<ReferInfo> CREATOR = new Parcelable.Creator<ReferInfo>() {
            @Override
            public ReferInfo createFromParcel(Parcel source) {
                return new ReferInfo(source);
            }

            @Override
            public ReferInfo[] newArray(int size) {
                return new ReferInfo[size];
            }
        };
    }
}
