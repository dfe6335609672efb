/*
 * Shows a DecorationNodeFragment for the keyword read from the intent. The fragment is added only
 * on a fresh start, because after recreation the FragmentManager restores it itself. Every
 * onCreate, including one after recreation, clears the image loader's memory cache and passes the
 * intent to NetRequestUtil.addPageStatic.
 */
package com.lorroro.m.ui.decorationNode;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/channel/decorationNode")
public class DecorationNodeActivity extends BaseLifyCycleActivity {
    public static final String PARAM_KEYWORD = "keyword";
    @Autowired
    public String keyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Runs before the fragment is added and on every create, whether fresh or restored.
        TransUtils.setCheckNotchFullScreen(this);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // keyword may be null when the intent lacked it, and it is handed to the fragment
            // unchanged.
            DecorationNodeFragment fragment = DecorationNodeFragment.getInstance(keyword);
            FragmentTransaction addTransaction = transaction.add(R.id.fl_container, fragment);
            // GrowingIO tracking hook for the fragment add
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment, addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
