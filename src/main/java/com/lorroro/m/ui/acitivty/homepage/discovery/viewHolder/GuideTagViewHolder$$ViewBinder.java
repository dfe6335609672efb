/*
 * Attaches six views of a guide tag row to its holder: the title and id texts, the choice row, the
 * flow layout of tags, the more icon and the title container. bind resolves each view by id from
 * the source through the Finder and casts it to the field's declared type, so a missing view or a
 * mismatched type fails at bind time. The returned InnerUnbinder later nulls all six fields in one
 * call.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

public class GuideTagViewHolder$$ViewBinder<T extends GuideTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Built through createUnbinder so a subclass can substitute its own clearing logic.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.ll_choice, "field 'llChoice'");
    target.llChoice = finder.castView(view, R.id.ll_choice, "field 'llChoice'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once; after that the target is null and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * All six bound fields are nulled here.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvId = null;
      target.llChoice = null;
      target.tagLayout = null;
      target.ivMore = null;
      target.title = null;
    }
  }
}
