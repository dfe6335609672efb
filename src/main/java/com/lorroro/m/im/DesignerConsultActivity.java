/*
 * Opens the designer consultation screen at the route path shown. It places a
 * DesignerConversationFragment in the shared fragment container, then passes the launch intent to
 * DesignerConsultHelper together with this activity.
 */
package com.lorroro.m.im;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.DesignerConsultHelper;
import com.lorroro.piclooker.imageloader.ImageLoader;

@Route(path = "/message/designerConsult")
public class DesignerConsultActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, and adding again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DesignerConversationFragment fragment = DesignerConversationFragment.Companion.newInstance();
            String tag = DesignerConversationFragment.class.getSimpleName();
            FragmentTransaction added = transaction.add(R.id.frameLayout, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.frameLayout, fragment, tag, added);
            added.commit();
        }

        // These two calls run on every creation, recreation included, once the container layout is
        // set.
        ImageLoader.init();
        DesignerConsultHelper.handleIntent(getIntent(), this);
    }
}
