/*
 * Binds the bind-designer header holder's single text view field to the view with that id in a
 * source, and clears it through the returned unbinder. The unbinder's only state is the holder:
 * unbind nulls the field, forgets the holder, and throws if it is called again.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EditDesignerTeamAdapter$BindDesignerHeadViewHolder$$ViewBinder<T extends EditDesignerTeamAdapter.BindDesignerHeadViewHolder> implements ViewBinder<T> {
    /**
     * Overridable factory for the unbinder that bind returns.
     */
    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HolderUnbinder unbinder = createUnbinder(target);
        target.tvBindDesigner = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvBindDesigner, "field 'tvBindDesigner'"), R.id.tvBindDesigner, "field 'tvBindDesigner'");
        return unbinder;
    }

    protected static class HolderUnbinder<T extends EditDesignerTeamAdapter.BindDesignerHeadViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.tvBindDesigner = null;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a repeated unbind fails
            // loudly.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }
    }
}
