/*
 * Binds the four views of SystemMsgAdapter.MsgHolder to the holder's fields and can clear them
 * again. bind creates the unbinder for the target first. Then, for each id, it finds the required
 * view under source through the Finder, casts it to the field's type and assigns it. The returned
 * MsgHolderUnbinder keeps the target until unbind nulls the same four fields. unbind works once:
 * it drops its target reference, so a second call throws IllegalStateException.
 */
package com.lorroro.m.ui.msg.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;

public class SystemMsgAdapter$MsgHolder$$ViewBinder<T extends SystemMsgAdapter.MsgHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the description findRequiredView reports if the id is not found
    // under source, so a missing view fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    return unbinder;
  }

  protected SystemMsgAdapter$MsgHolder$$ViewBinder.MsgHolderUnbinder<T> createUnbinder(T target) {
    return new SystemMsgAdapter$MsgHolder$$ViewBinder.MsgHolderUnbinder<>(target);
  }

  protected static class MsgHolderUnbinder<T extends SystemMsgAdapter.MsgHolder> implements Unbinder {
    private T target;

    protected MsgHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTvContent = null;
      target.mTvTime = null;
      target.mTvName = null;
      target.mIvAvatar = null;
    }
  }
}
