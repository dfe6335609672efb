package com.lorroro.m.im.ui.chat;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/message/designerConsult")
public class DesignerConsultActivity extends BaseLifyCycleActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, DesignerConversationFragment.Companion.newInstance(), DesignerConversationFragment.class.getSimpleName())
                    .commit();
        }
        // commit() only schedules the fragment, so initializing the image loader here still runs
        // before the fragment's views are created. The launching intent is handed to NetRequestUtil.addPageStatic
        // last.
        BaseHhzImageLoader.initFresco(this);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
