/*
 * Shows one of two settings screens, chosen by an intent extra. With type 0 it is an account and
 * security page whose bound-phone, change-password and set-password rows follow the bind info
 * fetched by the user-setting view model. With type 2 it is an about page whose protocol links
 * depend on the current user's role. Click and long-click events from every row go through one
 * onClick/onLongClick switch, while hidden actions (debug info, channel toast, surprise page) open
 * only after a run of taps less than one second apart, counted in per-action timestamp fields.
 * When a phone bind or change returns a number, the activity keeps it and, if launched for a
 * result with a code, reports back on leaving.
 */
package com.lorroro.m.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorroro.base.net.BaseRetrofitFactory;
import com.lorroro.base.net.RetrofitConfig;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.OldBaseActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.ui.setting.ChangePwdActivity;
import com.lorroro.m.ui.debug.DebugInfoFragment;
import com.lorroro.m.ui.debug.DomainSwitchActivity;
import com.lorroro.m.ui.viewModel.DebugInfoViewModel;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.m.utils.AppInstallUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.SafeConsumer;
import com.kyleduo.switchbutton.SwitchButton;

import com.annimon.stream.Stream;
import com.meituan.android.walle.WalleChannelReader;

public class AccountSafeActivity extends OldBaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * onActivityResult branches on these two values to tell a first bind from a number change.
     */
    public static final int REQUEST_BIND_PHONE = 1;
    public static final int REQUEST_CHANGE_PHONE = 0;
    private static final String SAFE_TYPE = "type";

    /**
     * Stores the caller's simple class name as pre_page and passes no request_code, so
     * mRequestCode stays 0 and leaving never sends a result back.
     */
    public static void LaunchActivity(Context context, int type) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Also stores request_code, which type 0 mode reads into mRequestCode; a non-zero code lets
     * onBack and onKeyDown return a result after a phone bind or change.
     */
    public static void LaunchActivityForResult(Activity context, int type, int request_code) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("request_code", request_code);
        intent.putExtra(SAFE_TYPE, type);
        context.startActivityForResult(intent, request_code);
    }

    private FrameLayout flChangePhone;
    private FrameLayout flEncrypt;
    private TextView tvSetPassword;
    private TextView tvChangePassword;
    private TextView tvBindPhone;
    private TextView tvUserProtocol;
    private TextView tvContactUs;
    private TextView tv_phone;
    private TextView tvSwitchDomain;

    private LinearLayout linearLayout;
    private TextView tv_version;
    private TextView tv_shequ;
    private ImageView ivRight;

    private SwitchButton sbEncrypt;

    /**
     * Decoded phone number, filled from the bind info or from a bind/change result; passed to the
     * password screens and the change-phone flow, and null until one of those arrives.
     */
    private String phoneNum;
    /**
     * Screen mode from the type extra: 0 is the account page and 2 the about page; any other value
     * keeps the layout's default visibility and only sets the version text.
     */
    private int mType;
    private TextView tvBrandProtocol;
    private TextView tvDesignerProtocol;


    @Override
    public int contentViewID() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        flChangePhone = (FrameLayout) findViewById(R.id.fl_change_phone);
        flEncrypt = findViewById(R.id.fl_encrypt);
        sbEncrypt = findViewById(R.id.sb_encrypt);
        tvBindPhone = (TextView) findViewById(R.id.tv_bind_phone);
        tvChangePassword = (TextView) findViewById(R.id.tv_change_password);
        tvSetPassword = (TextView) findViewById(R.id.tv_set_password);
        tvUserProtocol = (TextView) findViewById(R.id.tv_user_protocol);
        tvContactUs = (TextView) findViewById(R.id.tv_contact_us);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        linearLayout = (LinearLayout) findViewById(R.id.ll);
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_shequ = (TextView) findViewById(R.id.tv_shequ);
        tvSwitchDomain = findViewById(R.id.tv_switch_domain);
        ivRight = findViewById(R.id.iv_right);
        tvBrandProtocol = (TextView) findViewById(R.id.tv_brand_protocol);
        tvDesignerProtocol = (TextView) findViewById(R.id.tv_designer_protocol);

    }

    @Override
    public void initListener() {
        flChangePhone.setOnClickListener(this);
        tvBindPhone.setOnClickListener(this);
        tvChangePassword.setOnClickListener(this);
        tvUserProtocol.setOnClickListener(this);
        tvContactUs.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        tv_shequ.setOnClickListener(this);
        linearLayout.setOnLongClickListener(this);
        ivRight.setOnClickListener(this);
        tv_version.setOnClickListener(this);
        tv_version.setOnClickListener(this);
        tvSetPassword.setOnClickListener(this);
        tvSwitchDomain.setOnClickListener(this);
    }

    /**
     * Set once a bind or change returns a number; together with a non-zero mRequestCode it makes
     * back navigation finish with a result.
     */
    private boolean setResultCode = false;

    /**
     * Read from the request_code extra only in type 0 mode, so it stays 0 in every other mode.
     */
    private int mRequestCode = 0;


    @Override
    public void onCreateBody() {
        // The view models must exist before the type 0 branch below calls getBindPhoneInfo.
        bindViewModel();
        Intent intent = getIntent();
        mType = intent.getIntExtra(SAFE_TYPE, 0);
        // Type 0 first shows only the bind row; the bind-info response later swaps in the phone
        // and password rows.
        if (mType == 0) {
            mRequestCode = intent.getIntExtra("request_code", 0);
            userSettingViewModel.getBindPhoneInfo();
            titleText.setText("账号与安全");
            tvBindPhone.setVisibility(View.VISIBLE);
            flChangePhone.setVisibility(View.GONE);
            tvChangePassword.setVisibility(View.GONE);
            tvUserProtocol.setVisibility(View.GONE);
            tvContactUs.setVisibility(View.GONE);
            tv_shequ.setVisibility(View.GONE);
            tvSetPassword.setVisibility(View.GONE);

        } else if (mType == 2) {
            titleText.setText("关于示例应用");
            tvBindPhone.setVisibility(View.GONE);
            flChangePhone.setVisibility(View.GONE);
            tvChangePassword.setVisibility(View.GONE);
            tv_shequ.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            tvSetPassword.setVisibility(View.GONE);
            // In about mode a tap on the title counts toward the five-tap debug gesture, sharing
            // the counter with the right icon.
            titleText.setOnClickListener(this);
            // A designer sees the designer protocol link, otherwise a brand user sees the brand
            // link, and any other user sees neither.
            if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                tvDesignerProtocol.setVisibility(View.VISIBLE);
                tvDesignerProtocol.setOnClickListener(this);
            } else if (JApplication.getInstance().getCurrentUserCache().currentUserIsBrand()) {
                tvBrandProtocol.setVisibility(View.VISIBLE);
                tvBrandProtocol.setOnClickListener(this);
            }
        }
        // Runs in every mode, whatever the type.
        tv_version.setText(" Version " + AppInstallUtils.getVersionName(this));
        NetRequestUtil.addPageStatic(intent, this);


    }

    UserSettingViewModel userSettingViewModel;
    DebugInfoViewModel debugInfoViewModel;

    private void bindViewModel() {
        // Both view models report errors to one subject tied to this activity's lifecycle.
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        userSettingViewModel = new UserSettingViewModel(errorSubject);
        debugInfoViewModel = new DebugInfoViewModel(errorSubject);

        debugInfoViewModel.debugInfoObs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        response -> {
                            // Both flags are reset for each response, so the dialog reflects only
                            // the items in that response; a null items list leaves both false.
                            showUid = false;
                            showHttp = false;
                            if (response.data.items != null) {
                                Stream.of(response.data.items)
                                        .forEach(s -> {
                                            if (TextUtils.equals("myuid", s)) {
                                                showUid = true;
                                            } else if (TextUtils.equals("https", s)) {
                                                showHttp = true;
                                            }
                                        });
                            }


                            DebugInfoFragment.newInstance(showHttp, showUid, response.data.uid).show(getSupportFragmentManager(), DebugInfoFragment.class.getSimpleName());
                        },
                        SafeConsumer.wrapErrorConsumer(e -> debugInfoViewModel.handleError(e)));

        userSettingViewModel.bindPhoneInfoObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(wrapData -> {
                    // An empty or null phone means no bound number, so only the bind row is shown.
                    if (TextUtils.isEmpty(wrapData.data.phone)) {
                        tvBindPhone.setVisibility(View.VISIBLE);
                        flChangePhone.setVisibility(View.GONE);
                        tvChangePassword.setVisibility(View.GONE);
                    } else {
                        // The server sends the number in the padded Base64 form that decryptPhone
                        // undoes before masking.
                        phoneNum = decryptPhone(wrapData.data.phone);
                        tvBindPhone.setVisibility(View.GONE);
                        flChangePhone.setVisibility(View.VISIBLE);
                        setPhoneNum(tv_phone, phoneNum);
                        // has_set_password equal to 1 shows change-password; any other value shows
                        // set-password, whose visibility showChangeCode later checks.
                        if (wrapData.data.has_set_password == 1) {
                            tvChangePassword.setVisibility(View.VISIBLE);
                            tvSetPassword.setVisibility(View.GONE);

                        } else {
                            tvChangePassword.setVisibility(View.GONE);
                            tvSetPassword.setVisibility(View.VISIBLE);
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> userSettingViewModel.handleError(e, userSettingViewModel.bindPhoneInfoErrorObs))));
        // A failed bind-info request falls back to the bind-only layout.
        userSettingViewModel.bindPhoneInfoErrorObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        wrapData -> {
                            tvBindPhone.setVisibility(View.VISIBLE);
                            tvChangePassword.setVisibility(View.GONE);
                            flChangePhone.setVisibility(View.GONE);

                        }
                );
    }

    /**
     * Hides the characters at indexes 3 to 6, for example 12345678901 becomes 123****8901; the
     * number needs at least 7 characters or substring throws.
     */
    private void setPhoneNum(TextView tv, String mobile) {
        mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        tv.setText(mobile);
    }


    @Override
    public void onClick(View v) {
        // One listener serves every clickable view; an id without a case does nothing.
        switch (v.getId()) {
            case R.id.fl_change_phone:
                showChangeCode();
                break;
            case R.id.tv_bind_phone:
                RouteNavigator.openBindPhone(this, true, false, "", 0, 1);
                break;
            case R.id.tv_brand_protocol:
                RouteNavigator.toWeb(v.getClass().getSimpleName(), ApiConstants.getBrandProtocolUrl());
                break;
            case R.id.tv_change_password:
                ChangePwdActivity.LaunchActivity(v.getContext(), phoneNum, false);
                break;
            case R.id.tv_set_password:
                ChangePwdActivity.LaunchActivity(v.getContext(), phoneNum, true);
                break;
            case R.id.tv_contact_us:
                startActivity(new Intent(v.getContext(), ContactUsActivity.class));
                break;
            case R.id.tv_user_protocol:
                RouteNavigator.toWeb(v.getClass().getSimpleName(), ApiConstants.getUserProtocolUrl());
                break;
            case R.id.tv_designer_protocol:
                RouteNavigator.toWeb(v.getClass().getSimpleName(), ApiConstants.getDesignerProtocolUrl());
                break;
            // Title and right icon share the same debug tap counter.
            case R.id.title_text:
            case R.id.iv_right:
                showDebugInfo();
                break;
            case R.id.tv_version:
                showChannel();
                break;
            case R.id.tv_switch_domain:
                startActivity(new Intent(v.getContext(), DomainSwitchActivity.class));
                break;
            case R.id.tv_shequ:
                RouteNavigator.toWeb(v.getClass().getSimpleName(), ApiConstants.getCommunityConventionUrl());
                break;
            case R.id.ll:
                // The surprise tap counter runs only for test accounts; taps from other users are
                // ignored.
                if (JApplication.getInstance().getCurrentUserCache().isTestAccount()) showSurprise();
                break;
        }
    }

    // 去掉下标 3 到 8 的填充字符后再做 Base64 解码
    public String decryptPhone(String phone) {
        // A 20-character input keeps indexes 0 to 2 and 9 to 19, 14 characters, which are then
        // decoded; input shorter than 9 characters makes substring throw, and the decoded bytes
        // become a String in the platform default charset.
        return new String(Base64.decode(phone.substring(0, 3) + phone.substring(9), Base64.NO_WRAP));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A bind result puts the phone row in place of the bind row, while a change result only
        // updates the number because the phone row is already shown; both set setResultCode, and a
        // result that is not RESULT_OK or lacks resultTel changes nothing.
        if (requestCode == REQUEST_BIND_PHONE && resultCode == RESULT_OK) {
            if (data.hasExtra("resultTel")) {
                String result = data.getStringExtra("resultTel");
                tvBindPhone.setVisibility(View.GONE);
                flChangePhone.setVisibility(View.VISIBLE);
                phoneNum = result;
                setPhoneNum(tv_phone, result);
                setResultCode = true;

            }
        } else if (requestCode == REQUEST_CHANGE_PHONE && resultCode == RESULT_OK) {
            if (data.hasExtra("resultTel")) {
                String result = data.getStringExtra("resultTel");
                phoneNum = result;
                setPhoneNum(tv_phone, result);
                setResultCode = true;
            }
        }
    }

    @Override
    public void onBack(View v) {
        // The stored request code itself is passed as the result code, with an intent that carries
        // no extras.
        if (setResultCode && mRequestCode != 0) {
            Intent intent = new Intent(this, SettingActivity.class);
            setResult(mRequestCode, intent);
            this.finish();
        } else {
            super.onBack(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same rule as onBack; returning true consumes the key so the
        // base class does not handle it as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && setResultCode && mRequestCode != 0) {
            Intent intent = new Intent(this, SettingActivity.class);
            setResult(mRequestCode, intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean onLongClick(View v) {
        // Opens the debug page only for test accounts; returning false leaves the long press
        // unconsumed.
        if (JApplication.getInstance().getCurrentUserCache().isTestAccount())
            RouteNavigator.openDebugPage(AccountSafeActivity.class.getSimpleName());
        return false;
    }

    public void showChangeCode() {
        // Changing the phone requires a password: while the set-password row is visible
        // (has_set_password not 1), a notice is shown in place of the confirm dialog.
        if (tvSetPassword.getVisibility() == View.VISIBLE) {
            new AlertDialog.Builder(this, R.style.Base_Theme_AppCompat_Light_Dialog_FixedWidth)
                    .setTitle(getString(R.string.prompt))
                    .setMessage("请先设置密码")
                    .setPositiveButton(getString(R.string.know), (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        } else {
            // Confirming opens the bind-phone route with the current number.
            new AlertDialog.Builder(this, R.style.Base_Theme_AppCompat_Light_Dialog_FixedWidth)
                    .setTitle(getString(R.string.prompt))
                    .setMessage(getString(R.string.change_phone_notify))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.to_change), (dialog, which) -> RouteNavigator.openBindPhone(this, true, false, phoneNum, 1, 0))
                    .create()
                    .show();
        }
    }

    /**
     * Debug options taken from the latest debug-info response and passed to the dialog.
     */
    boolean showHttp = false;
    boolean showUid = false;

    /**
     * Taps still needed before the debug request fires.
     */
    int debugNeedClickTime = 5;
    long debugLastClickTime;
    long debugThisClickTime;

    // 显示debug 信息
    public void showDebugInfo() {
        // Trace: a tap more than 1000 ms after the previous one (always true for the first, since
        // the last time starts at 0) restarts the count at 5 and takes one off, giving 4; four
        // more taps, each within 1000 ms, reach 0 and request debug info. The count is not reset
        // after firing, so further quick taps stay at or below 0 and request again.
        debugThisClickTime = System.currentTimeMillis();
        if (debugThisClickTime - debugLastClickTime > 1000) {
            debugNeedClickTime = 5;
            debugNeedClickTime--;
        } else {
            debugNeedClickTime--;
        }
        debugLastClickTime = debugThisClickTime;
        if (debugNeedClickTime <= 0) {
            debugInfoViewModel.getDebugInfo(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
        }
    }

    // 切换请求参数加密，并清空已缓存的 Retrofit 实例
    private static void onEncryptChanged(CompoundButton button, boolean checked) {
        // The debug flag is set to true on every toggle, whether encryption is switched on or off.
        RetrofitConfig.INSTANCE.setRequestParamsEncrypt(checked);
        RetrofitConfig.INSTANCE.setDebugSetEncrypt(true);
        BaseRetrofitFactory.retrofitTapi = null;
        BaseRetrofitFactory.retrofitYapi = null;
    }

    long lastClickTime;
    long thisClickTime;
    /**
     * Taps still needed before the surprise page opens.
     */
    int needClickTime = 8;

    // 显示有惊喜
    public void showSurprise() {
        // Same timing rule as showDebugInfo but with eight quick taps; the count goes back to 8
        // after firing, so another full run of eight is needed to open the page again.
        thisClickTime = System.currentTimeMillis();
        if (thisClickTime - lastClickTime > 1000) {
            needClickTime = 8;
            needClickTime--;
        } else {
            needClickTime--;
        }
        lastClickTime = thisClickTime;
        if (needClickTime <= 0) {
            // The tracking event is sent before the page is opened.
            SensorsTracker.track("zhuanti-nav-huodong","1",null);
            needClickTime = 8;
            RouteNavigator.openSurprisePage(AccountSafeActivity.class.getSimpleName());
        }
    }


    long showChannelLastClickTime;
    long showChannelThisClickTime;
    /**
     * Taps still needed before the channel toast appears.
     */
    int showChannelNeedClickTime = 5;

    // 显示渠道包信息
    public void showChannel() {
        // Five quick taps show the channel that Walle reads from the installed APK; as with the
        // debug counter there is no reset after firing, so further quick taps show it again.
        showChannelThisClickTime = System.currentTimeMillis();
        if (showChannelThisClickTime - showChannelLastClickTime > 1000) {
            showChannelNeedClickTime = 5;
            showChannelNeedClickTime--;
        } else {
            showChannelNeedClickTime--;
        }
        showChannelLastClickTime = showChannelThisClickTime;
        if (showChannelNeedClickTime <= 0) {
            ToastUtil.showToastText(this, WalleChannelReader.getChannel(this));
        }
    }




}
