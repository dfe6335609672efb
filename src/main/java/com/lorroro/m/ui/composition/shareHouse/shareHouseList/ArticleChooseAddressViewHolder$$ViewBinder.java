/*
 * Fills the ten view fields of an ArticleChooseAddressViewHolder by looking up each id in the
 * source and casting the view to the field's type. It returns the ChooseAddressUnbinder it created
 * before the lookups. Every field assigned in bind is nulled in clearViews. A field added to one
 * list must be added to the other, or unbind leaves that view referenced.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleChooseAddressViewHolder$$ViewBinder<T extends ArticleChooseAddressViewHolder> implements ViewBinder<T> {

    protected ChooseAddressUnbinder<T> createUnbinder(T target) {
        return new ChooseAddressUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target so that it can later clear exactly the fields assigned
        // below.
        ChooseAddressUnbinder<T> unbinder = createUnbinder(target);
        target.tvHot = finder.castView((View) finder.findRequiredView(source, 2131365571, "field 'tvHot'"), 2131365571, "field 'tvHot'");
        target.tvSelect = finder.castView((View) finder.findRequiredView(source, 2131365713, "field 'tvSelect'"), 2131365713, "field 'tvSelect'");
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, 2131365408, "field 'tvAddress'"), 2131365408, "field 'tvAddress'");
        target.llFilter = finder.castView((View) finder.findRequiredView(source, 2131363593, "field 'llFilter'"), 2131363593, "field 'llFilter'");
        target.llOrderFilter = finder.castView((View) finder.findRequiredView(source, 2131363625, "field 'llOrderFilter'"), 2131363625, "field 'llOrderFilter'");
        target.tvMore = finder.castView((View) finder.findRequiredView(source, 2131365620, "field 'tvMore'"), 2131365620, "field 'tvMore'");
        target.ivSelect = finder.castView((View) finder.findRequiredView(source, 2131363188, "field 'ivSelect'"), 2131363188, "field 'ivSelect'");
        target.rlSelect = finder.castView((View) finder.findRequiredView(source, 2131364129, "field 'rlSelect'"), 2131364129, "field 'rlSelect'");
        target.llAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363561, "field 'llAddress'"), 2131363561, "field 'llAddress'");
        target.ivAddress = finder.castView((View) finder.findRequiredView(source, 2131362760, "field 'ivAddress'"), 2131362760, "field 'ivAddress'");
        return unbinder;
    }

    protected static class ChooseAddressUnbinder<T extends ArticleChooseAddressViewHolder> implements Unbinder {
        private T target;

        protected ChooseAddressUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran; throwing makes a second call fail instead of
            // silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls all ten fields that bind assigned, so the holder no longer refers to the views
         * after unbind.
         */
        protected void clearViews(T target) {
            target.tvHot = null;
            target.tvSelect = null;
            target.tvAddress = null;
            target.llFilter = null;
            target.llOrderFilter = null;
            target.tvMore = null;
            target.ivSelect = null;
            target.rlSelect = null;
            target.llAddress = null;
            target.ivAddress = null;
        }
    }
}
