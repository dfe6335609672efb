/*
 * Hosts the topic-detail screen at route /topic/detail. Injected extras feed a single
 * TalkDetailFragment that is added under its class's simple name, and the activity then reports a
 * page view. str_params holds JSON decoded into TalkParams, which can fill a missing qId or
 * keyword after the fragment has already been built from the original values. When a publish
 * screen started with REQUEST_ADD_ANSWER returns OK, publish info is posted on EventBus, the
 * homepage opens and this screen closes.
 */
package com.lorroro.m.ui.topic.talkdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.entity.BackgroundPublishInfo;
import com.lorroro.m.entity.BackgroundPublishVideoInfo;
import com.lorroro.m.event.BackgroundPublishEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.transition.TransUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/topic/detail")
public class TalkDetailActivity extends BaseLifyCycleActivity {
    /**
     * Request code that onActivityResult matches to react to a finished publish.
     */
    public static final int REQUEST_ADD_ANSWER = 1;
    /**
     * Suffix appended to fromAna.act_from so that later analytics show this screen as a source.
     */
    private static final String FROM_NAME = "-TopicDetail";

    public static final String PARAM_TYPE = "type";
    public static final String PARAM_QID = "qId";
    public static final String PARAM_KEYWORD = "keyword";
    public static final String PARAM_SUGG_TAG = "sugg_tag";
    public static final String PARAM_TYPE_INFO = "param";
    public static final String PARAM_TALK_PARAMS = "str_params";
    /**
     * Filled from intent extras whose keys equal the field names; PARAM_QID, PARAM_KEYWORD,
     * PARAM_SUGG_TAG and PARAM_TALK_PARAMS hold those same keys.
     */
    @Autowired
    public
    String qId;
    @Autowired
    public
    String keyword;
    @Autowired
    public
    FromAnalysisInfo fromAna;
    @Autowired
    public
    String sugg_tag;
    @Autowired
    public String str_params;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two extras are checked separately, so zero, one or two events may be posted, each
        // carrying one info and null for the other.
        if (requestCode == REQUEST_ADD_ANSWER && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getParcelableExtra("background_publish_info") != null) {
                BackgroundPublishInfo info = data.getParcelableExtra("background_publish_info");
                EventBus.getDefault().post(new BackgroundPublishEvent(info, null));
            }
            if (data != null && data.getParcelableExtra("background_publish_video_info") != null) {
                BackgroundPublishVideoInfo info = data.getParcelableExtra("background_publish_video_info");
                EventBus.getDefault().post(new BackgroundPublishEvent(null, info));
            }
            // Runs after any OK result for this request code, even when no publish info came back.
            RouteNavigator.openHomepageWithShare(this, "TopicDetail", null, 0, "", true);
            finish();
        }
    }

    // Reports the page view together with the tab derived from the sort type
    private void initGioPage() {
        Map<String, String> dic = new HashMap<>();
        // keyword may already have been filled from talkParams, since onCreate calls this method
        // last.
        dic.put("page_id", keyword);

        Gson gson = GsonFactory.getSingletonGson();
        // With empty str_params no tab key is added at all. Otherwise the tab is chosen as
        // follows: null params or sortType 888 give "最新"; sortType 1 or 2 (difValue 0 or 1) also
        // give "最新"; any other value, for example 3 (difValue 2), gives "默认".
        if (!TextUtils.isEmpty(str_params)) {
            TalkParams talkParams = gson.fromJson(str_params, TalkParams.class);
            if (talkParams == null) {
                dic.put("tab", "最新");
            } else {
                int sortType = talkParams.sortType;
                if (sortType == 888) {
                    dic.put("tab", "最新");
                } else {
                    int difValue = sortType - 1;
                    if (difValue >= 0 && difValue <= 1) {
                        dic.put("tab", "最新");
                    } else {
                        // Resets sortType on this locally decoded object only, which is separate
                        // from the one handed to the fragment.
                        talkParams.sortType = 1;
                        dic.put("tab", "默认");
                    }
                }
            }
        }
        EventTracker.INSTANCE.trackPage(this, "TopicDetail", dic, pre_page);
    }

    @Override
    public void onBackPressed() {
        // Uses the same tag that onCreate used when adding the fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TalkDetailFragment.class.getSimpleName());
        if (fragment instanceof TalkDetailFragment) {
            ((TalkDetailFragment) fragment).onBackPressed();
        }
        // Always runs after the fragment's handler, so the fragment cannot stop the activity from
        // handling back.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        TransUtils.setCheckNotchFullScreen(this);
        // Falls back to a fresh FromAnalysisInfo when none was passed, so the suffix can always be
        // appended.
        if(fromAna==null){
            fromAna= new FromAnalysisInfo();
        }
        // Java string concatenation turns a null act_from into "null" before the suffix is added.
        fromAna.act_from += FROM_NAME;
        Gson gson = GsonFactory.getSingletonGson();


        if (!TextUtils.isEmpty(str_params)) {
            TalkParams talkParams = gson.fromJson(str_params, TalkParams.class);
            // The fragment is added only on first creation. After recreation the fragment manager
            // restores it, which avoids a duplicate.
            if (savedInstanceState == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_content, TalkDetailFragment.newInstance(qId, keyword, talkParams, sugg_tag,fromAna),
                                TalkDetailFragment.class.getSimpleName())
                        .commit();
            }
            // A null or empty qId is replaced only when talkParams exists.
            if ((qId == null || TextUtils.isEmpty(qId)) && talkParams != null) {
                // This runs after the fragment was created, so the fragment keeps the original qId
                // while initGioPage and later code see the filled value.
                qId = talkParams.topicId;
            }
            if ((keyword == null || TextUtils.isEmpty(keyword)) && talkParams != null) {
                keyword = talkParams.keyword;
            }
        } else {
            // Without str_params the fragment receives null for its talk params.
            if (savedInstanceState == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_content, TalkDetailFragment.newInstance(qId, keyword, null, sugg_tag,fromAna), TalkDetailFragment.class.getSimpleName())
                        .commit();
            }
        }
        // Called last so the page report uses the possibly filled keyword.
        initGioPage();
    }


}
