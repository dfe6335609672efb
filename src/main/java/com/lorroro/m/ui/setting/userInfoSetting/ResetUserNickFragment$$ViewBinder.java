/*
 * Wires the reset-nickname fragment to its layout. bind looks up each required view by id, casts
 * it into the matching fragment field, and hooks the save and close views to the fragment's
 * onClick. It returns an unbinder that remembers those two views. Calling unbind detaches both
 * click listeners and nulls every bound field; a second call throws because the target is already
 * cleared.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ResetUserNickFragment$$ViewBinder<T extends ResetUserNickFragment> implements ViewBinder<T> {

  /**
   * Creates the unbinder for the given fragment.
   *
   * @param target Target fragment.
   * @param <T> Type of the target fragment.
   * @return Specific fragment unbinder.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    // Overridable factory hook, called by bind before any view is looked up, so a subclass can
    // supply its own unbinder.
    return new FragmentUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // is what its error message names.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // The raw view is kept on the unbinder because tvSave is nulled on unbind while its click
    // listener still has to be removed.
    unbinder.saveButton = view;

    // Clicks go to the fragment's single onClick, which tells save and close apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.tv_unavailable_reason, "field 'tvUnAvailableReason'");
    target.tvUnAvailableReason = finder.castView(view, R.id.tv_unavailable_reason, "field 'tvUnAvailableReason'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.closeButton = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    return unbinder;
  }

  /**
   * Simple fragment unbinder implementation that nullifies all view references held by
   * this fragment.
   */
  protected static class FragmentUnbinder<T extends ResetUserNickFragment> implements Unbinder {
    private T target;

    /**
     * Kept only so clearFields can detach the listener after the fragment's own field is gone.
     */
    View saveButton;

    View closeButton;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the click listeners and view references of the fragment.
     *
     * @param target Fragment target. Type is the same as the unbinder own generic argument.
     */
    protected void clearFields(T target) {
      target.etUserName = null;
      target.ivBg = null;

      saveButton.setOnClickListener(null);
      target.tvSave = null;
      target.tvUnAvailableReason = null;

      closeButton.setOnClickListener(null);
      target.ivClose = null;
      target.tvRule = null;
      target.tvTitle = null;
    }

    @Override public final void unbind() {
      // Guards against a second unbind: the target is nulled below, so a repeat call fails this
      // check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
