package com.lorroro.m.ui.homepage.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's 我的 tab opens the user's own page, whose head shows the signed-in user as the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theMeTabShowsTheSignedInUser() throws Exception {
        Activity home = TestHost.home();
        home.findViewById(R.id.llMe).performClick();
        // the head's nick, and the creator task that the user hasn't done yet (the stand-in counts the notes written)
        TestHost.idleUntil(() -> shownTexts(home.getWindow().getDecorView()).contains("发布笔记") && nick(home).length() > 0);
        assertEquals("小林的家", nick(home));
        String shown = shownTexts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发布笔记"));
        assertFalse(shown, shown.contains("网络不给力"));
    }

    private static String nick(Activity home) {
        View head = home.findViewById(R.id.view_header_user_view);
        return head == null ? "" : ((TextView) head.findViewById(R.id.tv_nick)).getText().toString();
    }

    /** The texts that the screen shows, one a line. */
    static String shownTexts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
