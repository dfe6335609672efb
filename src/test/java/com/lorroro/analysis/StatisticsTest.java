package com.lorroro.analysis;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

import server.StandInServer;

/** A tap on the home screen's message entry sends its button_click event to the stat endpoint, which the stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aTapIsCounted() throws Exception {
        StandInServer server = TestHost.standInServer();
        Activity home = TestHost.home();
        home.findViewById(R.id.ivMessageTitle).performClick();
        // GioApi.logButtonClickEventInfo("home_page", "link", "notification"): its event_type, information and page name
        Predicate<String> tap = e -> e.contains("\"event\":\"button_click\"") && e.contains("\"event_type\":\"home_page\"")
                && e.contains("\"pagename\":\"notification\"");
        TestHost.idleUntil(() -> server.statEvents("event_tracking").stream().anyMatch(tap));
        assertTrue(server.statEvents("event_tracking").toString(), server.statEvents("event_tracking").stream().anyMatch(tap));
    }
}
