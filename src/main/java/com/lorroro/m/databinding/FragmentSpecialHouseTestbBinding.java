/*
 * Binds the fragment_special_house_testb layout, whose RelativeLayout root holds a LinearLayout,
 * an HHZLoadingView and an HhzRecyclerView. Both inflate overloads end in bind, which resolves the
 * three children by ID in order. It either returns a holder of them or throws, naming the first
 * one it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentSpecialHouseTestbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView rlList;

  private FragmentSpecialHouseTestbBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llOrder, @NonNull HHZLoadingView loadingView,
      @NonNull HhzRecyclerView rlList) {
    this.rootView = rootView;
    this.llOrder = llOrder;
    this.loadingView = loadingView;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialHouseTestbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's own layout_ attributes are not applied
    // and the caller adds the view wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialHouseTestbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_special_house_testb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialHouseTestbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }
      // Reached only once ll_order was found; a missing ll_order skips this lookup and every later
      // one.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.rl_list;
      HhzRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }
      // Casting rootView to RelativeLayout ties this binding to that root type; bind on a tree
      // with another root class fails here with ClassCastException.
      return new FragmentSpecialHouseTestbBinding((RelativeLayout) rootView, llOrder, loadingView,
          rlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
