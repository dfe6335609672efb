/*
 * Binds the publish-house-info fragment's views into its fields and routes taps on eight of those
 * views to the fragment's single onClick method. bind looks up every view by id in source and
 * assigns it, then returns an InnerUnbinder that holds the eight clickable views. Calling unbind
 * later detaches their listeners and nulls the fragment's view fields. bind must run before
 * unbind, and unbind may run only once per binding.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * T may be the fragment or any subclass, so the view fields it writes to must be accessible from
 * this package rather than private.
 */
public class PublishHouseInfoFragment$$ViewBinder<T extends PublishHouseInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // found; subclasses can override createUnbinder to supply their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws, using the description text, if the id is not present
    // in source, so a layout missing any of these ids fails at bind time rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onClick'");
    target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
    // The unbinder keeps its own reference so it can clear the listener regardless of what happens
    // to the fragment's ivCover field.
    unbinder.ivCoverView = view;
    // Every listener here forwards to the same target.onClick, which dispatches on the view id;
    // the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text, loading and frame views below are display-only: they get a field but no listener,
    // so the unbinder does not track them.
    view = finder.findRequiredView(source, R.id.tvTitleContent, "field 'tvTitleContent'");
    target.tvTitleContent = finder.castView(view, R.id.tvTitleContent, "field 'tvTitleContent'");
    view = finder.findRequiredView(source, R.id.tvPreSayContent, "field 'tvPreSayContent'");
    target.tvPreSayContent = finder.castView(view, R.id.tvPreSayContent, "field 'tvPreSayContent'");
    view = finder.findRequiredView(source, R.id.tvConstructionContent, "field 'tvConstructionContent'");
    target.tvConstructionContent = finder.castView(view, R.id.tvConstructionContent, "field 'tvConstructionContent'");
    view = finder.findRequiredView(source, R.id.tvLocationContent, "field 'tvLocationContent'");
    target.tvLocationContent = finder.castView(view, R.id.tvLocationContent, "field 'tvLocationContent'");
    view = finder.findRequiredView(source, R.id.tvSizeContent, "field 'tvSizeContent'");
    target.tvSizeContent = finder.castView(view, R.id.tvSizeContent, "field 'tvSizeContent'");
    view = finder.findRequiredView(source, R.id.tvSpendContent, "field 'tvSpendContent'");
    target.tvSpendContent = finder.castView(view, R.id.tvSpendContent, "field 'tvSpendContent'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.flCover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.flCover, "field 'flCover'");
    view = finder.findRequiredView(source, R.id.tvAddCover, "field 'tvAddCover'");
    target.tvAddCover = finder.castView(view, R.id.tvAddCover, "field 'tvAddCover'");
    // llEditCover and the rl rows are bound only for their clicks and have no fragment field, so
    // the unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.llEditCover, "method 'onClick'");
    unbinder.llEditCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTitle, "method 'onClick'");
    unbinder.rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPreSay, "method 'onClick'");
    unbinder.rlPreSayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlConstruction, "method 'onClick'");
    unbinder.rlConstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlLocation, "method 'onClick'");
    unbinder.rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSpend, "method 'onClick'");
    unbinder.rlSpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSize, "method 'onClick'");
    unbinder.rlSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eight views with listeners; the eight view fields are package-visible
   * so bind can fill them in directly.
   */
  protected static class InnerUnbinder<T extends PublishHouseInfoFragment> implements Unbinder {
    /**
     * Set to null once unbinding finishes, which is what makes a second unbind call throw.
     */
    private T target;

    View ivCoverView;

    View llEditCoverView;

    View rlTitleView;

    View rlPreSayView;

    View rlConstructionView;

    View rlSizeView;

    View rlLocationView;

    View rlSpendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running again against fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-target work succeeds, so a failure inside unbind(target) leaves
      // the binding marked as still active.
      target = null;
    }

    /**
     * Removing the listeners drops the anonymous classes created in bind, each of which captures
     * target; nulling the fields stops the fragment from pointing at views of a layout it no
     * longer shows.
     */
    protected void unbind(T target) {
      ivCoverView.setOnClickListener((View.OnClickListener) null);
      target.ivCover = null;

      target.tvTitleContent = null;
      target.tvPreSayContent = null;
      target.tvConstructionContent = null;
      target.tvLocationContent = null;
      target.tvSizeContent = null;
      target.tvSpendContent = null;
      target.loadingView = null;
      target.flCover = null;
      target.tvAddCover = null;

      llEditCoverView.setOnClickListener((View.OnClickListener) null);
      rlTitleView.setOnClickListener((View.OnClickListener) null);
      rlPreSayView.setOnClickListener((View.OnClickListener) null);
      rlConstructionView.setOnClickListener((View.OnClickListener) null);
      rlLocationView.setOnClickListener((View.OnClickListener) null);
      rlSpendView.setOnClickListener((View.OnClickListener) null);
      rlSizeView.setOnClickListener((View.OnClickListener) null);
    }
  }
}
