/*
 * Hosts the idea-book editing fragment for one idea book, opened for a result from a fragment. The
 * launcher passes the book id and the caller's class name as extras; onCreate reads the id back
 * and adds the fragment under its class-name tag. Back presses look the fragment up by that tag
 * and let it confirm saving instead of closing directly.
 */
package com.lorroro.m.ui.acitivty.ideabook.editIdeaBook;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class EditIdeaBookActivity extends BaseLifyCycleActivity {
    private long ideabookId;

    /**
     * Routes the start through OpenActivityForResultHelper so the given listener receives the
     * result tied to requestCode.
     */
    public static void LaunchEditIdeaBookActivityForResult(Fragment context, long ideabookId, int requestCode,
            OpenActivityForResultHelper.ResultListener resultListener) {
        Intent intent = new Intent(context.getActivity(), EditIdeaBookActivity.class);
        intent.putExtra("pre_page", context.getActivity().getClass().getSimpleName());
        intent.putExtra("ideabook_id", ideabookId);
        OpenActivityForResultHelper.from(context.getActivity()).startActivityForResult(context, requestCode, intent, resultListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // A missing extra gives id 0.
        ideabookId = getIntent().getLongExtra("ideabook_id", 0);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content,
                    EditIdeaBookFragment.newInstance(ideabookId), EditIdeaBookFragment.class.getSimpleName()).commit();
        }

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onBackPressed() {
        EditIdeaBookFragment editIdeaBookFragment = (EditIdeaBookFragment) getFragmentManager()
                .findFragmentByTag(EditIdeaBookFragment.class.getSimpleName());
        // super.onBackPressed is never called, so leaving the screen is left to confirmSaveEdit;
        // if the fragment is not found, back does nothing.
        if (editIdeaBookFragment != null) {
            editIdeaBookFragment.confirmSaveEdit();
        }
    }
}
