/*
 * Gives typed access to the views of the fragment_main_area_choose_again_confirm layout. These are
 * a title, a close icon, a confirm text, content and description texts for the main and other
 * areas, three separator views, a scroll container, a loading view and a ConstraintLayout Group.
 * Inflation always ends in bind, which finds the thirteen children in a fixed order. bind stops at
 * the first absent child and reports its resource name, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.noober.background.view.BLTextView;

public final class FragmentMainAreaChooseAgainConfirmBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself and passes its visibility to the views it
   * references, so showing or hiding it changes them all together.
   */
  @NonNull
  public final Group groupMoreArea;

  @NonNull
  public final ImageView ivClose;

  /**
   * Kept as plain View with no narrower type, so only View methods are available on line1, line2
   * and line3.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Typed as BLTextView, so if the layout puts a different class under tv_confirm, the assignment
   * in bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvMainAreaContent;

  @NonNull
  public final TextView tvMainAreaDesc;

  @NonNull
  public final TextView tvOtherAreaContent;

  @NonNull
  public final TextView tvOtherAreaDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentMainAreaChooseAgainConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMoreArea, @NonNull ImageView ivClose, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull HHZLoadingView loadingView,
      @NonNull NestedScrollView scrollContainer, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvMainAreaContent, @NonNull TextView tvMainAreaDesc,
      @NonNull TextView tvOtherAreaContent, @NonNull TextView tvOtherAreaDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupMoreArea = groupMoreArea;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.loadingView = loadingView;
    this.scrollContainer = scrollContainer;
    this.tvConfirm = tvConfirm;
    this.tvMainAreaContent = tvMainAreaContent;
    this.tvMainAreaDesc = tvMainAreaDesc;
    this.tvOtherAreaContent = tvOtherAreaContent;
    this.tvOtherAreaDesc = tvOtherAreaDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentMainAreaChooseAgainConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAreaChooseAgainConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent. The manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_area_choose_again_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAreaChooseAgainConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from group_more_area to tv_title. For example, a layout lacking only line2
    // breaks with id set to R.id.line2, after group_more_area, iv_close and line1 were found.
    missingId: {
      id = R.id.group_more_area;
      Group groupMoreArea = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreArea == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_main_area_content;
      TextView tvMainAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAreaContent == null) {
        break missingId;
      }

      id = R.id.tv_main_area_desc;
      TextView tvMainAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAreaDesc == null) {
        break missingId;
      }

      id = R.id.tv_other_area_content;
      TextView tvOtherAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAreaContent == null) {
        break missingId;
      }

      id = R.id.tv_other_area_desc;
      TextView tvOtherAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAreaDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups found a view; the argument order must match the
      // constructor's parameter list.
      return new FragmentMainAreaChooseAgainConfirmBinding((ConstraintLayout) rootView,
          groupMoreArea, ivClose, line1, line2, line3, loadingView, scrollContainer, tvConfirm,
          tvMainAreaContent, tvMainAreaDesc, tvOtherAreaContent, tvOtherAreaDesc, tvTitle);
    }
    // Turns the failed id into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
