/*
 * Binds a SearchFragment's views and click handlers to its fields, and later undoes that binding.
 * bind looks up each required view in the source by id and casts it into the matching target
 * field. For the clear, cancel and search icons it also attaches a debouncing listener that
 * forwards to the fragment's onClick. The views that carry listeners are kept on an InnerUnbinder,
 * which bind returns. Calling its unbind once nulls the fields and detaches the listeners; a
 * second call throws.
 */
package com.lorroro.m.ui.acitivty.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.ui.view.FlowLayout;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view given a click listener can be
    // recorded on it as soon as it is bound.
    SearchFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source; the description string names
    // the field or method in that failure's message.
    view = finder.findRequiredView(source, R.id.tvRecommendSearch, "field 'tvRecommendSearch'");
    target.tvRecommendSearch = finder.castView(view, R.id.tvRecommendSearch, "field 'tvRecommendSearch'");
    view = finder.findRequiredView(source, R.id.flRecommendSearch, "field 'flRecommendSearch'");
    target.flRecommendSearch = finder.castView(view, R.id.flRecommendSearch, "field 'flRecommendSearch'");
    view = finder.findRequiredView(source, R.id.tvHistorySearch, "field 'tvHistorySearch'");
    target.tvHistorySearch = finder.castView(view, R.id.tvHistorySearch, "field 'tvHistorySearch'");
    view = finder.findRequiredView(source, R.id.rvSearchMatch, "field 'rvSearchMatch'");
    target.rvSearchMatch = finder.castView(view, R.id.rvSearchMatch, "field 'rvSearchMatch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
    // Kept so unbind can detach the listener; the same is done for the cancel and search icons,
    // which have no field on the target, so the unbinder holds their only reference.
    unbinder.ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every icon forwards to the single onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
    target.linSearchHistoryList = finder.castView(view, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
    view = finder.findRequiredView(source, R.id.linSearchHistory, "field 'linSearchHistory'");
    target.linSearchHistory = finder.castView(view, R.id.linSearchHistory, "field 'linSearchHistory'");
    // No field receives this view; it is bound only for its click listener.
    view = finder.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
    unbinder.ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
    private T target;

    View ivClearView;

    View ivCancelView;

    View ivSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind already ran, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs while the target is still set; the public unbind clears the reference only after this
     * returns.
     */
    protected void unbind(T target) {
      target.tvRecommendSearch = null;
      target.flRecommendSearch = null;
      target.tvHistorySearch = null;
      target.rvSearchMatch = null;
      target.etSearch = null;
      ivClearView.setOnClickListener(null);
      target.ivClear = null;
      target.linSearchHistoryList = null;
      target.linSearchHistory = null;
      ivCancelView.setOnClickListener(null);

      ivSearchView.setOnClickListener(null);

    }
  }
}
