package com.lorroro.m.ui.homepage.me.draft;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Host of DraftsFragment (route /my/drft_list with draftCanDelete, the page the routers name
 * "DraftActivity"), in the form of the other single-fragment hosts.
 */
@Route(path = "/my/drft_list")
public class DraftActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                DraftsFragment.newInstance(getIntent().getBooleanExtra(DraftsFragment.ARG_DRAFT_CAN_DELETE, false))).commit();
    }
}
