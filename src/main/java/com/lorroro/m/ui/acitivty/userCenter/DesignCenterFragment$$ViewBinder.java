/*
 * Wires DesignCenterFragment's views from an inflated layout into its fields and sends taps on ten
 * of those views to the fragment's single onClick method. bind looks up each id with
 * findRequiredView and casts the result to the field's type. For each clickable view, it also
 * keeps the raw View on an InnerUnbinder so the listener can be removed later. The returned
 * Unbinder reverses both steps. It may be called once; a second call throws because the first call
 * nulls its target.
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
 * T allows a subclass of DesignCenterFragment to reuse these same bindings, since every field and
 * onClick is reached through the base type.
 */
public class DesignCenterFragment$$ViewBinder<T extends DesignCenterFragment> implements ViewBinder<T> {
  /**
   * source is the root view that the fragment passes in. Every lookup is required, so if the
   * layout lacks any of these ids, findRequiredView throws, and the description string names the
   * field in that error.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is bound.
    // createUnbinder is the hook a subclass binder can override to return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon_design, "field 'ivIconDesign' and method 'onClick'");
    target.ivIconDesign = finder.castView(view, R.id.iv_icon_design, "field 'ivIconDesign'");
    // The view is stored on the unbinder as well as in the fragment field, so unbind can clear its
    // listener through a reference the fragment does not control.
    unbinder.ivIconDesignView = view;
    // The debounced listener passes the tapped view to onClick, which tells its cases apart by
    // view id. That is why all ten clickable views share one handler and one listener shape.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_design, "field 'tvNameDesign'");
    target.tvNameDesign = finder.castView(view, R.id.tv_name_design, "field 'tvNameDesign'");
    view = finder.findRequiredView(source, R.id.tv_pic_design, "field 'tvPicDesign' and method 'onClick'");
    target.tvPicDesign = finder.castView(view, R.id.tv_pic_design, "field 'tvPicDesign'");
    unbinder.tvPicDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private_design, "field 'tvPrivateDesign' and method 'onClick'");
    target.tvPrivateDesign = finder.castView(view, R.id.tv_private_design, "field 'tvPrivateDesign'");
    unbinder.tvPrivateDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans_design, "field 'tvFansDesign' and method 'onClick'");
    target.tvFansDesign = finder.castView(view, R.id.tv_fans_design, "field 'tvFansDesign'");
    unbinder.tvFansDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast; they get no unbinder field because
    // they have no listener to detach.
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view = finder.findRequiredView(source, R.id.tv_mark_design, "field 'tvMarkDesign'");
    target.tvMarkDesign = finder.castView(view, R.id.tv_mark_design, "field 'tvMarkDesign'");
    view = finder.findRequiredView(source, R.id.tv_address_design, "field 'tvAddressDesign'");
    target.tvAddressDesign = finder.castView(view, R.id.tv_address_design, "field 'tvAddressDesign'");
    view = finder.findRequiredView(source, R.id.tv_info_design, "field 'tvInfoDesign'");
    target.tvInfoDesign = finder.castView(view, R.id.tv_info_design, "field 'tvInfoDesign'");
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
    view = finder.findRequiredView(source, R.id.vh_iv_private, "field 'vhIvPrivate' and method 'onClick'");
    target.vhIvPrivate = finder.castView(view, R.id.vh_iv_private, "field 'vhIvPrivate'");
    unbinder.vhIvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_show, "field 'rlShow' and method 'onClick'");
    target.rlShow = finder.castView(view, R.id.rl_show, "field 'rlShow'");
    unbinder.rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare' and method 'onClick'");
    target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
    unbinder.vhIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
    target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is assigned without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
    target.tvPrivate = finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    unbinder.tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The caller keeps this to release the bindings when the fragment's view is torn down.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the ten clickable views between bind and unbind. The fields are
   * package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends DesignCenterFragment> implements Unbinder {
    /**
     * Serves as the only record of whether unbinding has already happened: non-null means bound,
     * null means cleared.
     */
    private T target;

    View ivIconDesignView;

    View tvPicDesignView;

    View tvPrivateDesignView;

    View tvFansDesignView;

    View vhIvBackView;

    View vhIvPrivateView;

    View rlShowView;

    View vhIvShareView;

    View tvPrivateView;

    View tvFansView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind reaches this check with target already null and fails instead of clearing
      // fields twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Removes each click listener before nulling the matching field, so the views stop holding
     * listeners that point back to the fragment. Every field that bind set is nulled, so the
     * fragment keeps no views from a torn-down layout.
     */
    protected void unbind(T target) {
      ivIconDesignView.setOnClickListener(null);
      target.ivIconDesign = null;
      target.tvNameDesign = null;
      tvPicDesignView.setOnClickListener(null);
      target.tvPicDesign = null;
      tvPrivateDesignView.setOnClickListener(null);
      target.tvPrivateDesign = null;
      tvFansDesignView.setOnClickListener(null);
      target.tvFansDesign = null;
      target.llNum = null;
      target.tvMarkDesign = null;
      target.tvAddressDesign = null;
      target.tvInfoDesign = null;
      target.tabLayout = null;
      target.viewPager = null;
      vhIvBackView.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      vhIvPrivateView.setOnClickListener(null);
      target.vhIvPrivate = null;
      rlShowView.setOnClickListener(null);
      target.rlShow = null;
      vhIvShareView.setOnClickListener(null);
      target.vhIvShare = null;
      target.rlBase = null;
      target.viewLine = null;
      tvPrivateView.setOnClickListener(null);
      target.tvPrivate = null;
      tvFansView.setOnClickListener(null);
      target.tvFans = null;
    }
  }
}
