/*
 * Binds the nine views of a DecorateCardViewHolder to their ids and clears them again later. bind
 * finds each view in the source, casts it to the type of its field, and stores it in the holder.
 * It then returns an unbinder that holds the same holder. That unbinder sets all nine fields back
 * to null when unbind is called. A second call throws, so clearing happens at most once for each
 * bind.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class DecorateCardViewHolder$$ViewBinder<T extends DecorateCardViewHolder> implements ViewBinder<T> {
	@Override
	@SuppressWarnings("unchecked")
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is created before the lookups, but it is returned only after all nine views
		// have been found. findRequiredView fails as soon as any id is missing from the layout.
		DecorateCardViewHolder$$ViewBinder.CardViewHolderUnbinder<T> unbinder = createUnbinder(target);
		// Every field goes through castView, so a view whose class does not match its field type
		// fails here rather than at its first use.
		target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
		target.ivCard = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivCard, "field 'ivCard'"), R.id.ivCard, "field 'ivCard'");
		target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'");
		target.ivAvatar = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
		target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
		target.tvAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAction, "field 'tvAction'"), R.id.tvAction, "field 'tvAction'");
		target.rlItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'"), R.id.rlItem, "field 'rlItem'");
		target.llItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llItem, "field 'llItem'"), R.id.llItem, "field 'llItem'");
		// vShadow is also an HhzImageView, the same as ivCard and ivAvatar.
		target.vShadow = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.vShadow, "field 'vShadow'"), R.id.vShadow, "field 'vShadow'");
		return unbinder;
	}

	protected DecorateCardViewHolder$$ViewBinder.CardViewHolderUnbinder<T> createUnbinder(T target) {
		return new DecorateCardViewHolder$$ViewBinder.CardViewHolderUnbinder<T>(target);
	}

	protected static class CardViewHolderUnbinder<T extends DecorateCardViewHolder> implements Unbinder {

		/**
		 * The holder to clear. It is set to null after the first unbind.
		 */
		private T target;

		protected CardViewHolderUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Clears the same nine fields that bind assigns, so the two lists must be kept in step
		 * when a field is added.
		 */
		protected void unbindViews(T target) {
			target.tvTitle = null;
			target.ivCard = null;
			target.tvDesc = null;
			target.ivAvatar = null;
			target.tvName = null;
			target.tvAction = null;
			target.rlItem = null;
			target.llItem = null;
			target.vShadow = null;
		}

		@Override
		public final void unbind() {
			final T target = this.target;
			// A null target means the bindings were already cleared, so the call throws instead of
			// repeating.
			if(target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				unbindViews(target);
				this.target = null;
			}
		}
	}
}
