/*
 * Holds typed references to the eight views of the fragment_recommend_user layout under a
 * LinearLayout root. The views are a floating attention button, a back image, a loading view, a
 * recycler list inside a swipe-refresh container, and two relative-layout rows with a jump label.
 * Both inflate overloads funnel into bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves the ids one by one in field order and constructs the holder only if all
 * of them resolve. Otherwise it throws as soon as the first id is missing, so later ids are never
 * checked.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.float_button.FloatingButton;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentRecommendUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FloatingButton btnAttention;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HHZLoadingView ivLoadingHhz;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlJump;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvJump;

  private FragmentRecommendUserBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingButton btnAttention, @NonNull ImageView ivBack,
      @NonNull HHZLoadingView ivLoadingHhz, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout rlJump, @NonNull RelativeLayout rlReturn,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvJump) {
    this.root = rootView;
    this.btnAttention = btnAttention;
    this.ivBack = ivBack;
    this.ivLoadingHhz = ivLoadingHhz;
    this.recycleView = recycleView;
    this.rlJump = rlJump;
    this.rlReturn = rlReturn;
    this.swipeRefresh = swipeRefresh;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller is then responsible for
    // adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because attaching is done by the
    // explicit addView below; parent must then be non-null, and the root is already attached
    // before bind runs, so a bind failure leaves it in parent.
    View root = inflater.inflate(R.layout.fragment_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAttention;
      // Each lookup searches the descendants of rootView only, and a view with the id but of a
      // different type fails with ClassCastException at this assignment rather than reaching the
      // null check.
      FloatingButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLoadingHhz;
      HHZLoadingView ivLoadingHhz = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingHhz == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // The id is spelled recycleView and must match the layout exactly; a layout that names it
      // differently makes this lookup return null and bind throw.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rlJump;
      RelativeLayout rlJump = ViewBindings.findChildViewById(rootView, id);
      if (rlJump == null) {
        break missingId;
      }

      id = R.id.rlReturn;
      RelativeLayout rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // All eight views were found; the cast assumes the layout's root element is a LinearLayout.
      return new FragmentRecommendUserBinding((LinearLayout) rootView, btnAttention, ivBack,
          ivLoadingHhz, recycleView, rlJump, rlReturn, swipeRefresh, tvJump);
    }
    // id is the last value assigned before the break, i.e. the first missing view; if rlJump were
    // absent, the message would name rlJump even if rlReturn, swipeRefresh or tvJump were absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
