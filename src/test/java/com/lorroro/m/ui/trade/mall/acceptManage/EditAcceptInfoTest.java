package com.lorroro.m.ui.trade.mall.acceptManage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.mall.acceptManage.EditAccepInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new delivery address saved without its area asks for the province, city and county first. */
@RunWith(RobolectricTestRunner.class)
public class EditAcceptInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aNewAddressWithoutItsAreaAsksForIt() throws Exception {
        RouteNavigator.toEditAcceptInfo("test", null, TestHost.home(), 1);
        Intent next = TestHost.nextStarted();
        assertEquals(EditAccepInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(EditAccepInfoActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.etName)).setText("王小明");
        ((EditText) edit.findViewById(R.id.etMobile)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.etAddressDetail)).setText("幸福路1号");
        edit.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择省份、城市、区县", ShadowToast.getTextOfLatestToast());
    }
}
