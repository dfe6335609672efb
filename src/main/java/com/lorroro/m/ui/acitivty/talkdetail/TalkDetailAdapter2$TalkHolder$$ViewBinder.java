/*
 * Connects a talk row holder to its layout. bind fetches six required views by id into the
 * holder's fields. Clicks on the row layout, avatar and name go through debounced listeners to the
 * holder's onClick. The returned unbinder keeps those three clickable views so unbind can remove
 * their listeners and clear every field, and it can run only once.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class TalkDetailAdapter2$TalkHolder$$ViewBinder<T extends TalkDetailAdapter2.TalkHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The whole row is clickable as well as the avatar and name; onClick sends a row click to the
    // answer detail and the other two to the user center.
    view = finder.findRequiredView(source, R.id.rela_layout, "field 'mRelaLayout' and method 'onClick'");
    target.mRelaLayout = finder.castView(view, R.id.rela_layout, "field 'mRelaLayout'");
    unbinder.viewRelaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_uicon, "field 'mIvUIcon' and method 'onClick'");
    target.mIvUIcon = finder.castView(view, R.id.iv_uicon, "field 'mIvUIcon'");
    unbinder.viewIvUIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    unbinder.viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content, praise and comment views take no clicks, so they are only assigned.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    view = finder.findRequiredView(source, R.id.tv_comm, "field 'mTvComm'");
    target.mTvComm = finder.castView(view, R.id.tv_comm, "field 'mTvComm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TalkDetailAdapter2.TalkHolder> implements Unbinder {
    private T target;

    View viewRelaLayout;

    View viewIvUIcon;

    View viewTvName;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the state flag: null means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed through the view reference kept at bind time, because the holder
      // field pointing to it is about to be cleared.
      viewRelaLayout.setOnClickListener(null);
      target.mRelaLayout = null;
      viewIvUIcon.setOnClickListener(null);
      target.mIvUIcon = null;
      viewTvName.setOnClickListener(null);
      target.mTvName = null;
      target.mTvContent = null;
      target.mTvPraise = null;
      target.mTvComm = null;
    }
  }
}
