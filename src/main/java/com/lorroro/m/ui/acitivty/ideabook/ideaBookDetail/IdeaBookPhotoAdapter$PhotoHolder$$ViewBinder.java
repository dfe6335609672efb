/*
 * Does the same job for IdeaBookPhotoAdapter.PhotoHolder: it binds the thumbnail view and the
 * selection mark to their fields, and returns an Unbinder that nulls both. The returned unbinder
 * may run only once, because it forgets its target after clearing the fields.
 */
package com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class IdeaBookPhotoAdapter$PhotoHolder$$ViewBinder<T extends IdeaBookPhotoAdapter.PhotoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required view that is missing from the item layout makes the bind fail, and the message
    // names ivCollectImg.
    view = finder.findRequiredView(source, R.id.ivCollectImg, "field 'ivCollectImg'");
    target.ivCollectImg = finder.castView(view, R.id.ivCollectImg, "field 'ivCollectImg'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IdeaBookPhotoAdapter.PhotoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard throws on a repeated unbind, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCollectImg = null;
      target.ivSelected = null;
    }
  }
}
