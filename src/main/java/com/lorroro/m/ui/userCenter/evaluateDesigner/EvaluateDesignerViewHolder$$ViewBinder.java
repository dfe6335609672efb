/*
 * Copies views from the source into the twelve widget fields of an EvaluateDesignerViewHolder, and
 * returns an unbinder that later sets those same twelve fields back to null. bind creates the
 * unbinder through createUnbinder first. It then fetches each view with Butter Knife's
 * findRequiredView and casts it to the field's type with castView. A missing view or a view of the
 * wrong type therefore fails at bind time, not when the field is first used. The unbinder holds
 * the target until unbind is called, and it can be used once only.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.textview.MoreTextView;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class EvaluateDesignerViewHolder$$ViewBinder<T extends EvaluateDesignerViewHolder> implements ViewBinder<T> {
    /**
     * Fills every field on target and returns an unbinder that undoes exactly these assignments.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, but it only reaches the caller if all twelve
        // lookups succeed; if one throws, the exception propagates and nothing is returned.
        EvaluateDesignerViewHolder$$ViewBinder.EvaluateDesignerUnbinder<T> unbinder = this.createUnbinder(target);
        // The id is passed to both calls and the quoted field name is only used in error messages.
        // Each cast must match the declared field type in EvaluateDesignerViewHolder, or the
        // assignment fails.
        target.mAvatarView = (HhzImageView)finder.castView(finder.findRequiredView(source, 2131363143, "field \'mAvatarView\'"), 2131363143, "field \'mAvatarView\'");
        target.mNameView = (TextView)finder.castView(finder.findRequiredView(source, 2131365791, "field \'mNameView\'"), 2131365791, "field \'mNameView\'");
        target.mAreaView = (TextView)finder.castView(finder.findRequiredView(source, 2131365572, "field \'mAreaView\'"), 2131365572, "field \'mAreaView\'");
        target.mRatingBar = (StarView)finder.castView(finder.findRequiredView(source, 2131363949, "field \'mRatingBar\'"), 2131363949, "field \'mRatingBar\'");
        target.mTimeView = (TextView)finder.castView(finder.findRequiredView(source, 2131365920, "field \'mTimeView\'"), 2131365920, "field \'mTimeView\'");
        target.mEvaluateView = (MoreTextView)finder.castView(finder.findRequiredView(source, 2131365678, "field \'mEvaluateView\'"), 2131365678, "field \'mEvaluateView\'");
        target.mAllView = (TextView)finder.castView(finder.findRequiredView(source, 2131365566, "field \'mAllView\'"), 2131365566, "field \'mAllView\'");
        target.mRecyclerView = (HhzRecyclerView)finder.castView(finder.findRequiredView(source, 2131363955, "field \'mRecyclerView\'"), 2131363955, "field \'mRecyclerView\'");
        target.mRelaHouseView = (RelativeLayout)finder.castView(finder.findRequiredView(source, 2131363991, "field \'mRelaHouseView\'"), 2131363991, "field \'mRelaHouseView\'");
        target.mCoverView = (HhzImageView)finder.castView(finder.findRequiredView(source, 2131363173, "field \'mCoverView\'"), 2131363173, "field \'mCoverView\'");
        target.mHouseDescView = (TextView)finder.castView(finder.findRequiredView(source, 2131365733, "field \'mHouseDescView\'"), 2131365733, "field \'mHouseDescView\'");
        target.mReplyLayout = (LinearLayout)finder.castView(finder.findRequiredView(source, 2131363706, "field \'mReplyLayout\'"), 2131363706, "field \'mReplyLayout\'");
        return unbinder;
    }

    /**
     * Because this is protected, a subclass binder can override it to return its own unbinder
     * subclass that resets extra fields.
     */
    protected EvaluateDesignerViewHolder$$ViewBinder.EvaluateDesignerUnbinder<T> createUnbinder(T target) {
        return new EvaluateDesignerViewHolder$$ViewBinder.EvaluateDesignerUnbinder<>(target);
    }

    /**
     * Holds a reference to the bound holder so its fields can be cleared once. A null target marks
     * the bindings as already released.
     */
    protected static class EvaluateDesignerUnbinder<T extends EvaluateDesignerViewHolder> implements Unbinder {
        private T target;

        protected EvaluateDesignerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Calling this a second time throws IllegalStateException, because the first call set
         * target to null.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The fields are reset before target is dropped, because resetFields needs the
                // reference to reach them.
                this.resetFields(this.target);
                this.target = null;
            }
        }

        /**
         * Must null the same set of fields that bind assigns. Adding a binding in bind without a
         * matching line here leaves that view referenced after unbind.
         */
        protected void resetFields(T target) {
            target.mAvatarView = null;
            target.mNameView = null;
            target.mAreaView = null;
            target.mRatingBar = null;
            target.mTimeView = null;
            target.mEvaluateView = null;
            target.mAllView = null;
            target.mRecyclerView = null;
            target.mRelaHouseView = null;
            target.mCoverView = null;
            target.mHouseDescView = null;
            target.mReplyLayout = null;
        }
    }
}
