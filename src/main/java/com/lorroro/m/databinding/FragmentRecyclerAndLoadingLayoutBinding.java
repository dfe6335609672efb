/*
 * Holds typed references to the views of the fragment_recycler_and_loading_layout layout: a
 * RefreshHeadV65 header, a loading view, a RecyclerView and a SmartRefreshLayout, under a
 * RelativeLayout root. The inflate overloads inflate that layout and pass the root to bind, and
 * bind also serves views inflated elsewhere. bind resolves the four ids in order and constructs
 * the holder only when each one is found, throwing on the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.smartRefreshLayout.RefreshHeadV65;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRecyclerAndLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RefreshHeadV65 chHeader;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final RecyclerView rlRecyclerView;

  @NonNull
  public final SmartRefreshLayout rlRefresh;

  private FragmentRecyclerAndLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RefreshHeadV65 chHeader, @NonNull HHZLoadingView loading,
      @NonNull RecyclerView rlRecyclerView, @NonNull SmartRefreshLayout rlRefresh) {
    this.root = rootView;
    this.chHeader = chHeader;
    this.loading = loading;
    this.rlRecyclerView = rlRecyclerView;
    this.rlRefresh = rlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecyclerAndLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller must add getRoot()
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerAndLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching done separately; when
    // attachToParent is true parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_recycler_and_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerAndLoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chHeader;
      // Looked up among rootView's descendants; the header is bound on its own, so it must carry
      // this id wherever it sits in the tree.
      RefreshHeadV65 chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rlRecyclerView;
      RecyclerView rlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      // The layout id is the underscored rl_refresh while the field is rlRefresh; a change to the
      // id in the layout must be mirrored here, or the lookup returns null.
      id = R.id.rl_refresh;
      SmartRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root element must be a RelativeLayout, or the
      // cast throws.
      return new FragmentRecyclerAndLoadingLayoutBinding((RelativeLayout) rootView, chHeader,
          loading, rlRecyclerView, rlRefresh);
    }
    // The message uses the failing id; with chHeader and loading present but rlRecyclerView
    // absent, it names rlRecyclerView and rl_refresh is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
