/*
 * Message hub screen at route "/msg/sum". When it is created, it makes sure the IM service runs
 * and the IM client is connected, adds one MsgTabFragment built from the injected tab and count
 * fields, and records the page visit. External callers forward incoming IM messages and badge
 * counts to that fragment.
 */
package com.lorroro.m.ui.msg.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.app.IMService;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.im.socket.Client;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.utils.ServiceUtils;

@Route(path = "/msg/sum")
public class MsgSumActivity extends BaseLifyCycleActivity {
    /**
     * Extra keys; MsgSumActivity$$ARouter$$Autowired reads the two counts with these names.
     */
    public static final String PARAM_CONSULT_COUNT = "consultCount";
    public static final String PARAM_NOTIFY_COUNT = "notifyCount";
    public static final String TARGER_TAB = "tab";
    @Autowired
    public int consultCount;
    private MsgTabFragment msgSumFragment;
    @Autowired
    public int notifyCount;
    @Autowired
    public int tab;
    @Autowired
    public String pre_page = "";

    private void startIMService() {
        // Starts the foreground service only when ServiceUtils reports it is not already running.
        if (ServiceUtils.isRunning(IMService.class.getName(), this)) {
            return;
        }
        ContextCompat.startForegroundService(this, new Intent(this, IMService.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558508);
        startIMService();
        // Logs in with the current user's token only when the IM connection is down, so reopening the
        // screen does not log in twice.
        if (!Client.Companion.getInstance().isConnected()) {
            Client.Companion.getInstance().login(HHZAccountKitKt.currentUserToken(), null);
        }
        // Uses tab, notifyCount and consultCount as they stand at this point, so the intent values
        // must already have been injected.
        this.msgSumFragment = MsgTabFragment.newInstance(this.tab, this.notifyCount, this.consultCount);
        // The fragment is tagged with MsgTabFragment's simple class name.
        getSupportFragmentManager().beginTransaction().add(2131362454, this.msgSumFragment, MsgTabFragment.class.getSimpleName()).commit();
        // pre_page is passed on as the previous page for the visit record.
        PageTracker.record(this, "message", null, this.pre_page);
    }

    public void setIMReceivedMessage() {
        // Ignored while the activity is finishing. msgSumFragment is set in onCreate, so this must
        // not be called before then.
        if (!isFinishing()) {
            this.msgSumFragment.setIMReceivedMessage();
        }
    }

    /**
     * Always sends the count to tab index 0 of the fragment.
     */
    public void setTabNum(int count) {
        this.msgSumFragment.setTitleNotify(0, count);
    }
}
