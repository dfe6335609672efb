/*
 * Binds the banner view of a DecorateBannerViewHolder to its id and later clears it. bind finds
 * and casts the view, then stores it in the holder. The returned unbinder sets the field back to
 * null on its one allowed call to unbind.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public class DecorateBannerViewHolder$$ViewBinder<T extends DecorateBannerViewHolder> implements ViewBinder<T> {
	@Override
	@SuppressWarnings("unchecked")
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is made first and returned only after the view has been found and cast.
		// findRequiredView fails when the id is absent.
		DecorateBannerViewHolder$$ViewBinder.BannerViewHolderUnbinder<T> unbinder = createUnbinder(target);
		target.banner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
		return unbinder;
	}

	protected DecorateBannerViewHolder$$ViewBinder.BannerViewHolderUnbinder<T> createUnbinder(T target) {
		return new DecorateBannerViewHolder$$ViewBinder.BannerViewHolderUnbinder<T>(target);
	}

	protected static class BannerViewHolderUnbinder<T extends DecorateBannerViewHolder> implements Unbinder {

		private T target;

		protected BannerViewHolderUnbinder(T target) {
			this.target = target;
		}

		protected void unbindViews(T target) {
			// Clears the only field that bind sets.
			target.banner = null;
		}

		@Override
		public final void unbind() {
			final T target = this.target;
			// A null target means unbind has already run, so a second call throws.
			if(target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				unbindViews(target);
				this.target = null;
			}
		}
	}
}
