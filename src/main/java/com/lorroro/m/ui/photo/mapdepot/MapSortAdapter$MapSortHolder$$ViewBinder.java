/*
 * Binds a MapSortHolder's title text view and flow layout from its item view by id, and clears
 * them again on unbind. bind looks up each required view, casts it into the holder's field and
 * returns an unbinder that keeps the holder. unbind nulls both fields and then drops the holder,
 * so a second unbind throws.
 */
package com.lorroro.m.ui.photo.mapdepot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.flowlayout.FlowLayout;

public class MapSortAdapter$MapSortHolder$$ViewBinder<T extends MapSortAdapter.MapSortHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		HolderUnbinder unbinder = this.createUnbinder(target);
		View view;
		// findRequiredView fails when the id is missing from the source; the quoted string names
		// the field in that failure message.
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
		target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
		return unbinder;
	}

	protected MapSortAdapter$MapSortHolder$$ViewBinder.HolderUnbinder<T> createUnbinder(T target) {
		return new HolderUnbinder<>(target);
	}

	protected static class HolderUnbinder<T extends MapSortAdapter.MapSortHolder> implements Unbinder {
		private T target;

		protected HolderUnbinder(T target) {
			this.target = target;
		}

		protected void unbindFields(T target) {
			target.mTvTitle = null;
			target.mFlowLayout = null;
		}

		@Override
		public final void unbind() {
			// target is nulled after the first unbind, so this check allows exactly one successful
			// unbind.
			if(this.target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.unbindFields(this.target);
				this.target = null;
			}
		}
	}
}
