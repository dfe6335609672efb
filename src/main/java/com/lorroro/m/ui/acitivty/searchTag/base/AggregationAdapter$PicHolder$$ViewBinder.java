/*
 * Binds a PicHolder's tvMore and rlList fields to the tv_more and rl_list views in its source,
 * then returns an unbinder that nulls both once.
 */
package com.lorroro.m.ui.acitivty.searchTag.base;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class AggregationAdapter$PicHolder$$ViewBinder<T extends AggregationAdapter.PicHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // rl_list is cast to RecyclerView here; if the layout's view with that id has another type,
    // castView fails and names the field.
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AggregationAdapter.PicHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference makes a repeat call hit the IllegalStateException above.
      target = null;
    }

    protected void unbind(T target) {
      target.tvMore = null;
      target.rlList = null;
    }
  }
}
