/*
 * Binds the fragment_decoration_wikis layout: a ConstraintLayout root with a HHZLoadingView and a
 * BetterRecyclerView. inflate creates the tree and bind resolves the two children by id. bind
 * returns the binding or throws a NullPointerException that names the first absent id. The private
 * constructor leaves bind as the only way to get an instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentDecorationWikisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView rvWiki;

  private FragmentDecorationWikisBinding(@NonNull ConstraintLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rvWiki) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvWiki = rvWiki;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecorationWikisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorationWikisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_decoration_wikis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorationWikisBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // loadingView is checked first, so with both children absent the message names loadingView,
      // not rvWiki.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvWiki;
      BetterRecyclerView rvWiki = ViewBindings.findChildViewById(rootView, id);
      if (rvWiki == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view exception, when the bound
      // view is not a ConstraintLayout.
      return new FragmentDecorationWikisBinding((ConstraintLayout) rootView, loadingView, rvWiki);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
