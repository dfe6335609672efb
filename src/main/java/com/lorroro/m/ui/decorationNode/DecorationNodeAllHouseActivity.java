/*
 * Shows a DecorationNodeAllHouseFragment for the keyword read from the intent. On a fresh start
 * the fragment is added to fl_container under a tag. After recreation that step is skipped because
 * the FragmentManager restores the fragment. The image loader's memory cache is cleared on every
 * create.
 */
package com.lorroro.m.ui.decorationNode;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/decorationnode/all_house")
public class DecorationNodeAllHouseActivity extends BaseLifyCycleActivity {
    public static final String KEYWORD = "keyword";
    @Autowired
    public String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DecorationNodeAllHouseFragment fragment = DecorationNodeAllHouseFragment.getInstance(keyword);
            // The tag is taken from DecorationNodeBlankFragment's class name, so a lookup by tag
            // must use that name to find this fragment.
            String tag = DecorationNodeBlankFragment.class.getSimpleName();
            FragmentTransaction addTransaction = transaction.add(R.id.fl_container, fragment, tag);
            // GrowingIO tracking hook for the fragment add
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment, tag, addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
    }
}
