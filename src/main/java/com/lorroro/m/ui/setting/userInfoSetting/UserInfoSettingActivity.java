/*
 * Hosts the profile settings screen, where every sub-screen is a fragment placed in fl_container
 * that reports back through one of the listener interfaces this activity implements. Most edits
 * either pop an unchanged editor or build a HZUserInfo holding only the changed fields, show the
 * progress dialog and hand it to SettingUserInfoViewModel. The observers route the reply to
 * userInfoLoaded, which pops the editor, refreshes UserInfoFragment and sets the activity result.
 * Without showBack the user first confirms the protocol, the nickname waits in updateUserInfo
 * until commitInfo sends it, and the activity finishes after that save.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.AreaInfo;
import com.entity.HZUserInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;
import com.entity.ServiceScope;
import com.entity.UploadPicInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.ui.ConfirmUserProtocolFragment;
import com.lorroro.m.ui.setting.ChooseDateFragment;
import com.lorroro.m.ui.setting.ChooseGenderFragment;
import com.lorroro.m.ui.setting.ChooseLocationFragment;
import com.lorroro.m.ui.setting.ChooseServiceAreaFragment;
import com.lorroro.m.ui.setting.ChooseServiceOhterCityFragment;
import com.lorroro.m.ui.setting.ChooseServiceScopeFragment;
import com.lorroro.m.ui.setting.ChooseTeamSizeFragment;
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel;
import com.lorroro.m.utils.ApiConstants;


import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path; the extras it reads are the three PARAMS_ keys below.
 */
