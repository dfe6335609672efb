/*
 * Hosts DesignerConsultFragment in a plain fragment container and lets IM message callbacks
 * trigger a refresh of its conversation list.
 */
package com.lorroro.m.ui.msg.message;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hyphenate.chat.EMMessage;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.widget.imageView.HhzImageLoader;

@Route(path = "/message/designerConsult")
public class DesignerConsultActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // When the activity is recreated, the fragment manager restores the fragment itself, so it
        // is only added on a fresh start to avoid two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, DesignerConsultFragment.getInstance(), DesignerConsultFragment.class.getSimpleName()).commit();
        }
        HhzImageLoader.clearMemoryCaches();

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * The message itself is not used: any received message just asks the fragment to reload all
     * conversations, and nothing happens if the fragment is not attached yet.
     */
    public void setIMReceivedMessage(EMMessage message) {
        // Found by the same simple-name tag used when it was added in onCreate.
        DesignerConsultFragment fragment = (DesignerConsultFragment) getSupportFragmentManager().findFragmentByTag(DesignerConsultFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.refreshIMMessage();
        }
    }
}
