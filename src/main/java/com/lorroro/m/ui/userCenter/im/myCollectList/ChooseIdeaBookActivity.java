/*
 * Hosts an idea book list screen: the activity sets a shared container layout and places one
 * IdeaBookFragment in it, and the router path below is how other screens reach it.
 */
package com.lorroro.m.ui.userCenter.im.myCollectList;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.homepage.me.favorite.ideaBook.IdeaBookFragment;

@Route(path = "/im/my_ideabook_list")
public class ChooseIdeaBookActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain fl_container, because the fragment is added into that id.
        setContentView(R.layout.activity_layout_common);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        IdeaBookFragment fragment = IdeaBookFragment.newInstance(true, 0);
        // The fragment's simple class name is the tag, so the manager can find this instance later
        // by tag.
        String tag = IdeaBookFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.fl_container, fragment, tag);
        // VdsAgent is given the transaction, container, fragment, tag and add result before the
        // commit runs.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment, tag, added);
        added.commit();
    }
}
