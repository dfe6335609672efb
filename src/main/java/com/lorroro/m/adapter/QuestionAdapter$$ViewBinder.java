/*
 * Binds eleven views of a QuestionAdapter target by resource id and clears them again on unbind.
 * bind finds each id in source through the Finder, casts it to the field's type, assigns it, and
 * then returns an unbinder that holds the target. That unbinder nulls the same fields, and it can
 * be used once only.
 */
package com.lorroro.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

/**
 * The type parameter lets a subclass of QuestionAdapter be bound by this same binder.
 */
public class QuestionAdapter$$ViewBinder<T extends QuestionAdapter> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through the overridable createUnbinder before any lookup runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the quoted text names the field in the error raised when source has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.iv_icon_user, "field 'ivIconUser'");
    // castView is given the same id and text, so a view of the wrong class is reported against
    // this field.
    target.ivIconUser = (SimpleDraweeView) finder.castView(view, R.id.iv_icon_user, "field 'ivIconUser'");
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = (TextView) finder.castView(view, R.id.tv_name_user, "field 'tvNameUser'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = (TextView) finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_pic_user, "field 'tvPicUser'");
    target.tvPicUser = (TextView) finder.castView(view, R.id.tv_pic_user, "field 'tvPicUser'");
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate'");
    target.tvPrivate = (TextView) finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    view = finder.findRequiredView(source, R.id.tv_private_user, "field 'tvPrivateUser'");
    target.tvPrivateUser = (TextView) finder.castView(view, R.id.tv_private_user, "field 'tvPrivateUser'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = (TextView) finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tv_fans_user, "field 'tvFansUser'");
    target.tvFansUser = (TextView) finder.castView(view, R.id.tv_fans_user, "field 'tvFansUser'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = (LinearLayout) finder.castView(view, R.id.ll_num, "field 'llNum'");
    view = finder.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser'");
    target.tvAddressUser = (TextView) finder.castView(view, R.id.tv_address_user, "field 'tvAddressUser'");
    view = finder.findRequiredView(source, R.id.tv_info_user, "field 'tvInfoUser'");
    target.tvInfoUser = (TextView) finder.castView(view, R.id.tv_info_user, "field 'tvInfoUser'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, after which it keeps no reference to the target.
   */
  protected static class InnerUnbinder<T extends QuestionAdapter> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so any second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eleven fields that bind sets. It is overridable so subclasses can clear
     * more.
     */
    protected void unbind(T target) {
      target.ivIconUser = null;
      target.tvNameUser = null;
      target.tvGender = null;
      target.tvPicUser = null;
      target.tvPrivate = null;
      target.tvPrivateUser = null;
      target.tvFans = null;
      target.tvFansUser = null;
      target.llNum = null;
      target.tvAddressUser = null;
      target.tvInfoUser = null;
    }
  }
}
