/*
 * Binds the eight views of DeviseSurveyViewHolder by resource id and returns an unbinder that
 * later nulls them. bind reads each view from source through the Finder and writes it straight
 * into the holder's package-visible fields. The unbinder is made through the protected
 * createUnbinder hook, so a subclass can supply its own. Calling unbind clears the fields and
 * drops the holder reference, and it can only be called once.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DeviseSurveyViewHolder$$ViewBinder<T extends DeviseSurveyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target so it can clear the same fields that are written below.
        Unbinder unbinder = createUnbinder(target);

        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not the field's type; the quoted text names the field in either error.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.button1 = finder.castView((View) finder.findRequiredView(source, R.id.button_1, "field 'button1'"), R.id.button_1, "field 'button1'");
        target.button2 = finder.castView((View) finder.findRequiredView(source, R.id.button_2, "field 'button2'"), R.id.button_2, "field 'button2'");
        target.button3 = finder.castView((View) finder.findRequiredView(source, R.id.button_3, "field 'button3'"), R.id.button_3, "field 'button3'");
        target.llSurvey = finder.castView((View) finder.findRequiredView(source, R.id.ll_survey, "field 'llSurvey'"), R.id.ll_survey, "field 'llSurvey'");
        target.llFinish = finder.castView((View) finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'"), R.id.ll_finish, "field 'llFinish'");
        target.tvFinishDec = finder.castView((View) finder.findRequiredView(source, R.id.tv_finish_dec, "field 'tvFinishDec'"), R.id.tv_finish_dec, "field 'tvFinishDec'");
        target.tvFinishTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_finish_title, "field 'tvFinishTitle'"), R.id.tv_finish_title, "field 'tvFinishTitle'");

        return unbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    protected static class ViewHolderUnbinder<T extends DeviseSurveyViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {

            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because target was set to null by the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Nulling target after clearing means the unbinder no longer holds the view holder.
            target = null;
        }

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
    }
}
