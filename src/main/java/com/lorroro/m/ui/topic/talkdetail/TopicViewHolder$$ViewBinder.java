/*
 * Binds TopicViewHolder's topicList field to the required view with id topicList in the given
 * source, cast to HhzRecyclerView. It returns an unbinder that sets the field back to null. The
 * holder's constructor calls this binding, so topicList is ready before initData runs. A missing
 * view makes findRequiredView throw.
 */
package com.lorroro.m.ui.topic.talkdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class TopicViewHolder$$ViewBinder<T extends TopicViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topicList, "field 'topicList'");
    target.topicList = finder.castView(view, R.id.topicList, "field 'topicList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TopicViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls target, so a second call always throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.topicList = null;
    }
  }
}
