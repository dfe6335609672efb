/*
 * Binds the footer holder's normalTime TextView by its view id and returns an unbinder that keeps
 * the holder only until unbind clears that field.
 */
package com.lorroro.m.ui.acitivty.search.topic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SearchTopicAdapter$BottomViewHolder$$ViewBinder<T extends SearchTopicAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the footer layout has no view with this id, and the string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
    target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchTopicAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.normalTime = null;
    }
  }
}
