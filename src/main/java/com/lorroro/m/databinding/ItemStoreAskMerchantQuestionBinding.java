/*
 * Holds direct references to the six child views of an item_store_ask_merchant_question layout,
 * whose root is a ConstraintLayout. Either inflate overload produces the view tree and hands it to
 * bind. bind finds each child by ID in declaration order and builds the holder only when every one
 * is present. Otherwise it fails fast, naming the first missing view. Callers then read the public
 * fields and use getRoot to place the row.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemStoreAskMerchantQuestionBinding implements ViewBinding {
  /**
   * This is the same view object bind received. It is returned by getRoot for adding to a list or
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView ivHead;

  /**
   * This field is typed as a plain View, so any widget with the line ID satisfies bind. Only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is reachable only through bind, which guarantees that each argument is
   * non-null.
   */
  private ItemStoreAskMerchantQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivHead, @NonNull View line, @NonNull TextView tvAnswerNum,
      @NonNull TextView tvNick, @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.line = line;
    this.tvAnswerNum = tvAnswerNum;
    this.tvNick = tvNick;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAskMerchantQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is equivalent to inflating with a null parent and no attach. The root's layout
    // params are then left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAskMerchantQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes inflate return the layout root rather than parent. This matters because
    // bind casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_store_ask_merchant_question, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAskMerchantQuestionBinding bind(@NonNull View rootView) {
    String missingId;
    // Every lookup either succeeds or records its name and jumps past the return, straight to the
    // throw at the end.
    missingId: {
      // findViewById searches rootView and its descendants, so a nested view sharing an ID can be
      // picked up instead of the intended one.
      HhzImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missingId;
      }
      TextView tvAnswerNum = rootView.findViewById(R.id.tv_answer_num);
      if (tvAnswerNum == null) {
        missingId = "tvAnswerNum";
        break missingId;
      }
      TextView tvNick = rootView.findViewById(R.id.tv_nick);
      if (tvNick == null) {
        missingId = "tvNick";
        break missingId;
      }
      TextView tvQuestion = rootView.findViewById(R.id.tv_question);
      if (tvQuestion == null) {
        missingId = "tvQuestion";
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }
      // The cast throws a ClassCastException when the inflated root is not a ConstraintLayout.
      return new ItemStoreAskMerchantQuestionBinding((ConstraintLayout) rootView, ivHead, line,
          tvAnswerNum, tvNick, tvQuestion, tvTime);
    }
    // The message names one view only. For instance, if tv_nick and tv_time are both gone, it
    // reports tvNick, because that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
