/*
 * Binds six required views of an ErrorActivity by id and gives each one a debouncing click
 * listener that forwards the click to the activity's onClick. bind builds a ViewUnbinder that
 * keeps the target and the six views, so that the same object can later detach every listener.
 * unbind clears the six listeners and drops the target; calling it a second time throws
 * IllegalStateException, so each bind pairs with at most one unbind.
 */
package com.lorroro.m.ui.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ErrorActivity$$ViewBinder<T extends ErrorActivity> implements ViewBinder<T> {
	/**
	 * bind calls this first, and the returned unbinder holds the target until unbind.
	 */
	protected ViewUnbinder<T> createUnbinder(T target) {
		return new ViewUnbinder<T>(target);
	}

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		ViewUnbinder<T> viewUnbinder = createUnbinder(target);
		View view;
		// findRequiredView fails rather than returning null when no view has this id, so all six
		// views must be present in the source.
		view = finder.findRequiredView(source, 2131365979, "method 'onClick'");
		viewUnbinder.firstButton = view;
		// DebouncingOnClickListener shares one enabled flag across all such listeners and drops
		// clicks until the main loop re-enables it, so rapid taps reach onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, 2131361915, "method 'onClick'");
		viewUnbinder.secondButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, 2131361916, "method 'onClick'");
		viewUnbinder.thirdButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, 2131361917, "method 'onClick'");
		viewUnbinder.fourthButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, 2131361918, "method 'onClick'");
		viewUnbinder.fifthButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, 2131361914, "method 'onClick'");
		viewUnbinder.sixthButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		return viewUnbinder;
	}

	protected static class ViewUnbinder<T extends ErrorActivity> implements Unbinder {
		private T target;

		View firstButton;

		View secondButton;

		View thirdButton;

		View fourthButton;

		View fifthButton;

		View sixthButton;

		protected ViewUnbinder(T target) {
			this.target = target;
		}

		protected void clearClickListeners(T target) {
			firstButton.setOnClickListener(null);
			secondButton.setOnClickListener(null);
			thirdButton.setOnClickListener(null);
			fourthButton.setOnClickListener(null);
			fifthButton.setOnClickListener(null);
			sixthButton.setOnClickListener(null);
		}

		@Override
		public final void unbind() {
			// target doubles as the bound-state flag: it stays non-null until the first unbind.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearClickListeners(target);
			target = null;
		}
	}
}
