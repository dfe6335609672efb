/*
 * Looks up the fragment's views in a layout source and stores them in the fragment's
 * package-visible view fields, then returns an unbinder that later sets those same fields back to
 * null. bind creates the unbinder for the target first, then resolves each view by its numeric id
 * through the Finder, requiring every one to be present and casting it to the field's declared
 * type. Calling unbind on the returned object clears the fields once, and a second call throws.
 * The fields assigned in bind and the fields nulled in clearFields are the same set, so a view
 * added to one list must be added to the other.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class EditEvaluateDesignerFragment$$ViewBinder<T extends EditEvaluateDesignerFragment> implements ViewBinder<T> {
    public EditEvaluateDesignerFragment$$ViewBinder() {
    }

    /**
     * Protected and called from bind, so a subclass can return a different FragmentUnbinder
     * subtype; bind always gets its unbinder through this call.
     */
    protected EditEvaluateDesignerFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
        return new EditEvaluateDesignerFragment$$ViewBinder.FragmentUnbinder(target);
    }

    /**
     * The unbinder exists before any lookup. findRequiredView fails with an error naming the field
     * when an id is missing from source, and castView checks the view against the field's type, so
     * one bad id or type stops the whole bind.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        EditEvaluateDesignerFragment$$ViewBinder.FragmentUnbinder<T> unbinder = this.createUnbinder(target);
        // The description string only feeds the error message. The field is assigned directly,
        // which is why the fragment's view fields cannot be private.
        target.mBackView = (ImageView)finder.castView(finder.findRequiredView(source, 2131366029, "field 'mBackView'"), 2131366029, "field 'mBackView'");
        target.mTitleView = (TextView)finder.castView(finder.findRequiredView(source, 2131366034, "field 'mTitleView'"), 2131366034, "field 'mTitleView'");
        target.mRightView = (TextView)finder.castView(finder.findRequiredView(source, 2131366033, "field 'mRightView'"), 2131366033, "field 'mRightView'");
        target.mTimeView = (TextView)finder.castView(finder.findRequiredView(source, 2131365920, "field 'mTimeView'"), 2131365920, "field 'mTimeView'");
        target.mStyleView = (TextView)finder.castView(finder.findRequiredView(source, 2131365899, "field 'mStyleView'"), 2131365899, "field 'mStyleView'");
        target.mBudgetView = (LastInputEditText)finder.castView(finder.findRequiredView(source, 2131365731, "field 'mBudgetView'"), 2131365731, "field 'mBudgetView'");
        target.mContractView = (HhzImageView)finder.castView(finder.findRequiredView(source, 2131363172, "field 'mContractView'"), 2131363172, "field 'mContractView'");
        target.mDeletedView = (ImageView)finder.castView(finder.findRequiredView(source, 2131363179, "field 'mDeletedView'"), 2131363179, "field 'mDeletedView'");
        target.mContractDemoView = (TextView)finder.castView(finder.findRequiredView(source, 2131365631, "field 'mContractDemoView'"), 2131365631, "field 'mContractDemoView'");
        target.mEvaluateView = (EditText)finder.castView(finder.findRequiredView(source, 2131362433, "field 'mEvaluateView'"), 2131362433, "field 'mEvaluateView'");
        target.mCountView = (TextView)finder.castView(finder.findRequiredView(source, 2131365636, "field 'mCountView'"), 2131365636, "field 'mCountView'");
        target.mPhotoView = (HhzRecyclerView)finder.castView(finder.findRequiredView(source, 2131364336, "field 'mPhotoView'"), 2131364336, "field 'mPhotoView'");
        target.mCommunicationView = (StarView)finder.castView(finder.findRequiredView(source, 2131363943, "field 'mCommunicationView'"), 2131363943, "field 'mCommunicationView'");
        target.mDesignView = (StarView)finder.castView(finder.findRequiredView(source, 2131363944, "field 'mDesignView'"), 2131363944, "field 'mDesignView'");
        target.mPriceView = (StarView)finder.castView(finder.findRequiredView(source, 2131363946, "field 'mPriceView'"), 2131363946, "field 'mPriceView'");
        target.mServiceView = (StarView)finder.castView(finder.findRequiredView(source, 2131363948, "field 'mServiceView'"), 2131363948, "field 'mServiceView'");
        target.mEffectView = (StarView)finder.castView(finder.findRequiredView(source, 2131363945, "field 'mEffectView'"), 2131363945, "field 'mEffectView'");
        target.mLoadingView = (HHZLoadingView)finder.castView(finder.findRequiredView(source, 2131363754, "field 'mLoadingView'"), 2131363754, "field 'mLoadingView'");
        target.mRangeLayout = (RelativeLayout)finder.castView(finder.findRequiredView(source, 2131364237, "field 'mRangeLayout'"), 2131364237, "field 'mRangeLayout'");
        target.mRangeView = (TextView)finder.castView(finder.findRequiredView(source, 2131365841, "field 'mRangeView'"), 2131365841, "field 'mRangeView'");
        target.mBudgetTitle = (TextView)finder.castView(finder.findRequiredView(source, 2131364829, "field 'mBudgetTitle'"), 2131364829, "field 'mBudgetTitle'");
        target.mBudgetSuffix = (TextView)finder.castView(finder.findRequiredView(source, 2131365732, "field 'mBudgetSuffix'"), 2131365732, "field 'mBudgetSuffix'");
        target.mEffectLayout = (FrameLayout)finder.castView(finder.findRequiredView(source, 2131364209, "field 'mEffectLayout'"), 2131364209, "field 'mEffectLayout'");
        target.mCommunicationLayout = (FrameLayout)finder.castView(finder.findRequiredView(source, 2131364199, "field 'mCommunicationLayout'"), 2131364199, "field 'mCommunicationLayout'");
        return unbinder;
    }

    /**
     * Holds the fragment until unbind and uses a null target as its marker that the bindings are
     * already cleared.
     */
    protected static class FragmentUnbinder<T extends EditEvaluateDesignerFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so subclasses cannot bypass the single-use check; a second call throws
         * IllegalStateException instead of clearing again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The fields are cleared before the reference is dropped, because clearFields
                // needs the target.
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Sets every field that bind assigned to null, so the views can be released while the
         * fragment object lives on. Subclasses may override it to clear more.
         */
        protected void clearFields(T target) {
            target.mBackView = null;
            target.mTitleView = null;
            target.mRightView = null;
            target.mTimeView = null;
            target.mStyleView = null;
            target.mBudgetView = null;
            target.mContractView = null;
            target.mDeletedView = null;
            target.mContractDemoView = null;
            target.mEvaluateView = null;
            target.mCountView = null;
            target.mPhotoView = null;
            target.mCommunicationView = null;
            target.mDesignView = null;
            target.mPriceView = null;
            target.mServiceView = null;
            target.mEffectView = null;
            target.mLoadingView = null;
            target.mRangeLayout = null;
            target.mRangeView = null;
            target.mBudgetTitle = null;
            target.mBudgetSuffix = null;
            target.mEffectLayout = null;
            target.mCommunicationLayout = null;
        }
    }
}
