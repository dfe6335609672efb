/*
 * Attaches the five row views of the recommend-designer adapter's ViewHolder (avatar, name,
 * description, reward and confirm) to the row layout through ButterKnife. bind creates the
 * unbinder that holds the target, then looks up each view by resource id in source, casts it to
 * its field type and assigns it. The returned unbinder later nulls the same five fields. Each
 * unbinder works once: after unbind it has no target left and a repeat call throws.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.AvatarWithIconView;

public class UserCenterRecommendDesignerViewHolder$Adapter$ViewHolder$$ViewBinder<T extends UserCenterRecommendDesignerViewHolder.Adapter.ViewHolder> implements ViewBinder<T> {
    public UserCenterRecommendDesignerViewHolder$Adapter$ViewHolder$$ViewBinder() {
    }

    /**
     * Kept separate from bind so a subclass can return its own unbinder, for example one whose
     * clearFields also clears extra fields.
     */
    protected UserCenterRecommendDesignerViewHolder$Adapter$ViewHolder$$ViewBinder.RecommendItemUnbinder<T> createUnbinder(T target) {
        return new UserCenterRecommendDesignerViewHolder$Adapter$ViewHolder$$ViewBinder.RecommendItemUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        UserCenterRecommendDesignerViewHolder$Adapter$ViewHolder$$ViewBinder.RecommendItemUnbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup is required, so a row layout missing any of these ids, or holding a view of
        // another type, fails at bind time, not later in the adapter; the field name in quotes
        // shows up in that error.
        target.avatar = (AvatarWithIconView)finder.castView((View)finder.findRequiredView(source, 2131362916, "field 'avatar'"), 2131362916, "field 'avatar'");
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364596, "field 'tvName'"), 2131364596, "field 'tvName'");
        target.tvDesc = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364426, "field 'tvDesc'"), 2131364426, "field 'tvDesc'");
        target.tvReward = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364697, "field 'tvReward'"), 2131364697, "field 'tvReward'");
        target.tvConfirm = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364391, "field 'tvConfirm'"), 2131364391, "field 'tvConfirm'");
        return unbinder;
    }

    /**
     * Holds the bound target until unbind, so it can clear exactly the fields bind filled.
     */
    protected static class RecommendItemUnbinder<T extends UserCenterRecommendDesignerViewHolder.Adapter.ViewHolder> implements Unbinder {
        private T target;

        protected RecommendItemUnbinder(T target) {
            this.target = target;
        }

        /**
         * Lists the same five fields bind assigns; a field added to bind must also be nulled here
         * or the row keeps its old view reference.
         */
        protected void clearFields(T target) {
            target.avatar = null;
            target.tvName = null;
            target.tvDesc = null;
            target.tvReward = null;
            target.tvConfirm = null;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first clear, so unbinding twice throws here.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }
    }
}
