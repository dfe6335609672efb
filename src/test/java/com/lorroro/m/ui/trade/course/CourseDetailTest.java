/*
 * Opens a course through the router, using the id the local server gives for the course title. It
 * builds CourseDetailActivity from the recorded intent and waits until a chapter title appears
 * anywhere in the window. texts flattens every TextView into one newline-separated string. The
 * length checks are therefore substring matches and do not tie a length to its chapter.
 */
package com.lorroro.m.ui.trade.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A course's page (/course/detail) lists its chapters with their lengths. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    /**
     * Kept from startServer so the test can look up seeded ids such as the course id.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theCoursePageListsItsChaptersWithTheirLengths() throws Exception {
        TestHost.startSignedIn();
        // Drains intents from signing in so the next one read is the course page's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouteNavigator.toCourseDetail("test", server.courseId("小户型收纳课"), "");
        Intent next = TestHost.nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        CourseDetailActivity page = Robolectric.buildActivity(CourseDetailActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        // Chapters load after setup; 衣柜分区 showing means the chapter list has been bound.
        TestHost.idleUntil(() -> texts(root).contains("衣柜分区"));
        String shown = texts(root);
        // Together the three strings cover a length whose seconds are padded to two digits (05秒),
        // one with no seconds part (8分), and a plain one.
        assertTrue(shown, shown.contains("时长：10分05秒"));
        assertTrue(shown, shown.contains("时长：8分"));
        assertTrue(shown, shown.contains("时长：12分12秒"));
    }

    /**
     * Walks depth-first, parent before children. Each TextView's text, EditTexts included, is
     * followed by a newline. It has no visibility check, so hidden views' texts are included too.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
