/*
 * Carries a user's decoration request and moves it between Android components through Parcel. It
 * holds house details, size, budget, schedule, contact data, photos, chosen styles, interest tags,
 * designer data and a set of dialog flags. The constants pair string codes with display labels,
 * and getHouseSpaceType and getHouseStatus turn the code held in status into one of those labels.
 * clone gives a copy whose location is a new LocationInfo, while the lists and other nested
 * objects stay shared with the source. The nested Style, DecorationInterestTag and UserProFile
 * types are parcelled in turn inside the parent's Parcel.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DecorationInfo implements Parcelable, Cloneable {

    /**
     * Codes tested by getHouseStatus; each pairs with the label in the same position of the next
     * group.
     */
    public static final String HOUSE_TYPE_FINE_ROUGH = "1";
    public static final String HOUSE_TYPE_FINE_DECORATION = "2";
    public static final String HOUSE_TYPE_SECOND_HANDS = "3";

    public static final String HOUSE_FINE_ROUGH = "毛坯房";
    public static final String HOUSE_FINE_DECORATION = "精装房";
    public static final String HOUSE_SECOND_HANDS = "老房重装";

    /**
     * Package codes "1" to "5" tested by getHouseSpaceType; each pairs with the label in the same
     * position of the group below.
     */
    public static final String HOUSE_SPACE_HALF_TYPE = "1";
    public static final String HOUSE_SPACE_ALL_TYPE = "2";
    public static final String HOUSE_SPACE_ALL_DESIGNER_TYPE = "3";
    public static final String HOUSE_SPACE_LOCALITY_TYPE = "4";

    public static final String HOUSE_SPACE_OVERALL_TYPE = "5";

    public static final String HOUSE_SPACE_HALF = "半包";
    public static final String HOUSE_SPACE_ALL = "全包";
    public static final String HOUSE_SPACE_ALL_DESIGNER = "全案";
    public static final String HOUSE_SPACE_LOCALITY = "局改";
    public static final String HOUSE_SPACE_OVERALL = "整装";

    public static final String USER_IDENTITY_OWNER = "1";//业主
    public static final String USER_IDENTITY_DESIGNER = "2";//设计师
    public static final String USER_IDENTITY_SHOP = "3";//商家
    public static final String USER_IDENTITY_FOREMAN = "4";//工长

    public String house_name;
    public String decoration_status;
    public LocationInfo location;
    public String area;
    public String area_code;//面积标签
    public String area_name;//房子大小所处阶段
    public String house_type;
    public String space;
    public String inside_space;//房屋大小（填写的实际值）
    public String status;
    public String decoration_mode;
    public String people;
    public String pet;
    public String budget;
    public String start_time;
    public String checkin_time;
    public String phone;
    /**
     * Default country code for objects built with the no-arg constructor. The Parcel constructor
     * replaces it with the written value, which may be null.
     */
    public String country_code = "+86";
    public ArrayList<PicEntity> photo = new ArrayList<>();
    public String remark;
    public List<Style> style = new ArrayList<>();
    public String designer_name;
    public int sendStatus;//0 未发送 1已发送
    public int is_wx_phone;//是否微信授权手机号码（1代表已授权，0代表未授权）
    public String crypt_phone;
    public String wx;
    public HZUserInfo designer_info;
    public List<DecorationInterestTag> interest_tags;
    public boolean isShowSendDialog;//是否显示对话框
    public boolean isCanCloseDialog;//是否可以点击外面关闭对话框
    public boolean isShowDesignerSystemMessage;//是否显示设计师的系统消息
    public boolean isShowGreetingsSystemMessage;//是否显示问候语的系统消息
    public boolean isShowPhoneDialog;//是否展示手机号码
    public boolean isShowFirstSendToDesigner;//是否显示第一次发送给设计师
    public String virtual_expire_time;//验证码剩余时间
    public ArrayList<String> questionList = new ArrayList<>();
    public int is_first;  //  是否第一次进入，1不是，2是
    public UserProFile user_profile;


    /**
     * Reads every field in the same order writeToParcel writes it, so the two methods must change
     * together. Each boolean comes back from one byte, where any non-zero byte means true.
     */
    protected DecorationInfo(Parcel in) {
        house_name = in.readString();
        decoration_status = in.readString();
        // readParcelable needs the class loader of the stored type to rebuild it, and a null
        // location written by writeParcelable reads back as null.
        location = in.readParcelable(LocationInfo.class.getClassLoader());
        area = in.readString();
        area_code = in.readString();
        area_name = in.readString();
        house_type = in.readString();
        space = in.readString();
        inside_space = in.readString();
        status = in.readString();
        decoration_mode = in.readString();
        people = in.readString();
        pet = in.readString();
        budget = in.readString();
        start_time = in.readString();
        checkin_time = in.readString();
        phone = in.readString();
        country_code = in.readString();
        photo = in.createTypedArrayList(PicEntity.CREATOR);
        remark = in.readString();
        style = in.createTypedArrayList(Style.CREATOR);
        designer_name = in.readString();
        sendStatus = in.readInt();
        is_wx_phone = in.readInt();
        crypt_phone = in.readString();
        wx = in.readString();
        designer_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        // interest_tags has no initial list. When it was null at write time, writeTypedList stores
        // a -1 length and this read yields null again.
        interest_tags = in.createTypedArrayList(DecorationInterestTag.CREATOR);
        isShowSendDialog = in.readByte() != 0;
        isCanCloseDialog = in.readByte() != 0;
        isShowDesignerSystemMessage = in.readByte() != 0;
        isShowGreetingsSystemMessage = in.readByte() != 0;
        isShowPhoneDialog = in.readByte() != 0;
        isShowFirstSendToDesigner = in.readByte() != 0;
        virtual_expire_time = in.readString();
        questionList = in.createStringArrayList();
        is_first = in.readInt();
        user_profile = in.readParcelable(UserProFile.class.getClassLoader());
    }

    /**
     * Object.clone copies every field by value, so lists such as photo, style and questionList and
     * objects such as designer_info and user_profile are shared between the copy and the source.
     * Only location is rebuilt from its province, city and areaCode, so edits to the copy's
     * location leave the source alone.
     */
    @Override
    public Object clone() {
        try {
            DecorationInfo info = (DecorationInfo) super.clone();
            if (location != null) {
                info.location = new LocationInfo(location.province, location.city, location.areaCode);
            }
            return info;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Maps status to a package label: "2" gives 全包, "3" gives 全案, "4" gives 局改 and "5" gives 整装.
     * "1" or any unknown code gives 半包. status must not be null, because a string switch on null
     * throws NullPointerException.
     */
    public String getHouseSpaceType() {
        switch (status) {
            case HOUSE_SPACE_HALF_TYPE:
            default:
                return HOUSE_SPACE_HALF;
            case HOUSE_SPACE_ALL_TYPE:
                return HOUSE_SPACE_ALL;
            case HOUSE_SPACE_ALL_DESIGNER_TYPE:
                return HOUSE_SPACE_ALL_DESIGNER;
            case HOUSE_SPACE_LOCALITY_TYPE:
                return HOUSE_SPACE_LOCALITY;

            case HOUSE_SPACE_OVERALL_TYPE:
                return HOUSE_SPACE_OVERALL;
        }
    }

    /**
     * Maps status through the house-type codes: "2" gives 精装房, "3" gives 老房重装, and "1" or any
     * other code gives 毛坯房. A null status throws NullPointerException from the string switch.
     */
    public String getHouseStatus(){
        switch (status){
            case HOUSE_TYPE_FINE_DECORATION:
                return HOUSE_FINE_DECORATION;
            case HOUSE_TYPE_SECOND_HANDS:
                return HOUSE_SECOND_HANDS;
            case HOUSE_TYPE_FINE_ROUGH:
            default:
                return HOUSE_FINE_ROUGH;
        }
    }

    /**
     * Strips a trailing ".0" by cutting at the first occurrence of ".0". For example, "120.0"
     * becomes "120", "12.5" is returned unchanged, and null becomes the empty string.
     */
    public String getTextFromInteger(String number){
        String text = number == null ? "" : number;
        if(text.endsWith(".0")){
            return text.substring(0, text.indexOf(".0"));
        }else {
            return text;
        }
    }

    public DecorationInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(house_name);
        dest.writeString(decoration_status);
        dest.writeParcelable(location, flags);
        dest.writeString(area);
        dest.writeString(area_code);
        dest.writeString(area_name);
        dest.writeString(house_type);
        dest.writeString(space);
        dest.writeString(inside_space);
        dest.writeString(status);
        dest.writeString(decoration_mode);
        dest.writeString(people);
        dest.writeString(pet);
        dest.writeString(budget);
        dest.writeString(start_time);
        dest.writeString(checkin_time);
        dest.writeString(phone);
        dest.writeString(country_code);
        dest.writeTypedList(photo);
        dest.writeString(remark);
        dest.writeTypedList(style);
        dest.writeString(designer_name);
        dest.writeInt(sendStatus);
        dest.writeInt(is_wx_phone);
        dest.writeString(crypt_phone);
        dest.writeString(wx);
        dest.writeParcelable(designer_info, flags);
        dest.writeTypedList(interest_tags);
        dest.writeByte((byte) (isShowSendDialog ? 1 : 0));
        dest.writeByte((byte) (isCanCloseDialog ? 1 : 0));
        dest.writeByte((byte) (isShowDesignerSystemMessage ? 1 : 0));
        dest.writeByte((byte) (isShowGreetingsSystemMessage ? 1 : 0));
        dest.writeByte((byte) (isShowPhoneDialog ? 1 : 0));
        dest.writeByte((byte) (isShowFirstSendToDesigner ? 1 : 0));
        dest.writeString(virtual_expire_time);
        dest.writeStringList(questionList);
        dest.writeInt(is_first);
        dest.writeParcelable(user_profile, flags);
    }

    /**
     * CREATOR is the field Android looks up to rebuild a DecorationInfo from a Parcel; newArray
     * only allocates an empty array.
     */
    public static final Creator<DecorationInfo> CREATOR = new Creator<DecorationInfo>() {
        @Override
        public DecorationInfo createFromParcel(Parcel in) {
            return new DecorationInfo(in);
        }

        @Override
        public DecorationInfo[] newArray(int size) {
            return new DecorationInfo[size];
        }
    };

    /**
     * One decoration style. Gson fills isSelected from the JSON key is_selected, and the Parcel
     * order is id, name, then isSelected.
     */
    public static class Style implements Parcelable {
        public String id;
        public String name;
        @SerializedName("is_selected")
        public int isSelected;


        protected Style(Parcel in) {
            id = in.readString();
            name = in.readString();
            isSelected = in.readInt();
        }

        public Style() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(isSelected);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Style> CREATOR = new Creator<Style>() {
            @Override
            public Style createFromParcel(Parcel in) {
                return new Style(in);
            }

            @Override
            public Style[] newArray(int size) {
                return new Style[size];
            }
        };
    }

    /**
     * An interest tag with its selection flag. Its only declared constructor is the protected
     * Parcel one, and it parcels tag_name before is_selected.
     */
    public static class DecorationInterestTag implements Parcelable {
        public String tag_name;
        public int is_selected;

        protected DecorationInterestTag(Parcel in) {
            tag_name = in.readString();
            is_selected = in.readInt();
        }

        public static final Creator<DecorationInterestTag> CREATOR = new Creator<DecorationInterestTag>() {
            @Override
            public DecorationInterestTag createFromParcel(Parcel in) {
                return new DecorationInterestTag(in);
            }

            @Override
            public DecorationInterestTag[] newArray(int size) {
                return new DecorationInterestTag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tag_name);
            dest.writeInt(is_selected);
        }
    }

    /**
     * Profile summary parcelled as text, keyword list and detail link, in that order. It is
     * declared Cloneable but does not override clone, and DecorationInfo.clone leaves it shared
     * between copies.
     */
    public static class UserProFile implements Parcelable, Cloneable {
        public String short_recommend_text;
        public ArrayList<String> keyword_tag;
        public String detail_link;

        protected UserProFile(Parcel in) {
            short_recommend_text = in.readString();
            keyword_tag = in.createStringArrayList();
            detail_link = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(short_recommend_text);
            dest.writeStringList(keyword_tag);
            dest.writeString(detail_link);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserProFile> CREATOR = new Creator<UserProFile>() {
            @Override
            public UserProFile createFromParcel(Parcel in) {
                return new UserProFile(in);
            }

            @Override
            public UserProFile[] newArray(int size) {
                return new UserProFile[size];
            }
        };
    }
}
