/*
 * Serves the /msg/happing route by showing a MsgListFragment in the content frame. The int extra
 * picks the message type, and the previous page name is then sent to the page tracker.
 */
package com.lorroro.m.ui.msg.happening;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.main.msg.happening.MsgListFragment;
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType;

@Route(path = "/msg/happing")
public class HappingMsgActivity extends BaseLifyCycleActivity {

    /**
     * Set by the generated ARouter injector from the pre_page extra; it can be null if that extra
     * was never sent.
     */
    @Autowired
    public String pre_page = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager has already restored it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // the list that the router's noticeMsgType names: the happenings, or the likes and favourites
            MsgListFragment fragment = MsgListFragment.Companion.newInstance(NoticeMsgType.values()[getIntent().getIntExtra(MsgListFragment.NOTICE_MSG_TYPE, NoticeMsgType.HAPPENING.ordinal())]);
            String tag = MsgListFragment.class.getSimpleName();
            FragmentTransaction addTransaction = transaction.add(R.id.fl_container, fragment, tag);
            // GrowingIO tracking hook for the fragment add
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment, tag, addTransaction);
            addTransaction.commit();
        }
        // Runs on every onCreate, recreations included, logging the page as "happening" with
        // pre_page as the referring page.
        EventTracker.INSTANCE.trackPage(this, "happening", null, pre_page);
    }
}
