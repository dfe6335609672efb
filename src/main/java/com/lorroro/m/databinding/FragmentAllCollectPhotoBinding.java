/*
 * Gives typed access to the views of the fragment_all_collect_photo layout through thirteen public
 * fields, so callers avoid repeated id lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required id in a fixed order and calls the private
 * constructor only when every lookup succeeds. A missing id throws a NullPointerException that
 * names it, and the root must be a FrameLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentAllCollectPhotoBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from the layout ids: this one is ivClose, leftImage is ivLeft, and the
   * texts come from tvAddToOtherIdeabook, tvDelete, tv_message, tvRight, tvSelectPhotoCount and
   * tvTitle.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recycleView;

  @NonNull
  public final RelativeLayout editModeLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView addToIdeabookText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView selectPhotoCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only source of instances, and it passes a found, non-null view for
   * every parameter.
   */
  private FragmentAllCollectPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView leftImage, @NonNull HHZLoadingView loadingView,
      @NonNull HhzRecyclerView recycleView, @NonNull RelativeLayout editModeLayout,
      @NonNull RelativeLayout titleBarLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView addToIdeabookText, @NonNull TextView deleteText,
      @NonNull TextView messageText, @NonNull TextView rightText,
      @NonNull TextView selectPhotoCountText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.leftImage = leftImage;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.editModeLayout = editModeLayout;
    this.titleBarLayout = titleBarLayout;
    this.tabLayout = tabLayout;
    this.addToIdeabookText = addToIdeabookText;
    this.deleteText = deleteText;
    this.messageText = messageText;
    this.rightText = rightText;
    this.selectPhotoCountText = selectPhotoCountText;
    this.titleText = titleText;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no container to produce layout params, so
   * prefer the three-argument form when the target ViewGroup is known.
   */
  @NonNull
  public static FragmentAllCollectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCollectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_all_collect_photo, parent, false);
    // Attachment happens by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCollectPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id tried last, so after a break it names the view that was not found;
    // e.g. if ivClose and ivLeft are found but loadingView is not, id is R.id.loadingView when
    // control leaves the block.
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rlEditMode;
      RelativeLayout editModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editModeLayout == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddToOtherIdeabook;
      TextView addToIdeabookText = ViewBindings.findChildViewById(rootView, id);
      if (addToIdeabookText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tvSelectPhotoCount;
      TextView selectPhotoCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoCountText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentAllCollectPhotoBinding((FrameLayout) rootView, closeImage, leftImage,
          loadingView, recycleView, editModeLayout, titleBarLayout, tabLayout, addToIdeabookText,
          deleteText, messageText, rightText, selectPhotoCountText, titleText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
