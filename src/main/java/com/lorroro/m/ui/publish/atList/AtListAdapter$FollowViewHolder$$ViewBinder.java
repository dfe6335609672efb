/*
 * Wires a FollowViewHolder to its item views. bind looks up the icon, the name text and the row
 * layout in source through the Finder, casts them into the holder's fields, and routes row clicks
 * to the holder's onClick through a debouncing listener. The returned unbinder keeps the row view
 * so that unbind can detach that listener, null the three fields and refuse a second call.
 */
package com.lorroro.m.ui.publish.atList;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class AtListAdapter$FollowViewHolder$$ViewBinder<T extends AtListAdapter.FollowViewHolder> implements ViewBinder<T> {

  protected FollowViewHolderUnbinder<T> createUnbinder(T target) {
    return new FollowViewHolderUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FollowViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mIvIconUser = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131362917, "field 'mIvIconUser'"), 2131362917, "field 'mIvIconUser'");
    target.mTvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365222, "field 'mTvUserName'"), 2131365222, "field 'mTvUserName'");
    View view = (View) finder.findRequiredView(source, 2131363787, "field 'mRlItem' and method 'onClick'");
    target.mRlItem = (RelativeLayout) finder.castView(view, 2131363787, "field 'mRlItem'");
    // The row view is kept on the unbinder so that releaseViews can remove its click listener
    // without reading the target's field.
    unbinder.rlItemView = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected static class FollowViewHolderUnbinder<T extends AtListAdapter.FollowViewHolder> implements Unbinder {
    private T target;

    View rlItemView;

    protected FollowViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.mIvIconUser = null;
      target.mTvUserName = null;
      rlItemView.setOnClickListener(null);
      target.mRlItem = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The first unbind nulls target at its end, so a repeated call fails here instead of
      // releasing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
