/*
 * Shows a DecorationNodeBlankFragment built from the keyword and type read from the intent. It is
 * added under its class-name tag only on a fresh start, since a recreated activity gets the
 * fragment back from the FragmentManager. The image loader's memory cache is cleared on every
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

@Route(path = "/decorationnode/blank")
public class DecorationNodeBlankActivity extends BaseLifyCycleActivity {
    /**
     * These are the values for the "type" extra: TYPE_COMMON is 1 and TYPE_EXPERT is 2. An absent
     * extra leaves type at 0.
     */
    public static final String TYPE = "type";
    public static final int TYPE_EXPERT = 2;
    public static final int TYPE_COMMON = 1;

    public static final String KEYWORD = "keyword";
    @Autowired
    public String keyword;
    @Autowired
    public int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Both values are passed as read from the intent, so the fragment receives whatever
            // type arrived, including 0.
            DecorationNodeBlankFragment fragment = DecorationNodeBlankFragment.getInstance(keyword, type);
            String tag = DecorationNodeBlankFragment.class.getSimpleName();
            FragmentTransaction addTransaction = transaction.add(R.id.fl_container, fragment, tag);
            // GrowingIO tracking hook for the fragment add
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment, tag, addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
    }
}
