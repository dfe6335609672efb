package com.lorroro.m.ui.homepage.me.feedback;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Host of FeedbackFragment (route /m/feedbackActivity with is_vip and feedbackCode), as
 * DesignerFeedbackActivity hosts the designer's feedback: picked photos come back here and go to
 * the fragment, which it finds by its simple class name.
 */
@Route(path = "/m/feedbackActivity")
public class FeedbackActivity extends BaseLifyCycleActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FeedbackFragment.REQUEST_CODE_ADD_PHOTO && resultCode == RESULT_OK && data != null) {
            FeedbackFragment feedbackFragment = (FeedbackFragment) getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.getSimpleName());
            if (feedbackFragment != null) {
                feedbackFragment.addPhotoResult(data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        String feedbackCode = getIntent().getStringExtra(FeedbackFragment.FEEDBACK_CODE);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                FeedbackFragment.getInstance(getIntent().getIntExtra(FeedbackFragment.IS_VIP, 0), feedbackCode == null ? "" : feedbackCode),
                FeedbackFragment.class.getSimpleName()).commit();
    }
}
