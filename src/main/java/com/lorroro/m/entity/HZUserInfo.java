/*
 * Carries the profile of one user, brand or designer, filled from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair: the
 * constructor reads values back in exactly the order they were written, so any field that is
 * added, removed or moved must change on both sides together. The nested Glory, LastPhoto and
 * EvaluationData classes follow the same pattern on their own, and the outer class writes them
 * either as nested Parcelables or as typed lists. String and int constants give the codes that
 * fields such as type, sub_type and auth_status take.
 */
package com.lorroro.m.entity;

import com.entity.AreaInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HZUserInfo implements Parcelable {
    /**
     * This is the only int code here and it lines up with auth_status value 1, the grey
     * certification, not with the string type field.
     */
    public static final int TYPE_DESIGNER_UNCERTIFIED = 1;//认证设计师灰色认证
    /**
     * Type codes are strings, so compare them with equals against type, not with ==; for example a
     * user whose type is "2" is a designer.
     */
    public static final String TYPE_ORDINARY_USER = "0";//普通用户
    public static final String TYPE_BRAND = "1";//品牌
    public static final String TYPE_DESIGNER = "2";//设计师
    public static final String TYPE_V_AUTHENTICATE = "3";//橙V
    public static final String TYPE_PATTERN = "10";//场景专题
    /**
     * These reuse the values "0" and "1" from TYPE_ORDINARY_USER and TYPE_BRAND but apply to
     * sub_type, so the same string means different things depending on the field it is checked
     * against.
     */
    public static final String TYPE_DESIGNER_NOT_YOUTH = "0";//非优设设计师
    public static final String TYPE_DESIGNER_YOUTH = "1";//优设设计师
    /**
     * Four more string codes from "1" to "4"; like the others they overlap in value with the type
     * codes, so the field they are compared with decides their meaning.
     */
    public static final String STATE_PRE = "1";//准备装修
    public static final String STATE_ING = "2";//正在装修
    public static final String STATE_NONE = "3";//不装修
    public static final String STATE_OLD_NONE = "4";//已装修
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "2";

    public String statSign;
    public String id;
    /**
     * uid and nick start empty rather than null only for objects made with the no-arg constructor;
     * the Parcel constructor overwrites them with whatever was written, which may be null.
     */
    public String uid = "";
    public String nick = "";
    public String gender;
    public String area;
    public String profile;
    public String brand_profile;
    public String designer_profile;
    /**
     * The list fields start as empty lists, but after a parcel round trip a list that was null
     * when written comes back null, because writeTypedList and createTypedArrayList carry null
     * through.
     */
    public ArrayList<AreaInfo> other_area = new ArrayList<>();
    public String birthday;
    public String avatar;
    public String cover_img;
    public String head_img;
    public String big_avatar;
    public int fans;
    public int is_follow_new;
    public int is_ban;
    public String lg_type = "";
    public String status;
    public int is_watermarking;
    /**
     * Defaults to 1 for fresh objects; a parceled copy keeps the written value instead.
     */
    public int is_pic_tag = 1;//是否是图点标签,默认显示
    public boolean needRelogin;
    public String nick_can_edit;
    public String encrypt_uid;

    public String hhz_token;
    public String visitor_token;
    public int expire;
    public String phone;
    public String bindPhone;
    public String collection_txt;       //收藏时显示内容

    public String banner;
    public String channel; // 用户关注的标签

    // 如果type==1，表示品牌
    public String brand_id;        //品牌ID
    public String main_area;       //主营地
    public String service_area;    //服务地
    public String service_scope;   //服务范围
    /**
     * A fresh object counts as an ordinary user until Gson or a parcel supplies another code.
     */
    public String type = TYPE_ORDINARY_USER;       //用户类型 0普通用户、1品牌、2设计师、3橙V、10场景专题
    public String sub_type = "0";    //用户子类型  0非认证设计师、1优设设计师. type=2才有这个字段

    // 如果type==2，表示设计师
    public int auth_status;         // 是否是指标设计师 : 1 -> 灰色认证  2 -> 橙色认证
    public String show_phone;       //是否展示手机号
    public String min_price;        //设计师最低设计费
    public String max_price;        //设计师最高设计费
    public String remark;           //设计师简介
    public String accept_discuss;   //是否接受讲价
    public String identity_name;    //展示到身份
    public String position;
    public int is_org;              //是否内部设计师
    public UserCounter counter;     //粉丝和系统推荐数量
    public float point;             //推荐指数
    public ApiShareInfo share_info;
    public String decoration_status;
    public boolean wiki_status;
    public List <LastPhoto> last_photos = new ArrayList <>();
    public ArrayList <String> tag_ids;
    public boolean shouldEditNick;
    public List <EmblemAdorn> emblem = new ArrayList <>();  //用户所拥有的所有未解锁勋章
    public String username;
    public String prompt_txt;        // 顾问代表/店长
    public String service_address;  //品牌地址
    public int address_select;
    public int bind_sina;
    public int bind_weixin;
    public int bind_qq;
    public String price_range;
    public int price_select;
    public List <EmblemAdorn> emblemList = new ArrayList <>();  //用户所拥有已解锁的勋章
    public String suggestsign;
    public String sugrsn;
    public String act_from;
    public Glory glory_data;
    public EmblemAdorn emblem_adorn;
    public int is_new;
    public int is_adv;
    public String not_show_fans_counter;
    public int is_from_designer; //	是否来自设计师详情：1是；0不是
    public int is_browsesetting;
    public String recommend_text;
    public String recommend_text2;
    public int is_recommend_designer; //	是否需要切换到设计师推荐流,1是0不是，是的话自己切换tab
    public ShopInfo shop_info;
    public String brand_type;
    public String endorsement;
    public ItemBannerInfo recommend_banner;
    /**
     * Gson maps the JSON key evaluation_data onto this field; every other field relies on its Java
     * name matching the JSON key.
     */
    @SerializedName("evaluation_data")
    public EvaluationData evaluationData;


    /**
     * Leaves every field at its declared default, which is the state Gson starts from before it
     * fills in JSON values.
     */
    public HZUserInfo() {
    }


    /**
     * These also reuse "1" to "4", so keep them apart from the TYPE_ and STATE_ codes that share
     * those strings.
     */
    public static final String BRAND_TYPE_A = "1"; // 优秀装饰公司
    public static final String BRAND_TYPE_B = "2"; // 装具家饰设计
    public static final String BRAND_TYPE_C = "3"; // 美好生活设计
    public static final String BRAND_TYPE_D = "4"; // 炫酷科技与装饰产品


    /**
     * Holds a rating point and a count of evaluations; its point is separate from the outer
     * class's own point field, and both are parceled.
     */
    public static class EvaluationData implements Parcelable {

        public float point;
        public int evaluation_num;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The float is written first and then the int; the Parcel constructor below must read
            // them in the same order.
            dest.writeFloat(this.point);
            dest.writeInt(this.evaluation_num);
        }

        public EvaluationData() {
        }

        protected EvaluationData(Parcel in) {
            this.point = in.readFloat();
            this.evaluation_num = in.readInt();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild instances, here when
         * the outer class calls readParcelable for evaluationData.
         */
        public static final Parcelable.Creator <EvaluationData> CREATOR = new Parcelable.Creator <EvaluationData>() {
            public EvaluationData createFromParcel(Parcel source) {
                return new EvaluationData(source);
            }

            public EvaluationData[] newArray(int size) {
                return new EvaluationData[size];
            }
        };
    }


    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is appended to the parcel in sequence with no keys, so the Parcel constructor
        // must read the same types in the same order; a single mismatch shifts every later read
        // and corrupts the rest of the object.
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.nick);
        dest.writeString(this.gender);
        dest.writeString(this.area);
        dest.writeString(this.profile);
        dest.writeString(this.brand_profile);
        dest.writeString(this.designer_profile);
        dest.writeString(this.birthday);
        dest.writeString(this.avatar);
        dest.writeString(this.cover_img);
        dest.writeString(this.head_img);
        dest.writeString(this.big_avatar);
        dest.writeInt(this.fans);
        dest.writeInt(this.is_follow_new);
        dest.writeInt(this.is_ban);
        dest.writeString(this.lg_type);
        dest.writeString(this.status);
        dest.writeInt(this.is_watermarking);
        dest.writeInt(this.is_pic_tag);
        dest.writeString(this.type);
        dest.writeString(this.sub_type);
        dest.writeInt(this.auth_status);
        // Booleans go in as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.needRelogin ? (byte) 1 : (byte) 0);
        dest.writeString(this.nick_can_edit);
        dest.writeString(this.encrypt_uid);
        dest.writeString(this.hhz_token);
        dest.writeString(this.visitor_token);
        dest.writeInt(this.expire);
        dest.writeString(this.phone);
        dest.writeString(this.bindPhone);
        dest.writeString(this.banner);
        dest.writeString(this.channel);
        dest.writeString(this.brand_id);
        dest.writeString(this.main_area);
        dest.writeString(this.service_area);
        dest.writeString(this.service_scope);
        // A typed list is written as a count followed by each element, and the reader must rebuild
        // it with the matching element CREATOR, here AreaInfo.CREATOR.
        dest.writeTypedList(this.other_area);
        dest.writeString(this.show_phone);
        dest.writeString(this.min_price);
        dest.writeString(this.max_price);
        dest.writeString(this.remark);
        dest.writeString(this.accept_discuss);
        dest.writeString(this.identity_name);
        dest.writeString(this.position);
        dest.writeInt(this.is_org);
        // Nested Parcelables are written together with their class name, so the reader passes a
        // class loader that can find that class, such as UserCounter.class.getClassLoader().
        dest.writeParcelable(this.counter, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.decoration_status);
        dest.writeByte(this.wiki_status ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.last_photos);
        // tag_ids is a plain string list and pairs with createStringArrayList on the read side.
        dest.writeStringList(this.tag_ids);
        dest.writeByte(this.shouldEditNick ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.emblem);
        dest.writeString(this.username);
        dest.writeString(this.prompt_txt);
        dest.writeString(this.service_address);
        dest.writeInt(this.address_select);
        dest.writeInt(this.bind_sina);
        dest.writeInt(this.bind_weixin);
        dest.writeInt(this.bind_qq);
        dest.writeString(this.price_range);
        dest.writeInt(this.price_select);
        dest.writeTypedList(this.emblemList);
        dest.writeString(this.suggestsign);
        dest.writeString(this.sugrsn);
        dest.writeString(this.act_from);
        dest.writeParcelable(this.glory_data, flags);
        dest.writeParcelable(this.emblem_adorn, flags);
        dest.writeInt(this.is_new);
        dest.writeInt(this.is_adv);
        dest.writeInt(this.is_from_designer);
        dest.writeString(this.not_show_fans_counter);
        dest.writeInt(this.is_browsesetting);
        dest.writeString(this.recommend_text);
        // collection_txt is written here, after recommend_text, not next to its declaration; the
        // reader follows this write order, not the order of the fields.
        dest.writeString(this.collection_txt);
        dest.writeString(this.recommend_text2);
        dest.writeInt(this.is_recommend_designer);
        dest.writeParcelable(this.shop_info, flags);
        dest.writeString(this.brand_type);
        dest.writeString(this.endorsement);
        dest.writeParcelable(this.recommend_banner, flags);
        dest.writeParcelable(this.evaluationData, flags);
        // point is the last value written and the last value read, so new fields can be added
        // after it on both sides without shifting anything.
        dest.writeFloat(this.point);
    }

    /**
     * Rebuilds an object by reading each value in the order writeToParcel wrote it; any field that
     * writeToParcel does not write keeps its declared default.
     */
    protected HZUserInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.nick = in.readString();
        this.gender = in.readString();
        this.area = in.readString();
        this.profile = in.readString();
        this.brand_profile = in.readString();
        this.designer_profile = in.readString();
        this.birthday = in.readString();
        this.avatar = in.readString();
        this.cover_img = in.readString();
        this.head_img = in.readString();
        this.big_avatar = in.readString();
        this.fans = in.readInt();
        this.is_follow_new = in.readInt();
        this.is_ban = in.readInt();
        this.lg_type = in.readString();
        this.status = in.readString();
        this.is_watermarking = in.readInt();
        this.is_pic_tag = in.readInt();
        this.type = in.readString();
        this.sub_type = in.readString();
        this.auth_status = in.readInt();
        this.needRelogin = in.readByte() != 0;
        this.nick_can_edit = in.readString();
        this.encrypt_uid = in.readString();
        this.hhz_token = in.readString();
        this.visitor_token = in.readString();
        this.expire = in.readInt();
        this.phone = in.readString();
        this.bindPhone = in.readString();
        this.banner = in.readString();
        this.channel = in.readString();
        this.brand_id = in.readString();
        this.main_area = in.readString();
        this.service_area = in.readString();
        this.service_scope = in.readString();
        // Each element is built by AreaInfo.CREATOR, so AreaInfo must keep its own write and read
        // order in step as well.
        this.other_area = in.createTypedArrayList(AreaInfo.CREATOR);
        this.show_phone = in.readString();
        this.min_price = in.readString();
        this.max_price = in.readString();
        this.remark = in.readString();
        this.accept_discuss = in.readString();
        this.identity_name = in.readString();
        this.position = in.readString();
        this.is_org = in.readInt();
        // Each nested object is rebuilt through its own class's CREATOR; a null written by
        // writeParcelable reads back as null.
        this.counter = in.readParcelable(UserCounter.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.decoration_status = in.readString();
        this.wiki_status = in.readByte() != 0;
        this.last_photos = in.createTypedArrayList(LastPhoto.CREATOR);
        this.tag_ids = in.createStringArrayList();
        this.shouldEditNick = in.readByte() != 0;
        this.emblem = in.createTypedArrayList(EmblemAdorn.CREATOR);
        this.username = in.readString();
        this.prompt_txt = in.readString();
        this.service_address = in.readString();
        this.address_select = in.readInt();
        this.bind_sina = in.readInt();
        this.bind_weixin = in.readInt();
        this.bind_qq = in.readInt();
        this.price_range = in.readString();
        this.price_select = in.readInt();
        this.emblemList = in.createTypedArrayList(EmblemAdorn.CREATOR);
        this.suggestsign = in.readString();
        this.sugrsn = in.readString();
        this.act_from = in.readString();
        this.glory_data = in.readParcelable(Glory.class.getClassLoader());
        this.emblem_adorn = in.readParcelable(EmblemAdorn.class.getClassLoader());
        this.is_new = in.readInt();
        this.is_adv = in.readInt();
        this.is_from_designer = in.readInt();
        this.not_show_fans_counter = in.readString();
        this.is_browsesetting = in.readInt();
        this.recommend_text = in.readString();
        this.collection_txt = in.readString();
        this.recommend_text2 = in.readString();
        this.is_recommend_designer = in.readInt();
        this.shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        this.brand_type = in.readString();
        this.endorsement = in.readString();
        this.recommend_banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        this.evaluationData = in.readParcelable(EvaluationData.class.getClassLoader());
        this.point = in.readFloat();
    }

    /**
     * Android uses this to rebuild an HZUserInfo from a parcel; newArray serves typed arrays of
     * this class.
     */
    public static final Parcelable.Creator <HZUserInfo> CREATOR = new Parcelable.Creator <HZUserInfo>() {
        @Override
        public HZUserInfo createFromParcel(Parcel source) {
            return new HZUserInfo(source);
        }

        @Override
        public HZUserInfo[] newArray(int size) {
            return new HZUserInfo[size];
        }
    };

    /**
     * Score data held in glory_data; glory_exceed_percent is an int and exceed_percent a string,
     * and both are parceled as they are with no conversion between them.
     */
    public static class Glory implements Parcelable {
        public int glory;  // 荣耀分
        public int glory_exceed_percent;  // 超过全站多少用户
        public String specification;   // 荣耀分说明
        public String exceed_percent; // count of users you beat
        public float gloupdate_timery; // 荣耀指数更新时间

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five values in a fixed order, int, int, string, string, float, which the Parcel
         * constructor mirrors.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.glory);
            dest.writeInt(this.glory_exceed_percent);
            dest.writeString(this.specification);
            dest.writeString(this.exceed_percent);
            dest.writeFloat(this.gloupdate_timery);
        }

        public Glory() {
        }

        protected Glory(Parcel in) {
            this.glory = in.readInt();
            this.glory_exceed_percent = in.readInt();
            this.specification = in.readString();
            this.exceed_percent = in.readString();
            this.gloupdate_timery = in.readFloat();
        }

        public static final Parcelable.Creator <Glory> CREATOR = new Parcelable.Creator <Glory>() {
            public Glory createFromParcel(Parcel source) {
                return new Glory(source);
            }

            public Glory[] newArray(int size) {
                return new Glory[size];
            }
        };
    }


    /**
     * One recent photo as an id and a picture URL, parceled in that order and held in the
     * last_photos list.
     */
    public static class LastPhoto implements Parcelable {
        public String id;
        public String pic_url;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.pic_url);
        }

        public LastPhoto() {
        }

        protected LastPhoto(Parcel in) {
            this.id = in.readString();
            this.pic_url = in.readString();
        }

        public static final Parcelable.Creator <LastPhoto> CREATOR = new Parcelable.Creator <LastPhoto>() {
            public LastPhoto createFromParcel(Parcel source) {
                return new LastPhoto(source);
            }

            public LastPhoto[] newArray(int size) {
                return new LastPhoto[size];
            }
        };
    }
}
