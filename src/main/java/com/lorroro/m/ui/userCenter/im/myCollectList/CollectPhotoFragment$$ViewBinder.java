/*
 * Binds the fragment's list and loading views by looking each up as a required view in the given
 * source and casting it to the field's type. It then returns an unbinder that later clears both
 * fields. The unbinder is built before the lookups through an overridable hook. Its unbind works
 * once per binding.
 */
package com.lorroro.m.ui.userCenter.im.myCollectList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CollectPhotoFragment$$ViewBinder<T extends CollectPhotoFragment> implements ViewBinder<T> {
	protected static class FragmentUnbinder<T extends CollectPhotoFragment> implements Unbinder {
		private T target;

		protected FragmentUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Clearing target after releaseViews makes a second call reach the throw instead of
		 * nulling fields again.
		 */
		@Override public final void unbind() {
			T target = this.target;
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			releaseViews(target);
			this.target = null;
		}

		protected void releaseViews(T target) {
		target.recyclerView = null;
		target.loadingView = null;
		}
	}

	protected FragmentUnbinder<T> createUnbinder(T fragment) {
	return new FragmentUnbinder<>(fragment);
	}

	@Override public Unbinder bind(Finder finder, T fragment, Object source) {
		FragmentUnbinder<T> unbinder = createUnbinder(fragment);

		// The string only labels the field in the failure message when the view is absent.
		fragment.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"),  R.id.rv_list, "field 'recyclerView'");
		fragment.loadingView = finder.castView(finder.findRequiredView(source, R.id.v_loading, "field 'loadingView'"),  R.id.v_loading, "field 'loadingView'");
		return unbinder;
	}
}
