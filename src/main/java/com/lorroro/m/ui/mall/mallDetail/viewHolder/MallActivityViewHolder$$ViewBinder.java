/*
 * Connects each view field of a MallActivityViewHolder to the view with the matching id under a
 * source, and returns an Unbinder that later clears those same fields. bind first creates the
 * unbinder, then resolves seventeen fields in all: the title, description, background and
 * container views of each of four activity slots, plus the surrounding row. The unbinder keeps the
 * target only until unbind runs once, which nulls every field that bind set and then forgets the
 * target.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * The type parameter lets subclasses of MallActivityViewHolder reuse this binder. Because the
 * fields are assigned directly from this class, they cannot be private.
 */
public class MallActivityViewHolder$$ViewBinder<T extends MallActivityViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is built before any lookup, so an override of createUnbinder can return a
        // subclass that clears extra fields.
        ActivityHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup is required: findRequiredView fails with the quoted description if the id is
        // absent under source, and castView converts the view to the field's declared type.
        target.tvTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'"), R.id.tv_title_1, "field 'tvTitle1'");
        target.tvDesc1 = finder.castView(finder.findRequiredView(source, R.id.tv_desc_1, "field 'tvDesc1'"), R.id.tv_desc_1, "field 'tvDesc1'");
        target.ivBg1 = finder.castView(finder.findRequiredView(source, R.id.iv_bg_1, "field 'ivBg1'"), R.id.iv_bg_1, "field 'ivBg1'");
        target.rlActivity1 = finder.castView(finder.findRequiredView(source, R.id.rl_activity_1, "field 'rlActivity1'"), R.id.rl_activity_1, "field 'rlActivity1'");
        target.tvTitle2 = finder.castView(finder.findRequiredView(source, R.id.tv_title_2, "field 'tvTitle2'"), R.id.tv_title_2, "field 'tvTitle2'");
        target.tvDesc2 = finder.castView(finder.findRequiredView(source, R.id.tv_desc_2, "field 'tvDesc2'"), R.id.tv_desc_2, "field 'tvDesc2'");
        target.ivBg2 = finder.castView(finder.findRequiredView(source, R.id.iv_bg_2, "field 'ivBg2'"), R.id.iv_bg_2, "field 'ivBg2'");
        target.rlActivity2 = finder.castView(finder.findRequiredView(source, R.id.rl_activity_2, "field 'rlActivity2'"), R.id.rl_activity_2, "field 'rlActivity2'");
        target.tvTitle3 = finder.castView(finder.findRequiredView(source, R.id.tv_title_3, "field 'tvTitle3'"), R.id.tv_title_3, "field 'tvTitle3'");
        target.tvDesc3 = finder.castView(finder.findRequiredView(source, R.id.tv_desc_3, "field 'tvDesc3'"), R.id.tv_desc_3, "field 'tvDesc3'");
        target.ivBg3 = finder.castView(finder.findRequiredView(source, R.id.iv_bg_3, "field 'ivBg3'"), R.id.iv_bg_3, "field 'ivBg3'");
        target.rlActivity3 = finder.castView(finder.findRequiredView(source, R.id.rl_activity_3, "field 'rlActivity3'"), R.id.rl_activity_3, "field 'rlActivity3'");
        target.tvTitle4 = finder.castView(finder.findRequiredView(source, R.id.tv_title_4, "field 'tvTitle4'"), R.id.tv_title_4, "field 'tvTitle4'");
        target.tvDesc4 = finder.castView(finder.findRequiredView(source, R.id.tv_desc_4, "field 'tvDesc4'"), R.id.tv_desc_4, "field 'tvDesc4'");
        target.ivBg4 = finder.castView(finder.findRequiredView(source, R.id.iv_bg_4, "field 'ivBg4'"), R.id.iv_bg_4, "field 'ivBg4'");
        target.rlActivity4 = finder.castView(finder.findRequiredView(source, R.id.rl_activity_4, "field 'rlActivity4'"), R.id.rl_activity_4, "field 'rlActivity4'");
        target.rlItem = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
        return unbinder;
    }

    protected ActivityHolderUnbinder<T> createUnbinder(T target) {
        return new ActivityHolderUnbinder<T>(target);
    }

    /**
     * Holds the target only between bind and unbind; a null holder marks the bindings as already
     * cleared.
     */
    protected static class ActivityHolderUnbinder<T extends MallActivityViewHolder> implements Unbinder {
        private T holder;

        protected ActivityHolderUnbinder(T target) {
            this.holder = target;
        }

        @Override
        public final void unbind() {
            T target = holder;
            // A second unbind call finds the holder already null and throws instead of clearing
            // the fields twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(target);
            // Dropping the reference after clearing lets the holder be collected, and makes any
            // later call hit the check above.
            holder = null;
        }

        /**
         * Mirrors the assignments in bind field for field, so a field added to bind must also be
         * nulled here.
         */
        protected void unbindFields(T target) {
            target.tvTitle1 = null;
            target.tvDesc1 = null;
            target.ivBg1 = null;
            target.rlActivity1 = null;
            target.tvTitle2 = null;
            target.tvDesc2 = null;
            target.ivBg2 = null;
            target.rlActivity2 = null;
            target.tvTitle3 = null;
            target.tvDesc3 = null;
            target.ivBg3 = null;
            target.rlActivity3 = null;
            target.tvTitle4 = null;
            target.tvDesc4 = null;
            target.ivBg4 = null;
            target.rlActivity4 = null;
            target.rlItem = null;
        }
    }
}
