package com.lorroro.m.ui.userCenter.ideabook;

import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.HZUserInfo;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * A user's idea books (RouterBase.toIdeabookList): hosts IdeaBookListFragment with its title bar, for the "count"
 * passed and the "userInfo", which the router sends in its older entity form (read field by field).
 */
@Route(path = "/USER/IdeaBookListActivity")
public class IdeaBookListActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Parcelable extra = getIntent().getParcelableExtra("userInfo");
        Gson gson = new Gson();
        HZUserInfo user = gson.fromJson(gson.toJson(extra), HZUserInfo.class);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, IdeaBookListFragment.newInstance(getIntent().getStringExtra("count"), user, true))
                .commit();
    }
}
