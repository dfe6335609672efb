/*
 * Binds the footer holder's single normalTime text field to its view and returns an unbinder that
 * sets it back to null. A second unbind throws IllegalStateException, because the stored target is
 * cleared after the first.
 */
package com.lorroro.m.ui.acitivty.homepage.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FeedsAdapter$BottomViewHolder$$ViewBinder<T extends FeedsAdapter.BottomViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The lookup is required, so a footer layout without normalTime fails here at bind time
		// rather than later at setText.
		view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
		target.normalTime = (TextView)finder.castView(view, R.id.normalTime, "field 'normalTime'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends FeedsAdapter.BottomViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.normalTime = null;
		}
	}
}
