/*
 * Hosts EditIdeaBookFragment, which does the editing, for the ideabook_id and book_type given in
 * the launch intent. onCreate adds the fragment under its simple class name as tag. onBackPressed
 * looks the fragment up by that same tag and asks it to confirm saving, so the tag used in both
 * places must match.
 */
package com.lorroro.m.ui.main.ideabook.editIdeaBook;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditIdeaBookActivity extends BaseLifyCycleActivity {
    // join point passed to the click aspect on back press
    private static JoinPoint.StaticPart backPressedJoinPoint = null;

    /**
     * Becomes 0 when the ideabook_id extra is missing.
     */
    private long ideabookId;

    private int bookType = 0;

    static {
        initJoinPoints();
    }

    /**
     * Starts from fragment.getActivity(), so the result reaches the host activity's
     * onActivityResult with requestCode. pre_page records the caller activity's simple class name.
     */
    public static void LaunchEditIdeaBookActivityForResult(Fragment fragment, long ideabookId, int requestCode, int book_type) {
        Intent intent = new Intent(fragment.getActivity(), EditIdeaBookActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("ideabook_id", ideabookId);
        intent.putExtra("book_type", book_type);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EditIdeaBookActivity.java", EditIdeaBookActivity.class);
        backPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.main.ideabook.editIdeaBook.EditIdeaBookActivity", "", "", "",
                        "void"), 49);
    }

    /**
     * Does not call super, so back never closes this screen directly. If the fragment is not
     * found, back does nothing.
     */
    @Override
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(backPressedJoinPoint, this, this);
        try {
            EditIdeaBookFragment editIdeaBookFragment = (EditIdeaBookFragment) getSupportFragmentManager().findFragmentByTag(EditIdeaBookFragment.class.getSimpleName());
            if (editIdeaBookFragment != null) {
                editIdeaBookFragment.confirmSaveEdit();
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        ideabookId = intent.getLongExtra("ideabook_id", 0);
        bookType = intent.getIntExtra("book_type", 0);
        // Adds the fragment only on first creation. After recreation the FragmentManager restores
        // the fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            EditIdeaBookFragment editIdeaBookFragment = EditIdeaBookFragment.newInstance(ideabookId, bookType);
            String tag = EditIdeaBookFragment.class.getSimpleName();
            FragmentTransaction addTransaction = fragmentTransaction.add(R.id.fl_content, editIdeaBookFragment, tag);
            VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fl_content, editIdeaBookFragment, tag, addTransaction);
            addTransaction.commit();
        }
        NetRequestUtil.addPageStatic(getIntent(),this);
        // The page is tracked as collection_edit only in collection mode, when bookType is 1.
        if (bookType == 1) {
            EventTracker.INSTANCE.trackPage(this, "collection_edit", null, pre_page);
        }
    }
}
