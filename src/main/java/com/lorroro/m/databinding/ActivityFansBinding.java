/*
 * Binds the views of the activity_fans layout, whose root is a FrameLayout, to typed final fields.
 * inflate hands the inflated root to bind, which checks each required id in order and builds the
 * nested header binding. If any view is absent, bind throws a NullPointerException with the
 * missing id's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewHeaderNewBinding viewHead;

  /**
   * The ListView found under id listview is stored in the field listView; the parameter keeps the
   * id's lowercase spelling.
   */
  private ActivityFansBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull ListView listview, @NonNull HHZLoadingView loadAnimationView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewHeaderNewBinding viewHead) {
    this.root = rootView;
    this.baseLayout = baseLayout;
    this.listView = listview;
    this.loadAnimationView = loadAnimationView;
    this.swipeRefresh = swipeRefresh;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, when requested, happens by hand so the returned
    // view stays the layout root.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.base_layout;
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      // The local is typed ListView, so a view of another type with this id fails the cast before
      // the null check.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Runs only after every id above was found; a failure inside ViewHeaderNewBinding.bind
      // escapes directly.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityFansBinding((FrameLayout) rootView, baseLayout, listview,
          loadAnimationView, swipeRefresh, binding_viewHead);
    }
    // getResourceName converts the id left from the failed step into a readable package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
