/*
 * Wires the views of an EditReleaseActivity layout into its fields, routes clicks to its onClick
 * method, and later undoes that wiring. bind looks up each of 14 views by resource id and casts
 * each into the matching target field. For 6 of them it also installs a debouncing click listener
 * that calls target.onClick, and keeps those 6 views in the InnerUnbinder it returns. Calling
 * unbind on that object once clears the listeners and nulls every bound field. So bind must run
 * before unbind, and unbind may run only once.
 */
package com.lorroro.m.ui.acitivty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class EditReleaseActivity$$ViewBinder<T extends EditReleaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure, so a layout lacking vh_iv_back stops binding here.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight'");
    target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'vhTvRight'");
    target.vhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'vhTvRight'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare'");
    target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onClick'");
    target.tvActivity = finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
    // Kept in the unbinder because unbind nulls target.tvActivity but still has to reach this view
    // to clear its listener.
    unbinder.tvActivityView = view;
    // Each clickable view gets its own debouncing listener, and all of them forward the clicked
    // view to the one target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The et_intro view is bound to the field named tvInfo, so that field and this id refer to the
    // same view.
    view = finder.findRequiredView(source, R.id.et_intro, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = finder.castView(view, R.id.et_intro, "field 'tvInfo'");
    unbinder.tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    unbinder.ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_avatar, "field 'linAvatar'");
    target.linAvatar = finder.castView(view, R.id.lin_avatar, "field 'linAvatar'");
    view = finder.findRequiredView(source, R.id.lin_zone_tag, "field 'linZoneTag' and method 'onClick'");
    target.linZoneTag = finder.castView(view, R.id.lin_zone_tag, "field 'linZoneTag'");
    unbinder.linZoneTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llAddTag, "field 'llAddTag'");
    target.llAddTag = finder.castView(view, R.id.llAddTag, "field 'llAddTag'");
    view = finder.findRequiredView(source, R.id.lin_else_tag, "field 'linElseTag' and method 'onClick'");
    target.linElseTag = finder.castView(view, R.id.lin_else_tag, "field 'linElseTag'");
    unbinder.linElseTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The returned unbinder holds the target and the six clickable views; the caller keeps it to
    // release them later.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with an extended
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind has to undo: the target and the views that received listeners.
   */
  protected static class InnerUnbinder<T extends EditReleaseActivity> implements Unbinder {
    private T target;

    View tvActivityView;

    View tvInfoView;

    View ivAvatarView;

    View linZoneTagView;

    View linElseTagView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second call throws instead of touching
      // nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field work, so the check above catches every later call.
      target = null;
    }

    /**
     * Removes each saved view's click listener and nulls every field bind set; the listener calls
     * go through the saved views, so they still work while the fields are nulled.
     */
    protected void unbind(T target) {
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.vhIvRight = null;
      target.vhTvRight = null;
      target.vhIvShare = null;
      tvActivityView.setOnClickListener(null);
      target.tvActivity = null;
      tvInfoView.setOnClickListener(null);
      target.tvInfo = null;
      target.tvNum = null;
      ivAvatarView.setOnClickListener(null);
      target.ivAvatar = null;
      target.linAvatar = null;
      linZoneTagView.setOnClickListener(null);
      target.linZoneTag = null;
      target.llAddTag = null;
      linElseTagView.setOnClickListener(null);
      target.linElseTag = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
    }
  }
}
