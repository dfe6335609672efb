/*
 * Connects the article holder's nine view fields to their layout ids and returns an unbinder that
 * nulls them again. These fields are the avatar, name, time line, cover, title, content text,
 * label pair and attention icon. Each view is looked up as required and cast to the field's
 * declared type, so a missing id or mismatched widget class fails during bind. The holder's
 * constructor uses ivArticleCover, ivAttention, ivUIcon, tvUName and tvFeedLable right after
 * binding, so those fields must already be set by then.
 */
package com.lorroro.m.ui.acitivty.homepage.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class FeedsAdapter$FeedsArticleViewHolder$$ViewBinder<T extends FeedsAdapter.FeedsArticleViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// Creating the unbinder first lets it hold the target. It is only handed back once all
		// nine lookups have succeeded.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
		target.ivUIcon = (SimpleDraweeView)finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
		view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
		target.tvUName = (TextView)finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
		view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
		target.tvUArea = (TextView)finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
		view = finder.findRequiredView(source, R.id.ivArticleCover, "field 'ivArticleCover'");
		target.ivArticleCover = (SimpleDraweeView)finder.castView(view, R.id.ivArticleCover, "field 'ivArticleCover'");
		view = finder.findRequiredView(source, R.id.tvArticleTitle, "field 'tvArticleTitle'");
		target.tvArticleTitle = (TextView)finder.castView(view, R.id.tvArticleTitle, "field 'tvArticleTitle'");
		view = finder.findRequiredView(source, R.id.tvArticleContent, "field 'tvArticleContent'");
		target.tvArticleContent = (TextView)finder.castView(view, R.id.tvArticleContent, "field 'tvArticleContent'");
		view = finder.findRequiredView(source, R.id.tvFeedLable, "field 'tvFeedLable'");
		target.tvFeedLable = (TextView)finder.castView(view, R.id.tvFeedLable, "field 'tvFeedLable'");
		view = finder.findRequiredView(source, R.id.rlFeedLable, "field 'rlFeedLable'");
		target.rlFeedLable = (RelativeLayout)finder.castView(view, R.id.rlFeedLable, "field 'rlFeedLable'");
		// ivAttention is bound even though the holder's constructor hides it at once, so the
		// layout must still contain iv_attention.
		view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
		target.ivAttention = (ImageView)finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
		return unbinder;
	}

	/**
	 * This is an overridable factory for the unbinder returned by bind.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends FeedsAdapter.FeedsArticleViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// This guards against a double unbind. target is nulled after the first call, so the
			// second one throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the same nine fields that bind set. Keep both lists in step when fields are added
		 * or removed.
		 */
		protected void unbind(T target) {
			target.ivUIcon = null;
			target.tvUName = null;
			target.tvUArea = null;
			target.ivArticleCover = null;
			target.tvArticleTitle = null;
			target.tvArticleContent = null;
			target.tvFeedLable = null;
			target.rlFeedLable = null;
			target.ivAttention = null;
		}
	}
}
