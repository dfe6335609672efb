/*
 * View binding for the simple area chooser layout with its two lists and cancel/confirm texts.
 * inflate loads the layout and passes the root to bind, which finds each child by id or throws
 * naming the first id it cannot find. The root is cast to LinearLayout, so the layout must keep
 * that root type.
 */
package com.lorroro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorroro.base.R;

/**
 * Views of R.layout.hhz_fragment_simple_area_choose: the two wheels (province, city) and the buttons.
 */
public final class HhzFragmentSimpleAreaChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RecyclerView provinceList;

  private HhzFragmentSimpleAreaChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull RecyclerView cityList, @NonNull TextView confirmText, @NonNull RecyclerView provinceList) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.cityList = cityList;
    this.confirmText = confirmText;
    this.provinceList = provinceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhzFragmentSimpleAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhzFragmentSimpleAreaChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here and handled below, so bind receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.hhz_fragment_simple_area_choose, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  @NonNull
  public static HhzFragmentSimpleAreaChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the view that was missing.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.provinceList;
      RecyclerView provinceList = ViewBindings.findChildViewById(rootView, id);
      if (provinceList == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HhzFragmentSimpleAreaChooseBinding((LinearLayout) rootView, cancelText, cityList, confirmText, provinceList);
    }
    // The id becomes its package:type/name resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
