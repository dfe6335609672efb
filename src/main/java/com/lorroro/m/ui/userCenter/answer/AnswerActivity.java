package com.lorroro.m.ui.userCenter.answer;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * A user's answer list (RouteNavigator.toUserAnswerList): hosts AnswerFragment for the routed user.
 */
@Route(path = "/usercenter/answerList")
public class AnswerActivity extends BaseLifyCycleActivity {

    @Autowired
    public HZUserInfo user_info;
    @Autowired
    public int search_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // The fragment needs a user with a uid, so the activity closes without one.
        if (user_info == null || TextUtils.isEmpty(user_info.uid)) {
            finish();
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(AnswerFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, AnswerFragment.newInstance(user_info, search_type), AnswerFragment.class.getSimpleName()).commit();
        }
    }
}
