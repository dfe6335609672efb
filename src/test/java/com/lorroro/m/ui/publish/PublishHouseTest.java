package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseConstructionFragment;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseInfoActivity;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseLocationFragment;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseSizeFragment;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseSpendFragment;
import com.lorroro.m.ui.publish.publishAllHouse.InitHouseInfoActivity;
import com.lorroro.m.ui.publish.publishAllHouse.PublishHouseInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A designer publishes a house: the publish chooser's house entry opens the house-info wizard (rooms, size (none given: 请填写房屋大小), place, spend),
 * whose answers the house editor saves as a new article at the server; the editor opened again on it shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishHouseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void houseWizardAnswersBecomeTheArticlesHouseInfo() throws Exception {
        FragmentActivity home = (FragmentActivity) TestHost.home();
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        user.bindPhone = "13800000000";
        user.type = "2"; // a designer, who names no designer of the house (the wizard skips that step)
        AccountCacheManager.INSTANCE.saveUserInfo(user);

        wizardThroughSpend(home);

        EditHouseInfoActivity editor = Robolectric.buildActivity(EditHouseInfoActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> editor.articleId != null && !editor.articleId.isEmpty());
        assertNotNull(editor.articleId);

        EditHouseInfoActivity.LaunchActivityForResult("test", editor, editor.articleId, 1);
        EditHouseInfoActivity reopened = Robolectric.buildActivity(EditHouseInfoActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> "78.5平米".contentEquals(text(reopened, R.id.tvSizeContent)));
        assertEquals("78.5平米", text(reopened, R.id.tvSizeContent));
        assertEquals("北京 北京", text(reopened, R.id.tvLocationContent));
        assertEquals("12万元", text(reopened, R.id.tvSpendContent));
    }

    /** The publish chooser's house entry from the home screen, and the wizard's steps up to the spend. */
    static InitHouseInfoActivity wizardThroughSpend(FragmentActivity home) throws InterruptedException {
        home.findViewById(R.id.rlPublish).performClick();
        FragmentActivity publish = (FragmentActivity) Robolectric.buildActivity(PublishHomeActivity.class, TestHost.nextStarted()).setup().get();
        publish.findViewById(R.id.clHouse).performClick();
        Intent wizardIntent = TestHost.nextStarted();
        assertEquals(InitHouseInfoActivity.class.getName(), wizardIntent.getComponent().getClassName());
        InitHouseInfoActivity wizard = Robolectric.buildActivity(InitHouseInfoActivity.class, wizardIntent).setup().get();

        step(wizard, EditHouseConstructionFragment.class).findViewById(R.id.llThreeRoom).performClick();
        // no size given yet: 下一步 asks for one and the wizard stays on the step
        step(wizard, EditHouseSizeFragment.class).findViewById(R.id.tvNext).performClick();
        assertEquals("请填写房屋大小", ShadowToast.getTextOfLatestToast());
        ((TextView) step(wizard, EditHouseSizeFragment.class).findViewById(R.id.tvSize)).setText("78.5");
        step(wizard, EditHouseSizeFragment.class).findViewById(R.id.tvNext).performClick();
        step(wizard, EditHouseLocationFragment.class).findViewById(R.id.tvNext).performClick();
        ((TextView) step(wizard, EditHouseSpendFragment.class).findViewById(R.id.tvSpend)).setText("12");
        step(wizard, EditHouseSpendFragment.class).findViewById(R.id.tvNext).performClick();
        return wizard;
    }

    /** The wizard's step on screen once the main looper has run to it. */
    static android.view.View step(InitHouseInfoActivity wizard, Class<? extends Fragment> page) throws InterruptedException {
        TestHost.idleUntil(() -> wizard.getSupportFragmentManager().findFragmentByTag(page.getSimpleName()) != null);
        return wizard.getSupportFragmentManager().findFragmentByTag(page.getSimpleName()).requireView();
    }

    static CharSequence text(EditHouseInfoActivity editor, int id) {
        Fragment page = page(editor, PublishHouseInfoFragment.class);
        return page == null ? "" : ((TextView) page.requireView().findViewById(id)).getText();
    }

    /** The editor's page of that type, once it has its view. */
    static <T extends Fragment> T page(EditHouseInfoActivity editor, Class<T> type) {
        for (Fragment page : editor.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getView() != null) {
                return type.cast(page);
            }
        }
        return null;
    }
}
