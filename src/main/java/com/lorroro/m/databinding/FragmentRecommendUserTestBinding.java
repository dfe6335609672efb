/*
 * Holds typed references to the four required children of the fragment_recommend_user_test layout
 * and to its FrameLayout root. The inflate overloads create the tree and pass it to bind, which
 * resolves every child by id in a fixed order. It builds the object only when all of them are
 * found, and otherwise throws with the name of the first missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.lib.widget.float_button.FloatingButton;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentRecommendUserTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final FloatingButton btnAttention;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentRecommendUserTestBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomView, @NonNull FloatingButton btnAttention,
      @NonNull HHZLoadingView loadingView, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAttention = btnAttention;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendUserTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendUserTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the returned view is its own root; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_recommend_user_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendUserTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "bottomView";
      View bottomView = rootView.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      missingName = "btnAttention";
      FloatingButton btnAttention = rootView.findViewById(R.id.btn_attention);
      if (btnAttention == null) {
        break missingId;
      }

      // The name reported on failure is "ivLoadingHhz", after the id iv_loading_hhz, even though
      // the field it fills is loadingView.
      missingName = "ivLoadingHhz";
      HHZLoadingView loadingView = rootView.findViewById(R.id.iv_loading_hhz);
      if (loadingView == null) {
        break missingId;
      }

      missingName = "recycleView";
      RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentRecommendUserTestBinding((FrameLayout) rootView, bottomView, btnAttention,
          loadingView, recycleView);
    }
    // If bottom_view and btn_attention resolve but iv_loading_hhz does not, the message ends with
    // "ivLoadingHhz".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
