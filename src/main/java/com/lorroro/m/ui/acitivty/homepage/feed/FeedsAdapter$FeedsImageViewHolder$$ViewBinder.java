package com.lorroro.m.ui.acitivty.homepage.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.ui.view.SearchTag;
import com.lorroro.m.widget.ImgNumView;

/**
 * Binds all eighteen annotated view fields of the photo feed holder and returns an unbinder that
 * nulls them. The fields run from avatar and photo through the four counter widgets and the label
 * pair to the like-animation image and the activity name. Each id is looked up as required and
 * cast to the field's type, so the SearchTag and ImgNumView fields need views of exactly those
 * custom classes. The holder's constructor attaches listeners and builds the like animator from
 * these fields right after binding. mAnimator is not a bound field and is never touched here.
 */
public class FeedsAdapter$FeedsImageViewHolder$$ViewBinder<T extends FeedsAdapter.FeedsImageViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
		target.ivUIcon = (SimpleDraweeView)finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
		view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
		target.tvUName = (TextView)finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
		view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
		target.tvUArea = (TextView)finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
		view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
		target.ivAttention = (ImageView)finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
		view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
		target.ivPhoto = (SimpleDraweeView)finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
		view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
		target.rlBase = (RelativeLayout)finder.castView(view, R.id.rl_base, "field 'rlBase'");
		// The field named tag is a SearchTag view and is unrelated to the tags set with setTag.
		// The cast fails if the view with the tag id is another widget class.
		view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
		target.tag = (SearchTag)finder.castView(view, R.id.tag, "field 'tag'");
		view = finder.findRequiredView(source, R.id.tv_photo_type, "field 'tvPhotoType'");
		target.tvPhotoType = (TextView)finder.castView(view, R.id.tv_photo_type, "field 'tvPhotoType'");
		view = finder.findRequiredView(source, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
		target.tvPhotoDescribe = (TextView)finder.castView(view, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
		// The counter ids do not match the roles the adapter gives them. tv_collect_num binds
		// tvCollectNum, which the holder wires to the like listener, and tv_private_num binds
		// tvPrivateNum, which is wired to the collect listener.
		view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
		target.tvCollectNum = (ImgNumView)finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
		view = finder.findRequiredView(source, R.id.tv_private_num, "field 'tvPrivateNum'");
		target.tvPrivateNum = (ImgNumView)finder.castView(view, R.id.tv_private_num, "field 'tvPrivateNum'");
		view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tvCommNum'");
		target.tvCommNum = (ImgNumView)finder.castView(view, R.id.tv_comm_num, "field 'tvCommNum'");
		view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'");
		target.tvShareNum = (ImgNumView)finder.castView(view, R.id.tv_share_num, "field 'tvShareNum'");
		view = finder.findRequiredView(source, R.id.lin_bott, "field 'linBott'");
		target.linBott = (LinearLayout)finder.castView(view, R.id.lin_bott, "field 'linBott'");
		view = finder.findRequiredView(source, R.id.tvFeedLable, "field 'tvFeedLable'");
		target.tvFeedLable = (TextView)finder.castView(view, R.id.tvFeedLable, "field 'tvFeedLable'");
		view = finder.findRequiredView(source, R.id.rlFeedLable, "field 'rlFeedLable'");
		target.rlFeedLable = (RelativeLayout)finder.castView(view, R.id.rlFeedLable, "field 'rlFeedLable'");
		// ivLikeAnim must be bound before the holder's constructor builds its double-tap animator
		// from it.
		view = finder.findRequiredView(source, R.id.ivLikeAnim, "field 'ivLikeAnim'");
		target.ivLikeAnim = (ImageView)finder.castView(view, R.id.ivLikeAnim, "field 'ivLikeAnim'");
		view = finder.findRequiredView(source, R.id.tvActivityName, "field 'tvActivityName'");
		target.tvActivityName = (TextView)finder.castView(view, R.id.tvActivityName, "field 'tvActivityName'");
		return unbinder;
	}

	/**
	 * This is an overridable factory, so a subclass binder can extend what unbind clears.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends FeedsAdapter.FeedsImageViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A repeated unbind throws, because target is cleared after the first call.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Nulls the same eighteen fields that bind assigned. mAnimator, created by the holder
		 * itself, is not cleared here.
		 */
		protected void unbind(T target) {
			target.ivUIcon = null;
			target.tvUName = null;
			target.tvUArea = null;
			target.ivAttention = null;
			target.ivPhoto = null;
			target.rlBase = null;
			target.tag = null;
			target.tvPhotoType = null;
			target.tvPhotoDescribe = null;
			target.tvCollectNum = null;
			target.tvPrivateNum = null;
			target.tvCommNum = null;
			target.tvShareNum = null;
			target.linBott = null;
			target.tvFeedLable = null;
			target.rlFeedLable = null;
			target.ivLikeAnim = null;
			target.tvActivityName = null;
		}
	}
}
