/*
 * Binds the three views of an ArticleDetailsRecommendViewHolder3 to its fields and returns an
 * Unbinder that releases them. bind looks up each required view in the source by resource id,
 * casts it to the field's type where needed, and assigns it. ViewBinderUnbinder keeps the target
 * until unbind nulls the same three fields.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import com.appsflyer.R;

public class ArticleDetailsRecommendViewHolder3$$ViewBinder<T extends com.lorroro.m.ui.composition.shareHouse.ariticleDetails.ArticleDetailsRecommendViewHolder3> implements ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it is assigned without a cast.
    target.line = view;
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends com.lorroro.m.ui.composition.shareHouse.ariticleDetails.ArticleDetailsRecommendViewHolder3> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The stored target marks whether bindings are live, so calling unbind a second time throws
      // an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.titleView = null;
      target.recyclerView = null;
      target.line = null;
    }
  }
}
