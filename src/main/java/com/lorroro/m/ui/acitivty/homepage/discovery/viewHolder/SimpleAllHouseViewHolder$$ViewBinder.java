/*
 * Wires the seven view fields of SimpleAllHouseViewHolder through ButterKnife and clears them
 * again. bind looks up each view by id in the source, casts it to the field's type and assigns it.
 * It then returns an InnerUnbinder that holds the holder; a later unbind call nulls the same seven
 * fields. bind must run before the holder reads any field, and the unbinder can be used only once.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class SimpleAllHouseViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.SimpleAllHouseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and returned at the end, so a successful bind hands
    // back the object that undoes exactly these assignments.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error ButterKnife raises when the source has no view
    // with this id. castView uses the same text when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.swlArticleOrDraft, "field 'swlArticleOrDraft'");
    target.swlArticleOrDraft = finder.castView(view, R.id.swlArticleOrDraft, "field 'swlArticleOrDraft'");
    view = finder.findRequiredView(source, R.id.ivAllHousePic, "field 'ivAllHousePic'");
    target.ivAllHousePic = finder.castView(view, R.id.ivAllHousePic, "field 'ivAllHousePic'");
    view = finder.findRequiredView(source, R.id.tvHouseIcon, "field 'tvHouseIcon'");
    target.tvHouseIcon = finder.castView(view, R.id.tvHouseIcon, "field 'tvHouseIcon'");
    view = finder.findRequiredView(source, R.id.tvAllHouseSubTitle, "field 'tvAllHouseSubTitle'");
    target.tvAllHouseSubTitle = finder.castView(view, R.id.tvAllHouseSubTitle, "field 'tvAllHouseSubTitle'");
    view = finder.findRequiredView(source, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
    target.tvAllHouseTitle = finder.castView(view, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
    view = finder.findRequiredView(source, R.id.ivDeleteDraft, "field 'ivDeleteDraft'");
    target.ivDeleteDraft = finder.castView(view, R.id.ivDeleteDraft, "field 'ivDeleteDraft'");
    view = finder.findRequiredView(source, R.id.llArticle, "field 'llArticle'");
    target.llArticle = finder.castView(view, R.id.llArticle, "field 'llArticle'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.SimpleAllHouseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dropping these references lets the inflated views be collected while the holder object still
     * exists.
     */
    protected void unbind(T target) {
      target.swlArticleOrDraft = null;
      target.ivAllHousePic = null;
      target.tvHouseIcon = null;
      target.tvAllHouseSubTitle = null;
      target.tvAllHouseTitle = null;
      target.ivDeleteDraft = null;
      target.llArticle = null;
    }
  }
}
