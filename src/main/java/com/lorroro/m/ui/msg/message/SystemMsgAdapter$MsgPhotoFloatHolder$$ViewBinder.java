/*
 * Binds the nine views of SystemMsgAdapter.MsgPhotoFloatHolder, the photo card row, to the
 * holder's fields and supplies an unbinder that nulls them. bind builds the unbinder before any
 * lookup. It then resolves each id under source with findRequiredView, casts the view with
 * castView to the declared field type and stores it on the target, in the order the fields are
 * declared. createUnbinder is a protected hook that returns the concrete unbinder type. The
 * unbinder clears all nine fields once and then forgets its target, so calling unbind again
 * throws.
 */
package com.lorroro.m.ui.msg.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;

public class SystemMsgAdapter$MsgPhotoFloatHolder$$ViewBinder<T extends SystemMsgAdapter.MsgPhotoFloatHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: an id absent from source stops binding with an error naming the
    // field, and any fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.frame_photo, "field 'mFramePhoto'");
    target.mFramePhoto = finder.castView(view, R.id.frame_photo, "field 'mFramePhoto'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_celebrate_img, "field 'mIvCelebrateImg'");
    target.mIvCelebrateImg = finder.castView(view, R.id.iv_celebrate_img, "field 'mIvCelebrateImg'");
    view = finder.findRequiredView(source, R.id.tv_float, "field 'mTvFloat'");
    target.mTvFloat = finder.castView(view, R.id.tv_float, "field 'mTvFloat'");
    view = finder.findRequiredView(source, R.id.rela_float, "field 'mRelaFloat'");
    target.mRelaFloat = finder.castView(view, R.id.rela_float, "field 'mRelaFloat'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
    target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
    target.mTvUArea = finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
    view = finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'");
    target.mTvUTime = finder.castView(view, R.id.tv_u_time, "field 'mTvUTime'");
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'mRlDetail'");
    target.mRlDetail = finder.castView(view, R.id.rl_detail, "field 'mRlDetail'");
    return unbinder;
  }

  /**
   * Protected and returning the concrete type, so a subclass can return its own unbinder that
   * overrides clearFields.
   */
  protected SystemMsgAdapter$MsgPhotoFloatHolder$$ViewBinder.MsgPhotoFloatHolderUnbinder<T> createUnbinder(
      T target) {
    return new SystemMsgAdapter$MsgPhotoFloatHolder$$ViewBinder.MsgPhotoFloatHolderUnbinder<>(target);
  }

  protected static class MsgPhotoFloatHolderUnbinder<T extends SystemMsgAdapter.MsgPhotoFloatHolder> implements Unbinder {
    private T target;

    protected MsgPhotoFloatHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run; the check comes before clearFields,
      // so a second call fails instead of touching the holder again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field assigned in bind but left out here
     * would keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.mFramePhoto = null;
      target.mIvPhoto = null;
      target.mIvCelebrateImg = null;
      target.mTvFloat = null;
      target.mRelaFloat = null;
      target.mTvUName = null;
      target.mTvUArea = null;
      target.mTvUTime = null;
      target.mRlDetail = null;
    }
  }
}
