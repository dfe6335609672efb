/*
 * Wires the fragment's header, list, refresh and loading views into its fields through Butter
 * Knife, and attaches the settings icon's click handler. bind looks up each view by id in the
 * source, casts it to the field's type and stores it, then returns an InnerUnbinder that later
 * nulls those same fields. The unbinder keeps its own reference to the right icon view because
 * that field is cleared too, and the listener must still be removed from the view itself. unbind
 * works once per bind; a second call throws.
 */
package com.lorroro.m.ui.acitivty.message;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;

public class MergeMsgFragment$$ViewBinder<T extends MergeMsgFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups so the right icon view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup fails with the quoted description if the layout has no view with this
        // id, so every id listed here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'");
        target.mTvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'mTvSmallTitle'");
        view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
        target.mLlAggreagtion = finder.castView(view, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
        view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'");
        target.mVhIvNote = finder.castView(view, R.id.vh_iv_note, "field 'mVhIvNote'");
        // This view is both a field and a click target, which is why its description names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight' and method 'onClick'");
        target.mVhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
        unbinder.vhIvRightView = view;
        // Butter Knife's debouncing listener filters rapid repeated taps before forwarding the
        // tapped view to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'");
        target.mVhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRight'");
        view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'");
        target.mVhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'mVhIvShare'");
        view = finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
        target.mViewHead = finder.castView(view, R.id.view_head, "field 'mViewHead'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MergeMsgFragment> implements Unbinder {
        private T target;
        /**
         * Set during bind, so unbind can detach the click listener even though the matching field
         * on the target is nulled.
         */
        View vhIvRightView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a repeat call is detected and
            // throws instead of quietly doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            target.mTvTitle = null;
            target.mTvSmallTitle = null;
            target.mLlAggreagtion = null;
            target.mVhIvNote = null;
            // The listener is removed through the saved view rather than through the field, so
            // clearing the field does not leave the listener attached.
            vhIvRightView.setOnClickListener(null);
            target.mVhIvRight = null;
            target.mVhTvRight = null;
            target.mVhIvShare = null;
            target.mViewHead = null;
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.loadingView = null;
        }
    }
}
