/*
 * Binds the brand edit screen's views by id into its fields, and attaches a debounced click
 * listener to four of them that forwards to the activity's onClick. bind needs every listed view
 * to exist in the source, or it fails. It returns an InnerUnbinder that keeps the four clickable
 * views, so that unbind can later remove their listeners and null every bound field. unbind may be
 * called only once.
 */
package com.lorroro.m.ui.acitivty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BrandEditActivity$$ViewBinder<T extends BrandEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any view is bound, so each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in source. The quoted text names the field in that
    // error, so a missing view in the layout stops binding at the first absent id.
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.view_bg_brand, "field 'viewBgBrand'");
    target.viewBgBrand = finder.castView(view, R.id.view_bg_brand, "field 'viewBgBrand'");
    view = finder.findRequiredView(source, R.id.choice_bg, "field 'choiceBg'");
    target.choiceBg = finder.castView(view, R.id.choice_bg, "field 'choiceBg'");
    view = finder.findRequiredView(source, R.id.iv_icon_brand, "field 'ivIconBrand'");
    target.ivIconBrand = finder.castView(view, R.id.iv_icon_brand, "field 'ivIconBrand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, R.id.iv_info, "field 'ivInfo'");
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // This description names both the field and the click method, because this view is needed for
    // both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Stored on the unbinder so that unbind can remove this listener without reading it back from
    // the activity.
    unbinder.ivBackView = view;
    // The debouncing listener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views forward to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choice, "field 'rlChoice' and method 'onClick'");
    target.rlChoice = finder.castView(view, R.id.rl_choice, "field 'rlChoice'");
    unbinder.rlChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.rl_icon, "field 'rlIcon' and method 'onClick'");
    target.rlIcon = finder.castView(view, R.id.rl_icon, "field 'rlIcon'");
    unbinder.rlIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrandEditActivity> implements Unbinder {
    /**
     * Non-null until unbind runs. Null means the bindings are already cleared.
     */
    private T target;

    View ivBackView;

    View tvSaveView;

    View rlChoiceView;

    View rlIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here and throws rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the saved view before the matching
     * activity field is nulled.
     */
    protected void unbind(T target) {
      target.vhTvTitle = null;
      target.rlHead = null;
      target.viewBgBrand = null;
      target.choiceBg = null;
      target.ivIconBrand = null;
      target.tvName = null;
      target.llName = null;
      target.ivInfo = null;
      target.etInfo = null;
      target.rlPhoto = null;
      target.ivIcon = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      rlChoiceView.setOnClickListener(null);
      target.rlChoice = null;
      target.tvSize = null;
      rlIconView.setOnClickListener(null);
      target.rlIcon = null;
    }
  }
}
