/*
 * Wraps the dialog_live_start_lottery layout: it inflates or accepts a view carrying that layout
 * and keeps typed references to the LinearLayout root and 18 views found by id, so dialog code can
 * read and change them without its own lookups. Both inflate overloads funnel into bind, which is
 * the only caller of the private constructor. bind checks the ids in a fixed order and either
 * returns an instance whose every field is set or throws, so a binding never exists half filled.
 * Nothing in the class changes after construction.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class DialogLiveStartLotteryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * This and each public view field below are final and set once in the constructor; since bind
   * builds an instance only after every lookup came back non-null, none of them is ever null.
   */
  @NonNull
  public final CheckBox cbAttention;

  @NonNull
  public final BLEditText etCondition;

  @NonNull
  public final BLEditText etPrizeName;

  @NonNull
  public final BLEditText etPrizeNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvAttention;

  @NonNull
  public final TextView tvConditionDesc;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvPrizeNum;

  @NonNull
  public final BLTextView tvStart;

  @NonNull
  public final BLTextView tvTime1;

  @NonNull
  public final BLTextView tvTime2;

  @NonNull
  public final BLTextView tvTime3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCondition;

  @NonNull
  public final TextView tvTitlePrize;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final View vLine;

  /**
   * Private so that bind, with its null checks, is the sole way to obtain a binding.
   */
  private DialogLiveStartLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAttention, @NonNull BLEditText etCondition,
      @NonNull BLEditText etPrizeName, @NonNull BLEditText etPrizeNum, @NonNull ImageView ivClose,
      @NonNull BLTextView tvAttention, @NonNull TextView tvConditionDesc,
      @NonNull TextView tvPrizeName, @NonNull TextView tvPrizeNum, @NonNull BLTextView tvStart,
      @NonNull BLTextView tvTime1, @NonNull BLTextView tvTime2, @NonNull BLTextView tvTime3,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCondition, @NonNull TextView tvTitlePrize,
      @NonNull TextView tvTitleTime, @NonNull View vLine) {
    this.root = rootView;
    this.cbAttention = cbAttention;
    this.etCondition = etCondition;
    this.etPrizeName = etPrizeName;
    this.etPrizeNum = etPrizeNum;
    this.ivClose = ivClose;
    this.tvAttention = tvAttention;
    this.tvConditionDesc = tvConditionDesc;
    this.tvPrizeName = tvPrizeName;
    this.tvPrizeNum = tvPrizeNum;
    this.tvStart = tvStart;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTitle = tvTitle;
    this.tvTitleCondition = tvTitleCondition;
    this.tvTitlePrize = tvTitlePrize;
    this.tvTitleTime = tvTitleTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveStartLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so layout_ attributes
    // on the root element are ignored until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveStartLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind would search and cast the wrong view. Passing parent still lets
    // the root receive layout params suited to the parent's type; attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_live_start_lottery, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a caller asking to attach must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveStartLotteryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. When
      // several views are absent only the first in this order is reported: with both etPrizeName
      // and tvTitle missing, the check for etPrizeName comes earlier and breaks first.
      id = R.id.cbAttention;
      // ViewBindings.findChildViewById searches beneath rootView rather than matching rootView
      // itself, and yields null instead of throwing when no view carries the id.
      CheckBox cbAttention = ViewBindings.findChildViewById(rootView, id);
      if (cbAttention == null) {
        break missingId;
      }

      id = R.id.etCondition;
      BLEditText etCondition = ViewBindings.findChildViewById(rootView, id);
      if (etCondition == null) {
        break missingId;
      }

      id = R.id.etPrizeName;
      BLEditText etPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (etPrizeName == null) {
        break missingId;
      }

      id = R.id.etPrizeNum;
      BLEditText etPrizeNum = ViewBindings.findChildViewById(rootView, id);
      if (etPrizeNum == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      BLTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvConditionDesc;
      TextView tvConditionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionDesc == null) {
        break missingId;
      }

      id = R.id.tvPrizeName;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tvPrizeNum;
      TextView tvPrizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeNum == null) {
        break missingId;
      }

      id = R.id.tvStart;
      BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      BLTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      BLTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      BLTextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCondition;
      TextView tvTitleCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCondition == null) {
        break missingId;
      }

      id = R.id.tvTitlePrize;
      TextView tvTitlePrize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrize == null) {
        break missingId;
      }

      id = R.id.tvTitleTime;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 18 lookups have succeeded.
      return new DialogLiveStartLotteryBinding((LinearLayout) rootView, cbAttention, etCondition,
          etPrizeName, etPrizeNum, ivClose, tvAttention, tvConditionDesc, tvPrizeName, tvPrizeNum,
          tvStart, tvTime1, tvTime2, tvTime3, tvTitle, tvTitleCondition, tvTitlePrize, tvTitleTime,
          vLine);
    }
    // Converts the numeric id into its resource name, of the form package:id/name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a gap; the error surfaces at bind
    // time instead of at the first use of the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
