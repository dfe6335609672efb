/*
 * Gives typed access to the views of the item_decoration_node_guide_card layout, whose root is a
 * SwipeLayout. The inflate overloads create the layout and hand its root to bind. bind makes
 * twelve child lookups in order and wraps the ll_num child in a nested ItemNumIconBinding. It uses
 * the root itself as swipeArticleOrDraft instead of searching for it. An instance is built only
 * when every lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationNodeGuideCardBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final HhzImageView avatarImage;

  @NonNull
  public final HhzImageView coverImage;

  @NonNull
  public final LinearLayout articleLayout;

  /**
   * This holds a nested binding rather than a plain View, so the views inside the ll_num child are
   * reached through this object.
   */
  @NonNull
  public final ItemNumIconBinding numBinding;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * This is the same object as rootView, so getRoot and this field return one SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeArticleOrDraft;

  @NonNull
  public final TextView evaluationText;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  private ItemDecorationNodeGuideCardBinding(@NonNull SwipeLayout rootView,
      @NonNull FrameLayout coverFrame, @NonNull HhzImageView avatarImage,
      @NonNull HhzImageView coverImage, @NonNull LinearLayout articleLayout,
      @NonNull ItemNumIconBinding numBinding, @NonNull LinearLayout titleLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull SwipeLayout swipeArticleOrDraft,
      @NonNull TextView evaluationText, @NonNull ImageView houseIcon,
      @NonNull TextView subTitleText, @NonNull TextView titleText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.coverFrame = coverFrame;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.articleLayout = articleLayout;
    this.numBinding = numBinding;
    this.titleLayout = titleLayout;
    this.relativeLayout = relativeLayout;
    this.swipeArticleOrDraft = swipeArticleOrDraft;
    this.evaluationText = evaluationText;
    this.houseIcon = houseIcon;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationNodeGuideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationNodeGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the LayoutParams its layout attributes need, and false makes
    // inflate return the SwipeLayout root instead of parent, which bind requires.
    View root = inflater.inflate(R.layout.item_decoration_node_guide_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationNodeGuideCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // Any failed lookup breaks straight to the throw after this block, and id keeps the id of the
    // view that was missing.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      HhzImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      HhzImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.llArticle;
      LinearLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.ll_num;
      View ll_num = ViewBindings.findChildViewById(rootView, id);
      if (ll_num == null) {
        break missingId;
      }
      // The view reaches ItemNumIconBinding.bind only after its null check, so the nested binding
      // is never built from a null view.
      ItemNumIconBinding numBinding = ItemNumIconBinding.bind(ll_num);

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root serves as this view; the cast
      // requires the layout root to be a SwipeLayout, or it throws ClassCastException.
      SwipeLayout swlArticleOrDraft = (SwipeLayout) rootView;

      id = R.id.tv_evaluation;
      TextView evaluationText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationText == null) {
        break missingId;
      }

      id = R.id.tvHouseIcon;
      ImageView houseIcon = ViewBindings.findChildViewById(rootView, id);
      if (houseIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (two
      // HhzImageViews, two LinearLayouts, four TextViews), so swapping two of them would still
      // compile but would bind the wrong views.
      return new ItemDecorationNodeGuideCardBinding((SwipeLayout) rootView, coverFrame, avatarImage,
          coverImage, articleLayout, numBinding, titleLayout, relativeLayout, swlArticleOrDraft,
          evaluationText, houseIcon, subTitleText, titleText, userNameText);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
