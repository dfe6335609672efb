/*
 * Looks up the fragment's views in the given source by resource id, stores each in the matching
 * field of the target fragment, and routes clicks on the back icon to the fragment's onClick. bind
 * returns an unbinder that holds the target and the back view. Calling unbind on it once clears
 * those fields and removes the click listener, and a second call throws.
 */
package com.lorroro.m.ui.acitivty.example.favoriteList;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HHZLoadingView;

public class FavoriteListFragment$$ViewBinder<T extends FavoriteListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back view can be stored on it during
    // binding. createUnbinder is protected, so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
    target.rvFeeds = finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    // This one lookup serves both the field and the click method, so its description names both; a
    // required lookup fails with this text when the id is absent from source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.iv_back, "field 'imageView'");
    // Kept on the unbinder so unbind can still reach the view to remove its listener after the
    // target's field has been cleared.
    unbinder.ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.example_titlebar_title, "field 'titlebarTextView'");
    target.titlebarTextView = finder.castView(view, R.id.example_titlebar_title, "field 'titlebarTextView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    target.titlebarNumTextView = finder.castView(view, R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FavoriteListFragment> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every view field bound above so the fragment keeps no view references after
     * unbinding. The listener is removed through ivBackView, because target.imageView is cleared
     * here as well.
     */
    protected void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.rvFeeds = null;
        target.hhzLoadingView = null;
        ivBackView.setOnClickListener(null);
        target.imageView = null;
        target.titlebarTextView = null;
        target.titlebarNumTextView = null;
        }
    }
}
