/*
 * Binds the dialog_live_user layout: a FrameLayout root plus 29 views found by id, ranging from
 * plain Views and a Space to FrameLayout, LinearLayout and ConstraintLayout containers,
 * HhzImageView instances and TextViews. Both inflate overloads pass the fresh view to bind, the
 * only caller of the private constructor. bind walks the ids one after another and stops at the
 * first absent one, so a returned binding always has all 29 fields set. The fields are final;
 * nothing in the class changes them later.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogLiveUserBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed view to it; a different top element ends in
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Every view field is final, assigned once in the constructor and non-null because bind checks
   * each lookup first.
   */
  @NonNull
  public final View bg;

  /**
   * Bound containers such as this one can be shown, hidden or resized as a unit; lookups search
   * the whole subtree below the root, so a bound view may also sit inside one of them.
   */
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flMiddle;

  @NonNull
  public final FrameLayout flRight;

  /**
   * ivAvatar and ivSign are held as HhzImageView; the lookup casts whatever view carries the id to
   * that type, so the layout must declare them with it or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final HhzImageView ivSign;

  @NonNull
  public final LinearLayout llDesignPrice;

  @NonNull
  public final LinearLayout llServiceArea;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * A ConstraintLayout below the FrameLayout root and distinct from it; getRoot returns the
   * FrameLayout, not this view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Held as android.widget.Space, which draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final TextView tvDesignPrice;

  @NonNull
  public final TextView tvDesignPriceDesc;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowDesc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeDesc;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvServiceArea;

  @NonNull
  public final TextView tvServiceAreaDesc;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSplit1;

  @NonNull
  public final View vSplit2;

  /**
   * Private; only bind calls it, after all 29 null checks have passed, and the 30 arguments arrive
   * in field order with the root first.
   */
  private DialogLiveUserBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull FrameLayout flAvatar, @NonNull FrameLayout flLeft, @NonNull FrameLayout flMiddle,
      @NonNull FrameLayout flRight, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivSign,
      @NonNull LinearLayout llDesignPrice, @NonNull LinearLayout llServiceArea,
      @NonNull LinearLayout llUserInfo, @NonNull ConstraintLayout mainLayout,
      @NonNull Space marginSpacer, @NonNull TextView tvDesignPrice,
      @NonNull TextView tvDesignPriceDesc, @NonNull TextView tvFans, @NonNull TextView tvFansDesc,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowDesc, @NonNull TextView tvLeft,
      @NonNull TextView tvLike, @NonNull TextView tvLikeDesc, @NonNull TextView tvMiddle,
      @NonNull TextView tvName, @NonNull TextView tvRight, @NonNull TextView tvServiceArea,
      @NonNull TextView tvServiceAreaDesc, @NonNull View vLine, @NonNull View vSplit1,
      @NonNull View vSplit2) {
    this.root = rootView;
    this.bg = bg;
    this.flAvatar = flAvatar;
    this.flLeft = flLeft;
    this.flMiddle = flMiddle;
    this.flRight = flRight;
    this.ivAvatar = ivAvatar;
    this.ivSign = ivSign;
    this.llDesignPrice = llDesignPrice;
    this.llServiceArea = llServiceArea;
    this.llUserInfo = llUserInfo;
    this.mainLayout = mainLayout;
    this.marginSpacer = marginSpacer;
    this.tvDesignPrice = tvDesignPrice;
    this.tvDesignPriceDesc = tvDesignPriceDesc;
    this.tvFans = tvFans;
    this.tvFansDesc = tvFansDesc;
    this.tvFollow = tvFollow;
    this.tvFollowDesc = tvFollowDesc;
    this.tvLeft = tvLeft;
    this.tvLike = tvLike;
    this.tvLikeDesc = tvLikeDesc;
    this.tvMiddle = tvMiddle;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvServiceArea = tvServiceArea;
    this.tvServiceAreaDesc = tvServiceAreaDesc;
    this.vLine = vLine;
    this.vSplit1 = vSplit1;
    this.vSplit2 = vSplit2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes have no container to be applied against
    // until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's FrameLayout root; passing
    // parent only lets the inflater create fitting layout params. With attachToRoot true the
    // inflater would hand back parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.dialog_live_user, parent, false);
    if (attachToParent) {
      // Manual attach, reached only for attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is overwritten before each of the 29 lookups so that, after a break, it names the
      // failing view. The order matters when several are absent: if tvName and vSplit2 are both
      // gone, tvName is checked earlier and is the one reported, and vSplit2 stays unnoticed until
      // tvName is restored.
      id = R.id.bg;
      // findChildViewById looks through the views beneath rootView and returns null instead of
      // throwing on a miss, which is what the checks below rely on.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.flLeft;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.flMiddle;
      FrameLayout flMiddle = ViewBindings.findChildViewById(rootView, id);
      if (flMiddle == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSign;
      HhzImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.llDesignPrice;
      LinearLayout llDesignPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDesignPrice == null) {
        break missingId;
      }

      id = R.id.llServiceArea;
      LinearLayout llServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (llServiceArea == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.tvDesignPrice;
      TextView tvDesignPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignPrice == null) {
        break missingId;
      }

      id = R.id.tvDesignPriceDesc;
      TextView tvDesignPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFansDesc;
      TextView tvFansDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFansDesc == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowDesc;
      TextView tvFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDesc == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikeDesc;
      TextView tvLikeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeDesc == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvServiceArea;
      TextView tvServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceArea == null) {
        break missingId;
      }

      id = R.id.tvServiceAreaDesc;
      TextView tvServiceAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAreaDesc == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vSplit1;
      View vSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit1 == null) {
        break missingId;
      }

      id = R.id.vSplit2;
      View vSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit2 == null) {
        break missingId;
      }

      // Reached only after every check passed, so all 29 view arguments are non-null.
      return new DialogLiveUserBinding((FrameLayout) rootView, bg, flAvatar, flLeft, flMiddle,
          flRight, ivAvatar, ivSign, llDesignPrice, llServiceArea, llUserInfo, mainLayout,
          marginSpacer, tvDesignPrice, tvDesignPriceDesc, tvFans, tvFansDesc, tvFollow,
          tvFollowDesc, tvLeft, tvLike, tvLikeDesc, tvMiddle, tvName, tvRight, tvServiceArea,
          tvServiceAreaDesc, vLine, vSplit1, vSplit2);
    }
    // Turns the remaining id into a resource name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here rather than returning null means a missing view shows up when
    // binding, not later at the first access to its field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
