package com.lorroro.m.ui.publish;

import static com.lorroro.m.ui.publish.PublishHouseTest.page;
import static com.lorroro.m.ui.publish.PublishHouseTest.step;
import static com.lorroro.m.ui.publish.PublishHouseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.publish.publishAllHouse.ArticleSpaceAdapter;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseDesignerFragment;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseInfoActivity;
import com.lorroro.m.ui.publish.publishAllHouse.EditTextActivity;
import com.lorroro.m.ui.publish.publishAllHouse.InitHouseInfoActivity;
import com.lorroro.m.ui.publish.publishAllHouse.PublishHousePicFragment;
import com.lorroro.m.ui.publish.publishAllHouse.PublishHouseQAFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An owner publishes a house (the wizard of PublishHouseTest, then its designer step) and orders its spaces in the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishHouseDesignerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /**
     * An owner names the house's designer in the wizard's last step, found by name; the editor lists the spaces a first
     * publish starts with and the owner's questions; a space dragged up keeps its place, and the designer, the head's
     * title and an answer stay, when the editor is opened again on the article.
     */
    @Test
    public void designerStepAndSpacesOrderBecomeTheArticles() throws Exception {
        FragmentActivity home = (FragmentActivity) TestHost.home();
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        user.bindPhone = "13800000000";
        user.type = "0";
        AccountCacheManager.INSTANCE.saveUserInfo(user);

        InitHouseInfoActivity wizard = PublishHouseTest.wizardThroughSpend(home);
        // a word of a designer's name: 阿木设计 designs (the designer chooser lists them) on an ordinary account
        ((TextView) step(wizard, EditHouseDesignerFragment.class).findViewById(R.id.etName)).setText("阿木");
        RecyclerView designers = step(wizard, EditHouseDesignerFragment.class).findViewById(R.id.rvDesigner);
        TestHost.idleUntil(() -> shows(designers, "阿木设计"));
        assertTrue(shows(designers, "阿木设计"));
        ((TextView) step(wizard, EditHouseDesignerFragment.class).findViewById(R.id.etName)).setText("青木");
        TestHost.idleUntil(() -> shows(designers, "青木设计工作室"));
        designers.getChildAt(0).performClick();
        step(wizard, EditHouseDesignerFragment.class).findViewById(R.id.tvConfirm).performClick();

        EditHouseInfoActivity editor = Robolectric.buildActivity(EditHouseInfoActivity.class, TestHost.nextStarted()).setup().get();
        assertEquals("青木设计工作室", text(editor, R.id.tvDesignerContent));
        TestHost.idleUntil(() -> names(editor, PublishHousePicFragment.class, R.id.tvSpaceName).size() > 1
                && !names(editor, PublishHouseQAFragment.class, R.id.tvQuestion).isEmpty());
        assertEquals(List.of("户型图", "客厅"), names(editor, PublishHousePicFragment.class, R.id.tvSpaceName).subList(0, 2));
        assertTrue(names(editor, PublishHouseQAFragment.class, R.id.tvQuestion).get(0).endsWith("你家请了设计师/设计机构吗？"));
        TestHost.idleUntil(() -> editor.articleId != null && !editor.articleId.isEmpty()
                && page(editor, PublishHousePicFragment.class).isSaved());

        // a drag of the living room onto the floor plan's row (the header is row 0)
        RecyclerView spaces = page(editor, PublishHousePicFragment.class).requireView().findViewById(R.id.rvSpace);
        ((ArticleSpaceAdapter) spaces.getAdapter()).onItemMove(2, 1);
        TestHost.idleUntil(() -> page(editor, PublishHousePicFragment.class).isSaved());

        // a question answered on the text page, whose back hands the answer to the editor
        RecyclerView questions = page(editor, PublishHouseQAFragment.class).requireView().findViewById(R.id.rvQA);
        for (int i = 0; i < questions.getChildCount(); i++) {
            TextView question = questions.getChildAt(i).findViewById(R.id.tvQuestion);
            if (question != null && question.getText().toString().endsWith("装修花了多长时间？")) {
                questions.getChildAt(i).findViewById(R.id.llQA).performClick();
            }
        }
        Intent answering = TestHost.nextStarted();
        EditTextActivity answer = Robolectric.buildActivity(EditTextActivity.class, answering).setup().get();
        ((TextView) answer.findViewById(R.id.etContent)).setText("三个月");
        answer.finish(); // what its back does over the editor (here it is a task's root, which back only moves away)
        shadowOf(editor).receiveResult(answering, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        TestHost.idleUntil(() -> page(editor, PublishHouseQAFragment.class).isSaved());

        EditHouseInfoActivity.LaunchActivityForResult("test", editor, editor.articleId, 1);
        EditHouseInfoActivity reopened = Robolectric.buildActivity(EditHouseInfoActivity.class, TestHost.nextStarted()).setup().get();
        // the head's title that a first publish starts with (the user's nick and 的家) was saved with the spaces' order
        TestHost.idleUntil(() -> page(reopened, PublishHousePicFragment.class) != null
                && "小林的家的家".contentEquals(((TextView) page(reopened, PublishHousePicFragment.class).requireView().findViewById(R.id.tvTitleContent)).getText()));
        assertEquals("小林的家的家", ((TextView) page(reopened, PublishHousePicFragment.class).requireView().findViewById(R.id.tvTitleContent)).getText().toString());
        TestHost.idleUntil(() -> names(reopened, PublishHousePicFragment.class, R.id.tvSpaceName).size() > 1
                && "青木设计工作室".contentEquals(text(reopened, R.id.tvDesignerContent)));
        assertEquals(List.of("客厅", "户型图"), names(reopened, PublishHousePicFragment.class, R.id.tvSpaceName).subList(0, 2));
        assertEquals("青木设计工作室", text(reopened, R.id.tvDesignerContent));
        TestHost.idleUntil(() -> names(reopened, PublishHouseQAFragment.class, R.id.tvAnswer).contains("三个月"));
        assertEquals(List.of("", "三个月", ""), names(reopened, PublishHouseQAFragment.class, R.id.tvAnswer));
    }

    /** Whether a view or one below it shows that text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts that a page's list rows show in the view of that id, top down. */
    private static List<String> names(EditHouseInfoActivity editor, Class<? extends Fragment> type, int id) {
        List<String> names = new ArrayList<>();
        Fragment page = page(editor, type);
        RecyclerView list = page == null ? null : page.requireView().findViewById(type == PublishHouseQAFragment.class ? R.id.rvQA : R.id.rvSpace);
        if (list != null) {
            list.scrollBy(0, 10000); // the rows below the head row, which fills the screen here, as a user scrolls to them
        }
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(id);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
