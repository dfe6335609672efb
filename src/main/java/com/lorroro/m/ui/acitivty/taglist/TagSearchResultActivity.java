/*
 * Hosts the tag search result list in a single TagSearchResultFragment and is opened through the
 * static LaunchActivity overloads. Those overloads pack the keyword, the source and display flags
 * into intent extras, along with the caller's class name as "pre_page". On creation it reuses a
 * fragment the FragmentManager has restored under the class-name tag, or adds a new one. It then
 * records app-open and push-open statistics and a page statistic from the launching intent. A
 * result for request code 22 makes the fragment reload when its search type is "2".
 */
package com.lorroro.m.ui.acitivty.taglist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVInstallation;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;

public class TagSearchResultActivity extends BaseLifyCycleActivity {
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_HIDE_CAMERA = "hideCamera";
    public static final String IS_ABOUT_PHOTO = "isAboutPhoto";
    private static final String PARAM_KEYWORD = "keyword";
    private static final String PARAM_HIDE_TAG = "hideTag";
    private static final String PARAM_FROM = "from";
    private static final String PARAM_SEARCH_TYPE="search_type";

    /**
     * Set in onCreate and read by onActivityResult, so it is null until onCreate has run.
     */
    TagSearchResultFragment mFragment;

    /**
     * Each optional string extra (from, search_type, act_from, act_params) is added only when
     * non-empty, so the receiving screen finds no key rather than an empty value. The flags,
     * keyword and pre_page are always put.
     */
    public static void LaunchActivity(Context mContext, boolean hideTag, String params, boolean isAboutPhoto, String from, String searchType, String act_from, String act_params) {
        Intent intent = new Intent(mContext, TagSearchResultActivity.class);
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("from", from);
        }
        if(!TextUtils.isEmpty(searchType)){
            intent.putExtra("search_type", searchType);
        }
        if(!TextUtils.isEmpty(act_from)){
            intent.putExtra("act_from", act_from);
        }
        if(!TextUtils.isEmpty(act_params)){
            intent.putExtra("act_params", act_params);
        }
        intent.putExtra(PARAM_HIDE_TAG, hideTag);
        intent.putExtra(PARAM_KEYWORD, params);
        intent.putExtra(IS_ABOUT_PHOTO, isAboutPhoto);
        intent.putExtra("pre_page", mContext.getClass().getSimpleName());
        mContext.startActivity(intent);
    }
    /**
     * Unlike the overload above, puts from, act_from and act_params unconditionally, so null or
     * empty values are stored under their keys.
     */
    public static void LaunchActivity(Context mContext, boolean hideTag, String params, boolean isAboutPhoto, String from, String act_from, String act_params) {
        Intent intent = new Intent(mContext, TagSearchResultActivity.class);
        intent.putExtra(PARAM_HIDE_TAG, hideTag);
        intent.putExtra(PARAM_KEYWORD, params);
        intent.putExtra(IS_ABOUT_PHOTO, isAboutPhoto);
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra("act_from", act_from);
        intent.putExtra("act_params", act_params);
        intent.putExtra("pre_page", mContext.getClass().getSimpleName());
        mContext.startActivity(intent);
    }

    public static void LaunchActivity(Context mContext, String params, String from) {
        Intent intent = new Intent(mContext, TagSearchResultActivity.class);
        intent.putExtra("pre_page", mContext.getClass().getSimpleName());
        intent.putExtra(PARAM_KEYWORD, params);
        intent.putExtra(PARAM_FROM, from);
        mContext.startActivity(intent);
    }

    public static void LaunchActivity(Context mContext, String params, String from, String index, boolean hideTag, boolean hideCamera) {
        Intent intent = new Intent(mContext, TagSearchResultActivity.class);
        intent.putExtra("pre_page", mContext.getClass().getSimpleName());
        intent.putExtra(PARAM_KEYWORD, params);
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra(PARAM_INDEX, index);
        intent.putExtra(PARAM_HIDE_TAG, hideTag);
        intent.putExtra(PARAM_HIDE_CAMERA, hideCamera);
        mContext.startActivity(intent);
    }

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required. pre_page must be passed in because there is no calling object whose class name
     * could be taken.
     */
    public static void LaunchActivity(String pre_page, String params, String from) {
        Intent intent = new Intent(JApplication.getInstance().getContext(), TagSearchResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pre_page", pre_page);
        intent.putExtra(PARAM_KEYWORD, params);
        intent.putExtra(PARAM_FROM, from);
        JApplication.getInstance().getContext().startActivity(intent);
    }

    public static void LaunchActivity(String pre_page, String params, String from, String index, boolean hideTag, boolean hideCamera) {
        Intent intent = new Intent(JApplication.getInstance().getContext(), TagSearchResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pre_page", pre_page);
        intent.putExtra(PARAM_KEYWORD, params);
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra(PARAM_INDEX, index);
        intent.putExtra(PARAM_HIDE_TAG, hideTag);
        intent.putExtra(PARAM_HIDE_CAMERA, hideCamera);
        JApplication.getInstance().getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After a configuration change the FragmentManager restores the earlier fragment under
        // this tag. Looking it up first keeps a second copy from being added on top of it.
        mFragment = (TagSearchResultFragment) getSupportFragmentManager().findFragmentByTag(TagSearchResultFragment.class.getSimpleName());
        if (mFragment == null) {
            mFragment = TagSearchResultFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment, TagSearchResultFragment.class.getSimpleName()).commit();
        }


        Intent intent = getIntent();
        AVAnalytics.trackAppOpened(intent);
        // Only launches that carry a "statistics" extra log the push arrival event and send the
        // push id with this installation's object id to the push-open endpoint.
        if (intent.hasExtra("statistics")) {
            AVAnalytics.onEvent(this, "push_arrive", this.getClass().getSimpleName());
            JApplication application = JApplication.getInstance();
            String installation_id = AVInstallation.getCurrentInstallation().getObjectId();
            String push_id = intent.getStringExtra("push_id");
            DialogUtil.pushStatstics(application.getRequestQueue(), Constant.URL_MAIN + "Statistics/pushOpen", push_id, installation_id);
        }
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // String.valueOf turns the fragment's search type into text before comparing. The refresh
        // runs only for request code 22 with an OK result and type "2"; any other result is
        // ignored.
        if(requestCode==22 && resultCode==Activity.RESULT_OK &&String.valueOf(mFragment.mSearchType).equals("2")){
            mFragment.onRefresh();
        }
    }
}
