/*
 * Holds typed references to the views of the fragment_replace_goods layout, so callers do not
 * repeat id lookups. Callers either call inflate, which inflates the layout and hands its root to
 * bind, or call bind directly on a view that is already inflated. bind finds each required child
 * by id, wraps the included header in ViewHeaderNewBinding, and builds the instance. All fields
 * are final, so the references stay fixed for the life of the binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentReplaceGoodsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView recycleView;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  /**
   * confirmText holds the view found under R.id.tvConfirm; the field name differs from the id.
   */
  @NonNull
  public final TextView confirmText;

  /**
   * viewHead is a nested binding rather than a raw view, so the header's own children are reached
   * through it.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentReplaceGoodsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView recycleView,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull TextView tvConfirm,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.confirmText = tvConfirm;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplaceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplaceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the optional addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_replace_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplaceGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of this block, id still names the missing view. For example, a layout without
    // R.id.swipe_refresh stops at the third step with id set to that value.
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Only the presence of the include's root is checked here; its inner views are handled
      // through the nested binding class.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentReplaceGoodsBinding((CoordinatorLayout) rootView, loadingView,
          recycleView, swipeRefresh, tvConfirm, binding_viewHead);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
