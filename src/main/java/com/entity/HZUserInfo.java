/*
 * Holds a user profile as plain public fields, plus static checks that sort a user by the string
 * code in its type field. It also has a hand-written Parcel format so an instance can travel in an
 * Intent or Bundle. @SerializedName gives Gson the JSON key wherever it differs from the field
 * name. writeToParcel and the protected Parcel constructor copy only part of the fields, in one
 * fixed order, and both must keep that order exactly. The nested sub-objects (glory, discounts,
 * brand, prices, exposure and others) follow the same write/read pairing. Inside the parent they
 * are stored through writeParcelable or writeTypedList, so their own field order becomes part of
 * the parent's layout.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The Parcel constructor runs every field initializer before its body. A copy rebuilt from a
 * Parcel therefore keeps the declared default for each field the Parcel does not carry, for
 * example an empty notes list and isChecked false.
 */
public class HZUserInfo implements Parcelable {

    /**
     * The type codes are strings compared against the type field. Each helper below uses
     * TextUtils.equals, so a null type matches none of them and does not throw, because the
     * constants are never null.
     */
    public static final String TYPE_DESIGNER_UNCERTIFIED = "4"; // 未认证设计师
    public static final String TYPE_DESIGNER = "2"; // 设计师
    public static final String TYPE_DESIGNER_COMPANY = "6";//设计公司
    public static final String TYPE_BRAND = "1"; // 品牌
    public static final String TYPE_V_AUTHENTICATE = "3"; // 加V认证
    public static final String TYPE_V_AUTHENTICATE_ORGANIZATIONAL = "5"; // 加V认证机构
    public static final String TYPE_STORE = "11"; //门店
    public static final String TYPE_ORDINARY_USER = "0"; // 普通用户
    /**
     * These decoration-state and gender codes are also strings. Compare them with TextUtils.equals
     * or equals, not ==, because values read from JSON or a Parcel are separate String instances.
     */
    public static final String STATE_PRE = "1"; // 未开始
    public static final String STATE_ING = "2"; // 装修中
    public static final String STATE_NONE = "3"; // 没装修
    public static final String STATE_OLD_NONE = "4"; // 老接口没装修
    public static final String GENDER_MALE = "1"; // 男
    public static final String GENDER_FEMALE = "2"; // 女
    /**
     * The designer and brand sub-type codes are ints, unlike the string codes above. They cannot
     * be compared with the String type field; the int fields designer_type and brand_type are ints
     * like them.
     */
    public static final int DESIGNER_TYPE_PERSIONAL = 1;//个人
    public static final int DESIGNER_TYPE_COMPANY = 2;//公司
    public static final int DESIGNER_TYPE_COMPANY_EMPLOYEE = 3;//公司员工
    public static final int DESIGNER_TYPE_COMPANY_BYPASS = 4;//旁路的公司
    //品牌类型
    public static final int BRAND_TYPE_UN_AUTHENTICATE = 1;//品牌未入驻
    public static final int BRAND_TYPE_AUTHENTICATE = 2;//品牌已入驻
    public static final int BRAND_TYPE_CHOICE = 3;//品牌甄选
    public static final int BRAND_TYPE_SUPER = 4;//品牌超甄

    /**
     * Returns true only for type "2". An uncertified designer ("4") and a design company ("6")
     * both return false here; the wider checks below accept "6".
     */
    public static boolean isDesigner(HZUserInfo info) {
        if (info == null) return false;
        return TextUtils.equals(info.type, TYPE_DESIGNER);
    }

    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel always starts with false whatever
     * the original held.
     */
    public boolean isChecked;

    /**
     * Brand and store count together. Type "1" passes the first comparison and "11" passes the
     * second, while "0" or a null type fails both and returns false.
     */
    public static boolean isBrandOrStore(HZUserInfo info) {
        if (info == null) return false;
        return TextUtils.equals(info.type, TYPE_BRAND) || TextUtils.equals(info.type, TYPE_STORE);
    }

    /**
     * The null check comes before type is read, so a null info gives false. Only "4" matches.
     */
    public static boolean isUncertifiedDesigner(HZUserInfo info) {
        if (info == null) return false;
        return TextUtils.equals(info.type, TYPE_DESIGNER_UNCERTIFIED);
    }
    /**
     * Matches only "6". The String overload below does the same comparison without needing a whole
     * object.
     */
    public static boolean isDesignerCompany(HZUserInfo info) {
        if (info == null) return false;
        return TextUtils.equals(info.type, TYPE_DESIGNER_COMPANY);
    }
    /** The same check on a user type itself (the cached current user's type). */
    public static boolean isDesignerCompany(String type) {
        // A null type returns false, since TextUtils.equals treats null as equal only to null and
        // the constant is non-null.
        return TextUtils.equals(type, TYPE_DESIGNER_COMPANY);
    }
    /**
     * Tests the same constant "6" as isDesignerCompany, so the two methods return the same result
     * for every input, null included.
     */
    public static boolean isCertifiedDesignerCompany(HZUserInfo info) {
        if (info == null) return false;
        return TextUtils.equals(info.type, TYPE_DESIGNER_COMPANY);
    }
    //设计师和设计公司类型
    public static boolean isDesignerIncludeCompany(HZUserInfo info) {
        if (info == null) return false;
        // Accepts "2" or "6". isDesignerCompany repeats a null check that has already passed by
        // this point. Type "4" still returns false.
        return TextUtils.equals(info.type, TYPE_DESIGNER) || isDesignerCompany(info);
    }
    /**
     * Accepts the same two codes as isDesignerIncludeCompany, "2" or "6", because
     * isCertifiedDesignerCompany compares against that same constant.
     */
    public static boolean isCertifiedDesignerIncludeCompany(HZUserInfo info) {
        if (info == null) return false;
        return TextUtils.equals(info.type, TYPE_DESIGNER) || isCertifiedDesignerCompany(info);
    }
    /**
     * V认证或者普通用户
     */
    public static boolean isOrdinaryOrVAUTHENTICATE(HZUserInfo userInfo) {
        // Unlike the checks above, there is no null guard, so userInfo must be non-null or reading
        // its type throws a NullPointerException. Type "0" or "3" returns true; "5", the
        // organisational V code, returns false.
        return TextUtils.equals(TYPE_ORDINARY_USER, userInfo.type) || TextUtils.equals(TYPE_V_AUTHENTICATE, userInfo.type);
    }

    /**
     * For objects built in code or by a JSON mapper. The field initializers still apply: type
     * starts as "0", and uid and nick start as empty strings.
     */
    public HZUserInfo() {
    }

    /**
     * The empty-string defaults hold only until something assigns these fields. The Parcel
     * constructor replaces them with whatever readString returns, which is null if null was
     * written.
     */
    public String uid = "";
    public String nick = "";
    /**
     * 用户头像
     */
    public String avatar;
    /**
     * A separate field from avatar. Each is written and read on its own in the Parcel, and nothing
     * here copies one into the other.
     */
    public String avater;
    public String big_avatar;
    public String user_creator_level_icon ="";

    public String gender;

    public String area_code;
    public String profile;
    public String brand_profile; // 品牌简介

    public String designer_profile;  // 设计师简介

