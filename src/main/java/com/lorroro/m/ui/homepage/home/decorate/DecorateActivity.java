/*
 * Hosts the screen routed at "/page/decorate". On creation it builds a DecorateFragmentNew from
 * the injected keyword and the fixed type 1, adds it to the container, and records a page event.
 * Pressing back clears a stored decorate flag in shared preferences.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.storage.SharedPrefs;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.tracking.DetailRouter;
import com.lorroro.m.utils.PrefKeys;

@Route(path = "/page/decorate")
public class DecorateActivity extends BaseLifyCycleActivity {
    public static final String PARAMS_FROM_TYPE = "params_from_type";
    public static final int PARAMS_TYPE = 1;
    public static final String PARAMS_KEYWORD = "params_keyword";

    @Autowired
    public String params_keyword = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the flag is cleared on every back press.
        SharedPrefs.putBoolean(this, PrefKeys.KEY_DECORATE_FLAG, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_decorate);
        DecorateFragmentNew fragment = DecorateFragmentNew.newInstance(params_keyword, PARAMS_TYPE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String tag = DecorateFragmentNew.class.getSimpleName();
        // The fragment's simple class name is used as its tag, so it can later be found by tag.
        FragmentTransaction added = transaction.add(R.id.container, fragment, tag);
        // report the fragment add to GrowingIO
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, tag, added);
        added.commit();
        // pre_page is inherited from the base activity, and the "decoThemeDetail" event carries no
        // extra data.
        DetailRouter.INSTANCE.track(this, "decoThemeDetail", null, pre_page);

    }
}
