/*
 * Wires ShippingCartCouponDialog's tab strip, pager and back button to views looked up by resource
 * id, and returns an Unbinder that later clears them. Each view is required and cast to its field
 * type; a missing or wrongly typed view fails with a message naming the field. The back button's
 * view is also kept in the unbinder, so that its debounced click listener, which calls the
 * dialog's onClick, can be detached on unbind.
 */
package com.lorroro.m.ui.mall.coupon.couponDialog;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;

public class ShippingCartCouponDialog$$ViewBinder<T extends ShippingCartCouponDialog>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) { DialogUnbinder<T> unbinder = createUnbinder(target);
    target.mTableLayout = ((TabLayout)finder.castView((View)finder.findRequiredView(source, 2131364427, "field 'mTableLayout'"), 2131364427, "field 'mTableLayout'"));
    
    target.mViewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, 2131365899, "field 'mViewPager'"), 2131365899, "field 'mViewPager'"));
    View view;
    view = (View)finder.findRequiredView(source, 2131365859, "field 'mVhIvBack' and method 'onClick'"); target.mVhIvBack = (ImageView)finder.castView(view, 2131365859, "field 'mVhIvBack'");
    
    // Kept so unbindViews can remove the listener; otherwise the view would keep a reference to
    // the dialog and could still call onClick after unbinding.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    return unbinder; }
  
  protected DialogUnbinder<T> createUnbinder(T target) {
    return new DialogUnbinder<>(target);
  }
  
  protected static class DialogUnbinder<T extends ShippingCartCouponDialog> implements Unbinder
  {
    View backView;
    private T target;
    
    protected DialogUnbinder(T target) { this.target = target; }
    
    protected void unbindViews(T target)
    {
      target.mTableLayout = null;
      
      target.mViewPager = null;
      
      this.backView.setOnClickListener(null);
      
      target.mVhIvBack = null;
    }
    
    @Override
    public final void unbind() {
      T target = this.target;
      // Only the first unbind does work: target is nulled afterwards, so a second call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
