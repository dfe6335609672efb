package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.ui.chooseDesigner.ChooseDesignerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The designer chooser's city title opens the address picker, which binds its rows and lists the stand-in's designer cities under their index letters and marks the current city among the hot cities' tags; a hot city's tag goes back with that city. */
@RunWith(RobolectricTestRunner.class)
public class ChooseDesignerAddressTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theCityTitleOpensTheAddressPicker() throws Exception {
        InteriorRouter.checkLink(TestHost.home(), "hhz://designer:{\"city_name\":\"上海\",\"lid\":\"310100\"}", "", null, null);
        Intent next = TestHost.nextStarted();
        FragmentActivity chooser = (FragmentActivity) Robolectric.buildActivity(ChooseDesignerActivity.class, next).setup().get();
        TestHost.idleUntil(() -> chooser.findViewById(R.id.tv_title) != null && chooser.findViewById(R.id.tv_title).isShown());
        chooser.findViewById(R.id.tv_title).performClick();
        TestHost.idleUntil(() -> chooser.getSupportFragmentManager().findFragmentByTag(ChooseDesignerAddressFragment.class.getSimpleName()) != null);
        ChooseDesignerAddressFragment picker = (ChooseDesignerAddressFragment) chooser.getSupportFragmentManager()
                .findFragmentByTag(ChooseDesignerAddressFragment.class.getSimpleName());
        RecyclerView list = picker.getView().findViewById(R.id.rl_tag_list);
        TestHost.idleUntil(() -> shows(list, "上海"));
        assertTrue(shows(list, "上海"));
        // the hot-city tags mark the chooser's city, 上海, as the chosen one
        assertTrue(hotCity(list, "上海").isSelected());
        assertFalse(hotCity(list, "北京").isSelected());

        // a finger on the hot-city tag 北京 goes back to the chooser with 北京 and its designer
        TestHost.tap(hotCity(list, "北京"));
        TestHost.idleUntil(() -> TestHost.shown(chooser.getWindow().getDecorView(), "北方设计工作室") != null);
        assertNull(chooser.getSupportFragmentManager().findFragmentByTag(ChooseDesignerAddressFragment.class.getSimpleName()));
        assertEquals("北京", ((TextView) chooser.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(TestHost.shown(chooser.getWindow().getDecorView(), "北方设计工作室"));
        assertNull(TestHost.shown(chooser.getWindow().getDecorView(), "阿木设计"));
    }

    /** The city's text in the hot-city row, the one whose rl_tag is the tags' grid. */
    private static View hotCity(RecyclerView list, String city) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View grid = list.getChildAt(i).findViewById(R.id.rl_tag);
            if (grid instanceof RecyclerView) {
                return TestHost.shown(grid, city);
            }
        }
        return null;
    }

    /** Whether one of the list's area rows (tvArea) shows the city. */
    private static boolean shows(RecyclerView list, String city) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView area = list.getChildAt(i).findViewById(R.id.tvArea);
            if (area != null && city.contentEquals(area.getText())) {
                return true;
            }
        }
        return false;
    }
}
