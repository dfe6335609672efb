package com.lorroro.lib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FastClickUtilsTest {

    @Test
    public void repeatsWithinHalfASecondOfTheLastAcceptedClickAreFast() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertFalse(FastClickUtils.isFastClick());

        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(FastClickUtils.isFastClick());

        // 600 ms after the accepted click, although only 300 ms after the rejected one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertFalse(FastClickUtils.isFastClick());
    }
}
