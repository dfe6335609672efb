package com.lorroro.m.ui.homepage.me.feedback;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.base.UrlConfig;
import com.lorroro.m.BuildConfig;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.ActivityFeedbackListBinding;
import com.lorroro.m.utils.WebViewUtil;

/**
 * 帮助与反馈: the feedback form (UrlConfig.feedbackFormUrl) under a head with back and title. The settings page's help
 * row, the me tab's help entry and the complain links open it.
 */
@Route(path = "/m/feedbackListActivity")
public class FeedbackListActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackListBinding binding = ActivityFeedbackListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vhTvTitle.setText("帮助与反馈");
        binding.vhIvBack.setOnClickListener(v -> finish());
        WebViewUtil.initWebviewSetting(this, binding.webView);
        binding.webView.loadUrl(BuildConfig.webUrl(UrlConfig.feedbackFormUrl));
    }
}
