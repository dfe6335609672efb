/*
 * Hosts one ExperienceFragment in the activity_with_fragment layout and is reached through the
 * "/article/experience_list" route. onCreate fills the launch fields through ARouter injection and
 * reports a page view. It then lets a JSON extra override the search fields before it builds the
 * fragment from type, search_type, keyword and experienceId. Injection must run before any field
 * is read, because until then the fields are null and pre_page is "".
 */
package com.lorroro.m.ui.homepage.fitment.experience;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.ExperienceEnter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/article/experience_list")
public class ExperienceActivity extends BaseLifyCycleActivity {
    /**
     * Each key string equals the field name the generated injector reads; pre_page has no constant
     * here.
     */
    public static final String ARG_KEYWORD = "keyword";
    public static final String ARG_TYPE = "type";
    public static final String ARG_SEARCH_TYPE = "search_type";
    public static final String ARG_EXPERIENCE_ID = "experienceId";
    public static final String ARG_GSON = "gsonStr";

    @Autowired
    public String keyword;
    @Autowired
    public String type;
    @Autowired
    public String search_type;
    @Autowired
    public String experienceId;
    @Autowired
    public String gsonStr;
    @Autowired
    public String pre_page = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // Fills the @Autowired fields from the launching intent; every read of those fields below
        // depends on this running first.
        ARouter.getInstance().inject(this);

        Map<String, String> map = new HashMap<>();
        // A null or empty keyword falls back to "全部", so the tracked tab always carries a value.
        if (TextUtils.isEmpty(keyword)) {
            this.keyword = "全部";
        }

        map.put("tab ", this.keyword);
        EventTracker.INSTANCE.trackPage(this, "experienceList", map, pre_page);
        // The page event above has already recorded the keyword as it was before this step. When
        // gsonStr is present, keyword, search_type and experienceId are replaced by the parsed
        // ExperienceEnter fields, even where those are null, while type keeps its extra value.
        if (!TextUtils.isEmpty(gsonStr)) {
            ExperienceEnter enter = GsonFactory.getSingletonGson().fromJson(gsonStr, ExperienceEnter.class);
            keyword = enter.keyword;
            search_type = enter.search_type;
            experienceId = enter.id;
        }

        ExperienceFragment designerFragment = ExperienceFragment.newInstance(type, search_type, keyword, experienceId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.fl_content, designerFragment);
        // Reports the add to VdsAgent with the same transaction, container and fragment before the
        // commit.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, designerFragment, addTransaction);
        addTransaction.commit();
    }

}
