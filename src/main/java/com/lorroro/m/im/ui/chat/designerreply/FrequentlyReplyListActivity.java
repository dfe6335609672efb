/*
 * Hosts FrequentlyReplyListFragment and passes it both the results from the add and edit screens
 * and the back key. The fragment is added once under its simple class name, and both callbacks
 * look it up by that tag. If the fragment is missing, a result is dropped and back falls through
 * to the default handling. onBackPressed also builds an AspectJ join point from the static part
 * prepared when the class loads, and hands it to ViewOnClickListenerAspectj in a finally block, so
 * the aspect is called even if the fragment's handler throws.
 */
package com.lorroro.m.im.ui.chat.designerreply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FrequentlyReplyInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/im/frequently_reply_list")
public class FrequentlyReplyListActivity extends BaseLifyCycleActivity {
    static {
        preClinit();
    }

    /**
     * These are the request codes for the edit and add screens; onActivityResult uses them to
     * choose between replacing and adding a reply.
     */
    public static final int REQUEST_EDIT_FREQUENTLY_REPLY = 1;
    public static final int REQUEST_ADD_FREQUENTLY_REPLY = 2;

    private static JoinPoint.StaticPart onBackPressedPoint;

    private static void preClinit() {
        Factory factory = new Factory("FrequentlyReplyListActivity.java", FrequentlyReplyListActivity.class);
        // Prepared once when the class loads, so each back press only creates its own join point.
        onBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.im.ui.chat.designerreply.FrequentlyReplyListActivity", "", "", "", "void"), 33);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from one of the two requests is used. The reply is read under
        // "frequentlyReplyInfo", the key EditFrequentlyReplyFragment writes.
        if ((requestCode == REQUEST_ADD_FREQUENTLY_REPLY || requestCode == REQUEST_EDIT_FREQUENTLY_REPLY) && resultCode == Activity.RESULT_OK) {
            FrequentlyReplyInfo frequentlyReplyInfo = data.getParcelableExtra("frequentlyReplyInfo");
            FrequentlyReplyListFragment fragment = ((FrequentlyReplyListFragment) getSupportFragmentManager().findFragmentByTag(FrequentlyReplyListFragment.class.getSimpleName()));
            if (fragment != null) {
                if (requestCode == REQUEST_ADD_FREQUENTLY_REPLY) {
                    fragment.addFrequentlyReply(frequentlyReplyInfo);
                } else {
                    fragment.editFrequentlyReply(frequentlyReplyInfo);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Created before the try so the finally block always has it to pass on.
        JoinPoint makeJP = Factory.makeJP(onBackPressedPoint, this, this);
        try {
            FrequentlyReplyListFragment fragment = ((FrequentlyReplyListFragment) getSupportFragmentManager().findFragmentByTag(FrequentlyReplyListFragment.class.getSimpleName()));
            if (fragment != null) {
                fragment.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(makeJP);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the tagged fragment, and adding another
        // would stack a duplicate under the same tag.
        if (savedInstanceState != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FrequentlyReplyListFragment fragment = new FrequentlyReplyListFragment();
        String tag = FrequentlyReplyListFragment.class.getSimpleName();
        FragmentTransaction addedTransaction = transaction.add(R.id.fl_content, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addedTransaction);
        addedTransaction.commit();
    }

}
