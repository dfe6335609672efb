/*
 * Binds the two text views of a separator row in the guide list, tv_info and tv_footer, onto the
 * holder's tvInfo and tvFooter fields. bind looks each view up by id and casts it before assigning
 * it. It returns an unbinder that later sets both fields back to null.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedGuide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class GuideAdapter$LineViewHolder$$ViewBinder<T extends GuideAdapter.LineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so it can clear these same fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so the
    // layout must contain both ids.
    target.tvInfo = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    target.tvFooter = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.tv_footer, "field 'tvFooter'"), R.id.tv_footer, "field 'tvFooter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideAdapter.LineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvInfo = null;
      target.tvFooter = null;
    }
  }
}