    public String birthday;
    public String cover_img;
    public String banner;
    public String wiki_img_url;  //wiki封面
    public String id;

    public int fans;
    public int like_fav;
    public int case_num;
    public int is_follow_new; // 关注状态
    public String hhz_token;
    public String visitor_token;
    public int expire;
    public int is_ban;
    public String lg_type = "";
    public String status;
    public int is_normal; // 老接口
    public int is_watermarking; // 老接口
    /**
     * These two defaults are 1, not 0, so an object that never gets a value for them keeps 1. The
     * Parcel constructor always overwrites both with the ints that were written.
     */
    public int watermarking_type = 1; // 水印类型
    public int is_pic_tag = 1; // 0,不显示水印 1，显示水印
    /**
     * Defaults to "0", so a freshly built object counts as an ordinary user, and
     * isOrdinaryOrVAUTHENTICATE returns true for it until a real type is assigned.
     */
    public String type = "0"; // 0 普通用户，1 品牌用户
    public boolean needRelogin;
    public String nick_can_edit;
    public int is_show_all = 0; // 主页是否显示背景，1显示，0不显示
    public String phone; // 用户绑定的手机号
    public String bindPhone;
    public String channel;
    public String brand_id;

    /**
     * Written with writeTypedList and read back with AreaInfo.CREATOR. A null list comes back as
     * null, and an empty one comes back as a new empty ArrayList.
     */
    public ArrayList<AreaInfo> other_area = new ArrayList<>(); // 设计师新服务地区，只用于设计师
    public ArrayList<String> new_other_area = new ArrayList<>();  //设计师新服务地区
    @SerializedName("discount_activity")
    public DiscountActivityEntity discountActivity;
    @SerializedName("favor_rating")
    public String favorRating;

    public String encrypt_uid;

    public String main_area; // 主要服务地区
    public String new_main_area;
    public String area; // 所在地区 (the evaluate screens show it; not parcelled)
    public String sub_type = "0"; // 0 非认证设计师、1 优设设计师 (the designer list rows read it; not parcelled)
    public int is_org; // 是否内部设计师 (the older user info form reads it; not parcelled)

    public String service_area; // 设计师新服务地区
    public String service_scope; // 设计师新服务范围
    public String designer_house_scope; // 设计师新服务风格
    public String designer_decoration_range;

    public String show_phone;
    public String min_price;
    public String max_price;
    public String remark; // 设计师新留言
    public String accept_discuss;
    public String identity_name; // 用户身份
    public String user_like;

    /**
     * Stored inside the parent with writeParcelable. Its own Parcel order (two ints, two strings,
     * then a float) must stay the same in writeToParcel and in the Parcel constructor.
     */
    public static class Glory implements Parcelable {
        public int glory; // 当前荣誉值
        public int glory_exceed_percent; // 当前荣誉值占比
        public String specification; // 详细规则页地址
        public String exceed_percent; // 超越百分比
        public float gloupdate_timery;

        public Glory() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. A Parcel holds no field names, so
         * swapping two reads of the same kind, such as the two ints, would silently swap glory and
         * glory_exceed_percent.
         */
        protected Glory(Parcel in) {
            glory = in.readInt();
            glory_exceed_percent = in.readInt();
            specification = in.readString();
            exceed_percent = in.readString();
            gloupdate_timery = in.readFloat();
        }

        /**
         * The parent's readParcelable finds this object by reflection through the class's static
         * CREATOR field, so it must stay public, static and named CREATOR.
         */
        public static final Creator<Glory> CREATOR = new Creator<Glory>() {
            @Override
            public Glory createFromParcel(Parcel in) {
                return new Glory(in);
            }

            @Override
            public Glory[] newArray(int size) {
                return new Glory[size];
            }
        };

        /**
         * 0 declares that the object carries no file descriptors, which holds because only ints,
         * strings and a float are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(glory);
            dest.writeInt(glory_exceed_percent);
            dest.writeString(specification);
            dest.writeString(exceed_percent);
            dest.writeFloat(gloupdate_timery);
        }
    }

    /**
     * writeParcelable stores the class name ahead of the fields, so a null glory_data round-trips
     * as null. On the read side, the class loader passed in is used to resolve that stored name.
     */
    public HZUserInfo.Glory glory_data;

    public String position; // 品牌帐号对应的手机号的职位 或者 V 认证对应的职位
    public String guide_word; // 品牌帐号-导购
    public String other_service_city;

    public UserCounter counter;

    public ApiShareInfo share_info;

    public String decoration_status; // 装修状态
    public boolean wiki_status;
    public List<String> labels; // 标签

    /**
     * last_photos is parcelled with LastPhoto.CREATOR. notes has the same type but is never
     * written, so a rebuilt copy gets the empty list from its initializer.
     */
    public ArrayList<LastPhoto> last_photos = new ArrayList<>();
    public ArrayList<LastPhoto> notes = new ArrayList<>();
    public ArrayList<BannerArticle> last_photos_statsign = new ArrayList<>();// 统计字段
    /**
     * Has no initializer, so it stays null until assigned. writeStringList(null) followed by
     * createStringArrayList gives null back, not an empty list.
     */
    public ArrayList<String> tag_ids;
    public boolean shouldEditNick;
    /**
     * emblem and emblemList hold the same element type but sit at different places in the Parcel.
     * Each is read back with EmblemAdorn.CREATOR at its own position.
     */
    public List<EmblemAdorn> emblem = new ArrayList<>();
    public String username;
    public String prompt_txt;
    public boolean isFirst = false;

    public String service_address; // 所在地区
    /**
     * Not parcelled, unlike service_address, so a rebuilt copy has address_name null.
     */
    public String address_name;

    /**
     * 地址选择 0=必填
     */
    public int address_select;

    /**
     * The four bind flags are four consecutive ints in the Parcel. The read side must keep sina,
     * weixin, qq, taobao in this order, or the values shift from one flag to the next.
     */
    public int bind_sina;
    public int bind_weixin;
    public int bind_qq;
    public int bind_taobao;
    /**
     * 价格区间
     */
    public String price_range;

    /**
     * 价格选择 0必填 1 选填
     */
    public int price_select;
    /**
     * writeToParcel stores suggestsign before sugrsn, the reverse of the order declared here. Only
     * the write order matters, and the constructor follows it.
     */
    public String sugrsn;
    public String suggestsign;
    public String act_from;
    /**
     * A single EmblemAdorn, separate from the emblem and emblemList lists, and stored with
     * writeParcelable so it may be null.
     */
    public EmblemAdorn emblem_adorn;
    public List<EmblemAdorn> emblemList = new ArrayList<>();
    public int is_new;
    public int is_adv;
    public int is_from_designer;
    public String not_show_fans_counter;
    public int is_browsesetting;
    public String recommend_text;//品牌家背后数据展示随机文案
    public String collection_txt;
    /**
     * No initializer, unlike recommend_texts below. It can be null both after JSON mapping and
     * after a Parcel round-trip.
     */
    public List<String> recommend_text2; //品牌家背后数据展示随机文案
    public int is_recommend_designer;//推荐设计师

    /**
     * 是否成完成任务
     */
    public int is_bind;
    /**
     * 答题的任务id
     */
    public String task_list_id;
    public String construction;

    public List<String> recommend_texts = new ArrayList<>();

