/*
 * Binds the fragment's views for ButterKnife. bind looks up each required view by id in the
 * source, casts it and stores it in the matching field of the target. The close button and the
 * designer image also get a click listener that forwards to the fragment's onClick. The returned
 * unbinder keeps those two views so that unbind can detach their listeners and null every bound
 * field. A second unbind call is rejected.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * The type bound keeps target typed as the fragment, so bind can write its package-private view
 * fields directly.
 */
public class FeedRecommendWaterFallFragment$$ViewBinder<T extends FeedRecommendWaterFallFragment> implements ViewBinder<T> {

	protected ViewUnbinder<T> createUnbinder(T target){
		return new ViewUnbinder<>(target);
	}

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {

		// The unbinder is created first so that each clickable view can be stored in it as soon as
		// it is looked up.
		ViewUnbinder<T> unbinder = createUnbinder( target );

		// findRequiredView fails when the id is missing from the layout, naming the field in its
		// message. castView then checks the view against the field's declared type.
		target.mRefreshView = finder.castView( finder.findRequiredView( source, R.id.mRefreshView, "field 'mRefreshView'" ) , R.id.mRefreshView, "field 'mRefreshView'" );
		target.mCoordinator = finder.castView( finder.findRequiredView( source, R.id.mCoordinator, "field 'mCoordinator'" ) , R.id.mCoordinator, "field 'mCoordinator'" );
		target.mRv = finder.castView( finder.findRequiredView( source, R.id.mRv, "field 'mRv'" ) , R.id.mRv, "field 'mRv'" );
		target.mLoadingView = finder.castView( finder.findRequiredView( source, R.id.mLoadingView, "field 'mLoadingView'" ) , R.id.mLoadingView, "field 'mLoadingView'" );
		target.relaRecommDesigner = finder.castView( finder.findRequiredView( source, R.id.rela_recomm_designer, "field 'relaRecommDesigner'" ) , R.id.rela_recomm_designer, "field 'relaRecommDesigner'" );
		 // The view is looked up once and kept in a local variable because it is used three times:
		 // cast into the field, stored in the unbinder, and given a listener.
		 View closeView = finder.findRequiredView( source, R.id.view_close_recomm , "field 'viewCloseRecomm' and method 'onClick'" );
		target.viewCloseRecomm = finder.castView( closeView, R.id.view_close_recomm, "field 'viewCloseRecomm'" );	
		unbinder.closeRecommView = closeView;
		// The debouncing listener ignores repeated clicks that come in quick succession, then
		// calls the fragment's single onClick, which switches on the view id.
		closeView.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				 target.onClick(v);
			}
		});

		 View designerView = finder.findRequiredView( source, R.id.iv_recomm_designer , "field 'ivRecommDesigner' and method 'onClick'" );
		target.ivRecommDesigner = finder.castView( designerView, R.id.iv_recomm_designer, "field 'ivRecommDesigner'" );	
		unbinder.recommDesignerView = designerView;
		designerView.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				 target.onClick(v);
			}
		});

		target.tvNewFeed = finder.castView( finder.findRequiredView( source, R.id.tv_new_feed, "field 'tvNewFeed'" ) , R.id.tv_new_feed, "field 'tvNewFeed'" );
		target.flHead = finder.castView( finder.findRequiredView( source, R.id.flHead, "field 'flHead'" ) , R.id.flHead, "field 'flHead'" );
		target.appBarLayout = finder.castView( finder.findRequiredView( source, R.id.appBarLayout, "field 'appBarLayout'" ) , R.id.appBarLayout, "field 'appBarLayout'" );
		return unbinder;
	}

	protected static class ViewUnbinder<T extends FeedRecommendWaterFallFragment> implements Unbinder {

		private T target;

		 View closeRecommView;
		 View recommDesignerView;

		protected ViewUnbinder(T target){
			this.target = target;
		}

		/**
		 * Listeners are removed through the views the unbinder holds, not the target's fields.
		 * Those fields are nulled in this same pass.
		 */
		protected void clearFields(T target){

		
			target.mRefreshView = null;
			target.mCoordinator = null;
			target.mRv = null;
			target.mLoadingView = null;
			target.relaRecommDesigner = null;
			closeRecommView.setOnClickListener(null);
			target.viewCloseRecomm = null;
			recommDesignerView.setOnClickListener(null);
			target.ivRecommDesigner = null;
			target.tvNewFeed = null;
			target.flHead = null;
			target.appBarLayout = null;
		}

		@Override
		public final void unbind() {
			// The target is nulled after clearing, so a second unbind finds null and throws
			// instead of touching views that are already released.
			T t = target;
			if (t == null) {
				throw new IllegalStateException( "Bindings already cleared." );
			}
			clearFields(t);
			target = null;
		}


	}



}
