/*
 * Binds the fragment_decoration_node layout, a RelativeLayout root holding a coordinator, app bar,
 * collapsing toolbar, banner image, loading view and recycler list, to final typed fields. inflate
 * creates the view tree and always ends in bind, which resolves the ten child IDs one after
 * another and fails on the first one that is absent. Callers reach the views through the public
 * fields and reach the root through getRoot. The layout file and this class have to stay in step,
 * since any ID removed from the layout makes bind throw at runtime.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentDecorationNodeBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot, typed to the RelativeLayout root
   * element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final HhzToolbarLayout header;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView recycleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  private FragmentDecorationNodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout cl,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull HhzToolbarLayout header,
      @NonNull ImageView ivBanner, @NonNull HHZLoadingView loadingView,
      @NonNull BetterRecyclerView recycleView, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cl = cl;
    this.collapsingLayout = collapsingLayout;
    this.header = header;
    this.ivBanner = ivBanner;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecorationNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorationNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the inflated root's layout parameters but is not attached to
    // at this point, because false is passed here.
    View root = inflater.inflate(R.layout.fragment_decoration_node, parent, false);
    // Attaching with a null parent would fail on addView, so callers asking for attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorationNodeBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing view can be reported.
    String missingId;
    // Each failed lookup jumps out of this labeled block, skipping the constructor call and
    // landing on the throw with the last name assigned. With appbar present but cl missing, the
    // message names cl, and the later lookups are never tried.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "cl";
      CoordinatorLayout cl = rootView.findViewById(R.id.cl);
      if (cl == null) {
        break missingId;
      }

      missingId = "collapsingLayout";
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(R.id.collapsingLayout);
      if (collapsingLayout == null) {
        break missingId;
      }

      missingId = "header";
      HhzToolbarLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "ivBanner";
      ImageView ivBanner = rootView.findViewById(R.id.ivBanner);
      if (ivBanner == null) {
        break missingId;
      }

      missingId = "loadingView";
      HHZLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "recycleView";
      BetterRecyclerView recycleView = rootView.findViewById(R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a RelativeLayout; a different
      // root surfaces as ClassCastException rather than the missing-view exception.
      return new FragmentDecorationNodeBinding((RelativeLayout) rootView, appbar, cl,
          collapsingLayout, header, ivBanner, loadingView, recycleView, toolbar, tvDesc, tvMore);
    }
    // Only a break reaches this line, so missingId always holds the name of the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
