/*
 * Connects each annotated view field of UserManagerFragment to the view with the matching resource
 * id inside a source, and wires nine of those views to the fragment's shared onClick handler. bind
 * looks up, casts and assigns all twenty fields in turn, then returns an InnerUnbinder that
 * remembers the clickable views. Calling unbind on that object detaches the click listeners and
 * sets every bound field back to null, and it may be called only once.
 */
package com.lorroro.m.ui.acitivty.homepage.userCenter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * The bound on T lets subclasses of the fragment reuse this binder, since it writes only fields
 * declared on UserManagerFragment and calls only its onClick.
 */
public class UserManagerFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.homepage.userCenter.UserManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the id is
    // absent from source, so all twenty views must exist in the layout; castView then converts to
    // the field's declared type, again naming the field if the cast fails.
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'");
    // The same View is also kept on the unbinder because unbind later nulls target.ivSet and still
    // needs a reference to remove the listener.
    unbinder.ivSetView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // to target.onClick, which tells the views apart by id; the other eight clickable views below
    // follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    unbinder.ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'listTitle'");
    target.listTitle = finder.castView(view, R.id.list_title, "field 'listTitle'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onClick'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    unbinder.tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    unbinder.tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cache_size, "field 'cacheSize'");
    target.cacheSize = finder.castView(view, R.id.cache_size, "field 'cacheSize'");
    view = finder.findRequiredView(source, R.id.setting_six, "field 'settingSix' and method 'onClick'");
    target.settingSix = finder.castView(view, R.id.setting_six, "field 'settingSix'");
    unbinder.settingSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    unbinder.tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.fl_update, "field 'flUpdate' and method 'onClick'");
    target.flUpdate = finder.castView(view, R.id.fl_update, "field 'flUpdate'");
    unbinder.flUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_use, "field 'rlUse' and method 'onClick'");
    target.rlUse = finder.castView(view, R.id.rl_use, "field 'rlUse'");
    unbinder.rlUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onClick'");
    target.tvUpgrade = finder.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'");
    unbinder.tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds target and the nine clickable views until unbind is called.
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return an InnerUnbinder subtype whose unbind(T) clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the references needed to undo bind: the fragment and each view that received a click
   * listener.
   */
  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.homepage.userCenter.UserManagerFragment> implements Unbinder {
    private T target;

    /**
     * Each of these nine fields is set in bind right after its view is found and is read only by
     * unbind(T) to clear that view's listener.
     */
    View ivSetView;

    View ivIconView;

    View tvRecommendView;

    View tvFeedbackView;

    View settingSixView;

    View tvAboutView;

    View flUpdateView;

    View rlUseView;

    View tvUpgradeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind call throws
      // instead of running unbind(T) on null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after unbind(T) returns is what lets the check above catch repeat calls.
      target = null;
    }

    /**
     * Protected so a subclass can extend the cleanup; it relies on bind having completed, since
     * every stored view is dereferenced without a null check.
     */
    protected void unbind(T target) {
      target.vhTvTitle = null;
      // Listeners are removed through the remembered views rather than the target fields, which
      // are being set to null in the same pass; removing them also drops each listener's reference
      // to target.
      ivSetView.setOnClickListener(null);
      target.ivSet = null;
      ivIconView.setOnClickListener(null);
      target.ivIcon = null;
      target.tvName = null;
      target.ivType = null;
      target.tvAddress = null;
      target.listTitle = null;
      tvRecommendView.setOnClickListener(null);
      target.tvRecommend = null;
      tvFeedbackView.setOnClickListener(null);
      target.tvFeedback = null;
      target.cacheSize = null;
      settingSixView.setOnClickListener(null);
      target.settingSix = null;
      tvAboutView.setOnClickListener(null);
      target.tvAbout = null;
      target.scrollView = null;
      target.loadingView = null;
      target.tvUpdate = null;
      target.tvVersion = null;
      flUpdateView.setOnClickListener(null);
      target.flUpdate = null;
      rlUseView.setOnClickListener(null);
      target.rlUse = null;
      target.rlTitle = null;
      tvUpgradeView.setOnClickListener(null);
      target.tvUpgrade = null;
    }
  }
}
