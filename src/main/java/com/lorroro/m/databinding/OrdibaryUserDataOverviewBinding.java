/*
 * Binds the ordibary_user_data_overview layout, a ConstraintLayout root containing a GridLayout,
 * four views whose ids start with lock_ (one of them a ShapeBlurView) and two more TextViews. Both
 * inflate overloads produce a view tree and end in bind, which resolves the seven children by id
 * in a fixed order. A binding exists only when all seven were found; otherwise bind throws a
 * NullPointerException whose message names the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.blurview.ShapeBlurView;
import com.lorroro.m.R;

public final class OrdibaryUserDataOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout glOverview;

  @NonNull
  public final ImageView lock_icon;

  @NonNull
  public final TextView lock_text;

  @NonNull
  public final LinearLayout lock_text_and_icon;

  /**
   * This field is declared as ShapeBlurView, so the view with the lock_view id must be that class
   * or a subclass. Any other type fails in bind with a ClassCastException at the assignment, not
   * with the missing-view error.
   */
  @NonNull
  public final ShapeBlurView lock_view;

  @NonNull
  public final TextView tvOverViewMore;

  @NonNull
  public final TextView tvOverViewTitle;

  private OrdibaryUserDataOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout glOverview, @NonNull ImageView lockIcon, @NonNull TextView lockText,
      @NonNull LinearLayout lockTextAndIcon, @NonNull ShapeBlurView lockView,
      @NonNull TextView tvOverViewMore, @NonNull TextView tvOverViewTitle) {
    this.rootView = rootView;
    this.glOverview = glOverview;
    this.lock_icon = lockIcon;
    this.lock_text = lockText;
    this.lock_text_and_icon = lockTextAndIcon;
    this.lock_view = lockView;
    this.tvOverViewMore = tvOverViewMore;
    this.tvOverViewTitle = tvOverViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdibaryUserDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdibaryUserDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent,
    // which is what bind needs. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.ordibary_user_data_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdibaryUserDataOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. For instance,
    // with glOverview and lock_icon present but lock_text absent, the third check breaks, the
    // message names lock_text, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.glOverview;
      GridLayout glOverview = ViewBindings.findChildViewById(rootView, id);
      if (glOverview == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lock_icon = ViewBindings.findChildViewById(rootView, id);
      if (lock_icon == null) {
        break missingId;
      }

      id = R.id.lock_text;
      TextView lock_text = ViewBindings.findChildViewById(rootView, id);
      if (lock_text == null) {
        break missingId;
      }

      id = R.id.lock_text_and_icon;
      LinearLayout lock_text_and_icon = ViewBindings.findChildViewById(rootView, id);
      if (lock_text_and_icon == null) {
        break missingId;
      }

      id = R.id.lock_view;
      ShapeBlurView lock_view = ViewBindings.findChildViewById(rootView, id);
      if (lock_view == null) {
        break missingId;
      }

      id = R.id.tvOverViewMore;
      TextView tvOverViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOverViewMore == null) {
        break missingId;
      }

      id = R.id.tvOverViewTitle;
      TextView tvOverViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverViewTitle == null) {
        break missingId;
      }

      return new OrdibaryUserDataOverviewBinding((ConstraintLayout) rootView, glOverview, lock_icon,
          lock_text, lock_text_and_icon, lock_view, tvOverViewMore, tvOverViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
