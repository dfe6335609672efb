/*
 * Shows the topic picker (DiscoveryTopicFragment) for choosing a tag, in a single container. It
 * creates the fragment with hasTopic on first launch and looks it up again after recreation.
 * closeSearch is forwarded to that fragment. A result from a started screen that carries the
 * "activity" extra is passed back unchanged to this screen's caller, and the screen closes.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.m.ui.topic.DiscoveryTopicFragment;

@Route(path = "/image/choiceActivityTag")
public class ActivityTagActivity extends BaseLifyCycleActivity implements SearchFragment.CloseSearchListener {

    public static final String PARAMS_TOPIC = "hasTopic";

    private DiscoveryTopicFragment mDiscoveryTopicFragment;

    @Autowired
    public boolean hasTopic = false;     //是否有话题属性

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_single);
        // Adding only on first creation matters because after recreation the fragment manager
        // restores the fragment, and adding another would put two in the container.
        if (savedInstanceState == null) {
            mDiscoveryTopicFragment = DiscoveryTopicFragment.getInstance(true, hasTopic);
            getSupportFragmentManager().beginTransaction().add(R.id.container, mDiscoveryTopicFragment).commit();
        } else {
            mDiscoveryTopicFragment = (DiscoveryTopicFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public boolean closeSearch() {
        // Returns false when no fragment is held, otherwise whatever the fragment's own
        // closeSearch returns.
        return mDiscoveryTopicFragment != null && mDiscoveryTopicFragment.closeSearch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without the "activity" extra, or with no data, leave this screen open.
        if (data != null && data.hasExtra("activity")) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
