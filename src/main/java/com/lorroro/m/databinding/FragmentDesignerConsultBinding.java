/*
 * Binds the fragment_designer_consult layout: a RelativeLayout root with a BetterRecyclerView, a
 * HHZLoadingView and an included header that gets its own ViewHeaderNewBinding. inflate builds the
 * tree and calls bind. bind resolves the children in order, then binds the header's subtree
 * through ViewHeaderNewBinding.bind before building this binding. A missing child raises a
 * NullPointerException naming the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentDesignerConsultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BetterRecyclerView imRv;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * Holds a nested binding, not a View; the header's root view is reached through
   * viewHead.getRoot().
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentDesignerConsultBinding(@NonNull RelativeLayout rootView,
      @NonNull BetterRecyclerView imRv, @NonNull HHZLoadingView loadingView,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.imRv = imRv;
    this.loadingView = loadingView;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards, so parent only supplies layout params. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_designer_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerConsultBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.imRv;
      BetterRecyclerView imRv = ViewBindings.findChildViewById(rootView, id);
      if (imRv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind on the next step.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Any exception this nested bind throws for the header's own children is not caught here. It
      // reaches the caller unchanged, without this class's missing-view message.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      return new FragmentDesignerConsultBinding((RelativeLayout) rootView, imRv, loadingView,
          binding_viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
