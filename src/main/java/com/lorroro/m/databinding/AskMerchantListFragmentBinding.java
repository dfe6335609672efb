/*
 * Binds the ask_merchant_list_fragment layout, a RelativeLayout root, to five children: a send
 * button, an HHZLoadingView, an inner RelativeLayout, a SwipeRefreshLayout and a RecyclerView.
 * inflate builds the tree, attaches it only on request, and calls bind. bind looks the ids up in a
 * fixed order and throws a NullPointerException naming the first one absent. It returns an
 * instance only after every view is found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class AskMerchantListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnAskMerchantSend;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * A second RelativeLayout next to the root. If the root itself carries id rl_ask_merchant_list,
   * findViewById returns the root and both references point to the same view.
   */
  @NonNull
  public final RelativeLayout rlAskMerchantList;

  /**
   * Holds a SwipeRefreshLayout even though its name begins like the RelativeLayout fields.
   */
  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rvQuestionList;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private AskMerchantListFragmentBinding(@NonNull RelativeLayout root,
      @NonNull Button btnAskMerchantSend, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout rlAskMerchantList, @NonNull SwipeRefreshLayout rlRefresh,
      @NonNull RecyclerView rvQuestionList) {
    this.root = root;
    this.btnAskMerchantSend = btnAskMerchantSend;
    this.loadingView = loadingView;
    this.rlAskMerchantList = rlAskMerchantList;
    this.rlRefresh = rlRefresh;
    this.rvQuestionList = rvQuestionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AskMerchantListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskMerchantListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the RelativeLayout root that bind casts;
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.ask_merchant_list_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskMerchantListFragmentBinding bind(@NonNull View rootView) {
    // Named after the field being looked up, so a break carries that name into the exception; a
    // missing rv_question_list, the last lookup, yields "rvQuestionList".
    String missingId;
    missingId: {
      missingId = "btnAskMerchantSend";
      Button btnAskMerchantSend = (Button) rootView.findViewById(R.id.btn_ask_merchant_send);
      if (btnAskMerchantSend == null) {
        break missingId;
      }

      missingId = "loadingView";
      HHZLoadingView loadingView = (HHZLoadingView) rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "rlAskMerchantList";
      // The cast fails with ClassCastException if rl_ask_merchant_list belongs to a view that is
      // not a RelativeLayout.
      RelativeLayout rlAskMerchantList =
          (RelativeLayout) rootView.findViewById(R.id.rl_ask_merchant_list);
      if (rlAskMerchantList == null) {
        break missingId;
      }

      missingId = "rlRefresh";
      SwipeRefreshLayout rlRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.rl_refresh);
      if (rlRefresh == null) {
        break missingId;
      }

      missingId = "rvQuestionList";
      RecyclerView rvQuestionList = (RecyclerView) rootView.findViewById(R.id.rv_question_list);
      if (rvQuestionList == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout.
      return new AskMerchantListFragmentBinding((RelativeLayout) rootView, btnAskMerchantSend,
          loadingView, rlAskMerchantList, rlRefresh, rvQuestionList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
