package com.lorroro.m.ui.decoration.company;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.lorroro.m.TestHost;
import com.lorroro.m.location.LocationCenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import server.StandInServer;

/** The decoration companies list (/contractor/index) lists the companies of the city that the start gave, where the location fix is, or of the city that the user picks when none is known yet. */
@RunWith(RobolectricTestRunner.class)
public class DecorateCompanyListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void companyListShowsTheCitysCompanies() throws Exception {
        Activity home = TestHost.home();
        // the start's designer options give the city (上海) that the list opens with
        TestHost.idleUntil(() -> com.lorroro.app.cache.AreaCache.INSTANCE.load() != null);
        // a fix there: the location that the system has, and the address that the platform's geocoder gives for it
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("上海市");
        address.setLocality("上海市");
        address.setSubLocality("黄浦区");
        Field client = LocationCenter.class.getDeclaredField("locationClient");
        Field geocoder = LocationClient.class.getDeclaredField("geocoder");
        client.setAccessible(true);
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(client.get(LocationCenter.getInstance()))).setFromLocation(List.of(address));
        ARouter.getInstance().build("/contractor/index").navigation(home);
        Intent next = TestHost.nextStarted();
        assertEquals(DecorateCompanyListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(DecorateCompanyListActivity.class, next).setup().get();
        View root = list.getWindow().getDecorView();
        TestHost.idleUntil(() -> shown(root, "安居装饰") != null);
        assertNotNull("the city's decoration company", shown(root, "安居装饰"));
        assertEquals("the fix's city", "上海", LocationCenter.getInstance().getLocationInfo().city);
        // the fix is sent to the server (Member/SaveLocation), which keeps it as the user's last location
        StandInServer server = TestHost.standInServer();
        String uid = server.account("13800000001")[0];
        TestHost.idleUntil(() -> server.location(uid) != null);
        assertNotNull("the stored fix", server.location(uid));
        assertEquals("121.47", server.location(uid).get("lon"));
        assertEquals("上海市", server.location(uid).get("city"));
    }

    @Test
    public void withNoCityYetTheChosenCitysCompaniesShow() throws Exception {
        TestHost.home();
        TestHost.idleUntil(() -> com.lorroro.app.cache.AreaCache.INSTANCE.load() != null);
        // a user who has picked no city yet: the list opens on the city chooser
        com.lorroro.app.cache.AreaCache.INSTANCE.save(null);
        Activity list = Robolectric.buildActivity(DecorateCompanyListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        TestHost.idleUntil(() -> shown(root, "上海") != null);
        TestHost.tap(shown(root, "上海"));
        TestHost.idleUntil(() -> shown(root, "安居装饰") != null);
        assertNotNull("the chosen city's decoration company", shown(root, "安居装饰"));
        // the chooser's back-stack entry went with the pick, so one Back leaves the list
        list.onBackPressed();
        assertTrue("one Back closes the list", list.isFinishing());
    }
}
