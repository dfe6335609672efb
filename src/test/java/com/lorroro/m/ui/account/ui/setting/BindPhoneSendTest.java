package com.lorroro.m.ui.account.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorationInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The designer list's consult, for a user who saved no demand form, opens the bind-phone-and-send page: the carrier's
 * one-tap sign-in is unavailable, so it goes on to the bind-phone page, whose phone and code come back as the info sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneSendTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theConsultOpensTheBindPhonePageAndSendsItsPhone() throws Exception {
        Activity home = TestHost.home();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.rlDevise).performClick();
        View[] consult = new View[1];
        TestHost.idleUntil(() -> (consult[0] = consult(home.getWindow().getDecorView())) != null);
        consult[0].performClick();

        Intent next = TestHost.nextStarted();
        assertEquals(BindPhoneSendActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BindPhoneSendActivity.class, next).setup().get();
        Intent bind = TestHost.nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(BindPhoneActivity.TYPE_DESIGNER_UPDATE, bind.getIntExtra("pageType", -1));

        Activity phonePage = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) phonePage.findViewById(R.id.etTel)).setText("13911113333");
        phonePage.findViewById(R.id.tvGetCode).performClick();
        String[] code = new String[1];
        TestHost.idleUntil(() -> (code[0] = server.sentCode("13911113333")) != null);
        ((EditText) phonePage.findViewById(R.id.etCode)).setText(code[0]);
        // ButterKnife's click debounce, set by the get-code tap, is lifted by a post: the code can be there first
        shadowOf(Looper.getMainLooper()).idle();
        phonePage.findViewById(R.id.tvNext).performClick();
        TestHost.idleUntil(phonePage::isFinishing);

        shadowOf(page).receiveResult(bind, shadowOf(phonePage).getResultCode(), shadowOf(phonePage).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        DecorationInfo info = shadowOf(page).getResultIntent().getParcelableExtra("info");
        assertEquals("13911113333", info.phone);
    }

    /** The consult button of the designer list's recommend row, once the list shows it. */
    private static View consult(View view) {
        if (view.getId() == R.id.designer_list_view) { // its adapter is DecorationListAdapter with the load-state footer
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        if (view.getId() == R.id.tv_consultation && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = consult(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
