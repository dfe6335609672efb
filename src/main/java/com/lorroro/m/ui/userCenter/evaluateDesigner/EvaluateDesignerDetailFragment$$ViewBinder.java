/*
 * Binds the six view fields of EvaluateDesignerDetailFragment to views found in a source object
 * and returns an unbinder that clears them again. bind creates the unbinder first, then for each
 * field finds a required view by integer ID and casts it to the field's type, with the quoted
 * field name as the description used when a lookup fails. The unbinder holds the fragment until
 * unbind nulls every field and drops its reference, so a second unbind call throws.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;

public class EvaluateDesignerDetailFragment$$ViewBinder<T extends EvaluateDesignerDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected and can be overridden to return a subclass of FragmentUnbinder,
    // for example one whose clearViews clears more fields.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131365925, "field 'mBackView'");
    target.mBackView = finder.castView(view, 2131365925, "field 'mBackView'");
    view = finder.findRequiredView(source, 2131365930, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, 2131365930, "field 'mTitleView'");
    view = finder.findRequiredView(source, 2131364274, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131364274, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131363700, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, 2131363700, "field 'mLoadingView'");
    view = finder.findRequiredView(source, 2131365927, "field 'mMoreView'");
    target.mMoreView = finder.castView(view, 2131365927, "field 'mMoreView'");
    view = finder.findRequiredView(source, 2131365259, "field 'mReplyView'");
    target.mReplyView = finder.castView(view, 2131365259, "field 'mReplyView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends EvaluateDesignerDetailFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigned, so the fragment keeps no views after
     * unbinding.
     */
    protected void clearViews(T target) {
      target.mBackView = null;
      target.mTitleView = null;
      target.mRecyclerView = null;
      target.mLoadingView = null;
      target.mMoreView = null;
      target.mReplyView = null;
    }
  }
}
