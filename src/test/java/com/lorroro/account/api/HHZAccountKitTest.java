package com.lorroro.account.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.entity.HZUserInfo;
import com.lorroro.account.core.cache.AccountCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HHZAccountKitTest {

    @Test
    public void savedUserIsTheCurrentUserUntilCleared() {
        HZUserInfo user = new HZUserInfo();
        user.uid = "10086";
        user.hhz_token = "token";
        AccountCacheManager.INSTANCE.saveUserInfo(user);

        assertTrue(HHZAccountKitKt.isLoggedIn());
        assertEquals("10086", HHZAccountKitKt.currentUserUid());
        assertTrue(HHZAccountKitKt.isCurrentUser("10086"));
        assertFalse(HHZAccountKitKt.isCurrentUser("1"));

        AccountCacheManager.INSTANCE.clearUserInfo();
        assertFalse(HHZAccountKitKt.isLoggedIn());
    }
}
