/*
 * Connects a TalkDetailFragment to its inflated layout. bind looks up twelve views by resource id,
 * casts each one to its field type and stores it on the target, and wires three of them to the
 * fragment's onClick. The returned InnerUnbinder keeps references to those three clickable views
 * so that unbind can detach their listeners and null every field on the target. bind must run
 * before the fragment touches any bound field, and a second unbind on the same InnerUnbinder
 * throws.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;

public class TalkDetailFragment$$ViewBinder<T extends TalkDetailFragment> implements ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a missing id fails at once with the quoted description
     * instead of leaving a null field. castView then checks the view's type under the same
     * description.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhIvBack = (ImageView) finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mVhTvTitle = (TextView) finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
        view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight' and method 'onClick'");
        target.mVhIvRight = (ImageView) finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
        // Kept so that unbind can clear this view's listener without reading the target's field.
        unbinder.vhIvRightView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap calls onClick once. All three clickable views forward to the same target
        // method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.btn_float, "field 'mBtnFloat' and method 'onClick'");
        target.mBtnFloat = (FloatingActionButton) finder.castView(view, R.id.btn_float, "field 'mBtnFloat'");
        unbinder.btnFloatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.tt_frame_bar_pic, "field 'tt_frame_bar_pic'");
        target.tt_frame_bar_pic = (FrameLayout) finder.castView(view, R.id.tt_frame_bar_pic, "field 'tt_frame_bar_pic'");
        view = finder.findRequiredView(source, R.id.tt_iv_bg, "field 'tt_iv_bg'");
        target.tt_iv_bg = (SimpleDraweeView) finder.castView(view, R.id.tt_iv_bg, "field 'tt_iv_bg'");
        view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
        target.rlTitleBar = (RelativeLayout) finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_tt_attent, "field 'tv_tt_attent' and method 'onClick'");
        target.tv_tt_attent = (TextView) finder.castView(view, R.id.tv_tt_attent, "field 'tv_tt_attent'");
        unbinder.tvTtAttentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tt_question_title, "field 'tv_tt_question_title'");
        target.tv_tt_question_title = (TextView) finder.castView(view, R.id.tv_tt_question_title, "field 'tv_tt_question_title'");
        return unbinder;
    }

    /**
     * Overridable hook so that a subclass can supply its own InnerUnbinder with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, along with the three views whose click listeners were set in
     * bind.
     */
    protected static class InnerUnbinder<T extends TalkDetailFragment> implements Unbinder {
        private T target;
        View vhIvRightView;
        View btnFloatView;
        View tvTtAttentView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed next to its field, which cuts the link from those views back to
         * the fragment's onClick.
         */
        protected void unbind(T target) {
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            vhIvRightView.setOnClickListener(null);
            target.mVhIvRight = null;
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            btnFloatView.setOnClickListener(null);
            target.mBtnFloat = null;
            target.loadingView = null;
            target.tt_frame_bar_pic = null;
            target.tt_iv_bg = null;
            target.rlTitleBar = null;
            tvTtAttentView.setOnClickListener(null);
            target.tv_tt_attent = null;
            target.tv_tt_question_title = null;
        }
    }
}
