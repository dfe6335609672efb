/*
 * Binds the fragment's view fields to views looked up in a source object through a Finder, and
 * wires four of those views to the fragment's single onClick handler. bind fills each field with a
 * required lookup followed by a checked cast. It records every view that got a listener in a
 * FragmentUnbinder, which it returns. Calling unbind on that object removes those listeners and
 * nulls every field bind set. It may be called once only, because a second call throws.
 */
package com.lorroro.m.ui.ideabook.allCollectPhoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class AllCollectPhotoFragment$$ViewBinder<T extends AllCollectPhotoFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is bound; createUnbinder is the protected hook a subclass can override to
        // supply its own unbinder.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // The description string passed to both the lookup and the cast names the field, so a
        // missing or wrongly typed view can be reported against the field it was meant for.
        target.rlTitleBar = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131364052, "field 'rlTitleBar'"), 2131364052, "field 'rlTitleBar'");
        // Clickable views are held in a local because the same view is cast into the field, stored
        // on the unbinder and given a listener.
        android.view.View view = (View)finder.findRequiredView(source, 2131362917, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = (ImageView)finder.castView(view, 2131362917, "field 'ivLeft'");
        // Kept on the unbinder so clearFields can later remove the listener from this exact view.
        unbinder.ivLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
        // onClick once; all four listeners call the same method, which tells the views apart by
        // id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365324, "field 'tvTitle'"), 2131365324, "field 'tvTitle'");
        target.mRecycleView = (HhzRecyclerView)finder.castView((View)finder.findRequiredView(source, 2131363863, "field 'mRecycleView'"), 2131363863, "field 'mRecycleView'");
        target.loadingView = (HHZLoadingView)finder.castView((View)finder.findRequiredView(source, 2131363680, "field 'loadingView'"), 2131363680, "field 'loadingView'");
        android.view.View view1 = (View)finder.findRequiredView(source, 2131365201, "field 'tvRight' and method 'onClick'");
        target.tvRight = (TextView)finder.castView(view1, 2131365201, "field 'tvRight'");
        unbinder.tvRightView = view1;
        view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        android.view.View view2 = (View)finder.findRequiredView(source, 2131364818, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = (TextView)finder.castView(view2, 2131364818, "field 'tvDelete'");
        unbinder.tvDeleteView = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        target.mTabLayout = (TabLayout)finder.castView((View)finder.findRequiredView(source, 2131364422, "field 'mTabLayout'"), 2131364422, "field 'mTabLayout'");
        android.view.View view3 = (View)finder.findRequiredView(source, 2131364601, "field 'tvAddToOtherIdeabook' and method 'onClick'");
        target.tvAddToOtherIdeabook = (TextView)finder.castView(view3, 2131364601, "field 'tvAddToOtherIdeabook'");
        unbinder.tvAddToOtherIdeabookView = view3;
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        target.rlEditMode = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131363966, "field 'rlEditMode'"), 2131363966, "field 'rlEditMode'");
        target.tvSelectPhotoCount = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365230, "field 'tvSelectPhotoCount'"), 2131365230, "field 'tvSelectPhotoCount'");
        target.mTvMessage = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365616, "field 'mTvMessage'"), 2131365616, "field 'mTvMessage'");
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Holds the bound fragment and the four views that received listeners; a null target marks the
     * bindings as already cleared.
     */
    protected static class FragmentUnbinder<T extends AllCollectPhotoFragment> implements Unbinder {

        private T target;
        View ivLeftView;
        View tvRightView;
        View tvDeleteView;
        View tvAddToOtherIdeabookView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Nulling the target after clearing makes any later unbind throw instead of touching
            // views that were already released.
            this.target = null;
        }

        /**
         * Listeners are removed through the views stored on the unbinder, so each view drops its
         * reference back to the fragment even though the fragment's own fields are being nulled in
         * the same pass.
         */
        protected void clearFields(T target) {
            target.rlTitleBar = null;
            this.ivLeftView.setOnClickListener(null);
            target.ivLeft = null;
            target.tvTitle = null;
            target.mRecycleView = null;
            target.loadingView = null;
            this.tvRightView.setOnClickListener(null);
            target.tvRight = null;
            this.tvDeleteView.setOnClickListener(null);
            target.tvDelete = null;
            target.mTabLayout = null;
            this.tvAddToOtherIdeabookView.setOnClickListener(null);
            target.tvAddToOtherIdeabook = null;
            target.rlEditMode = null;
            target.tvSelectPhotoCount = null;
            target.mTvMessage = null;
        }
    }
}