    public ShopInfo shop_info; //展厅数据

    /**
     * The top-level brand_type is separate from brand.brand_type. Each is parcelled inside its own
     * object, and nothing here keeps the two in step.
     */
    public int brand_type; // 品牌类型

    public String statSign;

    // designer
    public String special_deco_company = "";             // 设计师擅长装修公司

    /**
     * Among these address fields only company_address is parcelled. new_company_address,
     * company_lng and company_lat come back null after a Parcel round-trip.
     */
    public String company_address;                      // 公司地址
    public String new_company_address;                  // 展厅地址
    public String company_lng;                          // 公司地址经度
    public String company_lat;
    public String honor;                                // 设计师荣誉
    /**
     * combo_word, product_level_status and is_show_homepage are not in the Parcel, so a rebuilt
     * copy has null, 0 and null.
     */
    public String combo_word;                           // 组合套餐文案
    public String team_size;
    /**
     * Filled from the JSON key look_time. In the Parcel it sits between team_size and reply_time.
     */
    @SerializedName("look_time")
    public String lookTime;                             // 最近浏览
    public String reply_time;                           // 平均回复时间
    public String active_time;                          // 最近活跃
    public int product_level_status;
    public String is_show_homepage;
    public ItemBannerInfo recommend_banner;             // 横幅banner
    public String word;                                 // 品牌标语
    /**
     * Although named text, it holds a DesignerCompanyCoupon object, parcelled with writeParcelable
     * and read back with that class's loader.
     */
    public DesignerCompanyCoupon text;                  // 代金券

    public ServicePrice service_price;                  // 设计师价格
    public int is_recommend;                            // 设计师是否被置顶
    public String customer_num;                         // 预约量
    public String interaction_text;                     // 互动文案
    public Brand brand;                                 // 品牌数据
    public StoreInfo store;                             // 门店数据
    public BaseHouseInfo house_info;                    // 擅长户型

    /**
     * None of these four designer contact and licence fields is parcelled; all are null on a
     * rebuilt copy.
     */
    public String designer_wx_number;                   // 设计师联系人微信号
    public String designer_phone;
    public String designer_price;                       // 设计师半全包价格
    public String business_img;                         // 设计师执照地址

    /**
     * Parcelled as an int right after house_info. A copy keeps the value, which can be compared
     * with the DESIGNER_TYPE_ ints.
     */
    public int designer_type;                          // 设计师类型
    public String decoration_text;
    // 百科信息
    public List<String> head_img = new ArrayList<>();   // 头像

    /**
     * house_number is not parcelled, while head_img just above is written as a string list.
     */
    public String house_number;
    // 套系列表
    public List<MealListBean> combo_info = new ArrayList<>();

    /**
     * Both lists use ServiceInfo.CREATOR and are written next to each other. Swapping them on one
     * side only would silently swap their contents, because the element type is the same.
     */
    public List<ServiceInfo> deco_mode = new ArrayList<>();
    public List<ServiceInfo> deco_house_scope = new ArrayList<>();
    public List<CompanyTag> service_tag = new ArrayList<>(); // 设计公司的看点

    public DecorationShopInfo shortest_shop_info;
    public String shortest_word;
    public String merchant_link;

    /**
     * Mapped from the JSON key evaluation_data. It carries its own point and count, separate from
     * the top-level point float below, which is parcelled independently.
     */
    @SerializedName("evaluation_data")
    public EvaluationData evaluationData;
    public float point; // 设计师评分

    public String received_badge;
    public String total_badge;

    public String house_type;
    public String house_size;
    public int show_wiki_list = 0; // 获取wiki列表方式

    /**
     * Defaults to true for new objects. It is parcelled as a byte, so a rebuilt copy holds the
     * written value instead of this default.
     */
    public boolean isSelect = true;
    public int is_show_icon = 0; // 是否显示装修角标，0 为不显示，1 为显示
    /**
     * im_session_num is parcelled but im_from_type is not, so after a round-trip im_from_type is
     * 0.
     */
    public int im_session_num = 0;
    public int im_from_type;
    public int interaction_num; // 咨询量

    // 个人标签
    public CompanyTag cbda_tag; //专属标签
    /**
     * Mapped from the JSON key select_discounts. It is written straight after discounts, and both
     * are read with DecorationDiscounts.CREATOR.
     */
    @SerializedName("select_discounts")
    public List<DecorationDiscounts> selectDiscounts;

    /**
     * No initializer, so it is null until assigned. It is parcelled as a typed list of Exposure.
     */
    public List<Exposure> exposure_info; // app走马灯曝光信息

    public DesignerCommon common_func;
    public List<String> designer_tag; // 设计师产品级别
    public String card_house_info;      // 展开显示的户型
    public String card_decoration_info; // 最简洁的文字描述
    public String obtained_totem_num;
    public int has_new_totem;
    public String user_collect;
    public String annual_recommend;
    public String build_award;
    public List<Common> service_flow; // 设计公司的服务流程
    public String serviceInfo_link;
    /**
     * None of the three alert flags is parcelled; each reads as 0 on a rebuilt copy.
     */
    public int is_show_information_alert; //首页资讯推荐弹窗是否显示， 1 为显示 ，0 为隐藏
    public int is_show_price_alert; //首页价格推荐弹窗是否显示， 1 为显示 ，0 为隐藏
    public int is_price_alert;
    public String enter_year; // 从业年限
    public ArrayList<DesignerQuickQuestionBean> quick_question = new ArrayList<>();
    /**
     * show_service_tab and square_price are not in the Parcel, so they are 0 and null after a
     * round-trip.
     */
    public int show_service_tab; //设计公司首页服务页按钮 0不显示 1显示
    public String square_price; //设计公司首页服务页价格
    /**
     * Both tag lists start empty and are not written to the Parcel. A rebuilt copy has new empty
     * lists even though DesignerHomeTag is itself Parcelable.
     */
    public List<DesignerHomeTag> designer_home_tag = new ArrayList<>();
    public List<DesignerHomeTag> company_home_tag = new ArrayList<>();

    public String designer_crew;  // 设计公司团队成员
    public String org_scope;      // 设计公司 装修所处的空间

    public int im_num;
    public String ranking_tag;  //认证列表中权益标识
    public String ranking_link;
    public int bind_wx_public;

    /**
     * intro_about through reserve_call are not parcelled and come back null, or 0 for
     * is_show_follow.
     */
    public String intro_about;
    public String intro_photo;
    public String intro_since;
    public String is_decoration_tie;
    public String is_refer_decoration;
    public int is_show_follow;
    public String reserve_call;
    /**
     * A boxed Boolean, null until assigned. Unboxing it in a condition without a null check throws
     * a NullPointerException.
     */
    public Boolean user_active;
    /**
     * Nested profile of the same class. It is not written by writeToParcel, so a rebuilt copy has
     * user_info null even if the original had one.
     */
    public HZUserInfo user_info;
    public DecorationDiaryBookInfo diary_book_info;

    //设计师家的点赞数
    public int be_like_num;
    /**
     * designerInfo and the discounts list below differ: discounts is parcelled, designerInfo is
     * not.
     */
    public DesignerInfo designerInfo;

    public List<DecorationDiscounts> discounts;

