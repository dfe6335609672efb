/*
 * Binds the view fields of a PersonalIntroduceFragment to views looked up by id in a source, and
 * returns an unbinder that later sets those same fields back to null. bind looks up each view as
 * required and casts it to the field's declared type, then returns the FragmentUnbinder made by
 * createUnbinder. Calling unbind on that object clears the fields once and refuses a second call.
 * The fields are written directly from this class, so the fragment's bound fields must not be
 * private.
 */
package com.lorroro.m.ui.userCenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * The type parameter lets one binder serve PersonalIntroduceFragment and any subclass of it, with
 * field writes typed against the target.
 */
public class PersonalIntroduceFragment$$ViewBinder<T extends PersonalIntroduceFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> fragmentUnbinder = (FragmentUnbinder<T>) createUnbinder(target);
        // This id is a numeric literal rather than an R.id constant, and it must equal the literal
        // in the fragment's BindView annotation for mFrameContainer.
        target.mFrameContainer = (FrameLayout)finder.castView((View) finder.findRequiredView(source, 2131362599, "field 'mFrameContainer'"), 2131362599, "field 'mFrameContainer'");
        target.mIvBg = (HhzImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'"), R.id.iv_bg, "field 'mIvBg'");
        target.mVhIvBack = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'"), R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhIvRight = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'"), R.id.vh_iv_right, "field 'mVhIvRight'");
        target.mRlTitleBar = (RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'mRlTitleBar'"), R.id.rl_title_bar, "field 'mRlTitleBar'");
        target.mTvServiceArea = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_service_area, "field 'mTvServiceArea'"), R.id.tv_service_area, "field 'mTvServiceArea'");
        target.mLinServiceArea = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.lin_service_area, "field 'mLinServiceArea'"), R.id.lin_service_area, "field 'mLinServiceArea'");
        target.mTvDesignPrice = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_design_price, "field 'mTvDesignPrice'"), R.id.tv_design_price, "field 'mTvDesignPrice'");
        target.mLinDesignPrice = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.lin_design_price, "field 'mLinDesignPrice'"), R.id.lin_design_price, "field 'mLinDesignPrice'");
        target.mTvGloryValue = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_design_glory_value, "field 'mTvGloryValue'"), R.id.tv_design_glory_value, "field 'mTvGloryValue'");
        target.mIvGloryValue = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_design_glory_value, "field 'mIvGloryValue'"), R.id.iv_design_glory_value, "field 'mIvGloryValue'");
        target.mIvGloryToast = (HhzImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_glory_value_toast, "field 'mIvGloryToast'"), R.id.iv_glory_value_toast, "field 'mIvGloryToast'");
        target.mTvPersonalIntro = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_intro, "field 'mTvPersonalIntro'"), R.id.tv_personal_intro, "field 'mTvPersonalIntro'");
        target.mLinPersonalIntro = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.lin_personal_intro, "field 'mLinPersonalIntro'"), R.id.lin_personal_intro, "field 'mLinPersonalIntro'");
        target.tv_persoal_intro_title = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_persoal_intro_title, "field 'tv_persoal_intro_title'"), R.id.tv_persoal_intro_title, "field 'tv_persoal_intro_title'");
        target.mTvDesignRanking = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_design_ranking, "field 'mTvDesignRanking'"), R.id.tv_design_ranking, "field 'mTvDesignRanking'");
        target.llBadge = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.llBadge, "field 'llBadge'"), R.id.llBadge, "field 'llBadge'");
        target.flowLayout = (FlexboxLayout)finder.castView((View) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
        target.mTvGloryValueTitle = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_glory_value_title, "field 'mTvGloryValueTitle'"), R.id.tv_glory_value_title, "field 'mTvGloryValueTitle'");
        target.mRelaGloryValue = (RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.rela_glory_value, "field 'mRelaGloryValue'"), R.id.rela_glory_value, "field 'mRelaGloryValue'");
        return fragmentUnbinder;
    }

    /**
     * Kept protected so that a subclass binder can return an unbinder that also clears its own
     * extra fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Holds the target only until unbind, so that after clearing, the unbinder no longer refers to
     * the fragment.
     */
    protected static class FragmentUnbinder<T extends PersonalIntroduceFragment> implements Unbinder {
        /**
         * Set to null by unbind, and a repeated call detects a repeated unbind through this null.
         */
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Marked final so that the double-call check, the clearing and the dropping of target
         * always run in this order; subclasses extend clearFields instead.
         */
        @Override public final void unbind() {
            // A second unbind on the same unbinder throws IllegalStateException rather than
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must null the same fields that bind assigns, one for one; a field left out would keep
         * its view referenced after the fragment's view is gone.
         */
        protected void clearFields(T target) {
            target.mFrameContainer = null;
            target.mIvBg = null;
            target.mVhIvBack = null;
            target.mVhIvRight = null;
            target.mRlTitleBar = null;
            target.mTvServiceArea = null;
            target.mLinServiceArea = null;
            target.mTvDesignPrice = null;
            target.mLinDesignPrice = null;
            target.mTvGloryValue = null;
            target.mIvGloryValue = null;
            target.mIvGloryToast = null;
            target.mTvPersonalIntro = null;
            target.mLinPersonalIntro = null;
            target.tv_persoal_intro_title = null;
            target.mTvDesignRanking = null;
            target.llBadge = null;
            target.flowLayout = null;
            target.mTvGloryValueTitle = null;
            target.mRelaGloryValue = null;
        }
    }
}
