/*
 * Runs the house-info steps (construction, size, location, spend, designer) as fragments in one
 * container. Launched without a houseInfo, it acts as a wizard: each step's callback stores the
 * updated houseInfo, logs a page view and pushes the next step onto the back stack, and the last
 * step opens EditHouseInfoActivity and finishes. Launched with a houseInfo, it opens only the step
 * named by step, and that step's callback returns the houseInfo as the activity result through
 * setOneStepInfo. houseInfo is saved in the instance state so it survives recreation.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.HZUserInfo;
import com.entity.HouseInfo;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.UserCacheManager;

@Route(path = "/shareHouse/initInfo")
public class InitHouseInfoActivity extends BaseLifyCycleActivity implements EditHouseConstructionFragment.InitHouseConstructionListener, EditHouseSizeFragment.InitHouseSizeListener, EditHouseLocationFragment.InitHouseLocationListener, EditHouseSpendFragment.InitHouseSpendListener,InitHouseDesignerListener {

    /**
     * Values of step, which picks the single page to open when an existing house is edited.
     */
    public static final int STEP_CONSTRUCTION = 0;
    public static final int STEP_SIZE = 1;
    public static final int STEP_LOCATION = 2;
    public static final int STEP_SPEND = 3;
    public static final int STEP_DESIGNER = 4;

    public static final String PARAMS_PRE_PAGE = "pre_page";

    @Autowired
    public HouseInfo houseInfo;
    @Autowired
    public int step;
    @Autowired
    public String pre_page;

    /**
     * True when the activity runs as the wizard; set in onCreate.
     */
    boolean isInit;

    /**
     * Logs a view of page_name, reached from pre_page.
     */
    private void growingIoPageAna(String pre_page, String page_name) {
        EventTracker.INSTANCE.trackPage(this, page_name, null, pre_page);
    }

    @Override
    public void initConstruction(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        if (isInit) {
            growingIoPageAna("housePublisherLayout", "housePublisherArea");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            EditHouseSizeFragment fragment = EditHouseSizeFragment.newInstance(houseInfo);
            // Every step uses this same container id, so each new step is added on top of the
            // previous one.
            transaction.add(2131362751, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
        } else {
            setOneStepInfo();
        }

    }

    @Override
    public void onHouseInfoChanged(HouseInfo designer) {
        // the designer step hands on only the designer it chose; the rest stays as the earlier steps left it
        houseInfo.designer_uid = designer == null ? null : designer.designer_uid;
        houseInfo.designer_nick = designer == null ? null : designer.designer_nick;
        houseInfo.designer_avatar = designer == null ? null : designer.designer_avatar;
        if (isInit) {
            EditHouseInfoActivity.LaunchActivityForResult("housePublisherDesign", this,houseInfo);
            // The wizard closes once the edit screen is launched.
            finish();
        } else {
            setOneStepInfo();
        }

    }

    @Override
    public void initHouseLocation(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        if (isInit) {
            growingIoPageAna("housePublisherPosition", "housePublisherCost");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            EditHouseSpendFragment fragment = EditHouseSpendFragment.newInstance(houseInfo);
            transaction.add(2131362751, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
        } else {
            setOneStepInfo();
        }

    }

    @Override
    public void initHouseSize(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        if (isInit) {
            growingIoPageAna("housePublisherArea", "housePublisherPosition");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            EditHouseLocationFragment fragment = EditHouseLocationFragment.newInstance(houseInfo);
            transaction.add(2131362751, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
        } else {
            setOneStepInfo();
        }

    }

    @Override
    public void initHouseSpend(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        if (isInit) {
            // these users skip the designer step
            if(UserCacheManager.INSTANCE.getCurrentUserCache().currentUserIsDesigner()||UserCacheManager.INSTANCE.getCurrentUserCache().currentUserIsDecorationCompany()){
                // For these users the house collected so far goes straight to the edit screen, and
                // the wizard closes.
                EditHouseInfoActivity.LaunchActivityForResult("housePublisherCost", this,this.houseInfo);
                finish();
                return;
            }
            growingIoPageAna("housePublisherCost", "housePublisherDesign");
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // designerOf seeds the designer page with the house's current designer, or null
                // when it names none.
                EditHouseDesignerFragment fragment = EditHouseDesignerFragment.newInstance(designerOf(houseInfo), EditHouseDesignerFragment.PARAMS_DESIGNER);
                transaction.add(2131362751, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();

        } else {
            setOneStepInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // This check runs before the saved copy is read back, so a recreated wizard, still
        // launched without a houseInfo, stays in wizard mode.
        if (houseInfo == null) {
            isInit = true;
        }
        if (savedInstanceState != null) {
            // The fragment manager restores the pages already shown; the steps' houseInfo comes back
            // with them.
            houseInfo = savedInstanceState.getParcelable("houseInfo");
            // Returning here keeps a second copy of the first step from being added on top of the
            // restored fragments.
            return;
        }
        // The first wizard step is not put on the back stack, so back from it leaves the activity.
        if (isInit) {
            growingIoPageAna(pre_page, "housePublisherLayout");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            EditHouseConstructionFragment fragment = EditHouseConstructionFragment.newInstance();
            transaction.add(2131362751, fragment, fragment.getClass().getSimpleName()).commit();
        } else {
            // Outside the wizard only the named step is shown; for example, step 2 opens the
            // location page, and its initHouseLocation callback then returns the result through
            // setOneStepInfo. A step outside 0 to 4 adds no page.
            switch (step) {
                case STEP_CONSTRUCTION:
                    growingIoPageAna(pre_page, "housePublisherLayout");
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    EditHouseConstructionFragment fragment = EditHouseConstructionFragment.newInstance(houseInfo);
                    transaction.add(2131362751, fragment, fragment.getClass().getSimpleName()).commit();

                    break;
                case STEP_SIZE:
                    growingIoPageAna(pre_page, "housePublisherArea");
                    transaction = getSupportFragmentManager().beginTransaction();
                    EditHouseSizeFragment sizeFragment = EditHouseSizeFragment.newInstance(houseInfo);
                    transaction.add(2131362751, sizeFragment, sizeFragment.getClass().getSimpleName()).commit();
                    break;
                case STEP_LOCATION:
                    growingIoPageAna(pre_page, "housePublisherPosition");
                    transaction = getSupportFragmentManager().beginTransaction();
                    EditHouseLocationFragment locationFragment = EditHouseLocationFragment.newInstance(houseInfo);
                    transaction.add(2131362751, locationFragment, locationFragment.getClass().getSimpleName()).commit();
                    break;
                case STEP_SPEND:
                    growingIoPageAna(pre_page, "housePublisherCost");
                    transaction = getSupportFragmentManager().beginTransaction();
                    EditHouseSpendFragment spendFragment = EditHouseSpendFragment.newInstance(houseInfo);
                    transaction.add(2131362751, spendFragment, spendFragment.getClass().getSimpleName()).commit();
                    break;
                case STEP_DESIGNER:
                    growingIoPageAna(pre_page, "housePublisherDesign");
                    transaction = getSupportFragmentManager().beginTransaction();
                    EditHouseDesignerFragment designerFragment = EditHouseDesignerFragment.newInstance(designerOf(houseInfo), EditHouseDesignerFragment.PARAMS_DESIGNER);
                    transaction.add(2131362751, designerFragment, designerFragment.getClass().getSimpleName()).commit();
                    break;

            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the house the steps have filled in so far across recreation; onCreate reads it
        // back under the same key.
        outState.putParcelable("houseInfo", houseInfo);
    }

    /**
     * Returns the current houseInfo under "houseInfo" with RESULT_OK, then closes.
     */
    public void setOneStepInfo() {
        Intent idata = new Intent();
        idata.putExtra("houseInfo", houseInfo);
        setResult(RESULT_OK, idata);
        finish();
    }

    /**
     * The designer the house already names, as the user the designer step starts from; null when
     * it names none.
     */
    private static HZUserInfo designerOf(HouseInfo houseInfo) {
        // A null house, or one whose designer_uid is empty, gives no starting designer.
        if (houseInfo == null || TextUtils.isEmpty(houseInfo.designer_uid)) {
            return null;
        }
        HZUserInfo user = new HZUserInfo();
        user.uid = houseInfo.designer_uid;
        user.nick = houseInfo.designer_nick;
        user.avatar = houseInfo.designer_avatar;
        return user;
    }
}