    /**
     * Its only constructor reads from a Parcel. HZUserInfo's own writeToParcel never writes
     * designer_home_tag or company_home_tag, so this CREATOR plays no part in the parent's format.
     */
    public static class DesignerHomeTag implements Parcelable {
        public String tag_name;             // 看台名字
        public String tag_img;              // 看台图标
        public String tag_link;             // 看台连接
        public String tag_background_color; // 看台背景色
        public String tag_background_alpha; // 看台背景透明度
        public String tag_word_color;       // 看台字体颜色
        public String statSign;

        /**
         * Reads seven strings in the order writeToParcel writes them. Since every value is a
         * string, a swapped line would still run but would mix up colours, links and names.
         */
        protected DesignerHomeTag(Parcel in) {
            tag_name = in.readString();
            tag_img = in.readString();
            tag_link = in.readString();
            tag_background_color = in.readString();
            tag_background_alpha = in.readString();
            tag_word_color = in.readString();
            statSign = in.readString();
        }

        public static final Creator<DesignerHomeTag> CREATOR = new Creator<DesignerHomeTag>() {
            @Override
            public DesignerHomeTag createFromParcel(Parcel in) {
                return new DesignerHomeTag(in);
            }

            @Override
            public DesignerHomeTag[] newArray(int size) {
                return new DesignerHomeTag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tag_name);
            dest.writeString(tag_img);
            dest.writeString(tag_link);
            dest.writeString(tag_background_color);
            dest.writeString(tag_background_alpha);
            dest.writeString(tag_word_color);
            dest.writeString(statSign);
        }
    }

    /**
     * Element type of both discounts and selectDiscounts, so changing its field order changes how
     * both parent lists are read.
     */
    public static class DecorationDiscounts implements Parcelable {
        public String activity_id;
        public String icon;
        public String icon_text;
        public int service_type;
        public String name;
        public boolean received;
        public String effective_text;
        public String link;
        public String statSign; // 统计字段

        public DecorationDiscounts() {
        }

        protected DecorationDiscounts(Parcel in) {
            activity_id = in.readString();
            icon = in.readString();
            icon_text = in.readString();
            service_type = in.readInt();
            name = in.readString();
            // Booleans travel as one byte. true is written as 1, and any non-zero byte reads back
            // as true, so received=true gives 1 and then true again.
            received = in.readByte() != 0;
            effective_text = in.readString();
            link = in.readString();
            statSign = in.readString();
        }