@Route(path = "/USER/UserInfoSettingActivity")
public class UserInfoSettingActivity extends BaseLifyCycleActivity implements
        ChooseDateFragment.DateChooseListener, ChooseLocationFragment.LocationChoosedListener,
        ChooseGenderFragment.GenderChoosedListener, UserInfoFragment.EditInfoListener,
        EditUserNickFragment.NickListener, EditUserProfileFragment.ProfileListener,
        EditDesignerPriceFragment.DesignerPriceListener, UserInfoFragment.CommitInfoListener,
        ChooseServiceOhterCityFragment.OtherCityListener, ChooseServiceAreaFragment.EditOtherCityListener,
        ChooseServiceScopeFragment.EditServiceScopeListener, ChooseTeamSizeFragment.EditTeamSizeListener,
        ConfirmUserProtocolFragment.UserProtocolListener {

    public static final String PARAMS_SHOW_BACK = "showBack";
    public static final String PARAMS_AUTO_GPS = "autoGps";
    public static final String PARAMS_ONLY_DESIGNER_INFO = "onlyDesignerInfo";
    /**
     * Request code for the avatar picker; onActivityResult also handles the codes 100 and 106.
     */
    public static final int REQUEST_CHOOSE_AVATAR = 1;
    /**
     * Single progress dialog, non-null from initDialog until disDialog, shared by every update
     * request.
     */
    public ProgressDialog mDialog;
    /**
     * Filled from the intent by the generated injector in onCreate, which assigns these fields
     * directly, hence public; each stays false when its extra is absent.
     */
    @Autowired
    public boolean showBack;
    @Autowired
    public boolean autoGps;
    @Autowired
    public boolean onlyDesignerInfo;
    /**
     * Last known user, used by most callbacks to skip unchanged values and to seed the editors;
     * replaced by the server copy in userInfoLoaded.
     */
    HZUserInfo hzUserInfo;

    /**
     * Pending nickname for the flow without a back button: set in setNick, sent by commitInfo, and
     * while non-null commitInfo saves before finishing.
     */
    HZUserInfo updateUserInfo;

    SettingUserInfoViewModel userSettingViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_setting);
        // Must run before showBack, autoGps and onlyDesignerInfo are read below, or they stay
        // false and the protocol screen opens every time.
        ARouter.getInstance().inject(this);

        hzUserInfo = HHZAccountKitKt.currentUserInfo();

        // Without a back button the user protocol has to be confirmed first
        if (!showBack) {
            // Neither first fragment joins the back stack, so pops only remove the editors stacked
            // above them.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, ConfirmUserProtocolFragment.newInstance(),
                    ConfirmUserProtocolFragment.class.getSimpleName()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, UserInfoFragment.newInstance(showBack,autoGps,onlyDesignerInfo),
                    UserInfoFragment.class.getSimpleName()).commit();
        }

        bindViewModel();
    }


    /**
     * Each update saves through SettingUserInfoViewModel, which reloads the user into the cache and
     * posts the reloaded result (servicePrice for any field, nickName, avatar, cover); loading false
     * ends every request, failed ones included, and dismisses the dialog and redraws the fragment.
     */
    private void bindViewModel() {
        userSettingViewModel = new ViewModelProvider(this).get(SettingUserInfoViewModel.class);

        userSettingViewModel.getLoading().observe(this, loading -> {
            // The null check avoids unboxing a null Boolean; only a false value, the end of a
            // request, closes the dialog and redraws the form.
            if (loading != null && !loading) {
                disDialog();
                UserInfoFragment userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getSimpleName());
                if (userInfoFragment != null)
                    userInfoFragment.initUserInfo();
            }
        });

        // The price LiveData delivers the returned user itself, while the other three ignore their
        // value and reread the account's current user.
        userSettingViewModel.getServicePrice().observe(this, this::userInfoLoaded);
        userSettingViewModel.getNickName().observe(this, nick -> userInfoLoaded(HHZAccountKitKt.currentUserInfo()));
        userSettingViewModel.getAvatar().observe(this, avatar -> {
            // An empty avatar value is ignored, so it causes no pop, result or finish.
            if (!TextUtils.isEmpty(avatar)) userInfoLoaded(HHZAccountKitKt.currentUserInfo());
        });
        userSettingViewModel.getCover().observe(this, cover -> userInfoLoaded(HHZAccountKitKt.currentUserInfo()));
    }

    /**
     * Every successful update path ends here. It adopts the server copy, then pops one back-stack
     * entry, which closes the editor fragment that started the change. Without a back button it
     * also finishes, which completes the commitInfo flow.
     */
    private void userInfoLoaded(HZUserInfo loaded) {
        disDialog();
        UserInfoFragment userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getSimpleName());
        hzUserInfo = loaded;
        // Copied into the cache only when non-empty, so a reply without a cover never blanks the
        // cached one.
        if (!TextUtils.isEmpty(hzUserInfo.cover_img))
            JApplication.getInstance().getCurrentUserCache().getCurrentUser().cover_img = hzUserInfo.cover_img;
        // Returns false and changes nothing when the back stack is empty.
        getSupportFragmentManager().popBackStackImmediate();
        if (userInfoFragment != null) {
            userInfoFragment.initUserInfo();
        }
        // The result is rewritten after each save, so the caller receives the latest hzUserInfo.
        setResultData();
        if (!showBack)
            finish();
    }

    /**
     * Puts hzUserInfo under the "user_info" extra with RESULT_OK; used after each save and by
     * commitInfo when nothing is pending.
     */
    private void setResultData() {
        Intent data = new Intent();
        data.putExtra("user_info", hzUserInfo);
        setResult(RESULT_OK, data);
    }


    @Override
    public void onConfrimUserProtocol() {
        // Incomplete info opens the form above the protocol fragment; complete info goes straight
        // to commitInfo, which with no pending nick sets the result and finishes.
        if (!JApplication.getInstance().getCurrentUserCache().isUserInfoComplete()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, UserInfoFragment.newInstance(showBack,autoGps,onlyDesignerInfo),
                    UserInfoFragment.class.getSimpleName()).commit();
        } else {
            commitInfo();
        }
    }

    @Override
    public void onDisAgreeUserProtocol() {
        // Only informs; the protocol fragment stays in place, so the user can still agree.
        new AlertDialog.Builder(this, R.style.dialogStyle)
                .setTitle(R.string.dialog_title)
                .setMessage("当你同意《示例家用户协议》方可使用示例家")
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void setNick(String nick) {
        // An unchanged nick just closes the editor without a request.
        if (!TextUtils.equals(hzUserInfo.nick, nick)) {
            // With a back button the change is confirmed in a dialog and saved at once; the
            // nickName observer then closes the editor.
            if (showBack) {
                new AlertDialog.Builder(this, R.style.dialogStyle)
                        .setTitle(R.string.dialog_title)
                        .setMessage("确定要修改昵称吗？")
                        .setPositiveButton("修改", (dialog, which) -> userSettingViewModel.editNickName(nick))
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
            } else {
                // Nick is submitted later through commitInfo()
                getSupportFragmentManager().popBackStackImmediate();
                // A fresh object on each call, so only the last nick entered is kept.
                updateUserInfo = new HZUserInfo();
                updateUserInfo.nick = nick;
            }
        } else {
            getSupportFragmentManager().popBackStackImmediate();
        }

    }

    @Override
    public void chooseDate(String birthDay) {
        UserInfoFragment userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getSimpleName());
        // Needs the form fragment present, a non-empty date and a change; otherwise nothing is
        // sent and nothing is popped here.
        if (userInfoFragment != null && !TextUtils.isEmpty(birthDay)&&!TextUtils.equals(hzUserInfo.birthday, birthDay)) {
            HZUserInfo info = new HZUserInfo();
            info.birthday = birthDay;
            initDialog();
            userSettingViewModel.setServicePrice(info);
            // The form shows the new date before the server answers; userInfoLoaded redraws it
            // from the reply.
            userInfoFragment.setBirth(birthDay);
        }
    }


    @Override
    public void chooseLocation(LocationInfo locationInfo) {
        // While the service-area editor is open, a picked location fills that editor instead of
        // changing the user's own area.
        ChooseServiceAreaFragment chooseServiceOhterCityFragment = (ChooseServiceAreaFragment) getSupportFragmentManager().findFragmentByTag(ChooseServiceAreaFragment.class.getSimpleName());
        if (chooseServiceOhterCityFragment != null) {
            if (locationInfo != null)
                chooseServiceOhterCityFragment.setServiceArea(locationInfo);
        }else {
            UserInfoFragment userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getSimpleName());
            if (userInfoFragment != null && locationInfo != null) {
                // Compared by area code, while the label shown is province and city joined by a
                // space, e.g. province A and city B give "A B".
                if (!TextUtils.equals(hzUserInfo.area, locationInfo.areaCode)) {
                    HZUserInfo info = new HZUserInfo();
                    info.area = locationInfo.areaCode;
                    initDialog();
                    userSettingViewModel.setServicePrice(info);
                    userInfoFragment.setLocation(locationInfo.province + " " + locationInfo.city);
                }
            }
        }
    }

    @Override
    public void chooseGender(String gender) {
        UserInfoFragment userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getSimpleName());
        // Same guards as chooseDate: form present, non-empty value, and a change from hzUserInfo.
        if (userInfoFragment != null && !TextUtils.isEmpty(gender)&&!TextUtils.equals(hzUserInfo.gender, gender)) {
            HZUserInfo info = new HZUserInfo();
            info.gender = gender;
            initDialog();
            userSettingViewModel.setServicePrice(info);
            userInfoFragment.setGender(gender);
        }
    }

    @Override
    public void editNick() {
        // Each editor is added with addToBackStack, so one pop in userInfoLoaded, setNick or
        // onBackPressed removes it and reveals the form again.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, EditUserNickFragment.newInstance(hzUserInfo.nick),
                EditUserNickFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void editProfile() {
        // EditUserProfileFragment serves three texts; the 0, 1 or 2 passed here returns as the
        // type argument of setProfile.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, EditUserProfileFragment.newInstance(hzUserInfo.profile, 0),
                EditUserProfileFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void editPrice() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                EditDesignerPriceFragment.newInstance(hzUserInfo.min_price, hzUserInfo.max_price),
                EditDesignerPriceFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void editServiceScope() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                ChooseServiceScopeFragment.newInstance("from_user_setting", hzUserInfo.service_scope),
                ChooseServiceScopeFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void editServiceArea() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, ChooseServiceAreaFragment.newInstance(hzUserInfo.main_area, hzUserInfo.other_area, false),
                ChooseServiceAreaFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void editTeamSize() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, ChooseTeamSizeFragment.newInstance(hzUserInfo.team_size),
                ChooseTeamSizeFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void editCompanyAddress() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, EditUserProfileFragment.newInstance(hzUserInfo.company_address, 1),
                EditUserProfileFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void editHonor() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, EditUserProfileFragment.newInstance(hzUserInfo.honor, 2),
                EditUserProfileFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void setDiscuss(String acceptDiscuss) {
        // No comparison here, so every call sends a request even for an unchanged value.
        HZUserInfo info = new HZUserInfo();
        info.accept_discuss = acceptDiscuss;
        initDialog();
        userSettingViewModel.setServicePrice(info);
    }

    @Override
    public void setProfile(String profile, int type) {
        HZUserInfo info = new HZUserInfo();
        // Type 0 is the profile text whose field depends on the account type: "2" writes
        // designer_profile, "1" brand_profile, any other value profile.
        if (type == 0) {
            if (!TextUtils.equals(hzUserInfo.profile, profile)) {
                if (TextUtils.equals(hzUserInfo.type, "2")) {
                    info.designer_profile = profile;
                } else if (TextUtils.equals(hzUserInfo.type, "1")) {
                    info.brand_profile = profile;
                } else {
                    info.profile = profile;
                }
                initDialog();
                userSettingViewModel.setServicePrice(info);
            } else {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } else if (type == 1) {//公司地址

            if (!TextUtils.equals(profile, hzUserInfo.company_address)) {
                info.company_address = profile;
                initDialog();
                userSettingViewModel.setServicePrice(info);
            } else {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } else if (type == 2) {
            if (!TextUtils.equals(profile, hzUserInfo.honor)) {
                info.honor = profile;
                initDialog();
                userSettingViewModel.setServicePrice(info);
            } else {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Override
    public void setDesignerPrice(String minPrice, String maxPrice) {
        // Both bounds must match to skip; changing either sends both, e.g. keeping min "10" and
        // raising max still sends min "10".
        if (TextUtils.equals(hzUserInfo.min_price, minPrice) && TextUtils.equals(hzUserInfo.max_price, maxPrice)) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            HZUserInfo info = new HZUserInfo();
            info.min_price = minPrice;
            info.max_price = maxPrice;
            initDialog();
            userSettingViewModel.setServicePrice(info);
        }
    }

    @Override
    public void commitInfo() {
        // A pending nick is saved first; its reply reaches userInfoLoaded, which finishes because
        // showBack is false in this flow.
        if (updateUserInfo != null) {
            initDialog();
            userSettingViewModel.editNickName(updateUserInfo.nick);
        } else {
            setResultData();
            finish();
        }
    }

    @Override
    public void editOtherCity(JsonAreaEntity.AreasInfo item, int location) {
        // The city picker stacks above ChooseServiceAreaFragment and returns its choice through
        // choosedOtherCity.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, ChooseServiceOhterCityFragment.newInstance(item, location),
                ChooseServiceOhterCityFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void choosedOtherCity(ArrayList<AreaInfo> otherCity, boolean isGps) {
        ChooseServiceAreaFragment chooseServiceArea = (ChooseServiceAreaFragment) getSupportFragmentManager().findFragmentByTag(ChooseServiceAreaFragment.class.getSimpleName());
        if (chooseServiceArea != null) {
            chooseServiceArea.setProvinceSelect(otherCity, isGps);
        }
        // Pops the city picker whether or not the area editor was found.
        getSupportFragmentManager().popBackStackImmediate();
    }


    @Override
    public void confirmServiceArea(String mainArea, ArrayList<AreaInfo> otherArea) {
        // The whole selection is sent; a successful save pops the area editor through
        // userInfoLoaded.
        HZUserInfo info = new HZUserInfo();
        info.main_area = mainArea;
        info.other_area = otherArea;
        initDialog();
        userSettingViewModel.setServicePrice(info);
    }

    @Override
    public void confirmServiceScope(List<ServiceScope> serviceScopes) {
        initDialog();
        // Ids are sent as List.toString text, e.g. ids 3 and 7 give "[3, 7]", and an empty
        // selection gives "[]".
        List<Integer> mainScope = new ArrayList<>();
        for (ServiceScope mScope : serviceScopes) {
            mainScope.add(mScope.id);
        }
        HZUserInfo info = new HZUserInfo();
        info.service_scope = mainScope.toString();
        userSettingViewModel.setServicePrice(info);
    }

    @Override
    public void confirmTeamSize(String size) {
        initDialog();
        HZUserInfo info = new HZUserInfo();
        info.team_size = size;
        userSettingViewModel.setServicePrice(info);
    }

    public void disDialog() {
        // Cancels only a showing dialog, but always clears the field so the next initDialog
        // creates a new one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        mDialog = null;
    }

    public void initDialog() {
        // Reuses a pending dialog, so overlapping requests show one; the last argument makes it
        // non-cancelable, so back cannot close it and disDialog must.
        if (mDialog == null) {
            mDialog = ProgressDialog.show(this, "提示",
                    "正在更新，请稍等...", true, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image stands in ROOT_PATH/avatar. The dialog is shown only while UserInfoFragment exists.
        if (requestCode == REQUEST_CHOOSE_AVATAR && resultCode == RESULT_OK) {
            // The view model compresses ROOT_PATH/avatar itself before the upload.
            userSettingViewModel.setProfile(new kotlin.Pair<>(ApiConstants.ROOT_PATH, 0));
            UserInfoFragment userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getSimpleName());
            if (userInfoFragment != null) {
                initDialog();
                userInfoFragment.updateAvatar();
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Cover image picked
            UserInfoFragment userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getSimpleName());
            if (userInfoFragment != null) {
                initDialog();
                // The picked cover comes from the "result_cover_info" extra; success arrives
                // through the cover observer.
                UploadPicInfo information = data.getParcelableExtra("result_cover_info");
                userSettingViewModel.uploadCoverNew(information);
            }
        }
        // New phone number returned
        if (requestCode == 106 && resultCode == RESULT_OK) {
            // Checked apart from the two codes above; the number comes from the "resultTel" extra
            // and is saved like any other field.
            String phone = data.getStringExtra("resultTel");
            HZUserInfo info = new HZUserInfo();
            info.phone = phone;
            initDialog();
            userSettingViewModel.setServicePrice(info);
        }
    }


    @Override
    public void onBackPressed() {
        // Without a back button, back only pops a stacked editor and does nothing on an empty
        // stack, so it never finishes the activity in that mode.
        if (showBack) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
