/*
 * Drives the coupon screen as a signed-in user: once the router starts it, the test types an
 * exchange code, taps exchange and waits for a coupon row with the expected text. It then checks
 * that the row is shown, has a height and fits in the list, and that its value field reads 10元.
 * rowOf picks a direct child of the list by searching all texts below that child, and texts
 * collects those texts depth first.
 */
package com.lorroro.m.ui.trade.mall.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My coupons (/mall/coupon): a code taken on the 未使用 tab shows its coupon there as a row of the list. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aCodeTakenShowsItsCoupon() throws Exception {
        TestHost.startSignedIn();
        // Empties the queue of started intents so nextStarted below returns the coupon screen's
        // intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouterBase.toMallCoupon("test");
        Intent next = TestHost.nextStarted();
        assertEquals(CouponActivity.class.getName(), next.getComponent().getClassName());
        Activity coupons = Robolectric.buildActivity(CouponActivity.class, next).setup().get();
        // The exchange button is looked up again on each check, since it can be missing or hidden
        // until the screen has loaded.
        TestHost.idleUntil(() -> coupons.findViewById(R.id.exchange_tv) != null && coupons.findViewById(R.id.exchange_tv).isShown());
        ((EditText) coupons.findViewById(R.id.exchange_code_et)).setText("HOME10");
        coupons.findViewById(R.id.exchange_tv).performClick();

        View list = coupons.findViewById(R.id.coupon_list);
        // Each check looks the row up afresh, because rows of the list can be added after the
        // click.
        TestHost.idleUntil(() -> rowOf(list, "满100减10") != null);
        View row = rowOf(list, "满100减10");
        assertTrue(texts(coupons.getWindow().getDecorView()), row != null && row.isShown());
        // The message reports the row's height, the list's height and the height of the list's
        // parent, so a zero-height row or a list shorter than its row shows in the failure.
        assertTrue("row height " + row.getHeight() + ", list height " + list.getHeight() + ", list in " + ((View) list.getParent()).getHeight(),
                row.getHeight() > 0 && list.getHeight() >= row.getHeight());
        // the row shows the coupon's amount beside its title
        assertEquals("10元", ((TextView) row.findViewById(R.id.coupon_value_tv)).getText().toString());
    }

    /** The list's row (a direct child) that shows the text. */
    private static View rowOf(View list, String text) {
        // Only direct children are checked, and the first whose texts contain the string wins; a
        // list with no match gives null.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Each TextView's text is followed by a newline so that texts of adjacent views don't join
        // into a false match: views reading 满100 and 减10 give "满100\n减10\n", which does not
        // contain 满100减10.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // A null view is neither a TextView nor a ViewGroup, so it yields the empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