        public static final Creator<DecorationDiscounts> CREATOR = new Creator<DecorationDiscounts>() {
            @Override
            public DecorationDiscounts createFromParcel(Parcel in) {
                return new DecorationDiscounts(in);
            }

            @Override
            public DecorationDiscounts[] newArray(int size) {
                return new DecorationDiscounts[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(activity_id);
            dest.writeString(icon);
            dest.writeString(icon_text);
            dest.writeInt(service_type);
            dest.writeString(name);
            dest.writeByte((byte) (received ? 1 : 0));
            dest.writeString(effective_text);
            dest.writeString(link);
            dest.writeString(statSign);
        }
    }

    /**
     * Element type of service_flow and of DesignerCommon.lists, so its four strings and one int
     * form part of two parcelled lists.
     */
    public static class Common implements Parcelable {
        public String link;
        public String type; // 响应的类型
        public String icon;
        public String name;
        public int need_point; // 需要的荣誉值
        public String right_top; // 右上角文字

        public Common() {
        }

        protected Common(Parcel in) {
            link = in.readString();
            type = in.readString();
            icon = in.readString();
            name = in.readString();
            need_point = in.readInt();
            right_top = in.readString();
        }

        public static final Creator<Common> CREATOR = new Creator<Common>() {
            @Override
            public Common createFromParcel(Parcel in) {
                return new Common(in);
            }

            @Override
            public Common[] newArray(int size) {
                return new Common[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeString(type);
            dest.writeString(icon);
            dest.writeString(name);
            dest.writeInt(need_point);
            dest.writeString(right_top);
        }
    }

    /**
     * Not parcelled, so a rebuilt copy has service_spot null.
     */
    public List<ServiceSpot> service_spot;

    public static class ServiceSpot implements Parcelable {
        public String spot_id;
        public String spot_name;

        protected ServiceSpot(Parcel in) {
            spot_id = in.readString();
            spot_name = in.readString();
        }

        public static final Creator<ServiceSpot> CREATOR = new Creator<ServiceSpot>() {
            @Override
            public ServiceSpot createFromParcel(Parcel in) {
                return new ServiceSpot(in);
            }

            @Override
            public ServiceSpot[] newArray(int size) {
                return new ServiceSpot[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(spot_id);
            dest.writeString(spot_name);
        }
    }

    /**
     * Only more, link and lists are parcelled. has_point is not written, so a copy rebuilt from a
     * Parcel holds 0 there.
     */
    public static class DesignerCommon implements Parcelable {
        public boolean more;
        public String link;
        public int has_point;
        public List<Common> lists;

        protected DesignerCommon(Parcel in) {
            more = in.readByte() != 0;
            link = in.readString();
            // createTypedArrayList returns null when writeTypedList was given null, so lists can
            // be null after a round-trip.
            lists = in.createTypedArrayList(Common.CREATOR);
        }

        public static final Creator<DesignerCommon> CREATOR = new Creator<DesignerCommon>() {
            @Override
            public DesignerCommon createFromParcel(Parcel in) {
                return new DesignerCommon(in);
            }

            @Override
            public DesignerCommon[] newArray(int size) {
                return new DesignerCommon[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (more ? 1 : 0));
            dest.writeString(link);
            dest.writeTypedList(lists);
        }
    }

    /**
     * A float then an int in the Parcel. Stored inside the parent with writeParcelable, so a null
     * evaluationData round-trips as null.
     */
    public static class EvaluationData implements Parcelable {
        public float point;
        public int evaluation_num;

        public EvaluationData() {
        }

        protected EvaluationData(Parcel in) {
            point = in.readFloat();
            evaluation_num = in.readInt();
        }

        public static final Creator<EvaluationData> CREATOR = new Creator<EvaluationData>() {
            @Override
            public EvaluationData createFromParcel(Parcel in) {
                return new EvaluationData(in);
            }

            @Override
            public EvaluationData[] newArray(int size) {
                return new EvaluationData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(point);
            dest.writeInt(evaluation_num);
        }
    }

    /**
     * Its Parcel layout is three values (string, int, string), separate from Exposure's five even
     * though the first three fields match.
     */
    public static class CompanyExposure implements Parcelable {
        public String name; // 比如设计性价比
        public int num; // 大于0的时候,显示此数字
        public String link;

        protected CompanyExposure(Parcel in) {
            name = in.readString();
            num = in.readInt();
            link = in.readString();
        }

        public static final Creator<CompanyExposure> CREATOR = new Creator<CompanyExposure>() {
            @Override
            public CompanyExposure createFromParcel(Parcel in) {
                return new CompanyExposure(in);
            }

            @Override
            public CompanyExposure[] newArray(int size) {
                return new CompanyExposure[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(num);
            dest.writeString(link);
        }
    }

    /**
     * task_info is not parcelled, so a rebuilt copy has it null, along with its task_list.
     */
    public TaskInfo task_info;

    public static class TaskInfo implements Parcelable {
        public String task_title;
        public int is_more; // 是否用查看更多去承载
        public List<UserCentreNewTaskEntity> task_list;

        protected TaskInfo(Parcel in) {
            task_title = in.readString();
            is_more = in.readInt();
            // Elements are rebuilt with UserCentreNewTaskEntity.CREATOR, which must match how
            // writeTypedList wrote each element.
            task_list = in.createTypedArrayList(UserCentreNewTaskEntity.CREATOR);
        }

        public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
            @Override
            public TaskInfo createFromParcel(Parcel in) {
                return new TaskInfo(in);
            }

            @Override
            public TaskInfo[] newArray(int size) {
                return new TaskInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(task_title);
            dest.writeInt(is_more);
            dest.writeTypedList(task_list);
        }
    }

    /**
     * Its Parcel order differs from the order of declaration: icon, sub_title, main_title,
     * button_link, topicName, then button_type last. Both sides keep to that order.
     */
    public static class TaskList implements Parcelable {
        public int button_type;
        public String button_link; // 路由
        public String icon;
        public String sub_title;
        public String main_title;
        @SerializedName("topic_name")
        public List<String> topicName = new ArrayList<>();

        protected TaskList(Parcel in) {
            icon = in.readString();
            sub_title = in.readString();
            main_title = in.readString();
            button_link = in.readString();
            // Replaces the empty-list initializer with the Parcel's value, so topicName is null
            // here if null was written.
            topicName = in.createStringArrayList();
            button_type = in.readInt();
        }

        public static final Creator<TaskList> CREATOR = new Creator<TaskList>() {
            @Override
            public TaskList createFromParcel(Parcel in) {
                return new TaskList(in);
            }

            @Override
            public TaskList[] newArray(int size) {
                return new TaskList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(sub_title);
            dest.writeString(main_title);
            dest.writeString(button_link);
            dest.writeStringList(topicName);
            dest.writeInt(button_type);
        }
    }

    /**
     * The type field here is an int (1 brand, 2 store) matching ACCOUNT_TYPE_BRAND and
     * ACCOUNT_TYPE_SHOP. It is not the string type of HZUserInfo.
     */
    public static class Brand implements Parcelable {
        public static final int ACCOUNT_TYPE_BRAND = 1;
        public static final int ACCOUNT_TYPE_SHOP = 2;

        public String descrip;  // 描述
        public String slogan;
        public int type; // 账号类型（1 品牌账号 2 门店账号）
        public String nick;
        public String name; // 品牌名
        public String logo;
        public int letter_status; // 邀请函状态
        public String letter_expired; //邀请函过期时间
        public int brand_type;//品牌种类
        public String brand_id;
        public String level_icon;//品牌等级图标
        public String growth_value_upgrade;
        public int is_top_level;

        /**
         * Sets letter_status to 1 for objects built in code. The Parcel constructor does not call
         * this one, so there letter_status takes the written value instead.
         */
        public Brand() {
            letter_status = 1;
        }

        /**
         * Reads thirteen values in the same order writeToParcel writes them. The ints type,
         * letter_status, brand_type and is_top_level sit between strings, so moving one breaks
         * every read after it.
         */
        protected Brand(Parcel in) {
            descrip = in.readString();
            slogan = in.readString();
            type = in.readInt();
            nick = in.readString();
            name = in.readString();
            logo = in.readString();
            letter_status = in.readInt();
            letter_expired = in.readString();
            brand_type = in.readInt();
            brand_id = in.readString();
            level_icon = in.readString();
            growth_value_upgrade = in.readString();
            is_top_level = in.readInt();
        }

        public static final Creator<Brand> CREATOR = new Creator<Brand>() {
            @Override
            public Brand createFromParcel(Parcel in) {
                return new Brand(in);
            }

            @Override
            public Brand[] newArray(int size) {
                return new Brand[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(descrip);
            dest.writeString(slogan);
            dest.writeInt(type);
            dest.writeString(nick);
            dest.writeString(name);
            dest.writeString(logo);
            dest.writeInt(letter_status);
            dest.writeString(letter_expired);
            dest.writeInt(brand_type);
            dest.writeString(brand_id);
            dest.writeString(level_icon);
            dest.writeString(growth_value_upgrade);
            dest.writeInt(is_top_level);
        }
    }

    public static class ServicePrice implements Parcelable {
        public String all_min_price; // 全包价格区间
        public String all_max_price; // 全包价格区间
        public String half_min_price; // 半包
        public String half_max_price; // 半包
        public String soft_min_price; // 软装
        public String soft_max_price; // 软装
        @Expose
        public String avg_min_price; // 平均价格
        @Expose
        public String avg_max_price; // 平均价格

        public ServicePrice() {
        }

        protected ServicePrice(Parcel in) {
            all_min_price = in.readString();
            all_max_price = in.readString();
            half_min_price = in.readString();
            half_max_price = in.readString();
            soft_min_price = in.readString();
            soft_max_price = in.readString();
            avg_min_price = in.readString();
            avg_max_price = in.readString();
        }

        public static final Creator<ServicePrice> CREATOR = new Creator<ServicePrice>() {
            @Override
            public ServicePrice createFromParcel(Parcel in) {
                return new ServicePrice(in);
            }

            @Override
            public ServicePrice[] newArray(int size) {
                return new ServicePrice[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(all_min_price);
            dest.writeString(all_max_price);
            dest.writeString(half_min_price);
            dest.writeString(half_max_price);
            dest.writeString(soft_min_price);
            dest.writeString(soft_max_price);
            dest.writeString(avg_min_price);
            dest.writeString(avg_max_price);
        }
    }

    public static class DesignerCompanyCoupon implements Parcelable {
        public String button;

        public DesignerCompanyCoupon() {
        }

        protected DesignerCompanyCoupon(Parcel in) {
            button = in.readString();
        }

        public static final Creator<DesignerCompanyCoupon> CREATOR = new Creator<DesignerCompanyCoupon>() {
            @Override
            public DesignerCompanyCoupon createFromParcel(Parcel in) {
                return new DesignerCompanyCoupon(in);
            }

            @Override
            public DesignerCompanyCoupon[] newArray(int size) {
                return new DesignerCompanyCoupon[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(button);
        }
    }

    // 曝光结构
    public static class Exposure implements Parcelable {
        /**
         * Five values in Parcel order: name, num, link, up_down, lift_logo. exposure_info writes a
         * list of these with writeTypedList.
         */
        public String name; // 比如设计性价比
        public int num; // 大于0时,显示此数字
        public String link; //  跳入方式
        public int up_down; // 上下方向标示（1：向上、0：向下）
        public int lift_logo; // 升降logo

        protected Exposure(Parcel in) {
            name = in.readString();
            num = in.readInt();
            link = in.readString();
            up_down = in.readInt();
            lift_logo = in.readInt();
        }

        public static final Creator<Exposure> CREATOR = new Creator<Exposure>() {
            @Override
            public Exposure createFromParcel(Parcel in) {
                return new Exposure(in);
            }

            @Override
            public Exposure[] newArray(int size) {
                return new Exposure[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(num);
            dest.writeString(link);
            dest.writeInt(up_down);
            dest.writeInt(lift_logo);
        }
    }

    public DesignerUserRankContent rank; //用户价格分层

    public OBBrand content;

    /**
     * Declaring writeToParcel before the constructor does not matter. What matters is that both
     * handle liverSaid then goods; content holds one of these, written with writeParcelable.
     */
    public static class OBBrand implements Parcelable {
        public String liverSaid;
        public String goods;

        public OBBrand() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(liverSaid);
            dest.writeString(goods);
        }

        protected OBBrand(Parcel in) {
            liverSaid = in.readString();
            goods = in.readString();
        }

        public static final Creator<OBBrand> CREATOR = new Creator<OBBrand>() {
            @Override
            public OBBrand createFromParcel(Parcel in) {
                return new OBBrand(in);
            }

            @Override
            public OBBrand[] newArray(int size) {
                return new OBBrand[size];
            }
        };
    }

    /**
     * These four strings are the last values in the Parcel format, written and read at its very
     * end.
     */
    public String ip_area_name = "";
    public String enterprise_name;
    /**
     * 创作者等级
     */
    public String user_creator_level="";
    public String auth_icon="";

    /**
     * 0 declares that the object carries no file descriptors; none of the written values is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed sequence with no field names and no count. The Parcel constructor must read
     * the same kinds in the same order, so a new field has to go at the same place on both sides.
     * Fields left out here, such as area, notes or user_info, fall back to their initializers when
     * the object is rebuilt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id comes before uid, while the field declarations list uid first. The constructor
        // follows this write order.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(nick);
        dest.writeString(user_creator_level_icon);
        dest.writeString(gender);
        dest.writeString(area_code);
        dest.writeString(profile);
        dest.writeString(brand_profile);
        dest.writeString(designer_profile);
        dest.writeString(birthday);
        dest.writeString(avatar);
        dest.writeString(avater);
        dest.writeString(cover_img);
        dest.writeString(wiki_img_url);
        dest.writeString(big_avatar);
        dest.writeInt(fans);
        dest.writeInt(like_fav);
        dest.writeInt(case_num);
        dest.writeInt(is_follow_new);
        dest.writeInt(is_ban);
        dest.writeString(lg_type);
        dest.writeString(status);
        dest.writeInt(is_normal);
        dest.writeInt(is_watermarking);
        dest.writeInt(watermarking_type);
        dest.writeInt(is_pic_tag);
        dest.writeString(type);
        // Booleans are written as a byte of 1 or 0; the constructor turns any non-zero byte back
        // into true.
        dest.writeByte((byte) (needRelogin ? 1 : 0));
        dest.writeString(nick_can_edit);
        dest.writeString(encrypt_uid);
        dest.writeString(hhz_token);
        dest.writeString(visitor_token);
        dest.writeInt(expire);
        dest.writeInt(is_show_all);
        dest.writeString(phone);
        dest.writeString(bindPhone);
        dest.writeString(banner);
        dest.writeString(channel);
        dest.writeString(brand_id);
        dest.writeString(main_area);
        dest.writeString(new_main_area);
        dest.writeString(service_area);
        dest.writeString(service_scope);
        dest.writeString(designer_house_scope);
        dest.writeString(designer_decoration_range);
        // other_area is a typed list, so the read side names AreaInfo.CREATOR. new_other_area is a
        // plain string list read with createStringArrayList.
        dest.writeTypedList(other_area);
        dest.writeStringList(new_other_area);
        dest.writeString(show_phone);
        dest.writeString(min_price);
        dest.writeString(max_price);
        dest.writeString(remark);
        dest.writeString(accept_discuss);
        dest.writeString(identity_name);
        dest.writeString(user_like);
        dest.writeString(position);
        dest.writeString(guide_word);
        dest.writeString(other_service_city);
        // writeParcelable accepts null and records it, so counter and share_info may be null. On
        // the read side, the class loader passed in resolves the class name stored for each one.
        dest.writeParcelable(counter, flags);
        dest.writeParcelable(share_info, flags);
        dest.writeString(decoration_status);
        dest.writeByte((byte) (wiki_status ? 1 : 0));
        // writeTypedList writes only each element's fields, not its class, so the read side must
        // name the exact CREATOR. last_photos and case_info both use LastPhoto, and
        // last_photos_statsign uses BannerArticle.
        dest.writeTypedList(last_photos);
        dest.writeTypedList(last_photos_statsign);
        dest.writeStringList(tag_ids);
        dest.writeByte((byte) (shouldEditNick ? 1 : 0));
        dest.writeTypedList(emblem);
        dest.writeString(username);
        dest.writeString(prompt_txt);
        dest.writeByte((byte) (isFirst ? 1 : 0));
        dest.writeString(service_address);
        dest.writeInt(address_select);
        dest.writeInt(bind_sina);
        dest.writeInt(bind_weixin);
        dest.writeInt(bind_qq);
        dest.writeInt(bind_taobao);
        dest.writeString(price_range);
        dest.writeInt(price_select);
        dest.writeTypedList(emblemList);
        // suggestsign is written before sugrsn, and the constructor reads them in that order.
        dest.writeString(suggestsign);
        dest.writeString(sugrsn);
        dest.writeString(act_from);
        dest.writeParcelable(glory_data, flags);
        dest.writeParcelable(emblem_adorn, flags);
        dest.writeInt(is_new);
        dest.writeInt(is_adv);
        dest.writeInt(is_from_designer);
        dest.writeString(not_show_fans_counter);
        dest.writeInt(is_browsesetting);
        dest.writeString(recommend_text);
        dest.writeString(collection_txt);
        dest.writeStringList(recommend_text2);
        dest.writeInt(is_recommend_designer);
        dest.writeStringList(recommend_texts);
        dest.writeParcelable(shop_info, flags);
        dest.writeInt(brand_type);
        dest.writeString(statSign);
        dest.writeString(company_address);
        dest.writeString(honor);
        dest.writeString(team_size);
        dest.writeString(lookTime);
        dest.writeString(reply_time);
        dest.writeString(active_time);
        dest.writeParcelable(recommend_banner, flags);
        dest.writeParcelable(text, flags);
        dest.writeParcelable(service_price, flags);
        dest.writeInt(is_recommend);
        dest.writeString(customer_num);
        dest.writeString(interaction_text);
        dest.writeParcelable(brand, flags);
        dest.writeParcelable(store, flags);
        dest.writeInt(is_bind);
        dest.writeString(task_list_id);
        dest.writeString(construction);
        dest.writeParcelable(house_info, flags);
        dest.writeInt(designer_type);
        // head_img starts as an empty list but is written as it stands. If something set it to
        // null, it is rebuilt as null.
        dest.writeStringList(head_img);
        dest.writeTypedList(combo_info);
        // deco_mode then deco_house_scope, both typed with ServiceInfo. The constructor must keep
        // this pair in the same order, or their contents swap without any error.
        dest.writeTypedList(deco_mode);
        dest.writeTypedList(deco_house_scope);
        dest.writeTypedList(service_tag);
        dest.writeParcelable(shortest_shop_info, flags);
        dest.writeString(shortest_word);
        dest.writeString(merchant_link);
        dest.writeParcelable(evaluationData, flags);
        dest.writeFloat(point);
        dest.writeString(received_badge);
        dest.writeString(total_badge);
        dest.writeString(decoration_text);
        dest.writeString(house_type);
        dest.writeString(house_size);
        dest.writeInt(show_wiki_list);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(is_show_icon);
        dest.writeInt(im_session_num);
        dest.writeInt(interaction_num);
        dest.writeString(word);
        dest.writeTypedList(exposure_info);
        dest.writeParcelable(common_func, flags);
        dest.writeStringList(designer_tag);
        dest.writeString(card_house_info);
        dest.writeString(card_decoration_info);
        dest.writeString(obtained_totem_num);
        dest.writeInt(has_new_totem);
        dest.writeString(user_collect);
        dest.writeString(annual_recommend);
        dest.writeString(build_award);
        dest.writeTypedList(service_flow);
        dest.writeString(serviceInfo_link);
        dest.writeString(enter_year);
        dest.writeTypedList(quick_question);
        dest.writeInt(im_num);
        dest.writeString(designer_crew);
        dest.writeString(org_scope);
        dest.writeString(ranking_tag);
        dest.writeString(ranking_link);
        dest.writeInt(bind_wx_public);
        // Both lists hold DecorationDiscounts. discounts goes first, and the constructor reads
        // them in that order.
        dest.writeTypedList(discounts);
        dest.writeTypedList(selectDiscounts);
        // These fields are declared further down the class. Java allows a method to use fields
        // declared later, so only their position in this sequence counts.
        dest.writeParcelable(video_info, flags);
        dest.writeString(recommend_reason);
        dest.writeString(short_recommend_text);
        dest.writeString(is_chain);
        dest.writeString(chain_back_image);
        dest.writeTypedList(case_info);
        dest.writeParcelable(rank, flags);
        dest.writeParcelable(content, flags);
        dest.writeString(ip_area_name);
        dest.writeString(enterprise_name);
        dest.writeString(user_creator_level);
        dest.writeString(auth_icon);
    }

    /**
     * Field initializers run before this body. Fields the Parcel does not carry keep their
     * defaults, and each assignment below replaces the default of a parcelled field. This includes
     * lists, which become null if null was written.
     */
    protected HZUserInfo(Parcel in) {
        id = in.readString();
        uid = in.readString();
        nick = in.readString();
        user_creator_level_icon = in.readString();
        gender = in.readString();
        area_code = in.readString();
        profile = in.readString();
        brand_profile = in.readString();
        designer_profile = in.readString();
        birthday = in.readString();
        avatar = in.readString();
        avater = in.readString();
        cover_img = in.readString();
        wiki_img_url = in.readString();
        big_avatar = in.readString();
        fans = in.readInt();
        like_fav = in.readInt();
        case_num = in.readInt();
        is_follow_new = in.readInt();
        is_ban = in.readInt();
        lg_type = in.readString();
        status = in.readString();
        is_normal = in.readInt();
        is_watermarking = in.readInt();
        watermarking_type = in.readInt();
        is_pic_tag = in.readInt();
        type = in.readString();
        needRelogin = in.readByte() != 0;
        nick_can_edit = in.readString();
        encrypt_uid = in.readString();
        hhz_token = in.readString();
        visitor_token = in.readString();
        expire = in.readInt();
        is_show_all = in.readInt();
        phone = in.readString();
        bindPhone = in.readString();
        banner = in.readString();
        channel = in.readString();
        brand_id = in.readString();
        main_area = in.readString();
        new_main_area = in.readString();
        service_area = in.readString();
        service_scope = in.readString();
        designer_house_scope = in.readString();
        designer_decoration_range = in.readString();
        // Rebuilds other_area with AreaInfo.CREATOR. It is null if the source list was null,
        // otherwise a new ArrayList of rebuilt elements.
        other_area = in.createTypedArrayList(AreaInfo.CREATOR);
        new_other_area = in.createStringArrayList();
        show_phone = in.readString();
        min_price = in.readString();
        max_price = in.readString();
        remark = in.readString();
        accept_discuss = in.readString();
        identity_name = in.readString();
        user_like = in.readString();
        position = in.readString();
        guide_word = in.readString();
        other_service_city = in.readString();
        // readParcelable reads the class name written by writeParcelable and loads it with the
        // given loader. A null written value comes back as null.
        counter = in.readParcelable(UserCounter.class.getClassLoader());
        share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        decoration_status = in.readString();
        wiki_status = in.readByte() != 0;
        last_photos = in.createTypedArrayList(LastPhoto.CREATOR);
        last_photos_statsign = in.createTypedArrayList(BannerArticle.CREATOR);
        tag_ids = in.createStringArrayList();
        shouldEditNick = in.readByte() != 0;
        emblem = in.createTypedArrayList(EmblemAdorn.CREATOR);
        username = in.readString();
        prompt_txt = in.readString();
        isFirst = in.readByte() != 0;
        service_address = in.readString();
        address_select = in.readInt();
        bind_sina = in.readInt();
        bind_weixin = in.readInt();
        bind_qq = in.readInt();
        bind_taobao = in.readInt();
        price_range = in.readString();
        price_select = in.readInt();
        emblemList = in.createTypedArrayList(EmblemAdorn.CREATOR);
        suggestsign = in.readString();
        sugrsn = in.readString();
        act_from = in.readString();
        // glory_data and emblem_adorn are read in the order written, each with its own class's
        // loader.
        glory_data = in.readParcelable(Glory.class.getClassLoader());
        emblem_adorn = in.readParcelable(EmblemAdorn.class.getClassLoader());
        is_new = in.readInt();
        is_adv = in.readInt();
        is_from_designer = in.readInt();
        not_show_fans_counter = in.readString();
        is_browsesetting = in.readInt();
        recommend_text = in.readString();
        collection_txt = in.readString();
        recommend_text2 = in.createStringArrayList();
        is_recommend_designer = in.readInt();
        recommend_texts = in.createStringArrayList();
        shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        brand_type = in.readInt();
        statSign = in.readString();
        company_address = in.readString();
        honor = in.readString();
        team_size = in.readString();
        lookTime = in.readString();
        reply_time = in.readString();
        active_time = in.readString();
        recommend_banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        text = in.readParcelable(DesignerCompanyCoupon.class.getClassLoader());
        service_price = in.readParcelable(ServicePrice.class.getClassLoader());
        is_recommend = in.readInt();
        customer_num = in.readString();
        interaction_text = in.readString();
        brand = in.readParcelable(Brand.class.getClassLoader());
        store = in.readParcelable(StoreInfo.class.getClassLoader());
        is_bind = in.readInt();
        task_list_id = in.readString();
        construction = in.readString();
        house_info = in.readParcelable(BaseHouseInfo.class.getClassLoader());
        designer_type = in.readInt();
        head_img = in.createStringArrayList();
        combo_info = in.createTypedArrayList(MealListBean.CREATOR);
        deco_mode = in.createTypedArrayList(ServiceInfo.CREATOR);
        deco_house_scope = in.createTypedArrayList(ServiceInfo.CREATOR);
        service_tag = in.createTypedArrayList(CompanyTag.CREATOR);
        shortest_shop_info = in.readParcelable(DecorationShopInfo.class.getClassLoader());
        shortest_word = in.readString();
        merchant_link = in.readString();
        evaluationData = in.readParcelable(EvaluationData.class.getClassLoader());
        point = in.readFloat();
        received_badge = in.readString();
        total_badge = in.readString();
        decoration_text = in.readString();
        house_type = in.readString();
        house_size = in.readString();
        show_wiki_list = in.readInt();
        isSelect = in.readByte() != 0;
        is_show_icon = in.readInt();
        im_session_num = in.readInt();
        interaction_num = in.readInt();
        word = in.readString();
        exposure_info = in.createTypedArrayList(Exposure.CREATOR);
        common_func = in.readParcelable(DesignerCommon.class.getClassLoader());
        designer_tag = in.createStringArrayList();
        card_house_info = in.readString();
        card_decoration_info = in.readString();
        obtained_totem_num = in.readString();
        has_new_totem = in.readInt();
        user_collect = in.readString();
        annual_recommend = in.readString();
        build_award = in.readString();
        service_flow = in.createTypedArrayList(Common.CREATOR);
        serviceInfo_link = in.readString();
        enter_year = in.readString();
        quick_question = in.createTypedArrayList(DesignerQuickQuestionBean.CREATOR);
        im_num = in.readInt();
        designer_crew = in.readString();
        org_scope = in.readString();
        ranking_tag = in.readString();
        ranking_link = in.readString();
        bind_wx_public = in.readInt();
        discounts = in.createTypedArrayList(DecorationDiscounts.CREATOR);
        selectDiscounts = in.createTypedArrayList(DecorationDiscounts.CREATOR);
        // video_info is read right after the two discount lists, at the same place where
        // writeToParcel writes it.
        video_info = in.readParcelable(VideoInfo.class.getClassLoader());
        recommend_reason = in.readString();
        short_recommend_text = in.readString();
        is_chain = in.readString();
        chain_back_image = in.readString();
        case_info = in.createTypedArrayList(LastPhoto.CREATOR);
        rank = in.readParcelable(DesignerUserRankContent.class.getClassLoader());
        content = in.readParcelable(OBBrand.class.getClassLoader());
        ip_area_name = in.readString();
        enterprise_name = in.readString();
        user_creator_level = in.readString();
        // Reading stops here. If writeToParcel wrote more values than this constructor reads, the
        // next object read from the same Parcel (for example, the next element of a typed list of
        // users) would start at the wrong position.
        auth_icon = in.readString();
    }

    /**
     * createFromParcel hands off to the protected Parcel constructor. newArray returns an array of
     * the requested size filled with nulls, for the Parcel code to fill in.
     */
    public static final Creator<HZUserInfo> CREATOR = new Creator<HZUserInfo>() {
        @Override
        public HZUserInfo createFromParcel(Parcel in) {
            return new HZUserInfo(in);
        }

        @Override
        public HZUserInfo[] newArray(int size) {
            return new HZUserInfo[size];
        }
    };

    /**
     * Not parcelled, so a rebuilt copy always starts with false.
     */
    public boolean userClick = false; // 是否点击了头像

    /**
     * These four strings default to empty but are parcelled. After a round-trip they hold the
     * written values, null included.
     */
    public String is_chain = "";
    public String chain_back_image = "";
    public String recommend_reason = ""; // 推荐理由
    public String short_recommend_text = "";

    /**
     * Parcelled with LastPhoto.CREATOR, the same element type as last_photos.
     */
    public ArrayList<LastPhoto> case_info = new ArrayList<>();

    /**
     * Not Parcelable, and no field of HZUserInfo with this type is written to the Parcel.
     */
    public static class UserTag {
        public ArrayList<GloryTag> auth_tag;
        public ArrayList<GloryTag> content_tag;
    }

    /**
     * A plain holder without Parcelable. glory_tag_list, auth_tag and content_tag, which hold it,
     * are all left out of the Parcel.
     */
    public static class GloryTag {
        public String icon;
        public String desc;
        public String background_img;
        public String title;
        public String link;
    }

    /**
     * new_annual_recommend, mutual_friend, brand_shop_info, all_evaluation and glory_tag_list are
     * not parcelled, so they are null or 0 on a rebuilt copy.
     */
    public AnnualRecommendInfo new_annual_recommend;
    public List<HZUserInfo> mutual_friend;
    public BrandShopInfoBean brand_shop_info;
    public int all_evaluation;
    public List<GloryTag> glory_tag_list;

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing HZUserInfo and
     * cannot be created without one.
     */
    public class AnnualRecommendInfo {
        public String title;
        public String link;
    }

    public ArrayList<GloryTag> auth_tag; // 新标签样式
    public ArrayList<GloryTag> content_tag; // 内容运营标签
    public FutureInfo future_info;
    public String reply_info; //设计师回复信息
    public String reply_switch_status;


    /**
     * Also a non-static inner class; an instance needs an enclosing HZUserInfo to exist.
     */
    public class FutureInfo {
        public String future_link;
        public String future_tag ;
    }

    /**
     * 视频结构
     */
    public VideoInfo video_info;

    /**
     * Neither follow flag is parcelled; both are 0 on a rebuilt copy.
     */
    public int is_followed_me;
    public int is_black;

    /**
     * Element type of last_photos and case_info, so its Parcel order is part of the parent's
     * layout twice.
     */
    public static class LastPhoto implements Parcelable {
        public String id;
        public String article_id; // 作品id
        public List<String> image_beside; // 小图
        public String first_pic_url;
        public String second_pic_url;
        public String pic_url;
        public String pic_url2;
        public String thumb_pic_url;
        public String desc;
        public String title;
        public String simple_desc;
        public String statSign;
        public String house_area;

        public static final Creator<LastPhoto> CREATOR = new Creator<LastPhoto>() {
            @Override
            public LastPhoto createFromParcel(Parcel in) {
                return new LastPhoto(in);
            }

            @Override
            public LastPhoto[] newArray(int size) {
                return new LastPhoto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order differs from the declaration order: id, pic_url, pic_url2, desc, then
         * article_id and the other picture URLs. The constructor must follow this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(pic_url);
            dest.writeString(pic_url2);
            dest.writeString(desc);
            dest.writeString(article_id);
            dest.writeString(first_pic_url);
            dest.writeString(thumb_pic_url);
            dest.writeString(second_pic_url);
            dest.writeString(title);
            dest.writeString(statSign);
            dest.writeStringList(image_beside);
            dest.writeString(simple_desc);
            dest.writeString(house_area);
        }

        public LastPhoto() {
        }

        /**
         * Mirrors writeToParcel string for string. image_beside is read with
         * createStringArrayList, so it is null if null was written.
         */
        protected LastPhoto(Parcel in) {
            id = in.readString();
            pic_url = in.readString();
            pic_url2 = in.readString();
            desc = in.readString();
            article_id = in.readString();
            first_pic_url = in.readString();
            thumb_pic_url = in.readString();
            second_pic_url = in.readString();
            title = in.readString();
            statSign = in.readString();
            image_beside = in.createStringArrayList();
            simple_desc = in.readString();
            house_area = in.readString();
        }
    }

    /**
     * Not parcelled, so a rebuilt copy has decoration_survey_card null.
     */
    public DecorationSurveyCard decoration_survey_card;

}
