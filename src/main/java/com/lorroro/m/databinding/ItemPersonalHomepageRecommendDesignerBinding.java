/*
 * Binds the item_personal_homepage_recommend_designer layout, a LinearLayout root with a title
 * TextView and an HhzRecyclerView. Both inflate paths end in bind, which resolves the two children
 * by id and throws if either is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemPersonalHomepageRecommendDesignerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzRecyclerView rv;

  @NonNull
  public final TextView title;

  private ItemPersonalHomepageRecommendDesignerBinding(@NonNull LinearLayout rootView,
      @NonNull HhzRecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalHomepageRecommendDesignerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalHomepageRecommendDesignerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout's root. It is then added to parent
    // only when asked.
    View root = inflater.inflate(R.layout.item_personal_homepage_recommend_designer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalHomepageRecommendDesignerBinding bind(@NonNull View rootView) {
    int id;
    // rv is checked before title, so a tree missing both reports rv.
    missingId: {
      id = R.id.rv;
      HhzRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemPersonalHomepageRecommendDesignerBinding((LinearLayout) rootView, rv, title);
    }
    // The thrown message names the resource by its full name, for example package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
