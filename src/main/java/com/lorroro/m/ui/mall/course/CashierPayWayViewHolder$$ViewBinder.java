/*
 * Binds CashierPayWayViewHolder's icon, pay-way name, selection mark and channel label to views
 * found by resource id in the row view, and returns an Unbinder that nulls those fields. Every
 * lookup is required: a missing or wrongly typed view fails with a message naming the field. No
 * click handling is set up here, because the holder sets its own row listener.
 */
package com.lorroro.m.ui.mall.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class CashierPayWayViewHolder$$ViewBinder<T extends CashierPayWayViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source) { ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.ivIcon = ((HhzImageView)finder.castView((View)finder.findRequiredView(source, 2131362901, "field 'ivIcon'"), 2131362901, "field 'ivIcon'"));
    
    target.tvPayway = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131365106, "field 'tvPayway'"), 2131365106, "field 'tvPayway'"));
    
    target.ivSelected = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131363003, "field 'ivSelected'"), 2131363003, "field 'ivSelected'"));
    
    target.tvChannel = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131365454, "field 'tvChannel'"), 2131365454, "field 'tvChannel'"));
    
    return unbinder; }
  /**
   * Protected, so a subclass binder can return its own unbinder subclass.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) { return new ViewHolderUnbinder<>(target); }
  
  protected static class ViewHolderUnbinder<T extends CashierPayWayViewHolder> implements Unbinder { private T target;
    
    protected ViewHolderUnbinder(T target) { this.target = target; }
    
    protected void unbindViews(T target)
    {
      target.ivIcon = null;
      
      target.tvPayway = null;
      
      target.ivSelected = null;
      
      target.tvChannel = null;
    }
    
    @Override
    public final void unbind() {
      T target = this.target;
      // Only one unbind is allowed; the second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
