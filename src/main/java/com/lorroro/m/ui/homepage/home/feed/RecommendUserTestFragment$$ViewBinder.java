/*
 * Binds the fragment's list, follow-all button and bottom view fields to views found in a source
 * by resource ID, and routes clicks on the button to the fragment's onClick. bind creates the
 * unbinder first and stores the clicked view in it, so the listener can be detached later. unbind
 * clears every binding once, and a second call throws.
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.lib.widget.float_button.FloatingButton;
import com.lorroro.m.R;

public class RecommendUserTestFragment$$ViewBinder<T extends RecommendUserTestFragment> implements ViewBinder<T> {

    /**
     * Protected so a subclass binder can return its own unbinder type while reusing bind.
     */
    protected RecommendUserTestFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
        return new RecommendUserTestFragment$$ViewBinder.FragmentUnbinder<>(target);
    }

    @Override
	public Unbinder bind(Finder finder, T target, Object source) {
        RecommendUserTestFragment$$ViewBinder.FragmentUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails when the ID is absent from the source, and the quoted field
		// description is used in that failure message.
		target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
		View view;
		view = finder.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onClick'");
		target.btnAttention = finder.castView(view, R.id.btn_attention, "field 'btnAttention'");
		// Kept on the unbinder so unbind can clear the listener even after target.btnAttention has
		// been nulled.
		unbinder.attentionView = view;
		// The debouncing listener drops rapid repeat taps before they reach the fragment's
		// onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        return unbinder;
	}

    protected static class FragmentUnbinder<T extends RecommendUserTestFragment> implements Unbinder {

        private T target;
		View attentionView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls the view fields so the fragment stops referencing views from a destroyed layout.
         */
        protected void unbind(T target) {
			target.recycleView = null;
			attentionView.setOnClickListener(null);
			target.btnAttention = null;
			target.bottomView = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first successful unbind, so calling unbind twice always
            // ends here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }
    }
}
