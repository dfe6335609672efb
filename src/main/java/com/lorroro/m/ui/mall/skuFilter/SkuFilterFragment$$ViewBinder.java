/*
 * Connects each view in the fragment's layout to its field on the fragment and sends clicks from
 * seven views to the fragment's single onClick method. bind looks up every id with
 * findRequiredView and casts it into the matching field. For each clickable view it also records
 * the view on the returned unbinder and attaches a debounced listener. The unbinder keeps the
 * fragment until unbind is called, then nulls the fields and clears those listeners. Calling
 * unbind a second time throws.
 */
package com.lorroro.m.ui.mall.skuFilter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class SkuFilterFragment$$ViewBinder<T extends com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error findRequiredView raises when this id is
    // not in the layout.
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    target.flBottom = finder.castView(view, R.id.fl_bottom, "field 'flBottom'");
    view = finder.findRequiredView(source, R.id.iv_spu, "field 'ivSpu' and method 'onClick'");
    target.ivSpu = finder.castView(view, R.id.iv_spu, "field 'ivSpu'");
    // The view is kept on the unbinder so its listener can still be cleared after target.ivSpu has
    // been nulled.
    unbinder.ivSpuView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choosed_sku, "field 'tvChoosedSku'");
    target.tvChoosedSku = finder.castView(view, R.id.tv_choosed_sku, "field 'tvChoosedSku'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tvBuyPrice'");
    target.tvBuyPrice = finder.castView(view, R.id.tv_buy_price, "field 'tvBuyPrice'");
    view = finder.findRequiredView(source, R.id.tv_sell_price, "field 'tvSellPrice'");
    target.tvSellPrice = finder.castView(view, R.id.tv_sell_price, "field 'tvSellPrice'");
    view = finder.findRequiredView(source, R.id.ll_params, "field 'llParams'");
    target.llParams = finder.castView(view, R.id.ll_params, "field 'llParams'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_limit_num, "field 'tvLimitNum'");
    target.tvLimitNum = finder.castView(view, R.id.tv_limit_num, "field 'tvLimitNum'");
    view = finder.findRequiredView(source, R.id.rl_choose_num, "field 'rlChooseNum'");
    target.rlChooseNum = finder.castView(view, R.id.rl_choose_num, "field 'rlChooseNum'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
    unbinder.ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onClick'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    unbinder.tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    unbinder.tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_spu_tips, "field 'tvSpuTips'");
    target.tvSpuTips = finder.castView(view, R.id.tv_spu_tips, "field 'tvSpuTips'");
    view = finder.findRequiredView(source, R.id.ll_operate, "field 'llOperate'");
    target.llOperate = finder.castView(view, R.id.ll_operate, "field 'llOperate'");
    // iv_close and iv_plus have no field on the fragment, so the unbinder's reference is the only
    // handle used to clear their listeners.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_plus, "method 'onClick'");
    unbinder.plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }


  /**
   * Keeps the bound fragment plus the seven views that got click listeners, so that unbind can
   * undo both kinds of binding.
   */
  protected static class FragmentUnbinder<T extends com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment> implements Unbinder {
    private T target;

    View ivSpuView;
    View ivMinusView;
    View tvAddCartView;
    View tvBuyView;
    View tvConfirmView;
    View closeView;
    View plusView;


    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the bound fields in the same order bind set them, and removes the click listeners so
     * the views can no longer call back into the fragment.
     */
    protected void unbindViews(T target) {
      target.flBottom = null;

      ivSpuView.setOnClickListener(null);
      target.ivSpu = null;

      target.tvChoosedSku = null;

      target.tvStock = null;

      target.tvBuyPrice = null;

      target.tvSellPrice = null;

      target.llParams = null;

      target.tvNum = null;

      target.tvLimitNum = null;

      target.rlChooseNum = null;

      target.progressBar = null;

      ivMinusView.setOnClickListener(null);
      target.ivMinus = null;

      tvAddCartView.setOnClickListener(null);
      target.tvAddCart = null;

      tvBuyView.setOnClickListener(null);
      target.tvBuy = null;

      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;

      target.tvSpuTips = null;

      target.llOperate = null;

      closeView.setOnClickListener(null);
      plusView.setOnClickListener(null);

    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released, so a second unbind throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // Dropping the reference marks these bindings as released and lets the next unbind call
      // throw.
      target = null;

    }
  }

}
