/*
 * Butter Knife view binder for ChooseDesignerTestViewHolder. bind looks up every annotated view by
 * id in the source, casts it to the field's type and assigns it to the holder. It returns an
 * Unbinder that nulls the same fields later. The unbinder is created before the lookups, and
 * unbinding a second time throws.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ChooseDesignerTestViewHolder$$ViewBinder<T extends ChooseDesignerTestViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so it already holds the target when the lookups run.
        ChooseDesignerTestViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in that error. castView then checks that the view matches the field's
        // declared type.
        target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.rlDesigner = finder.castView((View) finder.findRequiredView(source, R.id.rl_designer, "field 'rlDesigner'"), R.id.rl_designer, "field 'rlDesigner'");
        target.tvDefault = finder.castView((View) finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'"), R.id.tv_default, "field 'tvDefault'");
        target.tvAdvance = finder.castView((View) finder.findRequiredView(source, R.id.tv_advance, "field 'tvAdvance'"), R.id.tv_advance, "field 'tvAdvance'");
        target.tvNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.ivDesigner = finder.castView((View) finder.findRequiredView(source, R.id.iv_designer, "field 'ivDesigner'"), R.id.iv_designer, "field 'ivDesigner'");
        target.ivBuildAward = finder.castView((View) finder.findRequiredView(source, R.id.iv_build_award, "field 'ivBuildAward'"), R.id.iv_build_award, "field 'ivBuildAward'");
        target.flTag = finder.castView((View) finder.findRequiredView(source, R.id.fl_tag, "field 'flTag'"), R.id.fl_tag, "field 'flTag'");
        target.attentionView = finder.castView((View) finder.findRequiredView(source, R.id.attentionView, "field 'attentionView'"), R.id.attentionView, "field 'attentionView'");
        // No cast is needed here because rlRank is declared as a plain View.
        target.rlRank = (View) finder.findRequiredView(source, R.id.rl_rank, "field 'rlRank'");
        target.tvRank = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"), R.id.tv_rank, "field 'tvRank'");
        target.jellyLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_jellyLayout, "field 'jellyLayout'"), R.id.layout_jellyLayout, "field 'jellyLayout'");
        target.rvContent = finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return its own unbinder that clears extra fields.
     */
    protected ChooseDesignerTestViewHolderUnbinder<T> createUnbinder(T target) {
        return new ChooseDesignerTestViewHolderUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind; a null holder means the bindings were already cleared.
     */
    protected static class ChooseDesignerTestViewHolderUnbinder<T extends ChooseDesignerTestViewHolder> implements Unbinder {
        private T holder;

        protected ChooseDesignerTestViewHolderUnbinder(T target) {
            this.holder = target;
        }

        @Override
        public final void unbind() {
            // Reads the holder into a local so the null check and the clearing act on the same
            // reference.
            T target = this.holder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the holder reference is dropped; afterwards any further
            // unbind call hits the exception above.
            clearFields(target);
            this.holder = null;
        }

        /**
         * Must null the same fields that bind assigns; a field left out here keeps its view
         * reference after unbinding.
         */
        protected void clearFields(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.rlDesigner = null;
            target.tvDefault = null;
            target.tvAdvance = null;
            target.tvNum = null;
            target.ivDesigner = null;
            target.ivBuildAward = null;
            target.flTag = null;
            target.attentionView = null;
            target.rlRank = null;
            target.tvRank = null;
            target.jellyLayout = null;
            target.rvContent = null;
        }
    }
}
