package com.lorroro.m.ui.homepage.home.feed;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Host of RecommendUserFragment (route /recommend/users with canReturn and the recommendUsers
 * list, the page the routers name "RecommendUserActivity"), in the form of the other
 * single-fragment hosts.
 */
@Route(path = "/recommend/users")
public class RecommendUserActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                RecommendUserFragment.newInstance(getIntent().getBooleanExtra("canReturn", true),
                        getIntent().getParcelableArrayListExtra("recommendUsers"))).commit();
    }
}
