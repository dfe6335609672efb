/*
 * Binds the seven views of a DecorateAdapter.TabViewHolder to their ids and clears them again
 * later. bind looks up each view in the source by id, stores it in the matching field of the
 * target, and returns an unbinder that holds the same target. Calling unbind on that unbinder sets
 * every field back to null, and it can be called only once.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorateAdapter$TabViewHolder$$ViewBinder<T extends DecorateAdapter.TabViewHolder> implements ViewBinder<T> {
	@Override
	@SuppressWarnings("unchecked")
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is created before any lookup, but it is returned only after all seven views
		// have been found. findRequiredView fails when an id is missing from the layout.
		DecorateAdapter$TabViewHolder$$ViewBinder.TabViewHolderUnbinder<T> unbinder = createUnbinder(target);
		// The two line views are stored as plain View, so they need no cast. The remaining five
		// fields are passed through castView to their declared widget types.
		target.lineNote = (View) finder.findRequiredView(source, R.id.lineNote, "field 'lineNote'");
		target.lineWiki = (View) finder.findRequiredView(source, R.id.lineWiki, "field 'lineWiki'");
		target.llTab = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTab, "field 'llTab'"), R.id.llTab, "field 'llTab'");
		target.llNote = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNote, "field 'llNote'"), R.id.llNote, "field 'llNote'");
		target.llWiki = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llWiki, "field 'llWiki'"), R.id.llWiki, "field 'llWiki'");
		target.tvNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'"), R.id.tvNote, "field 'tvNote'");
		target.tvWiki = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWiki, "field 'tvWiki'"), R.id.tvWiki, "field 'tvWiki'");
		return unbinder;
	}

	protected DecorateAdapter$TabViewHolder$$ViewBinder.TabViewHolderUnbinder<T> createUnbinder(T target) {
		return new DecorateAdapter$TabViewHolder$$ViewBinder.TabViewHolderUnbinder<T>(target);
	}

	protected static class TabViewHolderUnbinder<T extends DecorateAdapter.TabViewHolder> implements Unbinder {

		/**
		 * The holder this unbinder clears. Null means unbind has already run.
		 */
		private T target;

		protected TabViewHolderUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Clears the same seven fields that bind sets. A field added to bind must also be added
		 * here.
		 */
		protected void unbindViews(T target) {
			target.lineNote = null;
			target.lineWiki = null;
			target.llTab = null;
			target.llNote = null;
			target.llWiki = null;
			target.tvNote = null;
			target.tvWiki = null;
		}

		@Override
		public final void unbind() {
			// The target is read into a local first so that a second call can be detected. A
			// repeated unbind throws instead of running again.
			final T target = this.target;
			if(target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				unbindViews(target);
				this.target = null;
			}
		}
	}
}
