/*
 * View binding for the area chooser layout. inflate loads the layout and passes its root to bind,
 * which looks up each required child by id and builds the binding, or throws naming the first id
 * it cannot find. The root must be a LinearLayout, since bind casts it. All fields are final and
 * set once, so a binding belongs to the one view tree it was built from.
 */
package com.lorroro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorroro.base.R;

/**
 * Views of R.layout.hhz_fragment_address_area_choose: the province, city and county tabs and the list.
 */
public final class HhzFragmentAddressAreaChooseBinding implements ViewBinding {
  /**
   * The layout root, returned through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaLayout;

  /**
   * Typed as plain View, so any view class the layout uses for this id satisfies the lookup.
   */
  @NonNull
  public final View areaSelector;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final View citySelector;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout provinceLayout;

  @NonNull
  public final View provinceSelector;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final RecyclerView recycleView;

  private HhzFragmentAddressAreaChooseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout areaLayout, @NonNull View areaSelector, @NonNull TextView areaText, @NonNull LinearLayout cityLayout, @NonNull View citySelector, @NonNull TextView cityText, @NonNull ImageView closeButton, @NonNull LinearLayout provinceLayout, @NonNull View provinceSelector, @NonNull TextView provinceText, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.areaSelector = areaSelector;
    this.areaText = areaText;
    this.cityLayout = cityLayout;
    this.citySelector = citySelector;
    this.cityText = cityText;
    this.closeButton = closeButton;
    this.provinceLayout = provinceLayout;
    this.provinceSelector = provinceSelector;
    this.provinceText = provinceText;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhzFragmentAddressAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhzFragmentAddressAreaChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps bind working on the layout's
    // own root; passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.hhz_fragment_address_area_choose, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that the layout lacks.
   */
  @NonNull
  public static HhzFragmentAddressAreaChooseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup break to one shared error path while id still
    // holds the id that was missing.
    missingId: {
      id = R.id.areaLayout;
      // findChildViewById searches the views below rootView; the order of these lookups decides
      // which missing id is reported when several are absent, and areaLayout is checked first.
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.areaSelector;
      View areaSelector = ViewBindings.findChildViewById(rootView, id);
      if (areaSelector == null) {
        break missingId;
      }

      id = R.id.areaText;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.citySelector;
      View citySelector = ViewBindings.findChildViewById(rootView, id);
      if (citySelector == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.provinceLayout;
      LinearLayout provinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.provinceSelector;
      View provinceSelector = ViewBindings.findChildViewById(rootView, id);
      if (provinceSelector == null) {
        break missingId;
      }

      id = R.id.provinceText;
      TextView provinceText = ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new HhzFragmentAddressAreaChooseBinding((LinearLayout) rootView, areaLayout, areaSelector, areaText, cityLayout, citySelector, cityText, closeButton, provinceLayout, provinceSelector, provinceText, recycleView);
    }
    // getResourceName turns the int id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
