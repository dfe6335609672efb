package com.lorroro.m.ui.homepage.me.emblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.ui.account.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The emblem wall opens from its link with the stand-in's badges; claiming a new one wears it. */
@RunWith(RobolectricTestRunner.class)
public class EmblemTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void newEmblemIsClaimedAndWorn() throws Exception {
        Activity home = TestHost.home();
        InteriorRouter.checkLink(home, "hhz://my_emblem", "test", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(EmblemActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity wall = (FragmentActivity) Robolectric.buildActivity(EmblemActivity.class, next).setup().get();
        RecyclerView emblems = wall.findViewById(R.id.recycle_view);
        // More than one row means the list has loaded past a single item, so the badge search
        // below sees the real data.
        TestHost.idleUntil(() -> emblems.getChildCount() > 1);
        View got = null;
        // The loop keeps the last row whose badge reads 新人报到; if none matches, got stays null and
        // the next assertion throws.
        for (int i = 0; i < emblems.getChildCount(); i++) {
            if ("新人报到".contentEquals(((TextView) emblems.getChildAt(i).findViewById(R.id.tv_badge)).getText())) {
                got = emblems.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, got.findViewById(R.id.red_point).getVisibility());

        got.performClick();
        // The dialog is added by the wall's fragment in fl_content, so it is found in that
        // fragment's child manager, not the activity's.
        Fragment wallFragment = wall.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        TestHost.idleUntil(() -> wallFragment.getChildFragmentManager().findFragmentByTag("EmblemFragment") != null);
        DialogFragment dialog = (DialogFragment) wallFragment.getChildFragmentManager().findFragmentByTag("EmblemFragment");
        TextView obtain = dialog.getView().findViewById(R.id.tv_obtain);
        assertEquals("领取", obtain.getText().toString());
        obtain.performClick();
        // The wait is on the user cache, not the button label, so once it ends the claim has been
        // stored and all three assertions can run.
        TestHost.idleUntil(() -> UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser().emblem_adorn != null);
        assertEquals("已领取", obtain.getText().toString());
        assertEquals("新人报到", UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser().emblem_adorn.name);
        // Either GONE or INVISIBLE passes; only VISIBLE fails.
        assertTrue(got.findViewById(R.id.red_point).getVisibility() != View.VISIBLE);
    }
}
