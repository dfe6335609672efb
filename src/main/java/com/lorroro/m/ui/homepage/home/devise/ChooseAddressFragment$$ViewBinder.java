/*
 * Binds ChooseAddressFragment's view fields from a source and wires the back button's click to
 * onViewClicked, returning an unbinder that undoes both. findRequiredView fails for a missing id,
 * so each bound id must exist in the inflated layout. The unbinder keeps the target and the
 * clicked view; unbind clears every field and the click listener, then drops the target, so a
 * second unbind throws.
 */
package com.lorroro.m.ui.homepage.home.devise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ChooseAddressFragment$$ViewBinder<T extends ChooseAddressFragment> implements ViewBinder<T> {


    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so the click view can be recorded on it while binding.
        ChooseAddressFragmentUnbinder<T> unbinder = createUnbinder(target);
        target.transView = (View) finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
        target.rlTagList = (HhzRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_tag_list, "field 'rlTagList'"), R.id.rl_tag_list, "field 'rlTagList'");
        target.quickSideBarView = (QuickSideBarView) finder.castView((View) finder.findRequiredView(source, R.id.q_sb_view, "field 'quickSideBarView'"), R.id.q_sb_view, "field 'quickSideBarView'");
        View view;
        // The same view fills ivBack and gets the click listener, and it is kept on the unbinder
        // so the listener can be removed later.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.clickedView = view;
        // The debouncing base class lets one click through and drops rapid repeats before they
        // reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        return unbinder;
    }

    protected ChooseAddressFragmentUnbinder<T> createUnbinder(T target) {
        return new ChooseAddressFragmentUnbinder<T>(target);
    }

    protected static class ChooseAddressFragmentUnbinder<T extends ChooseAddressFragment> implements Unbinder {
        private T target;
        View clickedView;

        protected ChooseAddressFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran; a repeat call fails loudly instead of
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            // Dropping the target after clearing makes the null check above catch any later call.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.transView = null;
            target.rlTagList = null;
            target.quickSideBarView = null;
            // Removing the listener lets the view no longer reach the fragment through the click
            // callback.
            clickedView.setOnClickListener(null);
            target.ivBack = null;
            target.tvTitle = null;
            target.rlTitle = null;
        }
    }
}
