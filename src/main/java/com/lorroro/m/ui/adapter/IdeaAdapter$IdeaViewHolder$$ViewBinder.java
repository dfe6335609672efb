/*
 * Connects an IdeaAdapter.IdeaViewHolder to the seven views of its row: three image views, three
 * text views and one RelativeLayout. bind looks up each view by id and assigns it, and the
 * returned unbinder later nulls the same seven fields. A field added to one side should be added
 * to the other, or it stays set after unbinding.
 */
package com.lorroro.m.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class IdeaAdapter$IdeaViewHolder$$ViewBinder<T extends IdeaAdapter.IdeaViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first and returned last. If a lookup below throws, the fields already assigned stay
    // set and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in the order of the holder's fields. The first missing or mistyped view aborts
    // the rest with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.view_1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view_2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = finder.castView(view, R.id.view_3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.rl_type_activity, "field 'rlTypeActivity'");
    target.rlTypeActivity = finder.castView(view, R.id.rl_type_activity, "field 'rlTypeActivity'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends IdeaAdapter.IdeaViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice throws, so each bind must be matched by exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from unbind() so that a subclass supplied through createUnbinder can clear more
     * fields. unbind() itself is final and keeps the once-only check.
     */
    protected void unbind(T target) {
      target.view1 = null;
      target.view2 = null;
      target.view3 = null;
      target.tvNum = null;
      target.tvTitle = null;
      target.tvDetail = null;
      target.rlTypeActivity = null;
    }
  }
}
