/*
 * Binds the view_count_down_time layout: a LinearLayout root with six TextViews in three pairs,
 * tv_h_decade/tv_h_unit, tv_m_decade/tv_m_unit and tv_s_decade/tv_s_unit. inflate creates the tree
 * and calls bind, which resolves all six ids in that order and throws on the first one missing, so
 * a returned binding always has every field filled.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

public final class ViewCountDownTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six fields are final and non-null once constructed, since bind returns only after every
   * lookup has succeeded.
   */
  @NonNull
  public final TextView tvHDecade;

  @NonNull
  public final TextView tvHUnit;

  @NonNull
  public final TextView tvMDecade;

  @NonNull
  public final TextView tvMUnit;

  @NonNull
  public final TextView tvSDecade;

  @NonNull
  public final TextView tvSUnit;

  private ViewCountDownTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHDecade,
      @NonNull TextView tvHUnit, @NonNull TextView tvMDecade, @NonNull TextView tvMUnit,
      @NonNull TextView tvSDecade, @NonNull TextView tvSUnit) {
    this.rootView = rootView;
    this.tvHDecade = tvHDecade;
    this.tvHUnit = tvHUnit;
    this.tvMDecade = tvMDecade;
    this.tvMUnit = tvMUnit;
    this.tvSDecade = tvSDecade;
    this.tvSUnit = tvSUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; a caller wanting it on screen
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated LinearLayout root, not parent;
    // bind relies on that for its cast.
    View root = inflater.inflate(R.layout.view_count_down_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownTimeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Six lookups run in sequence; for example if tv_m_unit is absent, the first three succeed, id
    // is R.id.tv_m_unit at the break, and tv_s_decade and tv_s_unit are never searched.
    missingId: {
      id = R.id.tv_h_decade;
      TextView tvHDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvHDecade == null) {
        break missingId;
      }

      id = R.id.tv_h_unit;
      TextView tvHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHUnit == null) {
        break missingId;
      }

      id = R.id.tv_m_decade;
      TextView tvMDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvMDecade == null) {
        break missingId;
      }

      id = R.id.tv_m_unit;
      TextView tvMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMUnit == null) {
        break missingId;
      }

      id = R.id.tv_s_decade;
      TextView tvSDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvSDecade == null) {
        break missingId;
      }

      id = R.id.tv_s_unit;
      TextView tvSUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSUnit == null) {
        break missingId;
      }

      return new ViewCountDownTimeBinding((LinearLayout) rootView, tvHDecade, tvHUnit, tvMDecade,
          tvMUnit, tvSDecade, tvSUnit);
    }
    // The name is resolved only on failure, so the success path does nothing but id lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
