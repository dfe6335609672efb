/*
 * Blocks a designer from their user page, removes them from the blacklist and checks the empty
 * state. On the user page, the share board's first operation is bound by hand and clicked, and its
 * confirmation is accepted. On the blacklist page, its only row's iv_attention removes the user.
 * Finally a newly built blacklist page must show its empty state alone. Toasts and dialogs are
 * read through Robolectric's ShadowToast and ShadowDialog, and every wait goes through
 * TestHost.idleUntil.
 */
package com.lorroro.m.ui.homepage.me.blackList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.userCenter.UserCenterActivity;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.UserNameTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 加入黑名单 from a designer's page menu puts them on the blacklist page, whose 移除 takes them off again; the blacklist
 * with nobody on it then shows its empty state alone.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void userBannedFromTheirPageIsListedAndRemoved() throws Exception {
        TestHost.home();
        // The uid from signing in with this number is used both as the page's user and as the
        // third argument.
        String designer = TestHost.signIn("13800000004").uid; // the stand-in's 青木设计工作室
        RouteNavigator.toUserCenter(designer, "test", designer, "user", null);
        FragmentActivity page = Robolectric.buildActivity(UserCenterActivity.class, TestHost.nextStarted()).setup().get();
        // A one-element array, because the lambda below cannot assign a local; it keeps the
        // fragment found during polling.
        Fragment[] shown = new Fragment[1];
        // The fragment must be found by tag, have its view and contain iv_more before the click.
        TestHost.idleUntil(() -> (shown[0] = page.getSupportFragmentManager().findFragmentByTag("UserCenterByDesignerFragmentNew")) != null
                && shown[0].getView() != null && shown[0].getView().findViewById(R.id.iv_more) != null);
        shown[0].getView().findViewById(R.id.iv_more).performClick(); // the header's 更多: the share board
        DialogFragment[] board = new DialogFragment[1];
        // A non-null getDialog means the sheet's dialog exists, so its views can be looked up.
        TestHost.idleUntil(() -> (board[0] = (DialogFragment) shown[0].getChildFragmentManager().findFragmentByTag("ShareBoardDialog")) != null
                && board[0].getDialog() != null);
        RecyclerView operations = board[0].getDialog().findViewById(R.id.rvOtherOperation);
        // The holder for position 0 is created and bound straight from the adapter, so the check
        // does not wait on RecyclerView layout.
        RecyclerView.ViewHolder first = operations.getAdapter().createViewHolder(operations, operations.getAdapter().getItemViewType(0));
        operations.getAdapter().bindViewHolder(first, 0);
        assertEquals("加入黑名单", ((TextView) first.itemView.findViewById(R.id.shareboard_pltform_name)).getText().toString());
        first.itemView.performClick();
        // The latest dialog is the confirmation opened by the click above; tv_one is its confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_one).performClick(); // the confirmation's 加入黑名单
        // String.valueOf turns a missing toast into "null", which never matches, so the wait keeps
        // polling.
        TestHost.idleUntil(() -> "已将他加入黑名单".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("已将他加入黑名单", ShadowToast.getTextOfLatestToast());

        RouteNavigator.toBlackList("test", "");
        Activity list = Robolectric.buildActivity(BlackListActivity.class, TestHost.nextStarted()).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        TestHost.idleUntil(() -> users(rows) > 0);
        assertEquals(1, users(rows));
        // getView with a null convertView builds a fresh row; its click acts through whatever the
        // adapter bound to that row.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("青木设计工作室", ((UserNameTextView) row.findViewById(R.id.tv_u_name)).getTextView().getText().toString());
        row.findViewById(R.id.iv_attention).performClick();
        TestHost.idleUntil(() -> users(rows) == 0);
        assertEquals(0, users(rows));

        // Opened again with nobody on it, the page shows 黑名单里没有人 alone: the state view lies over the whole list
        // and is opaque, so the — · END · — footer that the list holds beneath it doesn't show through
        RouteNavigator.toBlackList("test", "");
        // A new activity is built, so the list is loaded again and comes back empty.
        Activity empty = Robolectric.buildActivity(BlackListActivity.class, TestHost.nextStarted()).setup().get();
        ListView none = empty.findViewById(R.id.listview);
        HHZLoadingView state = empty.findViewById(R.id.loadAnimationView);
        TestHost.idleUntil(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("黑名单里没有人", ((TextView) state.findViewById(R.id.tvEmptyDescrip)).getText().toString());
        // The footer stays in the list even when it holds no users, which is why the cover check
        // below matters.
        assertEquals(1, none.getFooterViewsCount());
        Rect beneath = new Rect(), covered = new Rect();
        // Both rects are only filled when the views are visible on screen; covered must contain
        // beneath, so the state view spans the whole list area.
        assertTrue(none.getGlobalVisibleRect(beneath) && state.getGlobalVisibleRect(covered) && covered.contains(beneath));
        // A null background counts as transparent, so the check fails unless a background reports
        // OPAQUE.
        assertEquals("the empty state's opacity", PixelFormat.OPAQUE, state.getBackground() == null ? PixelFormat.TRANSPARENT : state.getBackground().getOpacity());
    }

    /** The rows of users (the list's end footer left out). */
    private static int users(ListView rows) {
        // With a footer added, ListView wraps its adapter, and the wrapper's count includes
        // footers; e.g. one user plus the end footer gives 2 - 1 = 1.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getCount() - rows.getFooterViewsCount();
    }
}
