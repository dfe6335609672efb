/*
 * Binds the two header views of the idea-book chooser from an inflated layout and returns an
 * unbinder that clears them again. bind looks up each view by id through the Finder, casts it to
 * the field's type and stores it on the holder. The unbinder keeps the holder only until unbind
 * nulls both fields and forgets it, so a second unbind throws.
 */
package com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class ChooseIdeaBookAdapter$HeaderViewHolder$$ViewBinder<T extends ChooseIdeaBookAdapter.HeaderViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field-name string is used in the error raised when the required id is absent or the view
    // has another type.
    view = finder.findRequiredView(source, R.id.ivCollectImg, "field 'ivCollectImg'");
    target.ivCollectImg = (SimpleDraweeView) finder.castView(view, R.id.ivCollectImg, "field 'ivCollectImg'");
    view = finder.findRequiredView(source, R.id.tvImgDesc, "field 'tvImgDesc'");
    target.tvImgDesc = (TextView) finder.castView(view, R.id.tvImgDesc, "field 'tvImgDesc'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder whose unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseIdeaBookAdapter.HeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCollectImg = null;
      target.tvImgDesc = null;
    }
  }
}
