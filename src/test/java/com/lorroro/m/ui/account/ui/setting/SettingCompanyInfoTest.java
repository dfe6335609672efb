package com.lorroro.m.ui.account.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerServiceInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The designer's studio introduction (/designer/introduction): an "about us" written in its editor is saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SettingCompanyInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theAboutUsTextIsSavedAndShownAgain() throws Exception {
        TestHost.home();
        SettingCompanyInfoActivity page = open();
        page.findViewById(R.id.llAboutUs).performClick();
        TestHost.idleUntil(() -> page.findViewById(R.id.etProfile) != null);
        ((EditText) page.findViewById(R.id.etProfile)).setText("十年住宅设计，擅长小户型收纳");
        page.findViewById(R.id.tvSave).performClick();
        TextView about = page.findViewById(R.id.tvAboutUs);
        TestHost.idleUntil(() -> about.length() > 0);
        assertEquals("十年住宅设计，擅长小户型收纳", about.getText().toString());
        page.findViewById(R.id.tvCommit).performClick();
        TestHost.idleUntil(page::isFinishing);
        assertEquals(true, page.isFinishing());

        SettingCompanyInfoActivity again = open();
        assertEquals("十年住宅设计，擅长小户型收纳", ((TextView) again.findViewById(R.id.tvAboutUs)).getText().toString());
    }

    @Test
    public void thePassedServiceInfoIsShownAfterAParcel() throws Exception {
        Activity home = TestHost.home();
        DesignerServiceInfo info = new DesignerServiceInfo();
        info.setIntro_about("专注老房翻新");
        info.setTeam_size("12人");
        RouteNavigator.toDesignerIntroduction("test", home, info, 1);
        // the intent comes to the page through a Parcel, as between processes
        Parcel parcel = Parcel.obtain();
        shadowOf(home).getNextStartedActivityForResult().intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SettingCompanyInfoActivity page = Robolectric.buildActivity(SettingCompanyInfoActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals("专注老房翻新", ((TextView) page.findViewById(R.id.tvAboutUs)).getText().toString());
        assertEquals("12人", ((TextView) page.findViewById(R.id.tvSize)).getText().toString());
    }

    private static SettingCompanyInfoActivity open() throws Exception {
        RouteNavigator.toDesignerIntroduction("test", null, null, 0);
        Intent next = TestHost.nextStarted();
        SettingCompanyInfoActivity page = Robolectric.buildActivity(SettingCompanyInfoActivity.class, next).setup().get();
        RecyclerView pictures = page.findViewById(R.id.rlpic);
        TestHost.idleUntil(() -> pictures.getAdapter() != null);
        return page;
    }
}
