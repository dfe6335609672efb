/*
 * Binds the recommended-feed layout, rooted in a CoordinatorLayout, to a loading view, a list, a
 * BetterSwipeRefreshLayout and a new-feed label. inflate inflates detached, attaches the root to
 * parent only when attachToParent is true, and passes the root to bind. bind resolves loading, rv,
 * swipeRefresh and tvNewFeed in that order and throws a NullPointerException naming the first
 * absent id. Otherwise it returns an instance whose four views and root are all non-null and
 * fixed.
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

public final class FragmentFeedRecommendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final BetterRecyclerView rv;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNewFeed;

  /**
   * Private, reached only from bind once every lookup has succeeded.
   */
  private FragmentFeedRecommendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HHZLoadingView loading, @NonNull BetterRecyclerView rv,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull TextView tvNewFeed) {
    this.root = rootView;
    this.loading = loading;
    this.rv = rv;
    this.swipeRefresh = swipeRefresh;
    this.tvNewFeed = tvNewFeed;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFeedRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root, not the parent, before
    // bind casts it.
    View root = inflater.inflate(R.layout.fragment_feed_recommend, parent, false);
    if (attachToParent) {
      // If the flag is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out here with id set to that lookup's value.
    missingId: {
      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv;
      BetterRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The generic lookup casts to BetterSwipeRefreshLayout; a view of another type under
      // swipeRefresh fails with ClassCastException, not with the missing-view message.
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNewFeed;
      TextView tvNewFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeed == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast.
      return new FragmentFeedRecommendBinding((CoordinatorLayout) rootView, loading, rv,
          swipeRefresh, tvNewFeed);
    }
    // Reached only after a break; names the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
