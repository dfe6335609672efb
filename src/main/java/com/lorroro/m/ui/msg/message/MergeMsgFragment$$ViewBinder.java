/*
 * Binds the fourteen view fields of MergeMsgFragment from its root view and clears them when
 * asked. The ids used here match the @BindView annotations on the fragment's fields. bind finds
 * each view by id through the Finder, casts it to the field's type and assigns it, then returns an
 * unbinder for the fragment. unbind nulls the same fields once and throws IllegalStateException if
 * it is called again.
 */
package com.lorroro.m.ui.msg.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;

public class MergeMsgFragment$$ViewBinder<T extends MergeMsgFragment> implements ViewBinder<T> {

    protected static class MergeMsgFragmentUnbinder<T extends MergeMsgFragment> implements Unbinder {
        /**
         * Nulled by the first unbind; the null state guards against clearing twice.
         */
        private T target;

        protected MergeMsgFragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every field that bind sets; the fragment code that reads these fields must not run
         * after this, or it meets null views.
         */
        protected void unbindViews(T target) {
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mLoadingView = null;
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            target.mTvTitle = null;
            target.mTvSmallTitle = null;
            target.mLlAggreagtion = null;
            target.mVhIvNote = null;
            target.mVhIvRight = null;
            target.mVhTvRight = null;
            target.mVhIvShare = null;
            target.mViewHead = null;
            target.mBtnFloat = null;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // The reference is read into a local, checked, cleared through unbindViews, and only
            // then dropped, so the views are released before the unbinder forgets its target.
            T target = this.target;
            if (target != null) {
                unbindViews(target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    /**
     * Overridable hook, so a subclass binder can return its own unbinder subtype.
     */
    protected MergeMsgFragmentUnbinder<T> createUnbinder(T target) {
        return new MergeMsgFragmentUnbinder<>(target);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder exists before the lookups start, but it is only handed back after all
        // fourteen succeed.
        MergeMsgFragmentUnbinder<T> unbinder = createUnbinder(target);
        // Every lookup is required: an id absent from the source view throws, and the fields after
        // it stay unassigned.
        target.mRecycleView = (RecyclerView) finder.castView(finder.findRequiredView(source, 2131363552, "field 'mRecycleView'"), 2131363552, "field 'mRecycleView'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView(finder.findRequiredView(source, 2131364081, "field 'mSwipeRefresh'"), 2131364081, "field 'mSwipeRefresh'");
        target.mLoadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, 2131363383, "field 'mLoadingView'"), 2131363383, "field 'mLoadingView'");
        target.mVhIvBack = (ImageView) finder.castView(finder.findRequiredView(source, 2131365287, "field 'mVhIvBack'"), 2131365287, "field 'mVhIvBack'");
        target.mVhTvTitle = (TextView) finder.castView(finder.findRequiredView(source, 2131365292, "field 'mVhTvTitle'"), 2131365292, "field 'mVhTvTitle'");
        target.mTvTitle = (TextView) finder.castView(finder.findRequiredView(source, 2131364804, "field 'mTvTitle'"), 2131364804, "field 'mTvTitle'");
        target.mTvSmallTitle = (TextView) finder.castView(finder.findRequiredView(source, 2131365168, "field 'mTvSmallTitle'"), 2131365168, "field 'mTvSmallTitle'");
        // The field name is spelled as declared in the fragment; the description string has to
        // match it for error messages to name the field.
        target.mLlAggreagtion = (LinearLayout) finder.castView(finder.findRequiredView(source, 2131363267, "field 'mLlAggreagtion'"), 2131363267, "field 'mLlAggreagtion'");
        target.mVhIvNote = (ImageView) finder.castView(finder.findRequiredView(source, 2131365288, "field 'mVhIvNote'"), 2131365288, "field 'mVhIvNote'");
        target.mVhIvRight = (ImageView) finder.castView(finder.findRequiredView(source, 2131365289, "field 'mVhIvRight'"), 2131365289, "field 'mVhIvRight'");
        target.mVhTvRight = (TextView) finder.castView(finder.findRequiredView(source, 2131365291, "field 'mVhTvRight'"), 2131365291, "field 'mVhTvRight'");
        target.mVhIvShare = (ImageView) finder.castView(finder.findRequiredView(source, 2131365290, "field 'mVhIvShare'"), 2131365290, "field 'mVhIvShare'");
        target.mViewHead = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131365344, "field 'mViewHead'"), 2131365344, "field 'mViewHead'");
        // The last view bound; the fragment's setup code reads several of these fields, so binding
        // has to finish before it runs.
        target.mBtnFloat = (FloatingActionButton) finder.castView(finder.findRequiredView(source, 2131362028, "field 'mBtnFloat'"), 2131362028, "field 'mBtnFloat'");
        return unbinder;
    }
}
