/*
 * Binds the dialog_live_join_lottery layout to typed fields. The layout holds two images, a nested
 * ConstraintLayout, two BLTextView buttons and three text views under a ConstraintLayout root.
 * inflate creates the view tree and passes its root to bind. bind looks up each child by ID and
 * builds the instance only when all eight are present. After that, every public field is final and
 * non-null.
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

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class DialogLiveJoinLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Filled from tvJoin; passwordButton below comes from tvPassword, and both use the BLTextView
   * type.
   */
  @NonNull
  public final BLTextView joinButton;

  @NonNull
  public final BLTextView passwordButton;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipsText;

  /**
   * Only bind calls this, so ID-to-field pairing is fixed there. Reordering the BLTextView or
   * TextView parameters would still compile but would bind the wrong views.
   */
  private DialogLiveJoinLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ConstraintLayout mainLayout,
      @NonNull BLTextView tvJoin, @NonNull BLTextView tvPassword, @NonNull TextView tvPrize,
      @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.root = rootView;
    this.backgroundImage = ivBg;
    this.closeImage = ivClose;
    this.mainLayout = mainLayout;
    this.joinButton = tvJoin;
    this.passwordButton = tvPassword;
    this.prizeText = tvPrize;
    this.timeText = tvTime;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveJoinLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The caller is then responsible for adding
    // getRoot() to a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveJoinLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false keeps the returned view as this layout's
    // own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_live_join_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveJoinLotteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id set to the view just searched. For instance, a layout
    // lacking tvTime passes the first six checks and then reports tvTime, even if tvTips is also
    // absent.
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

      id = R.id.tvJoin;
      BLTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      BLTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views. The root cast still throws
      // if the layout's top element is not a ConstraintLayout.
      return new DialogLiveJoinLotteryBinding((ConstraintLayout) rootView, ivBg, ivClose, mainLayout,
          tvJoin, tvPassword, tvPrize, tvTime, tvTips);
    }
    // The name comes from the root's Resources, so the reported ID is resolved against the same
    // resources the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
