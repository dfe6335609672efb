/*
 * Binds the question holder's six view fields to their ids and returns an unbinder that nulls
 * them. The fields are the avatar, name, question text, focus count, answer count and feed type.
 * Lookups are required and typed, so a missing id or a wrong widget class throws during bind,
 * before the holder's constructor attaches the user-click listener to ivUIcon and tvUName.
 */
package com.lorroro.m.ui.acitivty.homepage.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class FeedsAdapter$QuestionViewHolder$$ViewBinder<T extends FeedsAdapter.QuestionViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The answer, article and image binders use these same ids. Each lookup is made against
		// the given source, so only the views inside this holder's item are found.
		view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
		target.ivUIcon = (SimpleDraweeView)finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
		view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
		target.tvUName = (TextView)finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
		view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
		target.tvQuestion = (TextView)finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
		view = finder.findRequiredView(source, R.id.tvFocusNum, "field 'tvFocusNum'");
		target.tvFocusNum = (TextView)finder.castView(view, R.id.tvFocusNum, "field 'tvFocusNum'");
		view = finder.findRequiredView(source, R.id.tvAnswerNum, "field 'tvAnswerNum'");
		target.tvAnswerNum = (TextView)finder.castView(view, R.id.tvAnswerNum, "field 'tvAnswerNum'");
		view = finder.findRequiredView(source, R.id.tvFeedType, "field 'tvFeedType'");
		target.tvFeedType = (TextView)finder.castView(view, R.id.tvFeedType, "field 'tvFeedType'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends FeedsAdapter.QuestionViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind throws, since target is set to null after the first.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the six fields that bind assigned, so a new field must be added to both methods.
		 */
		protected void unbind(T target) {
			target.ivUIcon = null;
			target.tvUName = null;
			target.tvQuestion = null;
			target.tvFocusNum = null;
			target.tvAnswerNum = null;
			target.tvFeedType = null;
		}
	}
}
