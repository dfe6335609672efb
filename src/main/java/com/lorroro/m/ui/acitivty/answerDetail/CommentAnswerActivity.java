/*
 * Hosts one CommentAnswerFragment, built from the answer id, a comment being replied to and two
 * tracking strings carried in the launching intent. LaunchCommentAnswerActivity builds that intent
 * from a fragment and starts it through OpenActivityForResultHelper, so the result reaches the
 * given listener. Back presses are handed to the fragment.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.m.R;
import com.entity.CommentInfo;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class CommentAnswerActivity extends BaseLifyCycleActivity {

    public static void LaunchCommentAnswerActivity(Fragment fragment, String answerId, CommentInfo replyComment, int requestCode
            , String act_from, String act_params, OpenActivityForResultHelper.ResultListener resultListener) {

        Intent intent = new Intent(fragment.getActivity(), CommentAnswerActivity.class);
        // pre_page records the simple class name of the launching fragment's activity.
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("act_params", act_params);
        intent.putExtra("act_from", act_from);
        intent.putExtra("arg_answer_id", answerId);
        intent.putExtra("arg_reply_comment", replyComment);
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, requestCode, intent, resultListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        String act_from = getIntent().getStringExtra("act_from");
        String act_params = getIntent().getStringExtra("act_params");
        // Runs only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    CommentAnswerFragment.newInstance(getIntent().getStringExtra("arg_answer_id"),
                            (CommentInfo) getIntent().getParcelableExtra("arg_reply_comment"),act_from,act_params), CommentAnswerFragment.class.getSimpleName()).commit();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onBackPressed() {
        // The fragment is found by the class-name tag used when it was added. super.onBackPressed
        // is never called, so closing the screen is left to the fragment, and if the fragment is
        // absent a back press does nothing.
        CommentAnswerFragment commentAnswerFragment = (CommentAnswerFragment) getSupportFragmentManager().findFragmentByTag(CommentAnswerFragment.class.getSimpleName());
        if (commentAnswerFragment != null) {
            commentAnswerFragment.onBackPressed();
        }
    }
}
