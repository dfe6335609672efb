/*
 * Connects an AnswerViewHolder's nine view fields to the views in its item and clears them again
 * later. bind looks up each id through the Finder as a required view, casts it to the field's
 * declared type and assigns it, so a missing id or a wrong widget class throws during bind. The
 * string passed with each lookup names the target field for the error message. The returned
 * InnerUnbinder keeps the holder so that unbind can null the same nine fields.
 */
package com.lorroro.m.ui.acitivty.homepage.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class FeedsAdapter$AnswerViewHolder$$ViewBinder<T extends FeedsAdapter.AnswerViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is built before any lookup but is returned only after every field has been
		// assigned; if a required view is missing, the exception leaves the caller with no
		// unbinder.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
		target.ivUIcon = (SimpleDraweeView)finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
		view = finder.findRequiredView(source, R.id.ivAnswerPhoto, "field 'ivAnswerPhoto'");
		target.ivAnswerPhoto = (SimpleDraweeView)finder.castView(view, R.id.ivAnswerPhoto, "field 'ivAnswerPhoto'");
		view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
		target.tvUName = (TextView)finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
		view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
		target.tvQuestion = (TextView)finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
		view = finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
		target.tvAnswer = (TextView)finder.castView(view, R.id.tvAnswer, "field 'tvAnswer'");
		view = finder.findRequiredView(source, R.id.tvLikeNum, "field 'tvLikeNum'");
		target.tvLikeNum = (TextView)finder.castView(view, R.id.tvLikeNum, "field 'tvLikeNum'");
		view = finder.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum'");
		target.tvCommentNum = (TextView)finder.castView(view, R.id.tvCommentNum, "field 'tvCommentNum'");
		view = finder.findRequiredView(source, R.id.tv_u_time, "field 'tvUTime'");
		target.tvUTime = (TextView)finder.castView(view, R.id.tv_u_time, "field 'tvUTime'");
		view = finder.findRequiredView(source, R.id.tvFeedType, "field 'tvFeedType'");
		target.tvFeedType = (TextView)finder.castView(view, R.id.tvFeedType, "field 'tvFeedType'");
		return unbinder;
	}

	/**
	 * This is an overridable factory, so a subclass binder can return an unbinder that also clears
	 * fields of its own.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends FeedsAdapter.AnswerViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind throws instead of passing silently, because target is set to null
			// after the first call.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * This must null exactly the fields that bind assigned. A field added to bind but not here
		 * stays referenced after unbind.
		 */
		protected void unbind(T target) {
			target.ivUIcon = null;
			target.ivAnswerPhoto = null;
			target.tvUName = null;
			target.tvQuestion = null;
			target.tvAnswer = null;
			target.tvLikeNum = null;
			target.tvCommentNum = null;
			target.tvUTime = null;
			target.tvFeedType = null;
		}
	}
}
