/*
 * Hosts the screen that lists new follows by placing a single NewAttentFragment into the layout's
 * fragment container. The three int fields carry the starting tab and the two new-follow counts,
 * and onCreate hands them unchanged to the fragment's factory method.
 */
package com.lorroro.m.ui.msg.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/msg/newAttent")
public class NewAttentActivity  extends BaseLifyCycleActivity {

    /**
     * Extra keys; each string matches the name of one of the annotated fields below.
     */
    public final static String TARGER_TAB = "tab";
    public final static String PARAM_ME_NEW_COUNT = "meNewCount";
    public final static String PARAM_IDEA_NEW_COUNT = "ideaNewCount";

    /**
     * Annotated for ARouter to fill from a route extra of the same name; if nothing is filled in,
     * the field stays 0.
     */
    @Autowired
    public int tab;
    @Autowired
    public int meNewCount;
    @Autowired
    public int ideaNewCount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_and_notifiation);
        // The fragment is added under its simple class name as tag, so it can later be found with
        // findFragmentByTag.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        NewAttentFragment mainMessageFragment = NewAttentFragment.newInstance(tab,meNewCount,ideaNewCount);
        String mainCommentFragmentTag = NewAttentFragment.class.getSimpleName();
        fragmentTransaction.add(R.id.viewFragment, mainMessageFragment, mainCommentFragmentTag);
        fragmentTransaction.commit();
    }
}
