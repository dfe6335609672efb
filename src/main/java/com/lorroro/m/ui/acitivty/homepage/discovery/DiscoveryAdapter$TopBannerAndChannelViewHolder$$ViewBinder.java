/*
 * Wires a TopBannerAndChannelViewHolder to its layout: bannerFeeds is looked up and cast to
 * ConvenientBanner, and six channel views each get a debouncing click listener that forwards to
 * target.onClick. The returned InnerUnbinder keeps those six views so unbind can detach their
 * listeners and null bannerFeeds. bind must run to the end before unbind, since unbind
 * dereferences every stored view.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public class DiscoveryAdapter$TopBannerAndChannelViewHolder$$ViewBinder<T extends DiscoveryAdapter.TopBannerAndChannelViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bannerFeeds, "field 'bannerFeeds'");
    target.bannerFeeds = (ConvenientBanner) finder.castView(view, R.id.bannerFeeds, "field 'bannerFeeds'");
    // The description names the onClick method, so a missing channel view is reported against that
    // method rather than a field.
    view = finder.findRequiredView(source, R.id.tvAllHouse, "method 'onClick'");
    // Kept so unbind can remove this listener later; the same step repeats for the other five
    // channel views.
    unbinder.allHouseView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGuide, "method 'onClick'");
    unbinder.guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopic, "method 'onClick'");
    unbinder.topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvActivity, "method 'onClick'");
    unbinder.activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRecommend, "method 'onClick'");
    unbinder.recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFindDesigner, "method 'onClick'");
    unbinder.findDesignerView = view;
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

  protected static class InnerUnbinder<T extends DiscoveryAdapter.TopBannerAndChannelViewHolder> implements Unbinder {
    private T target;

    /**
     * Package-private so bind can fill it; it stays null until bind stores the matching view.
     */
    View allHouseView;

    View guideView;

    View topicView;

    View activityView;

    View recommendView;

    View findDesignerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bannerFeeds = null;
      // Removing the listeners drops the anonymous instances that hold a reference to target.
      allHouseView.setOnClickListener(null);
      guideView.setOnClickListener(null);
      topicView.setOnClickListener(null);
      activityView.setOnClickListener(null);
      recommendView.setOnClickListener(null);
      findDesignerView.setOnClickListener(null);
    }
  }
}
