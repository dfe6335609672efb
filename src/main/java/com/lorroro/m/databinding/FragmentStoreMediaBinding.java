/*
 * Binds four views of the fragment_store_media layout, whose root is a RelativeLayout, into final
 * fields. inflate builds the tree and hands its root to bind. bind looks up the loading view, the
 * two containers and the list in that order, and throws naming the first one it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentStoreMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlAskMerchantList;

  /**
   * bind throws ClassCastException if the view under rl_refresh is of any class other than
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rvPhotos;

  private FragmentStoreMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlAskMerchantList,
      @NonNull SwipeRefreshLayout rlRefresh, @NonNull RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rlAskMerchantList = rlAskMerchantList;
    this.rlRefresh = rlRefresh;
    this.rvPhotos = rvPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // bind still receives the layout root rather than parent. attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_store_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported by name.
    String missingId;
    // A failed lookup jumps past the return to the throw, so only the first missing view in this
    // order is reported.
    missingId: {
      missingId = "loadingView";
      HHZLoadingView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "rlAskMerchantList";
      RelativeLayout rlAskMerchantList = rootView.findViewById(R.id.rl_ask_merchant_list);
      if (rlAskMerchantList == null) {
        break missingId;
      }

      missingId = "rlRefresh";
      SwipeRefreshLayout rlRefresh = rootView.findViewById(R.id.rl_refresh);
      if (rlRefresh == null) {
        break missingId;
      }

      missingId = "rvPhotos";
      RecyclerView rvPhotos = rootView.findViewById(R.id.rv_photos);
      if (rvPhotos == null) {
        break missingId;
      }

      // The cast runs after all four lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentStoreMediaBinding((RelativeLayout) rootView, loadingView,
          rlAskMerchantList, rlRefresh, rvPhotos);
    }
    // missingId holds the field-style name set before the failed lookup, for example rvPhotos when
    // rv_photos is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
