/*
 * Fills the thirteen view fields of a WholeContentViewHolder from a layout source and returns an
 * Unbinder that nulls the same thirteen fields. Each lookup finds a required view by id, casts it
 * to the field's declared type, and names the field in any error. The Unbinder keeps the holder
 * until its first unbind, and repeated calls throw IllegalStateException. Subclasses may override
 * createUnbinder or clearViews.
 */
package com.lorroro.m.ui.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class WholeContentViewHolder$$ViewBinder<T extends WholeContentViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        // The id and field names differ here: the view with id iv_bg is stored in mIvPhoto.
        target.mIvPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'mIvPhoto'"), R.id.iv_bg, "field 'mIvPhoto'");
        target.mTvAdvance = finder.castView(finder.findRequiredView(source, R.id.tv_advance, "field 'mTvAdvance'"), R.id.tv_advance, "field 'mTvAdvance'");
        target.mIvGoods = finder.castView(finder.findRequiredView(source, R.id.iv_goods, "field 'mIvGoods'"), R.id.iv_goods, "field 'mIvGoods'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mIvUIcon = finder.castView(finder.findRequiredView(source, R.id.iv_uIcon, "field 'mIvUIcon'"), R.id.iv_uIcon, "field 'mIvUIcon'");
        target.mTvUName = finder.castView(finder.findRequiredView(source, R.id.tv_uName, "field 'mTvUName'"), R.id.tv_uName, "field 'mTvUName'");
        target.mTvPrise = finder.castView(finder.findRequiredView(source, R.id.tv_prise, "field 'mTvPrise'"), R.id.tv_prise, "field 'mTvPrise'");
        // mBaseUserInfo is cast to a RelativeLayout, so the layout's baseUserInfo view must be one
        // or castView throws.
        target.mBaseUserInfo = finder.castView(finder.findRequiredView(source, R.id.baseUserInfo, "field 'mBaseUserInfo'"), R.id.baseUserInfo, "field 'mBaseUserInfo'");
        target.mLinPhoto = finder.castView(finder.findRequiredView(source, R.id.lin_photo, "field 'mLinPhoto'"), R.id.lin_photo, "field 'mLinPhoto'");
        target.mAnswerContentTv = finder.castView(finder.findRequiredView(source, R.id.answer_content, "field 'mAnswerContentTv'"), R.id.answer_content, "field 'mAnswerContentTv'");
        target.mIvAnswerBg = finder.castView(finder.findRequiredView(source, R.id.iv_answer_bg, "field 'mIvAnswerBg'"), R.id.iv_answer_bg, "field 'mIvAnswerBg'");
        target.mIvShadowBg = finder.castView(finder.findRequiredView(source, R.id.iv_shadow_bg, "field 'mIvShadowBg'"), R.id.iv_shadow_bg, "field 'mIvShadowBg'");
        // Despite its name, ivSelected is declared as a CheckBox, so the iv_selected view must be
        // a CheckBox for this cast to succeed.
        target.ivSelected = finder.castView(finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'");
        return unbinder;
    }

    protected WholeContentViewHolderUnbinder<T> createUnbinder(T target) {
        return new WholeContentViewHolderUnbinder<>(target);
    }

    protected static class WholeContentViewHolderUnbinder<T extends WholeContentViewHolder> implements Unbinder {
        private T target;

        protected WholeContentViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After a first unbind the target is null, so any later call fails here before
            // touching the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Must null every field that bind assigns; a view left out stays reachable from the holder
         * after unbind.
         */
        protected void clearViews(T target) {
            target.mIvPhoto = null;
            target.mTvAdvance = null;
            target.mIvGoods = null;
            target.mTvContent = null;
            target.mIvUIcon = null;
            target.mTvUName = null;
            target.mTvPrise = null;
            target.mBaseUserInfo = null;
            target.mLinPhoto = null;
            target.mAnswerContentTv = null;
            target.mIvAnswerBg = null;
            target.mIvShadowBg = null;
            target.ivSelected = null;
        }
    }
}
