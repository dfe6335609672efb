/*
 * Wires each view field of a DeviseSurveyViewHolder to its view in the layout and hands back an
 * unbinder that nulls those fields again. bind finds every required id in the source through the
 * Finder, casts the view to the field's type and stores it on the target. The returned
 * ViewBinderUnbinder keeps that target until unbind clears the same eight fields. A subclass can
 * override createUnbinder or clearFields to change either side.
 */
package com.lorroro.m.ui.homepage.home.devise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DeviseSurveyViewHolder$$ViewBinder<T extends DeviseSurveyViewHolder> implements ViewBinder<T> {

    /**
     * Hook for a subclass to supply its own unbinder; bind calls it before assigning any field, so
     * the unbinder holds the same target that is being filled.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView stops binding with an error that names the field when the layout lacks
        // the id; castView then fits the found view to the field's declared type.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.button1 = finder.castView(finder.findRequiredView(source, R.id.button1, "field 'button1'"), R.id.button1, "field 'button1'");
        target.button2 = finder.castView(finder.findRequiredView(source, R.id.button2, "field 'button2'"), R.id.button2, "field 'button2'");
        target.button3 = finder.castView(finder.findRequiredView(source, R.id.button3, "field 'button3'"), R.id.button3, "field 'button3'");
        target.llSurvey = finder.castView(finder.findRequiredView(source, R.id.ll_survey, "field 'llSurvey'"), R.id.ll_survey, "field 'llSurvey'");
        target.llFinish = finder.castView(finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'"), R.id.ll_finish, "field 'llFinish'");
        target.tvFinishDec = finder.castView(finder.findRequiredView(source, R.id.tv_finish_dec, "field 'tvFinishDec'"), R.id.tv_finish_dec, "field 'tvFinishDec'");
        target.tvFinishTitle = finder.castView(finder.findRequiredView(source, R.id.tv_finish_title, "field 'tvFinishTitle'"), R.id.tv_finish_title, "field 'tvFinishTitle'");
        return unbinder;
    }

    protected static class ViewBinderUnbinder<T extends DeviseSurveyViewHolder> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must null exactly the fields that bind sets, so the holder keeps no view references
         * after unbind.
         */
        protected void clearFields(T target) {
            target.tvTitle = null;
            target.button1 = null;
            target.button2 = null;
            target.button3 = null;
            target.llSurvey = null;
            target.llFinish = null;
            target.tvFinishDec = null;
            target.tvFinishTitle = null;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of passing
            // silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(target);
                target = null;
            }
        }
    }
}
