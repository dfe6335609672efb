/*
 * Binds the decorate goods list layout, with a RelativeLayout root, to its HHZLoadingView and
 * HhzRecyclerView children. inflate creates the view tree and hands it to bind. bind requires both
 * children and throws a NullPointerException naming the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentDecorateGoodsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from R.id.loadAnimationView, while the other bindings here use loading or loadingView
   * for the same widget type, so the field name follows each layout's own id.
   */
  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final HhzRecyclerView recycleView;

  private FragmentDecorateGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loadAnimationView, @NonNull HhzRecyclerView recycleView) {
    this.root = rootView;
    this.loadAnimationView = loadAnimationView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDecorateGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, so attachToParent must be false there
    // to avoid calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorateGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_decorate_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorateGoodsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // Assigning the result to HhzRecyclerView throws ClassCastException if the view under
      // R.id.recycleView has another type.
      HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new FragmentDecorateGoodsListBinding((RelativeLayout) rootView, loadAnimationView,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
