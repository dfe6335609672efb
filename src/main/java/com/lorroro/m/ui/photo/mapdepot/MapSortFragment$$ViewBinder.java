/*
 * Binds MapSortFragment's recycler view, swipe refresh layout and loading view by id. It also
 * sends clicks on the mFlRoot view to the fragment's onClick. Clicks pass through a
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession. The
 * unbinder keeps the clicked view so that unbind can remove its listener. It then nulls the three
 * fields and drops the target, and any later unbind throws.
 */
package com.lorroro.m.ui.photo.mapdepot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;

public class MapSortFragment$$ViewBinder<T extends MapSortFragment> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		FragmentUnbinder unbinder = this.createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'");
		target.mRecycleView = finder.castView(view, R.id.mRecycleView, "field 'mRecycleView'");
		view = finder.findRequiredView(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'");
		target.mSwipeRefresh = finder.castView(view, R.id.mSwipeRefresh, "field 'mSwipeRefresh'");
		view = finder.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
		target.mLoadingView = finder.castView(view, R.id.mLoadingView, "field 'mLoadingView'");
		// mFlRoot has no field on the target, so the view is kept on the unbinder only to detach
		// its listener later.
		view = finder.findRequiredView(source, R.id.mFlRoot, "method 'onClick'");
		unbinder.sourceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		return unbinder;
	}

	protected MapSortFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
		return new FragmentUnbinder<>(target);
	}

	protected static class FragmentUnbinder<T extends MapSortFragment> implements Unbinder {
		private T target;
		/**
		 * Set during bind and read in unbindFields; it has to be assigned before unbind is called.
		 */
		View sourceView;

		protected FragmentUnbinder(T target) {
			this.target = target;
		}

		protected void unbindFields(T target) {
			target.mRecycleView = null;
			target.mSwipeRefresh = null;
			target.mLoadingView = null;
			// Removing the listener stops the anonymous click handler, which captures target, from
			// reaching the fragment after unbind.
			this.sourceView.setOnClickListener(null);
		}

		@Override
		public final void unbind() {
			if(this.target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.unbindFields(this.target);
				this.target = null;
			}
		}
	}
}
