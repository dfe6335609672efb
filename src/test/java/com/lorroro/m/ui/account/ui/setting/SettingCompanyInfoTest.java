/*
 * Tests two designer setting pages against the server. The introduction page is opened by open()
 * from the Intent that RouteNavigator records. The designer info page's service-area sheet is
 * walked through nested fragments found by their class's simple name as tag. Loading, saving and
 * fragment commits finish later on the main looper, so each step waits with TestHost.idleUntil on
 * a view or fragment state. The last test sends the page's Intent through a Parcel, so the
 * DesignerServiceInfo extra must survive being written out and read back.
 */
package com.lorroro.m.ui.account.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerServiceInfo;
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.account.ui.MainAreaChooseAgainConfirmDialogFragment;
import com.lorroro.m.ui.account.ui.NewChooseServiceAreaFragment;
import com.lorroro.m.ui.account.ui.NewChooseServiceOtherCityFragment;
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The designer's studio introduction (/designer/introduction): an "about us" written in its editor is saved and shown again;
 * the service areas picked on the designer's info page (/user/UserInfoSettingActivity) are handed on to be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingCompanyInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The return value is not kept, because no test here reads sent codes.
        TestHost.standInServer();
    }

    @Test
    public void theAboutUsTextIsSavedAndShownAgain() throws Exception {
        TestHost.home();
        SettingCompanyInfoActivity page = open();
        page.findViewById(R.id.llAboutUs).performClick();
        // The editor's field exists only once the about-us editor is showing.
        TestHost.idleUntil(() -> page.findViewById(R.id.etProfile) != null);
        ((EditText) page.findViewById(R.id.etProfile)).setText("十年住宅设计，擅长小户型收纳");
        page.findViewById(R.id.tvSave).performClick();
        TextView about = page.findViewById(R.id.tvAboutUs);
        // The about-us text is filled after the save, not at the tap, so the test waits for it to
        // be non-empty before comparing.
        TestHost.idleUntil(() -> about.length() > 0);
        assertEquals("十年住宅设计，擅长小户型收纳", about.getText().toString());
        // tvCommit submits the page; the page finishing after it is what the test waits for.
        page.findViewById(R.id.tvCommit).performClick();
        TestHost.idleUntil(page::isFinishing);
        assertEquals(true, page.isFinishing());

        // open passes no info to the new page, so the text it shows comes from the server and not
        // from the first page.
        SettingCompanyInfoActivity again = open();
        assertEquals("十年住宅设计，擅长小户型收纳", ((TextView) again.findViewById(R.id.tvAboutUs)).getText().toString());

        // the designer's service areas: the city of the first province (its only one) picked stays picked after its 确定
        // is tapped twice, and the areas' 确定, then the sheet's 确认 tapped before the area names come, hand it on
        RouteNavigator.toUserInfoSetting(false, false);
        // toUserInfoSetting takes no activity, so its start is recorded on the application and
        // returned by nextStarted.
        SettingDesignerUserInfoActivity designer = Robolectric.buildActivity(SettingDesignerUserInfoActivity.class, TestHost.nextStarted()).setup().get();
        designer.findViewById(R.id.llServiceArea).performClick();
        TestHost.idleUntil(() -> fragment(designer, NewChooseServiceAreaFragment.class) != null);
        Fragment areas = fragment(designer, NewChooseServiceAreaFragment.class);
        RecyclerView list = areas.requireView().findViewById(R.id.rvServeciArea);
        TestHost.idleUntil(() -> list.getChildCount() > 1);
        // The first row's location entry opens SimpleAreaChooseFragment as a child of the area
        // fragment.
        list.getChildAt(0).findViewById(R.id.tvGpsLocation).performClick();
        TestHost.idleUntil(() -> areas.getChildFragmentManager().findFragmentByTag(SimpleAreaChooseFragment.class.getSimpleName()) != null);
        View picker = areas.getChildFragmentManager().findFragmentByTag(SimpleAreaChooseFragment.class.getSimpleName()).requireView();
        // Confirming is held back until the city list has rendered at least one row.
        TestHost.idleUntil(() -> ((RecyclerView) picker.findViewById(R.id.cityList)).getChildCount() > 0);
        picker.findViewById(R.id.confirmText).performClick();
        TestHost.idleUntil(() -> list.getChildAt(1) != null);
        list.getChildAt(1).performClick();
        TestHost.idleUntil(() -> areas.getChildFragmentManager().findFragmentByTag(NewChooseServiceOtherCityFragment.class.getSimpleName()) != null);
        View cities = areas.getChildFragmentManager().findFragmentByTag(NewChooseServiceOtherCityFragment.class.getSimpleName()).requireView();
        RecyclerView cityList = cities.findViewById(R.id.rvOtherCitys);
        TestHost.idleUntil(() -> cityList.getChildCount() > 1);
        // Picks the city row at position 1 of the rendered list in the sheet opened from the
        // second row.
        cityList.getChildAt(1).findViewById(R.id.rlCity).performClick();
        cities.findViewById(R.id.tvConfirm).performClick();
        cities.findViewById(R.id.tvConfirm).performClick();
        // The sheet has closed once its fragment is no longer in the child fragment manager.
        TestHost.idleUntil(() -> areas.getChildFragmentManager().findFragmentByTag(NewChooseServiceOtherCityFragment.class.getSimpleName()) == null);
        // 已全选 on the row shows that the single city picked counts as the whole province.
        assertEquals("已全选", ((TextView) list.getChildAt(1).findViewById(R.id.tvChooseNum)).getText().toString());

        areas.requireView().findViewById(R.id.tvConfirm).performClick();
        // Runs the pending commit at once, so the confirm dialog can be found straight after the
        // tap without idling.
        areas.getChildFragmentManager().executePendingTransactions();
        ((DialogFragment) areas.getChildFragmentManager().findFragmentByTag(MainAreaChooseAgainConfirmDialogFragment.class.getSimpleName()))
                .requireView().findViewById(R.id.tv_confirm).performClick();
        // After the dialog's confirm the view model's user info is set, and its new_other_area
        // holds one entry for the city picked.
        TestHost.idleUntil(() -> new ViewModelProvider(designer).get(SettingCenterViewModel.class).getUserInfo().getValue() != null);
        assertEquals(1, new ViewModelProvider(designer).get(SettingCenterViewModel.class).getUserInfo().getValue().new_other_area.size());
    }

    @Test
    public void thePassedServiceInfoIsShownAfterAParcel() throws Exception {
        Activity home = TestHost.home();
        DesignerServiceInfo info = new DesignerServiceInfo();
        info.setIntro_about("专注老房翻新");
        info.setTeam_size("12人");
        // Passing home and request code 1 starts the page for result, so the Intent is read from
        // getNextStartedActivityForResult.
        RouteNavigator.toDesignerIntroduction("test", home, info, 1);
        // the intent comes to the page through a Parcel, as between processes
        Parcel parcel = Parcel.obtain();
        shadowOf(home).getNextStartedActivityForResult().intent.writeToParcel(parcel, 0);
        // The parcel is rewound to the start before the Intent is read back from it.
        parcel.setDataPosition(0);
        SettingCompanyInfoActivity page = Robolectric.buildActivity(SettingCompanyInfoActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals("专注老房翻新", ((TextView) page.findViewById(R.id.tvAboutUs)).getText().toString());
        assertEquals("12人", ((TextView) page.findViewById(R.id.tvSize)).getText().toString());
    }

    /**
     * Fragments here are added with their class's simple name as tag, so the lookup is by that
     * name.
     */
    private static Fragment fragment(SettingDesignerUserInfoActivity page, Class<?> type) {
        return page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /**
     * Passes no activity and no info, so the page must load its data itself; the picture list's
     * adapter being set is taken as the page being ready.
     */
    private static SettingCompanyInfoActivity open() throws Exception {
        RouteNavigator.toDesignerIntroduction("test", null, null, 0);
        Intent next = TestHost.nextStarted();
        SettingCompanyInfoActivity page = Robolectric.buildActivity(SettingCompanyInfoActivity.class, next).setup().get();
        RecyclerView pictures = page.findViewById(R.id.rlpic);
        TestHost.idleUntil(() -> pictures.getAdapter() != null);
        return page;
    }
}
