/*
 * Binds the banner holder's container and image fields to the rl and ivPhoto views and returns an
 * unbinder that nulls both. Each lookup must find its view and cast it to the field's type, and
 * each bind allows exactly one unbind.
 */
package com.lorroro.m.ui.acitivty.homepage.feed;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class FeedsAdapter$BannerViewHolder$$ViewBinder<T extends FeedsAdapter.BannerViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.rl, "field 'relativeLayout'");
		target.relativeLayout = (RelativeLayout)finder.castView(view, R.id.rl, "field 'relativeLayout'");
		view = finder.findRequiredView(source, R.id.ivPhoto, "field 'simpleDraweeView'");
		target.simpleDraweeView = (SimpleDraweeView)finder.castView(view, R.id.ivPhoto, "field 'simpleDraweeView'");
		return unbinder;
	}

	/**
	 * This is overridable, so a subclass can supply an unbinder that also clears its own fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends FeedsAdapter.BannerViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A repeated unbind throws, since target is cleared after the first one.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.relativeLayout = null;
			target.simpleDraweeView = null;
		}
	}
}
