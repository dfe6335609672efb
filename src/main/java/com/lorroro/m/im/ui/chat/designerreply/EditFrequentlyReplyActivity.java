package com.lorroro.m.im.ui.chat.designerreply;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FrequentlyReplyInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Edits one frequent reply in EditFrequentlyReplyFragment, or adds a new one when the route brings
 * no frequentlyReplyInfo. The fragment returns the saved reply to FrequentlyReplyListActivity.
 */
@Route(path = "/im/edit_frequently_reply")
public class EditFrequentlyReplyActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        FrequentlyReplyInfo frequentlyReplyInfo = getIntent().getParcelableExtra("frequentlyReplyInfo");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, EditFrequentlyReplyFragment.newInstance(frequentlyReplyInfo), EditFrequentlyReplyFragment.class.getSimpleName())
                    .commit();
        }
    }
}
