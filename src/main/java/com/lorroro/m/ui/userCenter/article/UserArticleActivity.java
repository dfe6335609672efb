/*
 * Route target that shows a user's article or blank list by hosting UserArticleFragment in a
 * single container. Its public fields are filled from Intent extras by the generated injector.
 * onCreate then adds the fragment, clears the image memory cache and reports a page view whose
 * name depends on article_type.
 */
package com.lorroro.m.ui.userCenter.article;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/usercenter/articleList")
public class UserArticleActivity extends BaseLifyCycleActivity {

    /**
     * Chooses the tracked page name in onCreate and is also passed to the fragment.
     */
    @Autowired
    public int article_type;

    @Autowired
    public String user_id;

    @Autowired
    public String count;

    /**
     * Defaults to 1 when the Intent has no search_type extra, because the injector falls back to
     * the current value.
     */
    @Autowired
    public int search_type = 1;

    @Autowired
    public String pre_page = "";

    @Autowired
    public HZUserInfo user_info;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        UserArticleFragment fragment = UserArticleFragment.newInstance(user_info, user_id, search_type, article_type);
        FragmentTransaction addTransaction = transaction.add(R.id.fl_content, fragment);
        // Reports the fragment add to the GrowingIO agent alongside the real transaction before it
        // is committed.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, addTransaction);
        addTransaction.commit();

        BaseHhzImageLoader.clearMemoryCache();

        String page = "";

        // Types 0 and 9 are tracked as userArticleList and types 1 and 2 as userBlankList; any
        // other value keeps the empty page name.
        switch (article_type) {
            case 0:
            case 9:
                page = "userArticleList";
                break;
            case 1:
            case 2:
                page = "userBlankList";
                break;
        }

        Map<String, String> params = new HashMap<>();
        // user_info is dereferenced here, so the route must supply the user_info extra.
        params.put("owner_type", user_info.type);
        params.put("owner_uid", user_info.uid);
        EventTracker.INSTANCE.trackPage(this, page, params, pre_page);
    }
}
