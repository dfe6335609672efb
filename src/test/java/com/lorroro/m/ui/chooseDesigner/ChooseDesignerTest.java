package com.lorroro.m.ui.chooseDesigner;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorationInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.ChatRouter;
import com.lorroro.m.router.InteriorRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The designer chooser lists the stand-in's designers of a city, each row with its own works; the demand form's match lists those of its city, its styles first. */
@RunWith(RobolectricTestRunner.class)
public class ChooseDesignerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theDesignerLinkAndTheDemandFormListTheStandInsDesigners() throws Exception {
        Activity home = TestHost.home();
        InteriorRouter.checkLink(home, "hhz://designer:{\"city_name\":\"上海\",\"lid\":\"310100\"}", "", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(ChooseDesignerActivity.class.getName(), next.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(ChooseDesignerActivity.class, next).setup().get();
        List<String> names = new ArrayList<>();
        TestHost.idleUntil(() -> !names(chooser.getWindow().getDecorView(), names).isEmpty());
        assertEquals(List.of("阿木设计", "青木设计工作室"), names);

        // the city changed on the title to 北京 (its row in the city list): its designer, who has no works, shows none (not 阿木设计's, left in the row)
        View root = chooser.getWindow().getDecorView();
        chooser.findViewById(R.id.tv_title).performClick();
        TestHost.idleUntil(() -> shown(root, "北京") != null);
        ArrayList<View> cities = new ArrayList<>();
        root.findViewsWithText(cities, "北京", View.FIND_VIEWS_WITH_TEXT);
        cities.stream().filter(city -> city.getId() == R.id.tvArea).findFirst().get().performClick();
        TestHost.idleUntil(() -> names(root, names).equals(List.of("北方设计工作室")));
        assertEquals(List.of("北方设计工作室"), names);
        RecyclerView works = ((View) shown(root, "北方设计工作室").getParent().getParent()).findViewById(R.id.rvContent);
        assertTrue("no works in the row of a designer with none", !works.isShown() || works.getChildCount() == 0);

        // the demand form's "recommend designer": the form's city, its chosen style (日式) first
        DecorationInfo form = new DecorationInfo();
        form.area = "310100";
        DecorationInfo.Style japanese = new DecorationInfo.Style();
        japanese.id = "3";
        japanese.isSelected = 1;
        ArrayList<DecorationInfo.Style> styles = new ArrayList<>(List.of(japanese));
        ChatRouter.openRecommendDesigner("DemandDecorationInfoActivity", form, styles);
        next = TestHost.nextStarted();
        assertEquals(SmatMatchDesignerActivity.class.getName(), next.getComponent().getClassName());
        Activity match = Robolectric.buildActivity(SmatMatchDesignerActivity.class, next).setup().get();
        TestHost.idleUntil(() -> !names(match.getWindow().getDecorView(), names).isEmpty());
        assertEquals(List.of("青木设计工作室", "阿木设计"), names);
    }

    /** The designer rows' names (tv_name) under the view, in the order shown. */
    private static List<String> names(View view, List<String> into) {
        into.clear();
        collect(view, into);
        return into;
    }

    private static void collect(View view, List<String> into) {
        if (view.getId() == R.id.tv_name && view.isShown() && ((TextView) view).length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
