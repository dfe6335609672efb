/*
 * Binds the back button, the confirm label and the list of ChooseTeamSizeFragment from a layout
 * source, and clears them through the unbinder it returns. bind creates the unbinder around the
 * target, then finds, casts and assigns each required view. unbind clears those three fields once
 * and throws if it is called again.
 */
package com.lorroro.m.ui.setting;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ChooseTeamSizeFragment$$ViewBinder<T extends ChooseTeamSizeFragment> implements ViewBinder<T> {
    protected TeamSizeUnbinder<T> createUnbinder(T target) {
        return new TeamSizeUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        TeamSizeUnbinder<T> unbinder = createUnbinder(target);
        target.ivBack = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvConfirm = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
        // A missing id or a view of the wrong class fails at this point, with the field named in
        // the message.
        target.rv = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        return unbinder;
    }

    protected static class TeamSizeUnbinder<T extends ChooseTeamSizeFragment> implements Unbinder {
        private T target;

        protected TeamSizeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a repeated unbind is
            // rejected.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.ivBack = null;
            target.tvConfirm = null;
            target.rv = null;
        }
    }
}
