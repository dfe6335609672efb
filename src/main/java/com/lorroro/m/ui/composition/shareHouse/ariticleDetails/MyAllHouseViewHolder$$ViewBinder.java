/*
 * Binds seven view fields and one string resource into MyAllHouseViewHolder and returns an
 * unbinder for the views. bind creates the unbinder first, then looks up each view by id with
 * findRequiredView and casts it to the field's declared type. After that it reads the string from
 * the resources of the source's context. The unbinder nulls only the seven view fields and leaves
 * the string field as it is. unbind works once: it clears the fields and forgets the target, and a
 * second call throws IllegalStateException.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyAllHouseViewHolder$$ViewBinder<T extends com.lorroro.m.ui.composition.shareHouse.ariticleDetails.MyAllHouseViewHolder> implements ViewBinder<T> {

    protected MyAllHouseViewHolder$$ViewBinder.AllHouseUnbinder<T> createUnbinder(T target) {
        return new AllHouseUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MyAllHouseViewHolder$$ViewBinder.AllHouseUnbinder<T> unbinder = createUnbinder(target);

        // The lookups run in field order, so the first missing view aborts binding and leaves the
        // fields set before it in place.
        target.cardView = finder.castView(finder.<View>findRequiredView(source, 2131362059,
                "field 'cardView'"), 2131362059, "field 'cardView'");
        target.ivAllHousePic = finder.castView(finder.<View>findRequiredView(source, 2131362764,
                "field 'ivAllHousePic'"), 2131362764, "field 'ivAllHousePic'");
        target.tvHouseIcon = finder.castView(finder.<View>findRequiredView(source, 2131364983,
                "field 'tvHouseIcon'"), 2131364983, "field 'tvHouseIcon'");
        target.ivAvatar = finder.castView(finder.<View>findRequiredView(source, 2131362775,
                "field 'ivAvatar'"), 2131362775, "field 'ivAvatar'");
        target.tvUserName = finder.castView(finder.<View>findRequiredView(source, 2131365368,
                "field 'tvUserName'"), 2131365368, "field 'tvUserName'");
        target.tvHouseInfo = finder.castView(finder.<View>findRequiredView(source, 2131364984,
                "field 'tvHouseInfo'"), 2131364984, "field 'tvHouseInfo'");
        target.tvAllHouseTitle = finder.castView(finder.<View>findRequiredView(source, 2131364608,
                "field 'tvAllHouseTitle'"), 2131364608, "field 'tvAllHouseTitle'");

        // The context is taken from the source, so the string resolves against that source's
        // resources.
        Context context = finder.getContext(source);
        Resources res = context.getResources();

        target.catergoryAllHouse = res.getString(2131886488);
        return unbinder;
    }

    protected static class AllHouseUnbinder<T extends MyAllHouseViewHolder> implements Unbinder {
        private T target;

        protected AllHouseUnbinder(T target) {
            this.target = target;
        }

        protected void clear(T target) {
            target.cardView = null;
            target.ivAllHousePic = null;
            target.tvHouseIcon = null;
            target.ivAvatar = null;
            target.tvUserName = null;
            target.tvHouseInfo = null;
            target.tvAllHouseTitle = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Reached only on a repeated unbind, after target was already set to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clear(target);
            this.target = null;
        }
    }
}
