/*
 * Tests the demand form reached through the recommend_form link. The first test picks a city on
 * the province wheel and a house status on its picker, then enters the area and budget and selects
 * a style. It saves and checks that the designer match list shows a designer of that city, then
 * opens the form again and expects every value back. The second test recreates the form's activity
 * and counts the form fragments. open waits for the style chips before returning a form, and
 * picker finds a picker dialog in the form fragment's child fragments by its class's simple name.
 */
package com.lorroro.m.im.ui.decorationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.ui.account.ui.ChooseLocationFragment;
import com.lorroro.m.ui.chooseDesigner.SmatMatchDesignerActivity;
import com.lorroro.mobile.utils.AppConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The recommend-form link opens the demand form; its city and 房屋状态 are picked on its pickers, the save lists the designers
 * of that city (by the area file's code), and what the user saved comes back the next time the form opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandDecorationInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every test here talks to the server that this starts, so it runs once first.
        TestHost.standInServer();
    }

    @Test
    public void savedDemandFormOpensWithTheSavedValues() throws Exception {
        Activity home = TestHost.home();
        // the area file that the home screen downloads (the server's city codes and names)
        File areaFile = new File(AppConstants.localDir, AppConstants.AREA_FILE_NAME);
        // The city picker reads its provinces from this file, so the form is opened only once the
        // home screen has written it.
        TestHost.idleUntil(areaFile::exists);
        DemandDecorationInfoActivity form = open(home);
        // the city picker: its province wheel turned one row from 北京 to 上海, then 确定
        form.findViewById(R.id.rl_city).performClick();
        // picker waits until the dialog's view exists, so the view lookups below do not return
        // null.
        ChooseLocationFragment cities = (ChooseLocationFragment) picker(form, ChooseLocationFragment.class);
        RecyclerView provinces = cities.requireView().findViewById(R.id.rvProvince);
        // The wheel is scrolled by one row's height, which is only known after layout; with 北京
        // first, one row down lands on 上海.
        TestHost.idleUntil(() -> provinces.getChildCount() > 3 && provinces.getChildAt(0).getHeight() > 0);
        // Scrolling by exactly one row height turns the wheel one row.
        provinces.scrollBy(0, provinces.getChildAt(0).getHeight());
        cities.requireView().findViewById(R.id.tvConfirm).performClick();
        // The city shows as province then city, so 上海 appears twice.
        TestHost.idleUntil(() -> "上海 上海".contentEquals(((TextView) form.findViewById(R.id.tv_city)).getText()));
        // 房屋状态: its picker's 确定 takes the first entry
        form.findViewById(R.id.rl_house_status).performClick();
        ChooseNumFragment status = (ChooseNumFragment) picker(form, ChooseNumFragment.class);
        // Confirming without turning the wheel takes its first entry, 毛坯房; tvConfrim is the
        // layout's id as spelled.
        status.requireView().findViewById(R.id.tvConfrim).performClick();
        TestHost.idleUntil(() -> "毛坯房".contentEquals(((TextView) form.findViewById(R.id.tv_house_status)).getText()));
        ((TextView) form.findViewById(R.id.tv_house_area)).setText("89");
        ((TextView) form.findViewById(R.id.tv_house_budget)).setText("20");
        FlexboxLayout styles = form.findViewById(R.id.flStyle);
        // Selects the second style chip, which the reopened form is checked to show as selected.
        styles.getChildAt(1).performClick();
        form.findViewById(R.id.tv_save).performClick();
        // the save goes on to the designer match list: the designers of the city by its area code
        Intent match = TestHost.nextStarted();
        Activity designers = Robolectric.buildActivity(SmatMatchDesignerActivity.class, match).setup().get();
        // The designer list loads after a request, so the check waits for the designer's name
        // among the screen's texts.
        TestHost.idleUntil(() -> texts(designers.getWindow().getDecorView()).contains("阿木设计"));
        assertTrue(texts(designers.getWindow().getDecorView()).contains("阿木设计"));

        // Opening the form again reads back what the save kept, with no value typed this time.
        DemandDecorationInfoActivity again = open(home);
        FlexboxLayout shown = again.findViewById(R.id.flStyle);
        assertEquals("上海 上海", ((TextView) again.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("毛坯房", ((TextView) again.findViewById(R.id.tv_house_status)).getText().toString());
        assertEquals("89", ((TextView) again.findViewById(R.id.tv_house_area)).getText().toString());
        assertEquals("20", ((TextView) again.findViewById(R.id.tv_house_budget)).getText().toString());
        // The second chip is the style selected before saving; its label and selected state both
        // come back.
        assertEquals("北欧", ((TextView) shown.getChildAt(1)).getText().toString());
        assertEquals(true, shown.getChildAt(1).isSelected());
    }

    @Test
    public void aTurnedScreenShowsOneForm() throws Exception {
        InteriorRouter.checkLink(TestHost.home(), "hhz://recommend_form", "", null, null);
        DemandDecorationInfoActivity form = Robolectric.buildActivity(DemandDecorationInfoActivity.class, TestHost.nextStarted())
                .setup().recreate().get();
        // Recreating restores the form fragment, so a fragment added again on creation would raise
        // the count above one.
        long forms = form.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DemandDecorationInfoFragment).count();
        assertEquals(1, forms);
    }

    /** The form's picker dialog of that type, once shown. */
    private static Fragment picker(DemandDecorationInfoActivity form, Class<? extends Fragment> type) throws InterruptedException {
        // The pickers are shown in the form fragment's child fragment manager, not the activity's,
        // so the form fragment is found first by its tag.
        FragmentManager pickers = form.getSupportFragmentManager().findFragmentByTag(DemandDecorationInfoFragment.class.getSimpleName()).getChildFragmentManager();
        // A tag alone could match a dialog that has not yet built its view, so the wait also needs
        // that view.
        TestHost.idleUntil(() -> pickers.findFragmentByTag(type.getSimpleName()) != null && pickers.findFragmentByTag(type.getSimpleName()).getView() != null);
        return pickers.findFragmentByTag(type.getSimpleName());
    }

    /**
     * Gathers every text under the view, depth first, one per line, so a name can be looked for
     * anywhere on the screen with contains.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Each call starts the form again through the link and builds a new activity from the intent
     * it started.
     */
    private static DemandDecorationInfoActivity open(Activity from) throws Exception {
        InteriorRouter.checkLink(from, "hhz://recommend_form", "", null, null);
        Intent next = TestHost.nextStarted();
        DemandDecorationInfoActivity form = Robolectric.buildActivity(DemandDecorationInfoActivity.class, next).setup().get();
        FlexboxLayout styles = form.findViewById(R.id.flStyle);
        // The style chips are added after the form loads, so callers get a form whose styles can
        // be clicked or checked.
        TestHost.idleUntil(() -> styles.getChildCount() > 0);
        return form;
    }
}
