/*
 * Hosts a SystemMsgFragment created from the type value and tagged with the fragment's class
 * simple name. type has to be filled from the intent before onCreate, because it is passed to the
 * fragment only here. Unlike the other fragment hosts here, it adds the fragment on every
 * creation, without checking saved state or the tag.
 */
package com.lorroro.m.ui.msg.message;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.main.msg.message.SystemMsgFragment;

@Route(path = "/msg/system")
public class SystemMsgActivity extends BaseLifyCycleActivity {
    public static final String PARAM_TYPE = "type";
    @Autowired
    public String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A null type is passed to the fragment as it is.
        SystemMsgFragment fragment = SystemMsgFragment.newInstance(type);
        String tag = SystemMsgFragment.class.getSimpleName();
        FragmentTransaction addTransaction = transaction.add(R.id.fragment_container, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragment_container, fragment, tag, addTransaction);
        addTransaction.commit();
    }
}
