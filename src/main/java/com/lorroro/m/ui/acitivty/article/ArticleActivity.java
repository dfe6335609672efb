/*
 * Hosts a single ArticleFragment inside fl_content. The fragment is built from the "article_count"
 * and "isDraft" extras, which LaunchArticleActivity writes together with the caller's simple class
 * name as "pre_page". onCreate also clears Fresco's in-memory image caches and records a page
 * statistic from the launching intent. Activity results are handed to OpenActivityForResultHelper,
 * so listeners registered through that helper are called.
 */
package com.lorroro.m.ui.acitivty.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class ArticleActivity extends BaseLifyCycleActivity {

    private String count;

    private static final String PARAM_FILTER_PARAMS = "fiter_params";
    private boolean isDraft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent extrasIntent = getIntent();
        this.count = extrasIntent.getStringExtra("article_count");
        // Defaults to false when the launcher did not set the extra.
        isDraft = extrasIntent.getBooleanExtra("isDraft", false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, ArticleFragment.newInstance(count, isDraft)).commit();
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
    /**
     * The caller's class name goes in "pre_page", which NetRequestUtil.addPageStatic receives with
     * the rest of the intent.
     */
    public static void LaunchArticleActivity (Context context, String count, boolean isDraft){
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("article_count", count);
        intent.putExtra("isDraft", isDraft);
        context.startActivity(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the superclass call so the helper can match requestCode to
        // the listener it stored when the request was started.
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
    }
}
