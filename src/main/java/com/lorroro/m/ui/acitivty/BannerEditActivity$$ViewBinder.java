/*
 * Binds BannerEditActivity's views by id into its fields and wires three of them to the activity's
 * onClick, returning an unbinder that undoes this. bind looks up each view with findRequiredView
 * and casts it into its field. For the top bar's left, title and right buttons it also stores the
 * view on the unbinder and sets a listener that forwards to target.onClick. InnerUnbinder keeps
 * the target and those three views; unbind clears the listeners, nulls every bound field and then
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.lorroro.m.ui.acitivty;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.ui.view.PhotoView;

public class BannerEditActivity$$ViewBinder<T extends BannerEditActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails when the id is absent from the layout, and the description string
		// names the field and method in that error.
		view = finder.findRequiredView(source, R.id.topbar_left_btn, "field 'topbarLeftBtn' and method 'onClick'");
		target.topbarLeftBtn = finder.castView(view, R.id.topbar_left_btn, "field 'topbarLeftBtn'");
		// The view is kept on the unbinder so its listener can still be removed after the field
		// has been nulled.
		unbinder.topbarLeftBtnView = view;
		// DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid
		// double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.topbar_title_tv, "field 'topbarTitleTv' and method 'onClick'");
		target.topbarTitleTv = finder.castView(view, R.id.topbar_title_tv, "field 'topbarTitleTv'");
		unbinder.topbarTitleTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// ivAblum has no click handler, so it needs no view slot on the unbinder.
		view = finder.findRequiredView(source, R.id.iv_ablum, "field 'ivAblum'");
		target.ivAblum = finder.castView(view, R.id.iv_ablum, "field 'ivAblum'");
		view = finder.findRequiredView(source, R.id.topbar_right_btn, "field 'topbarRightBtn' and method 'onClick'");
		target.topbarRightBtn = finder.castView(view, R.id.topbar_right_btn, "field 'topbarRightBtn'");
		unbinder.topbarRightBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_comm_topbar, "field 'llCommTopbar'");
		target.llCommTopbar = finder.castView(view, R.id.ll_comm_topbar, "field 'llCommTopbar'");
		view = finder.findRequiredView(source, R.id.ll_crop, "field 'llCrop'");
		target.llCrop = finder.castView(view, R.id.ll_crop, "field 'llCrop'");
		view = finder.findRequiredView(source, R.id.frame_photo, "field 'framePhoto'");
		target.framePhoto = finder.castView(view, R.id.frame_photo, "field 'framePhoto'");
		view = finder.findRequiredView(source, R.id.photo_wall_grid, "field 'photoWallGrid'");
		target.photoWallGrid = finder.castView(view, R.id.photo_wall_grid, "field 'photoWallGrid'");
		view = finder.findRequiredView(source, R.id.select_img_listView, "field 'selectImgListView'");
		target.selectImgListView = finder.castView(view, R.id.select_img_listView, "field 'selectImgListView'");
		view = finder.findRequiredView(source, R.id.crop, "field 'crop'");
		target.crop = finder.castView(view, R.id.crop, "field 'crop'");
		return unbinder;
	}

	/**
	 * Creating the unbinder through an overridable method lets a subclass binder supply its own
	 * InnerUnbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends BannerEditActivity> implements Unbinder {
		private T target;

		View topbarLeftBtnView;
		View topbarTitleTvView;
		View topbarRightBtnView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// target is nulled after the first unbind, which is how a repeated call is detected.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			this.target = null;
		}

		/**
		 * Listeners are cleared before the fields are nulled, so the views no longer hold the
		 * activity through the anonymous listeners.
		 */
		protected void unbind(final T target) {
			topbarLeftBtnView.setOnClickListener(null);
			target.topbarLeftBtn = null;
			topbarTitleTvView.setOnClickListener(null);
			target.topbarTitleTv = null;
			target.ivAblum = null;
			topbarRightBtnView.setOnClickListener(null);
			target.topbarRightBtn = null;
			target.llCommTopbar = null;
			target.llCrop = null;
			target.framePhoto = null;
			target.photoWallGrid = null;
			target.selectImgListView = null;
			target.crop = null;
		}
	}
}
