/*
 * Binds the dialog_live_finish_lottery layout to typed fields. Under a ConstraintLayout root it
 * holds two images, a nested ConstraintLayout, a LimitHeightScrollView, a BLTextView and three
 * text views. inflate builds the tree from that layout and passes the root to bind. bind resolves
 * all eight children by ID before the private constructor stores them. Callers then work with the
 * public final fields and getRoot. If any child is absent, binding stops with an exception naming
 * it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.LimitHeightScrollView;
import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class DialogLiveFinishLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * A second ConstraintLayout found by ID under the root; it is separate from the root view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Its declared type must match the view class in the layout. A different class there fails with
   * a ClassCastException on assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final LimitHeightScrollView nameListScrollView;

  @NonNull
  public final BLTextView joinButton;

  @NonNull
  public final TextView nameListText;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView tipsText;

  /**
   * Argument order must match the call at the end of bind. The two ConstraintLayout parameters
   * share a type, so swapping rootView and mainLayout would still compile.
   */
  private DialogLiveFinishLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ConstraintLayout mainLayout,
      @NonNull LimitHeightScrollView svNameList, @NonNull BLTextView tvJoin,
      @NonNull TextView tvNameList, @NonNull TextView tvPrize, @NonNull TextView tvTips) {
    this.root = rootView;
    this.backgroundImage = ivBg;
    this.closeImage = ivClose;
    this.mainLayout = mainLayout;
    this.nameListScrollView = svNameList;
    this.joinButton = tvJoin;
    this.nameListText = tvNameList;
    this.prizeText = tvPrize;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveFinishLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveFinishLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_finish_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveFinishLotteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in a fixed order: ivBg, ivClose, mainLayout, svNameList, tvJoin,
    // tvNameList, tvPrize, tvTips. Every lookup before the missing one succeeds, and the labeled
    // break skips the rest. For example, with tvNameList absent, five lookups succeed and the
    // sixth fails, so tvNameList is reported.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.svNameList;
      LimitHeightScrollView svNameList = ViewBindings.findChildViewById(rootView, id);
      if (svNameList == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      BLTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvNameList;
      TextView tvNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvNameList == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout. Another root type
      // throws ClassCastException.
      return new DialogLiveFinishLotteryBinding((ConstraintLayout) rootView, ivBg, ivClose,
          mainLayout, svNameList, tvJoin, tvNameList, tvPrize, tvTips);
    }
    // Converts the numeric ID left in id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
