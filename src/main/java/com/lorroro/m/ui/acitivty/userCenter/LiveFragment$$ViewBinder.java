/*
 * Binds LiveFragment's annotated view fields to the views in its inflated layout and routes clicks
 * on nine of those views to the fragment's single onClick method. bind looks up each view by id,
 * casts it to the field's type and assigns it to the fragment. It also keeps every clickable view
 * in an InnerUnbinder. The fragment later calls unbind on that object once to detach the listeners
 * and null the fields.
 */
package com.lorroro.m.ui.acitivty.userCenter;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ViewBinder<T> {
  /**
   * Walks the layout ids in a fixed order and assigns each found view to the matching target
   * field. It attaches a listener only to views that have a click binding, and returns the
   * unbinder that holds those views.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // In ButterKnife a required view that is absent makes the bind fail. The description string
    // names the field and method so the error says which binding broke.
    view = finder.findRequiredView(source, R.id.iv_icon_user, "field 'ivIconUser' and method 'onClick'");
    // castView converts the found View to the field's declared type, here a SimpleDraweeView.
    target.ivIconUser = finder.castView(view, R.id.iv_icon_user, "field 'ivIconUser'");
    // Only views that get a listener are stored, so unbind can later remove that listener from the
    // same view object.
    unbinder.ivIconUserView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap gives one
    // onClick call. Every listener here forwards to the same target.onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click binding is only assigned to the fragment and is not recorded in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = finder.castView(view, R.id.tv_name_user, "field 'tvNameUser'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClick'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    unbinder.tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_user, "field 'tvPicUser'");
    target.tvPicUser = finder.castView(view, R.id.tv_pic_user, "field 'tvPicUser'");
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
    target.tvPrivate = finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    unbinder.tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private_user, "field 'tvPrivateUser' and method 'onClick'");
    target.tvPrivateUser = finder.castView(view, R.id.tv_private_user, "field 'tvPrivateUser'");
    unbinder.tvPrivateUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    unbinder.tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans_user, "field 'tvFansUser' and method 'onClick'");
    target.tvFansUser = finder.castView(view, R.id.tv_fans_user, "field 'tvFansUser'");
    unbinder.tvFansUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view = finder.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser'");
    target.tvAddressUser = finder.castView(view, R.id.tv_address_user, "field 'tvAddressUser'");
    view = finder.findRequiredView(source, R.id.tv_info_user, "field 'tvInfoUser'");
    target.tvInfoUser = finder.castView(view, R.id.tv_info_user, "field 'tvInfoUser'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    unbinder.vhIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare' and method 'onClick'");
    target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
    unbinder.vhIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is assigned without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.vh_iv_private, "field 'vhIvPrivate' and method 'onClick'");
    target.vhIvPrivate = finder.castView(view, R.id.vh_iv_private, "field 'vhIvPrivate'");
    unbinder.vhIvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
    target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
    // The caller keeps this handle and must call unbind on it exactly once when the views go away.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the nine views that carry click listeners, one field per
   * clickable binding set up in bind.
   */
  protected static class InnerUnbinder<T extends LiveFragment> implements Unbinder {
    private T target;

    View ivIconUserView;

    View tvGenderView;

    View tvPrivateView;

    View tvPrivateUserView;

    View tvFansView;

    View tvFansUserView;

    View vhIvBackView;

    View vhIvShareView;

    View vhIvPrivateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final one-shot guard: the first call clears the bindings and nulls target, and any second
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before nulling the matching field, so a view that outlives the
     * fragment no longer holds a listener that refers back to target.
     */
    protected void unbind(T target) {
      ivIconUserView.setOnClickListener(null);
      target.ivIconUser = null;
      target.tvNameUser = null;
      tvGenderView.setOnClickListener(null);
      target.tvGender = null;
      target.tvPicUser = null;
      tvPrivateView.setOnClickListener(null);
      target.tvPrivate = null;
      tvPrivateUserView.setOnClickListener(null);
      target.tvPrivateUser = null;
      tvFansView.setOnClickListener(null);
      target.tvFans = null;
      tvFansUserView.setOnClickListener(null);
      target.tvFansUser = null;
      target.llNum = null;
      target.tvAddressUser = null;
      target.tvInfoUser = null;
      target.tabLayout = null;
      target.appbar = null;
      target.viewPager = null;
      target.coordinator = null;
      vhIvBackView.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      vhIvShareView.setOnClickListener(null);
      target.vhIvShare = null;
      target.viewLine = null;
      vhIvPrivateView.setOnClickListener(null);
      target.vhIvPrivate = null;
      target.rlBase = null;
    }
  }
}
