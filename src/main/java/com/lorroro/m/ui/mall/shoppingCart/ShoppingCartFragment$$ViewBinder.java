/*
 * Binds the shopping-cart screen's views to the fields of a ShoppingCartFragment and sends the
 * clicks of six of those views to the fragment's single onClick. bind looks up each view in the
 * source by its resource id, casts it to the field's type and stores it on the target. It returns
 * an unbinder that keeps the six clickable views, so that unbind can detach their listeners and
 * set every bound field back to null. bind is meant to run once the layout exists, and unbind
 * exactly once afterwards, because a second unbind throws.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.RmbView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ViewBinder<T> {

	@Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first so that each clickable view can be recorded on it at the
		// moment it is bound.
		ViewBinderUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails when the id is absent from the source, and the description string
		// names the field in that failure. castView then turns the view into the field's declared
		// type.
		target.mVhIvBack = finder.castView(finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'"), R.id.vh_iv_back, "field 'mVhIvBack'");
		target.mVhTvTitle = finder.castView(finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'"), R.id.vh_tv_title, "field 'mVhTvTitle'");
		target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
		target.mTvSmallTitle = finder.castView(finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'"), R.id.tv_small_title, "field 'mTvSmallTitle'");
		target.mLlAggreagtion = finder.castView(finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'"), R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
		target.mVhIvNote = finder.castView(finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'"), R.id.vh_iv_note, "field 'mVhIvNote'");
		target.mVhIvRight = finder.castView(finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'"), R.id.vh_iv_right, "field 'mVhIvRight'");
		// A clickable view is kept in a local so that one instance is cast into the field,
		// remembered by the unbinder and given the listener. unbind later detaches that same
		// instance.
		View view1 = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight' and method 'onClick'");
		target.mVhTvRight = finder.castView(view1, R.id.vh_tv_right, "field 'mVhTvRight'");
		unbinder.vhTvRightView = view1;
		// The debouncing listener ignores a click that follows an accepted one too closely, so a
		// quick double tap calls the fragment once. All six listeners forward to target.onClick,
		// which tells them apart by view id.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);

			}
		});
		target.mVhIvShare = finder.castView(finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'"), R.id.vh_iv_share, "field 'mVhIvShare'");
		target.mViewHead = finder.castView(finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'"), R.id.view_head, "field 'mViewHead'");
		target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
		target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
		target.mAllCheckBox = finder.castView(finder.findRequiredView(source, R.id.all_check_box, "field 'mAllCheckBox'"), R.id.all_check_box, "field 'mAllCheckBox'");
		target.mTotalPrice = finder.castView(finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'"), R.id.total_price, "field 'mTotalPrice'");
		View view2 = finder.findRequiredView(source, R.id.go_pay, "field 'mGoPay' and method 'onClick'");
		target.mGoPay = finder.castView(view2, R.id.go_pay, "field 'mGoPay'");
		unbinder.goPayView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);

			}
		});
		target.mOrderInfo = finder.castView(finder.findRequiredView(source, R.id.order_info, "field 'mOrderInfo'"), R.id.order_info, "field 'mOrderInfo'");
		View view3 = finder.findRequiredView(source, R.id.tv_all_collect, "field 'mTvAllCollect' and method 'onClick'");
		target.mTvAllCollect = finder.castView(view3, R.id.tv_all_collect, "field 'mTvAllCollect'");
		unbinder.tvAllCollectView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);

			}
		});
		View view4 = finder.findRequiredView(source, R.id.tv_del_goods, "field 'mTvDelGoods' and method 'onClick'");
		target.mTvDelGoods = finder.castView(view4, R.id.tv_del_goods, "field 'mTvDelGoods'");
		unbinder.tvDelGoodsView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);

			}
		});
		target.mManageGoods = finder.castView(finder.findRequiredView(source, R.id.manage_goods, "field 'mManageGoods'"), R.id.manage_goods, "field 'mManageGoods'");
		target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'");
		View view5 = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice' and method 'onClick'");
		target.tvCouponPrice = finder.castView(view5, R.id.tv_coupon_price, "field 'tvCouponPrice'");
		unbinder.tvCouponPriceView = view5;
		view5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);

			}
		});
		target.linPrice = finder.castView(finder.findRequiredView(source, R.id.lin_price, "field 'linPrice'"), R.id.lin_price, "field 'linPrice'");
		View view6 = finder.findRequiredView(source, R.id.iv_link, "field 'ivLink' and method 'onClick'");
		target.ivLink = finder.castView(view6, R.id.iv_link, "field 'ivLink'");
		unbinder.ivLinkView = view6;
		view6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);

			}
		});
		target.linBottom = finder.castView(finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'"), R.id.lin_bottom, "field 'linBottom'");
		// The caller must keep this unbinder and call unbind when the views go away, or the
		// fragment keeps references to them.
		return unbinder;
	}

	/**
	 * Protected so that a subclass can return its own unbinder type while bind still records the
	 * clickable views on it.
	 */
	protected ViewBinderUnbinder<T> createUnbinder(T target) {
		return new ViewBinderUnbinder<>(target);
	}

	/**
	 * Holds the bound fragment and the six views that received click listeners. A null target
	 * marks bindings that are already cleared.
	 */
	protected static class ViewBinderUnbinder<T extends ShoppingCartFragment> implements Unbinder {
        private T target;
        View vhTvRightView;
        View goPayView;
        View tvAllCollectView;
        View tvDelGoodsView;
        View tvCouponPriceView;
        View ivLinkView;


        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

		/**
		 * Each listener is removed through the unbinder's own reference before the matching field
		 * is nulled, so the view drops its reference back to the fragment even if the field was
		 * reassigned meanwhile.
		 */
		protected void clearFields(T target) {
			target.mVhIvBack = null;
			target.mVhTvTitle = null;
			target.mTvTitle = null;
			target.mTvSmallTitle = null;
			target.mLlAggreagtion = null;
			target.mVhIvNote = null;
			target.mVhIvRight = null;
			this.vhTvRightView.setOnClickListener(null);
			target.mVhTvRight = null;
			target.mVhIvShare = null;
			target.mViewHead = null;
			target.mRecycleView = null;
			target.mSwipeRefresh = null;
			target.mAllCheckBox = null;
			target.mTotalPrice = null;
			this.goPayView.setOnClickListener(null);
			target.mGoPay = null;
			target.mOrderInfo = null;
			this.tvAllCollectView.setOnClickListener(null);
			target.mTvAllCollect = null;
			this.tvDelGoodsView.setOnClickListener(null);
			target.mTvDelGoods = null;
			target.mManageGoods = null;
			target.mLoadingView = null;
			this.tvCouponPriceView.setOnClickListener(null);
			target.tvCouponPrice = null;
			target.linPrice = null;
			this.ivLinkView.setOnClickListener(null);
			target.ivLink = null;
			target.linBottom = null;
		}

        @Override
        public final void unbind() {
            // Because target is nulled after the first clear, a repeated unbind reaches this check
            // and throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }
    }

}
