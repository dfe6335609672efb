/*
 * Wires the space row holder's seven views from the inflated row. bind looks each one up by id in
 * the source and casts it to the type of the matching holder field. The returned InnerUnbinder
 * keeps the holder until unbind, which nulls the same seven fields. bind must run before the
 * holder's fields are used, and unbind works only once.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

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

public class ArticleSpaceAdapter$SpaceViewHolder$$ViewBinder<T extends ArticleSpaceAdapter.SpaceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
    // another type there, fails the whole bind rather than leaving a field null.
    view = (View) finder.findRequiredView(source, R.id.ivDeleteSpace, "field 'ivDeleteSpace'");
    target.ivDeleteSpace = (ImageView) finder.castView(view, R.id.ivDeleteSpace, "field 'ivDeleteSpace'");
    view = (View) finder.findRequiredView(source, R.id.ivSpaceCover, "field 'ivSpaceCover'");
    target.ivSpaceCover = (SimpleDraweeView) finder.castView(view, R.id.ivSpaceCover, "field 'ivSpaceCover'");
    view = (View) finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
    target.tvSpaceName = (TextView) finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
    view = (View) finder.findRequiredView(source, R.id.tvSpacePicCount, "field 'tvSpacePicCount'");
    target.tvSpacePicCount = (TextView) finder.castView(view, R.id.tvSpacePicCount, "field 'tvSpacePicCount'");
    view = (View) finder.findRequiredView(source, R.id.swlSpace, "field 'swlSpace'");
    target.swlSpace = (SwipeLayout) finder.castView(view, R.id.swlSpace, "field 'swlSpace'");
    // bottomLine is declared as a plain View, so the found view is stored without a castView step.
    target.bottomLine = (View) finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    view = (View) finder.findRequiredView(source, R.id.llSpace, "field 'llSpace'");
    target.llSpace = (LinearLayout) finder.castView(view, R.id.llSpace, "field 'llSpace'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArticleSpaceAdapter.SpaceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks this unbinder as spent for the check
      // above.
      target = null;
    }

    protected void unbind(T target) {
      target.ivDeleteSpace = null;
      target.ivSpaceCover = null;
      target.tvSpaceName = null;
      target.tvSpacePicCount = null;
      target.swlSpace = null;
      target.bottomLine = null;
      target.llSpace = null;
    }
  }
}
