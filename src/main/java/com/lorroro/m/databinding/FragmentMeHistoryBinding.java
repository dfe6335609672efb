/*
 * Binds the fragment_me_history layout to a holder with final fields for its tab layout, title
 * bar, back image and view pager. inflate produces the layout and hands its root to bind. bind
 * resolves the four children in a fixed order before calling the private constructor. A child it
 * cannot find makes bind throw a NullPointerException naming that id rather than return a binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public final class FragmentMeHistoryBinding implements ViewBinding {
  /**
   * Layout root, obtained by casting the view given to bind to LinearLayout and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView vhIvBack;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMeHistoryBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleBar, @NonNull ImageView vhIvBack, @NonNull ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vhIvBack = vhIvBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root for bind. A non-null parent still
    // fixes the root's layout params, and the later addView makes a null parent invalid whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are resolved in field order. For example, if title_bar is missing, tabLayout is
      // found, id moves to title_bar, the block is left, and vh_iv_back and viewPager are never
      // searched.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vh_iv_back;
      ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
      if (vhIvBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all four children found, so every field receives a non-null view.
      return new FragmentMeHistoryBinding((LinearLayout) rootView, tabLayout, titleBar, vhIvBack,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is used, e.g. "com.lorroro.m:id/vh_iv_back", so the failing id is
    // readable without a lookup table.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
