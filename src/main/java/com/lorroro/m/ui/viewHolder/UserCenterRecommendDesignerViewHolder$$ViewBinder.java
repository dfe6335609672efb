/*
 * Attaches the recycler view of a UserCenterRecommendDesignerViewHolder to its layout through
 * ButterKnife and hands back an Unbinder that later drops that reference. bind builds the unbinder
 * first, then finds the required view by resource id inside source and casts it to RecyclerView.
 * Because the unbinder keeps the same target, unbind can clear the field only once per bind.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UserCenterRecommendDesignerViewHolder$$ViewBinder<T extends UserCenterRecommendDesignerViewHolder> implements ViewBinder<T> {
    public UserCenterRecommendDesignerViewHolder$$ViewBinder() {
    }

    protected UserCenterRecommendDesignerViewHolder$$ViewBinder.RecommendDesignerUnbinder<T> createUnbinder(T target) {
        return new UserCenterRecommendDesignerViewHolder$$ViewBinder.RecommendDesignerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        UserCenterRecommendDesignerViewHolder$$ViewBinder.RecommendDesignerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView throws when the id is absent from source and castView checks the type,
        // so a layout without this view fails here; the quoted field name goes into those error
        // messages.
        target.recyclerView = (RecyclerView)finder.castView(finder.findRequiredView(source, 2131363843, "field 'rv'"), 2131363843, "field 'rv'");
        return unbinder;
    }

    protected static class RecommendDesignerUnbinder<T extends UserCenterRecommendDesignerViewHolder> implements Unbinder {
        private T target;

        protected RecommendDesignerUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.recyclerView = null;
        }

        @Override
        public final void unbind() {
            // After the first unbind, target is null, so a second call lands here and throws
            // instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }
    }
}
