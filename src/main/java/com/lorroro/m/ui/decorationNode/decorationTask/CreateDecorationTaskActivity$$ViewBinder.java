/*
 * Binds the four header views of CreateDecorationTaskActivity by looking up each id in the source
 * and assigning it to the matching field. It returns an unbinder that later sets those same fields
 * back to null. bind must run after the layout holding these ids is in place. The unbinder keeps a
 * reference to the activity until unbind is called.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CreateDecorationTaskActivity$$ViewBinder<T extends CreateDecorationTaskActivity> implements ViewBinder<T> {
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field if the id is missing, and castView
    // checks the view type, so a layout change here breaks binding at startup.
    target.mBackView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.back, "field 'mBackView'"), R.id.back, "field 'mBackView'");
    target.mCompletedView = (TextView) finder.castView(finder.findRequiredView(source, R.id.menu_next, "field 'mCompletedView'"), R.id.menu_next, "field 'mCompletedView'");
    target.mTitleView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'"), R.id.tv_title, "field 'mTitleView'");
    // There is no cast because mShadeView is declared as a plain View.
    target.mShadeView = finder.findRequiredView(source, R.id.view_shade, "field 'mShadeView'");
    return unbinder;
  }

  protected static class ActivityUnbinder<T extends CreateDecorationTaskActivity> implements Unbinder {
    private T activity;
    
    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    protected void unbindViews(T activity) {
      activity.mBackView = null;
      activity.mCompletedView = null;
      activity.mTitleView = null;
      activity.mShadeView = null;
    }

    @Override
    public final void unbind() {
      T activity = this.activity;
      // A second unbind call throws because the first call cleared the reference.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      this.activity = null;
    }
  }
}
