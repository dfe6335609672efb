/*
 * Drives the decoration bookkeeping screen end to end, starting from the home page's third tab.
 * Each screen is built from the intent that the previous click started, and each result goes back
 * to the book with receiveResult. The budget is set on the house-info form, then a bill is saved
 * on the keep-accounts form. The bill is then deleted through its row's menu and a confirming
 * dialog, and after each step the test waits on the book's text views and checks the totals. Last,
 * the book is recreated and its child list fragments are compared by task list id through lists.
 */
package com.lorroro.m.decorationTask;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.viewModel.DecorationSimpleViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** 我的家's 装修记账 opens the user's 装修账本: its 预算 set with 点击设置 (the 房屋信息 form) shows as 预算 and 剩余可用; a bill recorded with 记一笔 is listed and spent against the 装修信息 budget; deleted, it leaves both. Turned with the screen, the book shows one list. */
@RunWith(RobolectricTestRunner.class)
public class DecorationTaskDiaryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every test in the class talks to the server that this starts, so it runs once before any
        // of them.
        TestHost.standInServer();
    }

    @Test
    public void aBillRecordedIsListedAndSpentUntilDeleted() throws Exception {
        Activity home = Robolectric.buildActivity(HomepageActivity.class, TestHost.startSignedIn()).setup().get();
        // Drains the activities that the home screen's setup started, so that the next
        // TestHost.nextStarted call returns the one the 装修记账 click opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.rlTab3).performClick();
        TestHost.idleUntil(() -> shown(home.getWindow().getDecorView(), "装修记账") != null);
        View tool = shown(home.getWindow().getDecorView(), "装修记账");
        // The matched view is the label, and the click listener may sit on a parent, so this
        // climbs until it reaches the view that takes the click.
        while (!tool.hasOnClickListeners()) {
            tool = (View) tool.getParent();
        }
        tool.performClick();
        // The controller is kept, not just the activity, because the end of the test recreates it.
        ActivityController<DecorationTaskDiaryActivity> screen = Robolectric.buildActivity(DecorationTaskDiaryActivity.class, TestHost.nextStarted()).setup();
        Activity book = screen.get();
        TextView budget = book.findViewById(R.id.tvBudgetNum), cost = book.findViewById(R.id.tvCost), costEnd = book.findViewById(R.id.tvCostEnd);
        // The budget only reads 点击设置 once the book has loaded with no budget; clicking it earlier
        // could miss the form.
        TestHost.idleUntil(() -> "点击设置".contentEquals(budget.getText()));
        budget.performClick(); // 预算 点击设置: the 房屋信息 form, where the budget is set to 30万
        Intent houseInfo = TestHost.nextStarted();
        FragmentActivity houseForm = Robolectric.buildActivity(DecorationInfoSimpleNewActivity.class, houseInfo).setup().get();
        DecorationSimpleViewModel house = new ViewModelProvider(houseForm).get(DecorationSimpleViewModel.class);
        // Waits for the form's loaded info, so the budget typed next is not overwritten when that
        // data arrives.
        TestHost.idleUntil(() -> house.getDecorationInfoLiveData().getValue() != null);
        ((EditText) houseForm.findViewById(R.id.tv_house_budget)).setText("30");
        // The title bar's right button saves; the house-info LiveData is only set once the save
        // has answered.
        houseForm.findViewById(R.id.vh_tv_right).performClick();
        TestHost.idleUntil(() -> house.getHouseInfoLiveData().getValue() != null);
        // The built activities are not linked, so the form's result is delivered to the book by
        // hand with the same intent that started it.
        shadowOf(book).receiveResult(houseInfo, Activity.RESULT_OK, null);
        // The form's 30 is in 万: 30 × 10000 shows as ¥300000.00, and with nothing spent yet 剩余可用
        // shows the same amount.
        TestHost.idleUntil(() -> "¥300000.00".contentEquals(budget.getText()));
        assertEquals("¥300000.00 ¥300000.00", budget.getText() + " " + ((TextView) book.findViewById(R.id.tvCanUseNum)).getText());

        book.findViewById(R.id.tvBookkeeping).performClick();
        Intent record = TestHost.nextStarted();
        Activity form = Robolectric.buildActivity(DecorationKeepAccountsActivity.class, record).setup().get();
        TestHost.idleUntil(() -> shown(form.getWindow().getDecorView(), "人工") != null);
        ((View) shown(form.getWindow().getDecorView(), "人工").getParent()).performClick();
        ((EditText) form.findViewById(R.id.etMoney)).setText("1280.5");
        ((EditText) form.findViewById(R.id.tvGoodsName)).setText("水电改造");
        form.findViewById(R.id.btn_save).performClick();
        // The form finishes itself after a successful save, so finishing is the sign that the bill
        // was kept.
        TestHost.idleUntil(form::isFinishing);
        shadowOf(book).receiveResult(record, Activity.RESULT_OK, null);
        TestHost.idleUntil(() -> shown(book.getWindow().getDecorView(), "水电改造") != null);
        // tvCost and tvCostEnd split the spent amount into its whole part and its decimals (the
        // empty-book check below shows "0" and ".00"), and 300000 − 1280.5 leaves ¥298719.50 to
        // spend.
        assertEquals("1280.50 ¥298719.50", cost.getText() + "" + costEnd.getText() + " " + ((TextView) book.findViewById(R.id.tvCanUseNum)).getText());
        View row = shown(book.getWindow().getDecorView(), "水电改造");
        // Climbs from the name's text view to the bill row's root, so the price and the more
        // button are found within that row only.
        while (row.getId() != R.id.item_decoration_diary_bill) {
            row = (View) row.getParent();
        }
        // The row shows the amount as entered, negated and without two-decimal formatting.
        assertEquals("-1280.5", ((TextView) row.findViewById(R.id.tvWikiPrice)).getText().toString());

        row.findViewById(R.id.ivMore).performClick();
        // Waits for a dialog that shows 删除, so an earlier dialog cannot be matched.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除") != null);
        View delete = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        while (!delete.hasOnClickListeners()) {
            delete = (View) delete.getParent();
        }
        delete.performClick();
        // The delete choice opens a second, confirming AlertDialog; the bill only goes once its
        // positive button is pressed.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idleUntil(() -> "0".contentEquals(cost.getText()));
        assertEquals("0.00", cost.getText() + "" + costEnd.getText());
        // shown finds no view with the bill's name, so the row has left the list.
        assertNull(shown(book.getWindow().getDecorView(), "水电改造"));

        // turned with the screen, the book comes back with its budget and one list of bills, its task list's
        List<String> lists = lists(screen.get());
        // Recreating re-runs the activity's creation with saved state, so restored fragments and
        // newly added ones could both be present.
        screen.recreate();
        TestHost.idleUntil(() -> "¥300000.00".contentEquals(((TextView) screen.get().findViewById(R.id.tvBudgetNum)).getText()));
        // Checked after the wait so that the list taken before recreating is known to hold exactly
        // one id.
        assertEquals(1, lists.size());
        assertEquals(lists, lists(screen.get()));
    }

    /** The task list ids of the bill lists in the book. */
    private static List<String> lists(FragmentActivity book) {
        // The diary fragment is looked up by its class's simple name, the tag the activity gave
        // it; its bill lists are its child fragments.
        Fragment diary = book.getSupportFragmentManager().findFragmentByTag(DecorationTaskDiaryFragment.class.getSimpleName());
        List<String> ids = new ArrayList<>();
        for (Fragment fragment : diary.getChildFragmentManager().getFragments()) {
            if (fragment instanceof DecorationTaskListFragment) {
                ids.add(((DecorationTaskListFragment) fragment).getTaskListId());
            }
        }
        return ids;
    }
}
