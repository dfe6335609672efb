/*
 * Fills the eleven view fields of a UserCenterDesignerInfoViewHolder from a layout source and
 * returns an Unbinder that nulls the same eleven fields. Each lookup finds a required view by id
 * and casts it to the field's declared type. mMoreView is looked up by a numeric literal, not by a
 * named R.id constant. The Unbinder keeps the holder until its first unbind, and a second call
 * throws IllegalStateException.
 */
package com.lorroro.m.ui.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class UserCenterDesignerInfoViewHolder$$ViewBinder<T extends UserCenterDesignerInfoViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        // The field name differs from its id: mAreaView is the view with id tv_area_content, and
        // mIntroduceView below is tv_introduce_content.
        target.mAreaView = finder.castView(finder.findRequiredView(source, R.id.tv_area_content, "field 'mAreaView'"), R.id.tv_area_content, "field 'mAreaView'");
        target.mPriceView = finder.castView(finder.findRequiredView(source, R.id.price_view, "field 'mPriceView'"), R.id.price_view, "field 'mPriceView'");
        target.mGloryView = finder.castView(finder.findRequiredView(source, R.id.glory_view, "field 'mGloryView'"), R.id.glory_view, "field 'mGloryView'");
        target.mDescribeView = finder.castView(finder.findRequiredView(source, R.id.describe_view, "field 'mDescribeView'"), R.id.describe_view, "field 'mDescribeView'");
        target.mGloryIconView = finder.castView(finder.findRequiredView(source, R.id.glory_icon_view, "field 'mGloryIconView'"), R.id.glory_icon_view, "field 'mGloryIconView'");
        target.mIntroduceView = finder.castView(finder.findRequiredView(source, R.id.tv_introduce_content, "field 'mIntroduceView'"), R.id.tv_introduce_content, "field 'mIntroduceView'");
        // This literal id must stay equal to the one in the holder's @BindView annotation on
        // mMoreView, because a named constant would not follow the literal if either changes.
        target.mMoreView = finder.castView(finder.findRequiredView(source, 2131365321, "field 'mMoreView'"), 2131365321, "field 'mMoreView'");
        target.mIdentificationIconView = finder.castView(finder.findRequiredView(source, R.id.identification_icon_view, "field 'mIdentificationIconView'"), R.id.identification_icon_view, "field 'mIdentificationIconView'");
        target.mIdentificationView = finder.castView(finder.findRequiredView(source, R.id.identification_view, "field 'mIdentificationView'"), R.id.identification_view, "field 'mIdentificationView'");
        target.ivBanner = finder.castView(finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'");
        // flGlory receives the glory click listener in the holder's constructor.
        target.flGlory = finder.castView(finder.findRequiredView(source, R.id.fl_glory, "field 'flGlory'"), R.id.fl_glory, "field 'flGlory'");
        return unbinder;
    }

    protected InfoViewHolderUnbinder<T> createUnbinder(T target) {
        return new InfoViewHolderUnbinder<>(target);
    }

    protected static class InfoViewHolderUnbinder<T extends UserCenterDesignerInfoViewHolder> implements Unbinder {
        private T target;

        protected InfoViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against clearing twice; target becomes null after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Nulls exactly the fields bind sets; a field added to bind needs a line here too.
         */
        protected void clearViews(T target) {
            target.mAreaView = null;
            target.mPriceView = null;
            target.mGloryView = null;
            target.mDescribeView = null;
            target.mGloryIconView = null;
            target.mIntroduceView = null;
            target.mMoreView = null;
            target.mIdentificationIconView = null;
            target.mIdentificationView = null;
            target.ivBanner = null;
            target.flGlory = null;
        }
    }
}
