/*
 * Runs a step-by-step designer registration, keeping the answers in one shared HZUserInfo. Once
 * the protocol fragment is accepted, the user info is loaded. The first user info result replaces
 * the local record and shows the area step. Confirming each step stores its values and stacks the
 * next fragment: price, then service scope, then profile. The profile step uploads the whole
 * record. A successful save sets saved and reloads the user info, and that second result is stored
 * in AccountUtils and opens the home page.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import android.text.TextUtils;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.entity.AreaInfo;
import com.entity.HZUserInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;
import com.entity.ServiceScope;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.account.ui.ConfirmUserProtocolFragment;
import com.lorroro.m.ui.setting.ChooseLocationFragment;
import com.lorroro.m.ui.setting.ChooseServiceAreaFragment;
import com.lorroro.m.ui.setting.ChooseServiceOhterCityFragment;
import com.lorroro.m.ui.setting.ChooseServiceScopeFragment;
import com.lorroro.m.ui.account.viewmodel.AccountLoginViewModel;
import com.lorroro.mobile.utils.AccountUtils;

import java.util.ArrayList;
import java.util.List;


/**
 * 设计师审核信息
 * <p>
 * <p>
 * 1. 选择地区
 * 2. 选择价格
 * 3. 选择服务范围
 * 4. 描述一下自己
 */
