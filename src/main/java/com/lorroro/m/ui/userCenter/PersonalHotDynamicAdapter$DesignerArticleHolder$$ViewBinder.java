/*
 * Wires the cover, icon, title, describe and spacer views of a DesignerArticleHolder and returns
 * an Unbinder that undoes it. bind creates the unbinder, then resolves each id through the Finder;
 * four views are cast to the field types and the spacer is kept as a plain View. unbind clears all
 * five fields once and then forgets the target.
 */
package com.lorroro.m.ui.userCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PersonalHotDynamicAdapter$DesignerArticleHolder$$ViewBinder<T extends PersonalHotDynamicAdapter.DesignerArticleHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        DesignerArticleHolderUnbinder<T> unbinder = createUnbinder(target);
        // The same id string appears twice: once for the lookup and once for the cast, so a type
        // mismatch error also names the field.
        target.coverView = finder.castView(finder.findRequiredView(
                source, R.id.cover, "field 'coverView'"), R.id.cover, "field 'coverView'");
        target.iconView = finder.castView(finder.findRequiredView(
                source, R.id.icon, "field 'iconView'"), R.id.icon, "field 'iconView'");
        target.titleView = finder.castView(finder.findRequiredView(
                source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
        target.describeView = finder.castView(finder.findRequiredView(
                source, R.id.describe, "field 'describeView'"), R.id.describe, "field 'describeView'");
        // No cast is needed here because the field is declared as View, but the lookup still
        // throws if the spacer is absent.
        target.space = finder.findRequiredView(source, R.id.space, "field 'space'");
        return unbinder;
    }

    protected DesignerArticleHolderUnbinder<T> createUnbinder(T target) {
        return new DesignerArticleHolderUnbinder<>(target);
    }

    protected static class DesignerArticleHolderUnbinder<T extends PersonalHotDynamicAdapter.DesignerArticleHolder> implements Unbinder {
        private T target;

        protected DesignerArticleHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so subclasses can change what is cleared through clearFields but not the
         * once-only rule.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * The spacer is cleared too, matching the five assignments in bind.
         */
        protected void clearFields(T target) {
            target.coverView = null;
            target.iconView = null;
            target.titleView = null;
            target.describeView = null;
            target.space = null;
        }
    }
}
