package com.lorroro.m.im.ui.decorationInfo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.entity.LocationInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.mobile.utils.AppConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The recommend-form link opens the demand form; what the user saves there (its city by the area file's code) comes back the next time it opens. */
@RunWith(RobolectricTestRunner.class)
public class DemandDecorationInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void savedDemandFormOpensWithTheSavedValues() throws Exception {
        Activity home = TestHost.home();
        // the area file that the home screen downloads (the server's city codes and names)
        File areaFile = new File(AppConstants.localDir, AppConstants.AREA_FILE_NAME);
        TestHost.idleUntil(areaFile::exists);
        DemandDecorationInfoActivity form = open(home);
        form.onLocationChosen(new LocationInfo("北京", "北京", "110100"));
        ((TextView) form.findViewById(R.id.tv_house_area)).setText("89");
        ((TextView) form.findViewById(R.id.tv_house_budget)).setText("20");
        FlexboxLayout styles = form.findViewById(R.id.flStyle);
        styles.getChildAt(1).performClick();
        form.findViewById(R.id.tv_save).performClick();
        // the save's answer shows on no view of this page (it goes on to the designer match list): give it the looper's time
        TestHost.idleUntil(() -> false);

        DemandDecorationInfoActivity again = open(home);
        FlexboxLayout shown = again.findViewById(R.id.flStyle);
        assertEquals("北京 北京", ((TextView) again.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("89", ((TextView) again.findViewById(R.id.tv_house_area)).getText().toString());
        assertEquals("20", ((TextView) again.findViewById(R.id.tv_house_budget)).getText().toString());
        assertEquals("北欧", ((TextView) shown.getChildAt(1)).getText().toString());
        assertEquals(true, shown.getChildAt(1).isSelected());
    }

    private static DemandDecorationInfoActivity open(Activity from) throws Exception {
        InteriorRouter.checkLink(from, "hhz://recommend_form", "", null, null);
        Intent next = TestHost.nextStarted();
        DemandDecorationInfoActivity form = Robolectric.buildActivity(DemandDecorationInfoActivity.class, next).setup().get();
        FlexboxLayout styles = form.findViewById(R.id.flStyle);
        TestHost.idleUntil(() -> styles.getChildCount() > 0);
        return form;
    }
}
