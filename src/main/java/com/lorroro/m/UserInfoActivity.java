/*
 * Lets a user fill in or edit their profile and save it to the server. Launch extras bring in an
 * HZUserInfo record and two flags, first-time and designer, which decide which fields show and
 * which can be edited. The pickers store their choices in shared fields (areaId, birthday,
 * minPrice, maxPrice, showPhone, imgUri), and the save click reads those fields after checking the
 * form. Saving posts the profile to member/set_userinfo. When a new avatar was picked, it is then
 * uploaded to member/avatar. Only after both succeed does changeSuccess store the profile,
 * broadcast it and finish with result 99.
 */
package com.lorroro.m;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.avos.avoscloud.AVInstallation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.app.JApplication;
import com.entity.AreaInfo;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.UpLoadPhotoEntity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ImageTools;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonFileRequest;
import com.lorroro.m.volley.FastJsonRequest;
import com.lorroro.m.volley.MultipartRequestParams;
import com.lorroro.m.wheel.CityPicker;
import com.lorroro.m.wheel.ScrollerNumberPicker;
import com.lorroro.m.widget.SlideSwitch;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import rx.Subscription;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 完善用户资料
 */
@SuppressWarnings("deprecation")
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Preference key that onCreateBody sets to true whenever the screen opens in first-time mode.
     */
    public static final String FirstOPENAPP = "first_time_open";

    private EditText et_nick, et_intro;
    private EditText et_service_area;
    private TextView tv_offer, tv_phone, tv_num, tv_consult;
    private LinearLayout lin_offer;
    private FrameLayout frame_consult;
    private RelativeLayout rela_intro;
    private SimpleDraweeView user_avatar_iv;
    private TextView et_city, et_birth;
    private RadioGroup rg_sex;
    private RadioButton rd_1, rd_2;
    /**
     * Set when the instance is built, so it is this activity; used for toasts, log tags and
     * dialogs.
     */
    private Context mContext = this;
    /**
     * Statistics tag set in onCreateBody from the login type; while it stays empty, changeSuccess
     * skips the statistics call, which happens when a passed user has an lg_type other than "sina"
     * or "weixin".
     */
    private String value = "";
    private RequestQueue mQueue;

    private static final String PARAM_USERINFO = "userInfo";
    private static final String PARAM_FIRST_TIME = "first_time";
    private static final String PARAM_IS_DESIGNER = "is_designer";

    /**
     * Local path of a newly cropped avatar, set only by onActivityResult with result 100; null
     * means no new picture, so saving skips the upload step.
     */
    private String imgUri = null;
    /**
     * Overwritten in onCreateBody from the launch extra, which defaults to false when absent.
     */
    private boolean first_time = true;
    private HZUserInfo userInfo;
    /**
     * Area as "provinceId,cityId"; the code treats any value without a comma as not chosen.
     */
    private String areaId;
    /**
     * Consultation flag sent as show_phone: "1" accepts consultation and "9" declines it, matching
     * the switch states and initConsult.
     */
    private String showPhone = "1";
    private boolean isDesigner;
    private SlideSwitch consult_remind;
    /**
     * Text-change subscription that exists only while the intro field has focus; the focus
     * listener replaces or drops it.
     */
    private Subscription introSubscription;

    /**
     * Starts the screen without a result; it also stores the caller's simple class name as
     * "pre_page".
     */
    public static void LaunchActivity(Context context, HZUserInfo userInfo,
                                      boolean first_time, boolean is_designer) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(PARAM_USERINFO, userInfo);
        intent.putExtra(PARAM_FIRST_TIME, first_time);
        intent.putExtra(PARAM_IS_DESIGNER, is_designer);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Same extras as LaunchActivity, but started for a result, so the caller gets 99 from
     * changeSuccess after a successful save.
     */
    public static void LaunchActivityForResult(Activity context, int requestCode,
                                               HZUserInfo userInfo, boolean first_time, boolean is_designer) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(PARAM_USERINFO, userInfo);
        intent.putExtra(PARAM_FIRST_TIME, first_time);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_IS_DESIGNER, is_designer);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // The inherited title-bar right view becomes the save button; its clicks reach onClick
        // under vh_tv_right.
        titleRightBtn = (TextView) findViewById(R.id.vh_tv_right);

        if (titleRightBtn != null) {
            titleRightBtn.setVisibility(View.VISIBLE);
        }

        // The scroll view takes focus before its children and asks for focus on every touch, so
        // tapping outside a field pulls focus off it. For et_intro that hides the counter and ends
        // the subscription. Returning false lets the touch still scroll.
        ScrollView view = (ScrollView) findViewById(R.id.pc_scro_vw);
        if (view != null) {
            view.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnTouchListener((v, event) -> {
                v.requestFocusFromTouch();
                return false;
            });
        }

        user_avatar_iv = (SimpleDraweeView) findViewById(R.id.user_avatar_iv);
        // Tints the avatar view with the checked-background color.
        final int color = context.getResources().getColor(
                R.color.image_checked_bg);
        user_avatar_iv.setColorFilter(color);

        et_nick = (EditText) findViewById(R.id.et_nick);
        tv_offer = (TextView) findViewById(R.id.tv_offer);
        et_service_area = (EditText) findViewById(R.id.et_service_area);
        et_city = (TextView) findViewById(R.id.et_city);
        et_city = (TextView) findViewById(R.id.et_city);
        et_birth = (TextView) findViewById(R.id.et_birth);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_consult = (TextView) findViewById(R.id.tv_consult);
        tv_num = (TextView) findViewById(R.id.tv_num);
        rela_intro = (RelativeLayout) findViewById(R.id.rela_intro);
        et_intro = (EditText) findViewById(R.id.et_intro);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rd_1 = (RadioButton) findViewById(R.id.rd_1);
        rd_2 = (RadioButton) findViewById(R.id.rd_2);

        lin_offer = (LinearLayout) findViewById(R.id.lin_offer);
        frame_consult = (FrameLayout) findViewById(R.id.frame_consult);
        consult_remind = (SlideSwitch) findViewById(R.id.consult_remind);
        if (consult_remind != null) {
            consult_remind.setTextIsShow(false);
        }
    }

    @Override
    public void initListener() {
        user_avatar_iv.setOnClickListener(this);
        titleRightBtn.setOnClickListener(this);
        et_city.setOnClickListener(this);
        et_birth.setOnClickListener(this);
        lin_offer.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        // Switch status 1 maps to "1" and 0 to "9"; any other status keeps the previous value, and
        // initConsult then re-applies the label for whatever showPhone holds.
        consult_remind.setOnSwitchChangedListener((ss, status) -> {
            if (status == 1) {
                showPhone = "1";
            } else if (status == 0) {
                showPhone = "9";
            }
            initConsult(showPhone);
        });
        // Returns true, marking the action handled, only for key events carrying the Enter key
        // code. IME actions delivered with a null event return false and get default handling.
        et_intro.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    /**
     * Keeps switch position, label text and color in step with a consultation code; codes other
     * than "1" and "9" leave all three unchanged.
     */
    private void initConsult(String sp) {
        if (sp.equals("1")) {
            consult_remind.setStatus(true);
            tv_consult.setText("接受咨询");
            tv_consult.setTextColor(getResources().getColor(R.color.comm_color));
        } else if (sp.equals("9")) {
            consult_remind.setStatus(false);
            tv_consult.setText("暂不接受咨询");
            tv_consult.setTextColor(getResources().getColor(R.color.num_color));
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Reads the flags, loads the passed user and picks the statistics tag. It then wires the intro
     * counter, shows or fills the designer-only fields, and copies the session uid and token into
     * the user record.
     */
    @Override
    public void onCreateBody() {
        titleText.setText("个人资料");
        titleRightBtn.setText("保存");

        mQueue = JApplication.getInstance().getRequestQueue();

        Intent intent = getIntent();
        // Both flags default to false, so callers must pass them explicitly to get first-time or
        // designer behaviour.
        first_time = intent.getBooleanExtra(PARAM_FIRST_TIME, false);
        isDesigner = intent.getBooleanExtra(PARAM_IS_DESIGNER, false);

        // First-time users who are not designers do not see the intro block.
        if (first_time) {
            SharedPrefenceUtil.insertBoolean(this, FirstOPENAPP, true);
            if (!isDesigner) {
                rela_intro.setVisibility(View.GONE);
            }
        }

        Logger.t(getClass().getSimpleName()).e("firsttime : " + first_time);
        if (intent.hasExtra(PARAM_USERINFO)) {
            this.userInfo = (HZUserInfo) intent.getParcelableExtra(PARAM_USERINFO);
            Logger.t(mContext.getClass().getSimpleName()).e("-----------" + this.userInfo.toString());
            initUserInfo();
            // The tag depends on how the user arrived: "sina" gives third_weibo_complete, "weixin"
            // gives third_weixin_complete, and a launch without a user extra gives
            // phone_num_complete.
            if (userInfo.lg_type.equals("sina")) {
                value = "third_weibo_complete";
            } else if (userInfo.lg_type.equals("weixin")) {
                value = "third_weixin_complete";
            }
        } else {
            value = "phone_num_complete";
        }

        // While the intro has focus, every text change updates the "n/500" counter. Text longer
        // than 500 is cut to its first 500 characters with the caret placed at the end. For
        // example, pasting up to 520 characters triggers a toast, and setText fires another change
        // that shows "500/500".
        et_intro.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tv_num.setVisibility(View.VISIBLE);

                // Dropping the old subscription first keeps a single observer, so one edit never
                // triggers two truncations.
                if (introSubscription != null) {
                    introSubscription.unsubscribe();
                }
                introSubscription = RxTextView.textChanges(et_intro).subscribe(ideabookDesc -> {
                    if (ideabookDesc.length() <= 500) {
                        tv_num.setText(ideabookDesc.length() + "/500");
                    } else {
                        et_intro.setText(ideabookDesc.subSequence(0, 500));
                        et_intro.setSelection(500);
                        ToastUtil.show(UserInfoActivity.this,
                                getString(R.string.design_size));
                    }
                });
            } else {
                tv_num.setVisibility(View.GONE);
                if (introSubscription != null) {
                    introSubscription.unsubscribe();
                    introSubscription = null;
                }
            }
        });

        // Designers also get mTextWatcher, so the counter is visible from the start and turns red
        // above 500 even when the focus listener is not subscribed.
        if (isDesigner) {
            tv_num.setVisibility(View.VISIBLE);
            et_intro.addTextChangedListener(mTextWatcher);

            // Returning designers get their stored values. minPrice, maxPrice and showPhone are
            // seeded from the profile, so saving without opening the offer dialog resends the
            // stored range and consultation flag.
            if (!first_time) {
                et_service_area.setText(userInfo.service_area);
                tv_phone.setText(userInfo.phone);
                getPrice(tv_offer, userInfo);

                initConsult(userInfo.show_phone);

                minPrice = userInfo.min_price;
                maxPrice = userInfo.max_price;
                showPhone = userInfo.show_phone;
            }

            // A stored phone is shown even in first-time mode.
            if (!TextUtils.isEmpty(userInfo.phone)) {
                tv_phone.setText(userInfo.phone);
            }
        } else {
            // Non-designers hide every designer-only field; request then sends the intro as
            // "profile" instead of "designer_profile".
            et_service_area.setVisibility(View.GONE);
            lin_offer.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            frame_consult.setVisibility(View.GONE);
        }

        // A non-empty session uid or token from the application replaces the one carried in the
        // parcel, so later requests use the live session.
        if (!TextUtils.isEmpty(JApplication.uid)) {
            userInfo.uid = JApplication.uid;
        }
        if (!TextUtils.isEmpty(JApplication.hhz_token)) {
            userInfo.hhz_token = JApplication.hhz_token;
        }

        if (intent.hasExtra("pre_page")) {
            intent.getStringExtra("pre_page");
        }
        ToastUtil.showLongSizeToast(this, getString(R.string.design_region_size), 10, et_service_area);
        if (userInfo.type.equals("1")) {

        }
        ToastUtil.showLongSizeToast(this, getString(R.string.name_to_long), 10, et_service_area);

        NetRequestUtil.addPageStatic(intent, this);
    }

    /**
     * onTextChanged keeps the latest text, and afterTextChanged writes "length/500" to the
     * counter. The counter turns red only above 500; for example 501 characters shows "501/500" in
     * red, and 500 shows the normal color.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tv_num.setText(temp.length() + "/500");
            if (temp.length() > 500) {
                tv_num.setTextColor(getResources().getColor(R.color.red_color));
            } else {
                tv_num.setTextColor(getResources().getColor(R.color.num_color));
            }
        }
    };

    /**
     * Price range sent with a designer save, as strings. The defaults "-100" and "0" are the "no
     * quote" pair that getPrice and offer index 0 also use.
     */
    private String minPrice = "-100", maxPrice = "0";

    /**
     * Builds the quote label from min_price: "-100" gives the no-quote text, "1000" the open-ended
     * top band, and any other value "min-max", for example "300" and "499" give "300-499".
     * min_price must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void getPrice(TextView tv_offer, HZUserInfo userInfo) {
        String offer;
        switch (userInfo.min_price) {
            case "-100":
                offer = "不填写报价";
                break;
            case "1000":
                offer = "1000以上";
                break;
            default:
                offer = userInfo.min_price + "-" + userInfo.max_price;
                break;
        }
        tv_offer.setText(offer);
    }

    /**
     * Birthday in "yyyy-MM-dd" form; "1000-01-01" and empty are treated as unset by the display,
     * the date dialog and save validation.
     */
    private String birthday;

    /**
     * Copies the passed profile into the form; fields whose value is null or a sentinel are left
     * as the layout sets them.
     */
    private void initUserInfo() {
        birthday = userInfo.birthday;

        if (birthday != null && !birthday.equals("1000-01-01")) {
            et_birth.setText(birthday);
        }

        if (userInfo.avatar != null) {
            user_avatar_iv.setImageURI(Uri.parse(userInfo.avatar));
        }

        if (userInfo.nick != null) {
            et_nick.setText(userInfo.nick);
            et_nick.setSelection(et_nick.getText().length());
        }

        Logger.t(getClass().getSimpleName()).e("first_---time : " + first_time);
        // The nickname stays editable only in first-time mode for users whose type is not "2".
        // Otherwise it is locked and shown in the normal color. This matches request, which sends
        // nick under the same condition.
        if (!first_time) {
            et_nick.setFocusable(false);
            et_nick.setClickable(false);
            et_nick.setTextColor(getResources().getColor(R.color.comm_color));
        } else {
            et_nick.setTextColor(getResources().getColor(R.color.main_blue_color));
        }

        if (first_time && userInfo.type.equals("2")) {
            et_nick.setFocusable(false);
            et_nick.setClickable(false);
            et_nick.setTextColor(getResources().getColor(R.color.comm_color));
        } else if (first_time) {
            et_nick.setTextColor(getResources().getColor(R.color.main_blue_color));
        }

        // An area is accepted only with a comma; AreaUtil.getArea turns it into a display label,
        // and areaId is seeded so saving without reopening the picker still passes validation.
        if (userInfo.area != null && userInfo.area.contains(",")) {
            String from = AreaUtil.getArea(userInfo.area);
            et_city.setText(from);
            areaId = userInfo.area;
            userInfo.area = areaId;
        }

        // "1" checks rd_1 and any other non-null gender checks rd_2; a null gender leaves both
        // radios as laid out.
        if (userInfo.gender != null) {
            if (userInfo.gender.equals("1")) {
                rd_1.setChecked(true);
            } else {
                rd_2.setChecked(true);
            }
        }

        if (!TextUtils.isEmpty(userInfo.profile)) {
            et_intro.setText(userInfo.profile);
        }
    }

    /**
     * Runs only after the profile save, and the avatar upload if one was needed, both report
     * success. It records the statistics tag and publishes the token and uid to the application.
     * It then binds the push installation id, saves the profile as JSON in preferences, sets it as
     * the global user, and broadcasts it. Finally it closes the loading dialog and finishes with
     * result 99.
     */
    private void changeSuccess() {
        ToastUtil.show(context, "成功！");
        String umengChannel = DialogUtil.UMENG_CHANNEL(UserInfoActivity.this, "UMENG_CHANNEL");
        if (!value.equals("")) {
            DialogUtil.bannerClick(mQueue, Constant.URL_MAIN + "Statistics/stat", "regifrom", umengChannel, value);
        }

        if (!TextUtils.isEmpty(userInfo.hhz_token)) {
            JApplication.hhz_token = userInfo.hhz_token;
        }
        if (!TextUtils.isEmpty(userInfo.uid)) {
            JApplication.uid = userInfo.uid;
        }
        String objectId = AVInstallation.getCurrentInstallation().getObjectId();
        DialogUtil.bindObjectId(Constant.URL_MAIN + "login/bindObjectId", mQueue, objectId);
        SharedPrefenceUtil.insertString(mContext, "open_app", "no");
        SharedPrefenceUtil.insertString(mContext, "userinfo", JSON.toJSONString(userInfo));

        JApplication.userDataInfo = userInfo;

        Logger.t(mContext.getClass().getSimpleName()).e(userInfo.toString());
        // Other screens receive the updated profile through this broadcast action, with the record
        // under the "userInfo" extra.
        Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
        intent.putExtra("userInfo", userInfo);
        mContext.sendBroadcast(intent);

        JApplication.getInstance().setNeedRefreshUserInfo(true);

        disDialog();
        JApplication.getInstance().setNeedRefreshUserInfo(true);
        setResult(99);
        finish();
    }

    /**
     * Opens the loading dialog, then collects the profile fields into the map handed to
     * FastJsonRequest. The dialog stays open until the whole save chain ends in success, failure
     * or a network error.
     */
    void request(String hhz_token, String nick, String gender, String area,
                 String profile, String avatar, String birthday) {
        initDialog(mContext, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("hhz_token", hhz_token);
        headers.put("birthday", birthday);
        headers.put("gender", gender);
        headers.put("area", area);

        // default_avatar is sent only in first-time mode when an avatar URL already exists and no
        // new picture was chosen, so the existing picture is kept.
        if (first_time && avatar != null && imgUri == null) {
            headers.put("default_avatar", avatar);
        }

        // nick and channel are sent only while the nickname is still editable, because a locked
        // nickname cannot change on the server.
        if (first_time && !userInfo.type.equals("2")) {
            headers.put("nick", nick);
            String umengChannel = DialogUtil.UMENG_CHANNEL(UserInfoActivity.this, "UMENG_CHANNEL");
            headers.put("channel", umengChannel);
        }

        // Designers send the intro as designer_profile, along with the bound phone, consultation
        // flag, service area and price range; other users send it as profile.
        if (isDesigner) {
            headers.put("designer_profile", profile);
            headers.put("phone", tv_phone.getText().toString().trim());
            headers.put("show_phone", showPhone);
            headers.put("service_area", et_service_area.getText().toString().trim());
            headers.put("min_price", minPrice);
            headers.put("max_price", maxPrice);
        } else {
            headers.put("profile", profile);
        }

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, Constant.URL_MAIN + "member/set_userinfo",
                BaseEntity.class, headers,
                response -> {
                    // Code 1 means saved. Only then are the submitted values copied into userInfo,
                    // so a rejected save leaves the in-memory profile unchanged. Next comes either
                    // the avatar upload or changeSuccess.
                    if (response.code == 1) {
                        userInfo.nick = nick;
                        userInfo.gender = gender;
                        userInfo.profile = profile;
                        userInfo.birthday = birthday;
                        userInfo.area = area;
                        ToastUtil.show(UserInfoActivity.this, R.string.save_success);
                        if (isDesigner) {
                            userInfo.min_price = minPrice;
                            userInfo.max_price = maxPrice;
                            userInfo.show_phone = showPhone;
                            userInfo.phone = tv_phone.getText().toString().trim();
                            userInfo.service_area = et_service_area.getText().toString().trim();
                        }
                        if (imgUri == null) {
                            changeSuccess();
                        } else {
                            uploadAvatar(imgUri);
                        }
                    } else {
                        // On a rejected save the server message, when present, is shown and the
                        // loading dialog is closed.
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtil.show(UserInfoActivity.this, response.msg);

                        }
                        disDialog();
                    }
                }, error -> {
            error.printStackTrace();
            loadError();
            disDialog();
        });
        mQueue.add(fastJson);
    }

    /**
     * Sends a multipart request with the token, taken from userInfo or else the global token, and
     * the cropped file. On code 1 it stores the returned avatar URLs and calls changeSuccess. An
     * empty path sends nothing.
     */
    private void uploadAvatar(String imgUri) {
        if (!TextUtils.isEmpty(imgUri)) {
            MultipartRequestParams mrp = new MultipartRequestParams();
            if (!TextUtils.isEmpty(userInfo.hhz_token)) {
                mrp.put("hhz_token", userInfo.hhz_token);
            } else {
                mrp.put("hhz_token", JApplication.hhz_token);
            }
            mrp.put("avatar", new File(imgUri));
            FastJsonFileRequest<UpLoadPhotoEntity> request = new FastJsonFileRequest<>(Request.Method.POST,
                    Constant.URL_MAIN + "member/avatar", UpLoadPhotoEntity.class,
                    mrp, response -> {
                if (response.code == 1) {
                    Logger.t(mContext.getClass().getSimpleName()).e("upload success");
                    userInfo.avatar = response.data.avatar;
                    userInfo.big_avatar = response.data.big_avatar;
                    changeSuccess();
                } else {
                    Logger.t(mContext.getClass().getSimpleName()).e(
                            "upload failure");
                    ToastUtil.show(mContext, "头像上传失败");
                    disDialog();
                }
            }, error -> {
                error.printStackTrace();
                disDialog();
            });
            mQueue.add(request);
            // Timeout is 15 seconds, with one retry and a backoff multiplier of 1.0, so the retry
            // waits the same 15 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0f));
        }
    }

    /**
     * Routes every clickable view; the save button runs the validation chain, and every other view
     * opens a picker or another screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // Opens phone binding with request code 98; onActivityResult matches on the result
                // code 98 to read the returned phone.
                RouteNavigator.toBindPhoneForResult((Activity) v.getContext(), 0, null, 98);
                break;
            case R.id.vh_tv_right:
                // Each check that fails shows a toast and breaks, so nothing is sent. Checks run
                // in order: avatar, nickname present, nickname length, adjacent symbols, the intro
                // and service-area rules, area, birthday, and for designers a bound phone.
                if (userInfo.avatar == null && imgUri == null) {
                    ToastUtil.show(mContext, "请选择用户头像");
                    break;
                } else {
                    String nick = et_nick.getText().toString();
                    String intro = et_intro.getText().toString();
                    if (nick.length() == 0) {
                        ToastUtil.show(mContext, "请输入昵称");
                        disDialog();
                        break;
                    } else {
                        // Each Chinese character counts twice, so the allowed range 4..24 is in
                        // these weighted units. For example, a nickname of two Chinese characters
                        // scores 2 + 2 = 4 and passes, while "abc" scores 3 and fails.
                        int nickLength = nick.length() + MTextUtils.getChineseCount(nick);
                        if (nickLength < 4) {
                            ToastUtil.show(mContext, R.string.name_to_short);
                            break;
                        }

                        if (nickLength > 24) {
                            ToastUtil.show(mContext, R.string.name_to_long);
                            break;
                        }

                        if (MTextUtils.isSymbolNear(nick)) {
                            ToastUtil.show(mContext, "符号不能相邻");
                            break;
                        }

                        if (isDesigner) {
                            if (intro.length() == 0) {
                                ToastUtil.show(mContext, "请输入个人简介");
                                break;
                            } else if (intro.length() > 500) {
                                ToastUtil.show(mContext, R.string.design_size);
                                break;
                            } else if (et_service_area.getText().length() == 0) {
                                ToastUtil.show(mContext, "服务地区不能为空！");
                                break;
                            } else if (et_service_area.getText().length() >= 10) {
                                ToastUtil.show(mContext, R.string.design_region_size);
                                break;
                            }
                        } else {
                            if (intro.length() > 20) {
                                ToastUtil.show(mContext, R.string.user_size);
                                break;
                            }
                        }

                        // If neither radio is checked, the gender sent is "2".
                        String sex;
                        if (rd_1.isChecked()) {
                            sex = "1";
                        } else {
                            sex = "2";
                        }
                        // The area must contain a comma, and the birthday must be non-empty and
                        // not "1000-01-01", before any request is built.
                        if (areaId != null && areaId.contains(",")) {
                            if (TextUtils.isEmpty(birthday) || birthday.equals("1000-01-01")) {
                                ToastUtil.show(mContext, "请选择生日");
                                break;
                            } else {
                                if (isDesigner && TextUtils.isEmpty(userInfo.phone)) {
                                    ToastUtil.show(mContext, "请绑定手机号！");
                                    break;
                                }
                                String hhz_token;
                                if (userInfo == null) {
                                    hhz_token = JApplication.userDataInfo.hhz_token;
                                } else {
                                    hhz_token = userInfo.hhz_token;
                                }
                                // When the nickname will be sent for the first time, a
                                // confirmation dialog comes first, because the name cannot be
                                // changed later. All other saves call request directly.
                                if (first_time && !userInfo.type.equals("2")) {
                                    showDialog(hhz_token, nick, sex, areaId, intro, userInfo.avatar);
                                } else {
                                    request(hhz_token, nick, sex, areaId, intro, userInfo.avatar, birthday);
                                }
                            }
                        } else {
                            ToastUtil.show(mContext, "请选择城市");
                            disDialog();
                            break;
                        }
                    }
                    break;
                }
            case R.id.user_avatar_iv:
                // Opens the photo route with request code 100 and the "avatar" entry parameter;
                // onActivityResult then reads the cropped file named "avatar" from
                // Constant.FILE_PATH.
                ARouter.getInstance().build("/publish/corpPhoto").withParcelable("entryParams", new PhotoWallActivity.EntryParams("avatar")).navigation(this, 100);
                break;
            case R.id.et_city:
                showDialog();
                break;
            case R.id.et_birth:
                showDateDialog();
                break;
            case R.id.lin_offer:
                showOfferDialog();
                break;
            default:
                break;
        }
    }

    /**
     * When this activity is embedded in a parent, the parent hosts the dialog. The picker starts
     * at the stored birthday, or at 1987-01-15 (month index 0) when the birthday is unset. A
     * stored value must have three numeric parts joined by "-", or parsing throws.
     */
    private void showDateDialog() {
        Activity activity = UserInfoActivity.this;
        if (activity.getParent() != null) {
            activity = activity.getParent();
        }
        View v = View.inflate(activity, R.layout.layout_date_picker, null);
        final Dialog dialog = DialogUtil.getDialog(activity, v);
        DatePicker picker = (DatePicker) dialog.findViewById(R.id.datePicker);

        if (birthday != null) {
            if (birthday.equals("1000-01-01") || birthday.equals("")) {
                picker.init(1987, 0, 15, dateListener);
            } else {
                final String[] date = birthday.split("-");
                int year = Integer.valueOf(date[0]);
                int month = Integer.valueOf(date[1]);
                int day = Integer.valueOf(date[2]);
                // DatePicker months start at 0, so "1990-07-03" becomes init(1990, 6, 3).
                picker.init(year, month - 1, day, dateListener);
            }
        } else {
            picker.init(1987, 0, 15, dateListener);
        }

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(
                view -> dialog.cancel());
        // On confirm the picked date is rebuilt with zero padding; for example year 1990, month
        // index 6 and day 3 give "1990-07-03". The field is updated, but nothing is sent until
        // save.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            dialog.cancel();
            int year = picker.getYear();
            int month = picker.getMonth() + 1;
            int day = picker.getDayOfMonth();
            if (month < 10) {
                birthday = year + "-0" + month;
            } else {
                birthday = year + "-" + month;
            }
            if (day < 10) {
                birthday = birthday + "-0" + day;
            } else {
                birthday = birthday + "-" + day;
            }
            et_birth.setText(birthday);
        });
        dialog.show();
    }

    /**
     * The date picker needs a listener at init, but values are read from the picker only on
     * confirm, so this one does nothing.
     */
    DatePicker.OnDateChangedListener dateListener = (view, year, monthOfYear, dayOfMonth) -> {

    };

    /**
     * Offers seven price bands. endSelect maps the row index to a range as soon as scrolling
     * stops: row 0 gives "-100"/"0" (no quote), row 1 gives "0"/"99", and so on up to row 6,
     * "1000"/"9999". An empty selected text changes nothing. The label in tv_offer is replaced
     * only when confirm is pressed.
     */
    private void showOfferDialog() {
        Activity activity = UserInfoActivity.this;
        if (activity.getParent() != null) {
            activity = activity.getParent();
        }
        View v = View.inflate(activity, R.layout.activity_offer, null);
        final Dialog dialog = DialogUtil.getDialog(activity, v);
        ScrollerNumberPicker provincePicker = (ScrollerNumberPicker) dialog
                .findViewById(R.id.province);
        ArrayList<AreaInfo> offers = new ArrayList<>();
        offers.add(new AreaInfo("不填写报价", "不填写报价"));
        offers.add(new AreaInfo("0", "100以下"));
        offers.add(new AreaInfo("1", "100-299"));
        offers.add(new AreaInfo("2", "300-499"));
        offers.add(new AreaInfo("3", "500-799"));
        offers.add(new AreaInfo("4", "800-999"));
        offers.add(new AreaInfo("5", "1000以上"));

        provincePicker.setData(offers);
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                if (text != null && !text.equals("")) {
                    switch (id) {
                        case 0:
                            minPrice = "-100";
                            maxPrice = "0";
                            break;
                        case 1:
                            minPrice = "0";
                            maxPrice = "99";
                            break;
                        case 2:
                            minPrice = "100";
                            maxPrice = "299";
                            break;
                        case 3:
                            minPrice = "300";
                            maxPrice = "499";
                            break;
                        case 4:
                            minPrice = "500";
                            maxPrice = "799";
                            break;
                        case 5:
                            minPrice = "800";
                            maxPrice = "999";
                            break;
                        case 6:
                            minPrice = "1000";
                            maxPrice = "9999";
                            break;
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(
                view -> dialog.cancel());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            dialog.cancel();
            tv_offer.setText(provincePicker.getSelectedText());
        });
        dialog.show();
    }

    /**
     * Preselects the current area when it is valid. Confirm stores "provinceLid,cityLid" in areaId
     * and shows "province city", for example a province with lid 1 and a city with lid 12 give
     * "1,12".
     */
    private void showDialog() {
        Activity activity = UserInfoActivity.this;
        if (activity.getParent() != null) {
            activity = activity.getParent();
        }
        View v = View.inflate(activity, R.layout.activity_area, null);
        final Dialog dialog = DialogUtil.getDialog(activity, v);
        CityPicker picker = (CityPicker) dialog.findViewById(R.id.citypicker);
        if (areaId != null && areaId.contains(",")) {
            picker.setDefArea(areaId);
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(
                view -> dialog.cancel());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            dialog.cancel();
            AreaInfo province = picker.getProvinceInfo();
            AreaInfo city = picker.getCityInfo();
            areaId = province.lid + "," + city.lid;
            et_city.setText(province.name + " " + city.name);
        });
        dialog.show();
    }

    /**
     * Confirmation before the first nickname save. tv_one sends the request with areaId, birthday
     * and userInfo.avatar read at click time; tv_two only closes the dialog.
     */
    private void showDialog(final String hhz_token, final String nick, final String gender, final String area, final String profile, final String avatar) {
        View v = View.inflate(mContext,
                R.layout.dialog_fonfirm_title,
                null);
        final Dialog dialog = DialogUtil.getDialog(mContext, v);
        TextView tv_one = (TextView) dialog
                .findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog
                .findViewById(R.id.tv_two);
        TextView tv_title = (TextView) dialog
                .findViewById(R.id.tv_title);
        dialog.findViewById(R.id.top_line)
                .setBackgroundColor(
                        getResources().getColor(
                                R.color.main_blue_color));
        tv_one.setTextColor(getResources().getColor(
                R.color.main_blue_color));
        tv_title.setText("用户名是唯一身份标识，一经确认不可修改");
        tv_one.setOnClickListener(view -> {
            dialog.cancel();
            request(hhz_token, nick, gender, areaId, profile, userInfo.avatar, birthday);
        });
        tv_two.setOnClickListener(
                view -> dialog.cancel());
        dialog.show();
    }

    /**
     * Dispatch goes by result code, not request code. On 100 the cropped avatar is decoded from
     * Constant.FILE_PATH/avatar and shown rounded; imgUri is set only when decoding succeeds, so a
     * missing file leaves the old avatar in place. On 98 the returned "phone" extra becomes the
     * bound phone, and data must be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            Bitmap bitmap = ImageTools.getPhotoFromSDCard(Constant.FILE_PATH,
                    "avatar");
            if (bitmap != null) {
                user_avatar_iv.setImageBitmap(ImageTools.getRoundBitmap(bitmap));
                imgUri = Constant.FILE_PATH + "/avatar";
            }
        }

        if (resultCode == 98) {
            if (data.hasExtra("phone")) {
                userInfo.phone = data.getStringExtra("phone");
                tv_phone.setText(userInfo.phone);
            }
        }
    }

    /**
     * Delegates to the base class without extra key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