public class AuthSetDesignerInfoActivity extends BaseLifyCycleActivity implements AuthDesignerInfoListener,
        ChooseServiceOhterCityFragment.OtherCityListener
        , ChooseServiceAreaFragment.EditOtherCityListener
        , ChooseLocationFragment.LocationChoosedListener
        , ChooseServiceScopeFragment.EditServiceScopeListener
        , ConfirmUserProtocolFragment.UserProtocolListener {


    /**
     * Holds the scopes picked in the scope step; only their ids are uploaded.
     */
    List<ServiceScope> serviceScopeList = new ArrayList<>();
    HZUserInfo hzUserInfo;

    AccountLoginViewModel accountLoginViewModel;
    /** True once the profile is saved: the next user info ends the flow. */
    boolean saved;

    /**
     * Starts the flow with no extras; everything it needs is loaded or entered inside the
     * activity.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, AuthSetDesignerInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);
        // Empty placeholder so the setters have a target; the server copy replaces it when the
        // first user info arrives.
        hzUserInfo = new HZUserInfo();

        // After recreation the fragment manager restores its fragments, so the protocol step is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, ConfirmUserProtocolFragment.newInstance(), ConfirmUserProtocolFragment.class.getSimpleName()).commit();
        }

        bindViewModel();
    }

    private void bindViewModel() {
        accountLoginViewModel = new ViewModelProvider(this).get(AccountLoginViewModel.class);

        // After saving succeeds, the full user info is fetched; that result ends the flow.
        accountLoginViewModel.getUpdateUserInfoData().observe(this, data -> {
            saved = true;
            accountLoginViewModel.loadUserManagerInfo();
        });

        // The user info answers both loads: before the save it opens the area step, after it the
        // flow ends. The area fragment is not on the back stack, so it is added only if not already shown.
        accountLoginViewModel.getUserManagerInfoData().observe(this, userinfo -> {
            if (!saved) {
                hzUserInfo = userinfo.data;
                if (getSupportFragmentManager().findFragmentByTag(ChooseServiceAreaFragment.class.getSimpleName()) == null) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fl_content, ChooseServiceAreaFragment.newInstance(hzUserInfo.main_area, hzUserInfo.other_area, true), ChooseServiceAreaFragment.class.getSimpleName()).commit();
                }
            } else {
                AccountUtils.updateUserInfo(userinfo.data);
                RouterBase.toHomePage(this, AuthSetDesignerInfoActivity.class.getSimpleName(), null, 0, "", true);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only pops the fragment back stack and never finishes the activity; at the area step
        // nothing is stacked, so back does nothing there.
        getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * 回调接口
     *
     * @param min_price
     * @param max_price
     */
    @Override
    public void setPrice(String min_price, String max_price, boolean acceptDiscuss) {
        hzUserInfo.min_price = min_price;
        hzUserInfo.max_price = max_price;
        // Stored as the string "1" or "0"; the price step reads it back with TextUtils.equals
        // against "1".
        hzUserInfo.accept_discuss = acceptDiscuss ? "1" : "0";

        // From here on each step is added with addToBackStack, so back returns to the previous
        // step with the values already held in hzUserInfo.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, ChooseServiceScopeFragment.newInstance("from_register", hzUserInfo.service_scope), ChooseServiceScopeFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    /**
     * ChooseServiceScopeFragment -> 填写个人描述
     *
     * @param serviceScopeList
     */
    @Override
    public void confirmServiceScope(List<ServiceScope> serviceScopeList) {
        // Clearing before copying replaces any earlier choice when the user goes back and confirms
        // again, instead of appending duplicates.
        this.serviceScopeList.clear();
        this.serviceScopeList.addAll(serviceScopeList);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, SetDesignerProfileFragment.newInstance(hzUserInfo.profile), SetDesignerProfileFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    /**
     * 回调接口
     *
     * @param designerProfile
     */
    @Override
    public void setDesignerProfile(String designerProfile) {
        // Profile, type, area and price all live in the same hzUserInfo, so the single update
        // below carries every step's input.
        hzUserInfo.profile = designerProfile;
        hzUserInfo.type = "2";

        List<Integer> idList = new ArrayList<>();
        for (ServiceScope item : serviceScopeList) {
            idList.add(Integer.valueOf(item.id));
        }
        // The ids are sent as the list's text form, e.g. ids 3 and 7 give "[3, 7]".
        hzUserInfo.service_scope = idList.toString();

        accountLoginViewModel.updateUserInfo(hzUserInfo);
    }

    @Override
    public void choosedOtherCity(ArrayList<AreaInfo> otherCitys, boolean provinceChooseAll) {
        // The other-city choice is handed to the area fragment found by its tag, then the
        // other-city screen is popped to return to it.
        ChooseServiceAreaFragment chooseServiceAreaFragment = (ChooseServiceAreaFragment) getSupportFragmentManager().findFragmentByTag(ChooseServiceAreaFragment.class.getSimpleName());
        if (chooseServiceAreaFragment != null) {
            chooseServiceAreaFragment.setProvinceSelect(otherCitys, provinceChooseAll);
        }
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void editOtherCity(JsonAreaEntity.AreasInfo province, int count) {
        // Stacked so that the pop in choosedOtherCity brings the user back to the area step.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, ChooseServiceOhterCityFragment.newInstance(province, count), ChooseServiceOhterCityFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    //ChooseServiceAreaFragment-> 选择服务范围
    @Override
    public void confirmServiceArea(String main_area, ArrayList<AreaInfo> other_area) {
        hzUserInfo.main_area = main_area;
        hzUserInfo.other_area = other_area;

        // Reopening the price step after a back press shows the prices already entered.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, SetDesignerPriceFragment.newInstance(hzUserInfo.min_price, hzUserInfo.max_price, TextUtils.equals(hzUserInfo.accept_discuss, "1")), SetDesignerPriceFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }


    @Override
    public void chooseLocation(LocationInfo locationInfo) {
        ChooseServiceAreaFragment chooseServiceAreaFragment = (ChooseServiceAreaFragment) getSupportFragmentManager().findFragmentByTag(ChooseServiceAreaFragment.class.getSimpleName());
        // A null location, or a missing area fragment, is ignored.
        if (chooseServiceAreaFragment != null && locationInfo != null) {
            chooseServiceAreaFragment.setServiceArea(locationInfo);
        }
    }

    @Override
    public void onConfrimUserProtocol() {
        // Accepting starts the first user info load; the observer set up in bindViewModel answers
        // it by opening the area step.
        accountLoginViewModel.loadUserManagerInfo();
    }

    @Override
    public void onDisAgreeUserProtocol() {
        // Declining only shows this notice; the protocol fragment stays, so the user can still
        // accept.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("当你同意《安居用户协议》方可使用安居")
                .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss())
                .create();
        alertDialog.show();
    }
}
