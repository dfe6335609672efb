/*
 * Binds the fragment_research_tab layout: a ConstraintLayout with a close icon, a tab list, two
 * plain views and three text views. Callers get an instance from inflate, which inflates the
 * layout and then calls bind, or from bind on an existing view. bind either fills every field or
 * throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentResearchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are renamed from their ids: closeImage is R.id.ivClose, tabRecycler is R.id.rvTab,
   * splitView is R.id.split and transparentView is R.id.transView.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final View splitView;

  @NonNull
  public final View transparentView;

  /**
   * descText, myTabText and titleText hold R.id.tvDesc, R.id.tvMyTab and R.id.tvTitle.
   */
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView myTabText;

  @NonNull
  public final TextView titleText;

  private FragmentResearchTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvTab, @NonNull View split,
      @NonNull View transView, @NonNull TextView tvDesc, @NonNull TextView tvMyTab,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeImage = ivClose;
    this.tabRecycler = rvTab;
    this.splitView = split;
    this.transparentView = transView;
    this.descText = tvDesc;
    this.myTabText = tvMyTab;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is added to it below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_research_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven required views are checked in this order. id is assigned before each lookup, so a null
    // result breaks out with id naming that view.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.transView;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMyTab;
      TextView tvMyTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentResearchTabBinding((ConstraintLayout) rootView, ivClose, rvTab, split,
          transView, tvDesc, tvMyTab, tvTitle);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
