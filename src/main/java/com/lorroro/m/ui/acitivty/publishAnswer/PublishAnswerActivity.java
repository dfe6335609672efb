/*
 * Hosts the answer-publishing fragment in a single container and offers two ways to open it from a
 * fragment: with a question id or with an AnswerInfo passed as a parcelable extra. Both launchers
 * record the calling activity's simple class name under "pre_page" and start the activity through
 * OpenActivityForResultHelper with the given request code and result listener. onCreate builds the
 * fragment from whichever extra is present, checking the question id first, and back presses are
 * passed to that fragment.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.entity.AnswerInfo;
import com.lorroro.m.utils.NetRequestUtil;

public class PublishAnswerActivity extends BaseLifyCycleActivity {
  /**
   * 跳转到发布回答页面
   *
   * @param fragment 发起跳转的fragment
   * @param questionId 问题的id
   */
  public static void LaunchPublishAnswerActivity(Fragment fragment, String questionId, int requestCode,
      final OpenActivityForResultHelper.ResultListener resultListener) {
    Intent intent = new Intent(fragment.getActivity(), PublishAnswerActivity.class);
    // Tells the opened page which activity it was started from.
    intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
    intent.putExtra("arg_question_id", questionId);
    OpenActivityForResultHelper.from(fragment.getActivity())
        .startActivityForResult(fragment, requestCode, intent, resultListener);
  }

  public static void LaunchPublishAnswerActivity(Fragment fragment, AnswerInfo answerInfo, int requestCode,
      final OpenActivityForResultHelper.ResultListener resultListener) {
    Intent intent = new Intent(fragment.getActivity(), PublishAnswerActivity.class);
    intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
    intent.putExtra("arg_answer_info", answerInfo);
    OpenActivityForResultHelper.from(fragment.getActivity())
        .startActivityForResult(fragment, requestCode, intent, resultListener);
  }

  /**
   * 根据intent中的参数添加发布回答的fragment
   * @param savedInstanceState
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_with_fragment);
    // The fragment is added only on a fresh start, since after recreation the fragment manager
    // restores the one already there; with neither extra present no fragment is added.
    if (savedInstanceState == null && getIntent().hasExtra("arg_question_id"))
      getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
          PublishAnswerFragment.newInstance(getIntent().getStringExtra("arg_question_id")),
          PublishAnswerFragment.class.getSimpleName()).commit();
    else if (savedInstanceState == null && getIntent().hasExtra("arg_answer_info")) {
      // Unpacks the AnswerInfo that the second launcher put in as a parcelable.
      AnswerInfo answerInfo = getIntent().getParcelableExtra("arg_answer_info");
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fl_content, PublishAnswerFragment.newInstance(answerInfo),
              PublishAnswerFragment.class.getSimpleName())
          .commit();
    }
    // Runs on every create, including after recreation.
    NetRequestUtil.addPageStatic(getIntent(), this);
  }

  /**
   * super.onBackPressed is never called, so back only does what the fragment does; if no fragment
   * with this tag exists, the press is ignored.
   */
  @Override public void onBackPressed() {
    PublishAnswerFragment publishAnswerFragment =
        (PublishAnswerFragment) getSupportFragmentManager().findFragmentByTag(PublishAnswerFragment.class.getSimpleName());
    if (publishAnswerFragment != null) publishAnswerFragment.onBackPressed();
  }
}
