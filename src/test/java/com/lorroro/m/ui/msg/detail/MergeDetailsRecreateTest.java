/*
 * Builds the comments-and-@ details activity with the type extra 204, then recreates it as a
 * configuration change would. It then counts the MergeDetailsFragment instances left in the
 * activity's fragment manager, expecting exactly one.
 */
package com.lorroro.m.ui.msg.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorroro.m.TestHost;
import com.lorroro.m.ui.main.msg.detail.MergeDetailsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The comments-and-@ list, recreated (a rotation), keeps one list: the restored one. */
@RunWith(RobolectricTestRunner.class)
public class MergeDetailsRecreateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aRecreatedCommentsListHoldsOneList() throws Exception {
        TestHost.startSignedIn();
        ActivityController<MergeDetailsActivity> page = Robolectric.buildActivity(MergeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergeDetailsActivity.class).putExtra(MergeDetailsActivity.PARAM_TYPE, "204")).setup();
        // recreate() destroys and rebuilds the activity; a second list would show up here if the
        // new activity added a fragment on top of the one the manager restores.
        page.recreate();
        int lists = 0;
        // Fragments are counted by type, so other fragments in the manager don't change the
        // result.
        for (Fragment fragment : page.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MergeDetailsFragment) lists++;
        }
        assertEquals(1, lists);
    }
}
