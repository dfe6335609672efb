/*
 * Opens the idea-book editing screen by hosting a single editing fragment whose id and book type
 * come from the intent. The static launcher starts it from the fragment's host activity so that
 * the result goes there. Back presses are handed to the fragment's save confirmation instead of
 * closing the activity directly, and a tracking event is sent when the book type is 1.
 */
package com.lorroro.m.ui.ideabook.editIdeaBook;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.utils.NetRequestUtil;

public class EditIdeaBookActivity extends BaseLifyCycleActivity {
    private long ideabookId;
    private int bookType = 0;

    @Override
    public void onBackPressed() {
        EditIdeaBookFragment fragment = (EditIdeaBookFragment) getSupportFragmentManager().findFragmentByTag(EditIdeaBookFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.confirmSaveEdit();
        }
    }

    public static void LaunchEditIdeaBookActivityForResult(Fragment context, long ideabook_id, int request_code, int bookType) {
        Intent intent = new Intent(context.getActivity(), EditIdeaBookActivity.class);
        intent.putExtra("pre_page", context.getActivity().getClass().getSimpleName());
        intent.putExtra("ideabook_id", ideabook_id);
        intent.putExtra("book_type", bookType);
        context.getActivity().startActivityForResult(intent, request_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tab);
        Intent intent = getIntent();
        // A missing id falls back to 0.
        ideabookId = intent.getLongExtra("ideabook_id", 0);
        bookType = intent.getIntExtra("book_type", 0);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            EditIdeaBookFragment fragment = EditIdeaBookFragment.newInstance(ideabookId, bookType);
            String simpleName = EditIdeaBookFragment.class.getSimpleName();
            FragmentTransaction addedTransaction = fragmentTransaction.add(R.id.container, fragment, simpleName);
            VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.container, fragment, simpleName, addedTransaction);
            addedTransaction.commit();
        }
        NetRequestUtil.addPageStatic(getIntent(),this);
        // Only book type 1 sends the collection_edit event, tagged with the inherited pre_page
        // value.
        if (bookType==1){
            EventTracker.INSTANCE.trackEvent(this, "collection_edit", null,pre_page);
        }
    }
}
