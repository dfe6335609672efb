/*
 * Connects each view field of a MallGoodsParamsViewHolder to the view with the matching id inside
 * a source, and returns an Unbinder that later sets those same fields back to null. bind looks up
 * each id through the Finder as a required view and casts it to the field's type. The
 * ParamsUnbinder it returns is created before any lookup. unbind works once; after that the
 * unbinder has no target and a second call throws. The fields set in bind and the fields nulled in
 * clearFields must match, or a view reference would outlive unbinding.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.noober.background.R;

public class MallGoodsParamsViewHolder$$ViewBinder<T extends MallGoodsParamsViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only holds the target here; fields are filled by the lookups that follow,
        // and the description string names the field in any lookup failure.
        ParamsUnbinder<T> unbinder = createUnbinder(target);
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvColor = finder.castView((View) finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'"), R.id.tv_color, "field 'tvColor'");
        target.llColor = finder.castView((View) finder.findRequiredView(source, R.id.ll_color, "field 'llColor'"), R.id.ll_color, "field 'llColor'");
        // line and viewLine are declared as plain View, so the found view is assigned without the
        // castView step used for typed fields.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvParams = finder.castView((View) finder.findRequiredView(source, R.id.tv_params, "field 'tvParams'"), R.id.tv_params, "field 'tvParams'");
        target.tvParamsDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_params_desc, "field 'tvParamsDesc'"), R.id.tv_params_desc, "field 'tvParamsDesc'");
        target.llParams = finder.castView((View) finder.findRequiredView(source, R.id.ll_params, "field 'llParams'"), R.id.ll_params, "field 'llParams'");
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llMoreImgs = finder.castView((View) finder.findRequiredView(source, R.id.ll_more_imgs, "field 'llMoreImgs'"), R.id.ll_more_imgs, "field 'llMoreImgs'");
        target.rlMeal = finder.castView((View) finder.findRequiredView(source, R.id.rl_meal, "field 'rlMeal'"), R.id.rl_meal, "field 'rlMeal'");
        target.llMeal = finder.castView((View) finder.findRequiredView(source, R.id.ll_meal, "field 'llMeal'"), R.id.ll_meal, "field 'llMeal'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder that also clears extra fields.
     */
    protected ParamsUnbinder<T> createUnbinder(T target) {
        return new ParamsUnbinder<>(target);
    }

    protected static class ParamsUnbinder<T extends MallGoodsParamsViewHolder> implements Unbinder {
        /**
         * Null once unbind has run, which is how a repeated unbind is detected.
         */
        private T target;

        protected ParamsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Dropping the target after clearing makes a second unbind hit the exception
                // branch instead of clearing twice.
                this.target = null;
            }
        }

        /**
         * Nulls every field that bind assigned, all 11 of them, so the holder stops referencing
         * its views.
         */
        protected void clearFields(T target) {
            target.tvTitle = null;
            target.tvColor = null;
            target.llColor = null;
            target.line = null;
            target.tvParams = null;
            target.tvParamsDesc = null;
            target.llParams = null;
            target.viewLine = null;
            target.llMoreImgs = null;
            target.rlMeal = null;
            target.llMeal = null;
        }
    }
}
