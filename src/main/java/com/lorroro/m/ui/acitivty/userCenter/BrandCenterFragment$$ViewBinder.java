/*
 * Finds each view of the brand center layout by id, casts it to the type of the matching fragment
 * field and stores it on the fragment. Every clickable view gets a debounced listener that
 * forwards to the fragment's single onClick. bind returns an InnerUnbinder that keeps its own
 * references to those clickable views. The first unbind call removes their listeners and nulls
 * every bound field; a second call throws.
 */
package com.lorroro.m.ui.acitivty.userCenter;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

/**
 * Binds a BrandCenterFragment, or a subclass, to its inflated view tree; source is the root view
 * that Finder searches for each id.
 */
public class BrandCenterFragment$$ViewBinder<T extends BrandCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method where one exists, so a failed lookup
    // reports which binding was missing.
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
    target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so it is stored without castView.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
    target.tvPrivate = finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    // The unbinder keeps its own reference because unbind later nulls target.tvPrivate, and it
    // still needs the view to remove its listener.
    unbinder.tvPrivateView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the fragment's onClick switches on its id, so all ten listeners
        // can share one handler.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    unbinder.tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_bg_brand, "field 'viewBgBrand'");
    target.viewBgBrand = finder.castView(view, R.id.view_bg_brand, "field 'viewBgBrand'");
    view = finder.findRequiredView(source, R.id.iv_icon_brand, "field 'ivIconBrand' and method 'onClick'");
    target.ivIconBrand = finder.castView(view, R.id.iv_icon_brand, "field 'ivIconBrand'");
    unbinder.ivIconBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_brand, "field 'tvNameBrand'");
    target.tvNameBrand = finder.castView(view, R.id.tv_name_brand, "field 'tvNameBrand'");
    view = finder.findRequiredView(source, R.id.tv_pic_brand, "field 'tvPicBrand' and method 'onClick'");
    target.tvPicBrand = finder.castView(view, R.id.tv_pic_brand, "field 'tvPicBrand'");
    unbinder.tvPicBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private_brand, "field 'tvPrivateBrand' and method 'onClick'");
    target.tvPrivateBrand = finder.castView(view, R.id.tv_private_brand, "field 'tvPrivateBrand'");
    unbinder.tvPrivateBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans_brand, "field 'tvFansBrand' and method 'onClick'");
    target.tvFansBrand = finder.castView(view, R.id.tv_fans_brand, "field 'tvFansBrand'");
    unbinder.tvFansBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view = finder.findRequiredView(source, R.id.tv_address_brand, "field 'tvAddressBrand'");
    target.tvAddressBrand = finder.castView(view, R.id.tv_address_brand, "field 'tvAddressBrand'");
    view = finder.findRequiredView(source, R.id.rl_show, "field 'rlShow' and method 'onClick'");
    target.rlShow = finder.castView(view, R.id.rl_show, "field 'rlShow'");
    unbinder.rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tabLayout and viewPager are bound here, but the fragment links them together only later, in
    // initView.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    unbinder.vhIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare' and method 'onClick'");
    target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
    unbinder.vhIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_iv_private, "field 'vhIvPrivate' and method 'onClick'");
    target.vhIvPrivate = finder.castView(view, R.id.vh_iv_private, "field 'vhIvPrivate'");
    unbinder.vhIvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is what callers must keep; dropping it leaves no way to clear these
    // bindings and listeners.
    return unbinder;
  }

  /**
   * This overridable factory lets a subclass binder return an InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus one view per clickable id, and undoes what bind did.
   */
  protected static class InnerUnbinder<T extends BrandCenterFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as cleared.
     */
    private T target;

    /**
     * The clickable views below are package-visible so that bind can fill them in directly after
     * construction.
     */
    View tvPrivateView;

    View tvFansView;

    View ivIconBrandView;

    View tvPicBrandView;

    View tvPrivateBrandView;

    View tvFansBrandView;

    View rlShowView;

    View vhIvBackView;

    View vhIvShareView;

    View vhIvPrivateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of setting null on a fragment that was already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) returns, so an exception thrown while clearing
      // leaves the guard unset.
      target = null;
    }

    /**
     * Clears fields in the order they were bound, removing each click listener before nulling the
     * matching field so that no detached view still calls into the fragment.
     */
    protected void unbind(T target) {
      target.rlBase = null;
      target.viewLine = null;
      tvPrivateView.setOnClickListener(null);
      target.tvPrivate = null;
      tvFansView.setOnClickListener(null);
      target.tvFans = null;
      target.viewBgBrand = null;
      ivIconBrandView.setOnClickListener(null);
      target.ivIconBrand = null;
      target.tvNameBrand = null;
      tvPicBrandView.setOnClickListener(null);
      target.tvPicBrand = null;
      tvPrivateBrandView.setOnClickListener(null);
      target.tvPrivateBrand = null;
      tvFansBrandView.setOnClickListener(null);
      target.tvFansBrand = null;
      target.llNum = null;
      target.tvAddressBrand = null;
      rlShowView.setOnClickListener(null);
      target.rlShow = null;
      target.tabLayout = null;
      target.viewPager = null;
      vhIvBackView.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      vhIvShareView.setOnClickListener(null);
      target.vhIvShare = null;
      vhIvPrivateView.setOnClickListener(null);
      target.vhIvPrivate = null;
    }
  }
}
