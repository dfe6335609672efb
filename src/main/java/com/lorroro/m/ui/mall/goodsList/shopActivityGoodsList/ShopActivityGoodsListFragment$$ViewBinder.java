/*
 * Adds six shop-activity views to the bindings that the parent goods-list binder makes. super.bind
 * runs first and returns the unbinder, and then the extra fields are looked up. Its unbinder
 * extends the parent one, and clearFields nulls the parent's fields first and then the six added
 * here.
 */
package com.lorroro.m.ui.mall.goodsList.shopActivityGoodsList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorroro.m.ui.mall.goodsList.MallGoodsListFragment$$ViewBinder;

public class ShopActivityGoodsListFragment$$ViewBinder<T extends ShopActivityGoodsListFragment> extends MallGoodsListFragment$$ViewBinder<T> {


    @Override public Unbinder bind(Finder finder, T target, Object source) { 
      // The cast holds only when super.bind returns the object made by the createUnbinder override
      // below; any other unbinder type throws ClassCastException.
      ShopActivityFragmentUnbinder<T> unbinder = (ShopActivityFragmentUnbinder<T>) super.bind(finder, target, source);
      target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365324, "field 'tvTitle'"), 2131365324, "field 'tvTitle'");
      target.tvActivityName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364590, "field 'tvActivityName'"), 2131364590, "field 'tvActivityName'");
      target.tvActivityRule = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364591, "field 'tvActivityRule'"), 2131364591, "field 'tvActivityRule'");
      target.tvActivityDesc = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364587, "field 'tvActivityDesc'"), 2131364587, "field 'tvActivityDesc'");
      target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362781, "field 'ivBack'"), 2131362781, "field 'ivBack'");
      target.ivShop = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363008, "field 'ivShop'"), 2131363008, "field 'ivShop'");
      return unbinder; }

    @Override
    protected ShopActivityFragmentUnbinder<T> createUnbinder(T target) { 
      return new ShopActivityFragmentUnbinder<>(target); }

    protected static class ShopActivityFragmentUnbinder<T extends ShopActivityGoodsListFragment> extends MallGoodsListFragment$$ViewBinder.ViewBinderUnbinder<T> {

      protected ShopActivityFragmentUnbinder(T target) {
        super(target);
      }

      @Override
      protected void clearFields(T target) {
        // Calls super first, so one unbind clears both the parent's fields and these.
        super.clearFields(target);
        target.tvTitle = null;
        target.tvActivityName = null;
        target.tvActivityRule = null;
        target.tvActivityDesc = null;
        target.ivBack = null;
        target.ivShop = null;
      }
    }
  }
