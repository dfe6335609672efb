/*
 * Runs three tests, each building EditAccepInfoActivity from an intent the router records. The
 * first fills only name, phone and street and expects a toast asking for the area. The second
 * opens a prefilled AcceptInfo, types a floor and submits, then reads the saved list from the
 * server over HTTP with the account's token. The third opens the area picker, recreates the
 * activity and expects the picker gone. picker finds the picker as a child of the editor fragment,
 * both looked up by simple class name.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.entity.AcceptInfo;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.location.ui.AddressAreaChooseFragment;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.mall.acceptManage.EditAccepInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/**
 * A new delivery address saved without its area asks for the province, city and county first; the floor typed in the
 * editor is saved with the address.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAcceptInfoTest {

    /**
     * Held so the floor test can read the seeded account's token.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void aNewAddressWithoutItsAreaAsksForIt() throws Exception {
        // With null info the editor opens empty, so no area is set when submitting.
        RouteNavigator.toEditAcceptInfo("test", null, TestHost.home(), 1);
        Intent next = TestHost.nextStarted();
        assertEquals(EditAccepInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(EditAccepInfoActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.etName)).setText("王小明");
        ((EditText) edit.findViewById(R.id.etMobile)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.etAddressDetail)).setText("幸福路1号");
        edit.findViewById(R.id.tvSubmit).performClick();
        // ShadowToast returns the text of the last toast shown, and the text must match exactly.
        assertEquals("请选择省份、城市、区县", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFloorTypedIsSaved() throws Exception {
        AcceptInfo info = new AcceptInfo();
        info.accept_name = "小周";
        info.mobile = "13800000001";
        // Setting an area code lets this save get past the area check that the first test trips.
        info.area_code = "330106";
        info.info_address = "文三路8号";
        Activity home = TestHost.home();
        // Caches the signed-in user so the save is made as this account, whose list is read back
        // below.
        AccountCacheManager.INSTANCE.saveUserInfo(TestHost.signIn("13800000001"));
        RouteNavigator.toEditAcceptInfo("test", info, home, 1);
        Activity edit = Robolectric.buildActivity(EditAccepInfoActivity.class, TestHost.nextStarted()).setup().get();
        ((EditText) edit.findViewById(R.id.tvFloorNum)).setText("5");
        edit.findViewById(R.id.tvSubmit).performClick();
        // The editor finishing marks the save as done, so the list is read only after it.
        TestHost.idleUntil(edit::isFinishing);
        // lorroro.server holds the server's base URL; the path is appended directly, so that URL
        // must end with a slash.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + "address/allList").openConnection();
        // account returns an array whose second item is sent as the hhz_token cookie.
        http.setRequestProperty("Cookie", "hhz_token=" + server.account("13800000001")[1]);
        try (InputStream in = http.getInputStream()) {
            String saved = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Matching "which_floor":5 requires the floor to be saved as a JSON number, not the
            // string "5".
            assertTrue(saved, saved.contains("\"which_floor\":5"));
        }
    }

    /** The area picker is open when the screen turns: the editor comes back, and the picker, whose callback was the old editor's, is closed. */
    @Test
    public void theAreaPickerOpenWhenTheScreenTurnsIsClosed() throws Exception {
        RouteNavigator.toEditAcceptInfo("test", null, TestHost.home(), 1);
        // The controller is kept so recreate can be called on it; screen.get() then returns the
        // rebuilt activity.
        ActivityController<EditAccepInfoActivity> screen = Robolectric.buildActivity(EditAccepInfoActivity.class, TestHost.nextStarted()).setup();
        screen.get().findViewById(R.id.llArea).performClick();
        TestHost.idleUntil(() -> picker(screen.get()) != null);
        // recreate tears down and rebuilds the activity as a configuration change does, restoring
        // its saved fragments.
        screen.recreate();
        TestHost.idleUntil(() -> picker(screen.get()) == null);
        assertNotNull(screen.get().findViewById(R.id.llArea));
        assertNull(picker(screen.get()));
    }

    /**
     * Requires the editor fragment to be present; the result is null while no picker is added.
     */
    private static Fragment picker(FragmentActivity activity) {
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag(EditAcceptInfoFragment.class.getSimpleName());
        return editor.getChildFragmentManager().findFragmentByTag(AddressAreaChooseFragment.class.getSimpleName());
    }
}
