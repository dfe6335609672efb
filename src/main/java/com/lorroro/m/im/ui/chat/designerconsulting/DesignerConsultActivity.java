/*
 * Hosts DesignerConversationFragment as the only content of an ARouter-routed screen. It adds the
 * fragment to fl_content only on first creation, so a recreated activity keeps the fragment the
 * fragment manager restores. On every onCreate the image loader's memory cache is cleared and the
 * launch intent is handed to DeviceApiHelper for previous-page tracking.
 */
package com.lorroro.m.im.ui.chat.designerconsulting;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.im.ui.chat.DesignerConversationFragment;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/message/designerConsult")
public class DesignerConsultActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DesignerConversationFragment fragment = DesignerConversationFragment.Companion.newInstance();
            String tag = DesignerConversationFragment.class.getSimpleName();
            FragmentTransaction addedTransaction = transaction.add(R.id.fl_content, fragment, tag);
            // The analytics agent gets the container, fragment, tag and both the original and
            // returned transaction before the commit.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addedTransaction);
            addedTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
        DeviceApiHelper.INSTANCE.trackPrePage(getIntent(),this);
    }
}
