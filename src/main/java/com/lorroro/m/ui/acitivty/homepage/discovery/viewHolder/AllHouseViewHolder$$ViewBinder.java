/*
 * Fills the view fields of an AllHouseViewHolder from its item layout and returns an unbinder that
 * later clears them. bind looks up eight views by resource id, casts each to its field's type, and
 * reads the whole-house category label from resources. createUnbinder builds the InnerUnbinder
 * returned to the caller and can be overridden by a subclass. That unbinder nulls the view fields
 * on its first unbind and throws on any later one.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class AllHouseViewHolder$$ViewBinder<T extends AllHouseViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first but handed back only after all eight lookups succeed, so a
        // failed lookup leaves no unbinder behind.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The field name in each description makes a missing id in the layout fail with a message
        // naming the field, and castView checks that the found view has the field's type.
        view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
        target.tvCardCatergory = (TextView) finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
        view = finder.findRequiredView(source, R.id.ivAllHousePic, "field 'ivAllHousePic'");
        target.ivAllHousePic = (SimpleDraweeView) finder.castView(view, R.id.ivAllHousePic, "field 'ivAllHousePic'");
        view = finder.findRequiredView(source, R.id.tvHouseIcon, "field 'tvHouseIcon'");
        target.tvHouseIcon = (TextView) finder.castView(view, R.id.tvHouseIcon, "field 'tvHouseIcon'");
        view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
        target.ivAvatar = (SimpleDraweeView) finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvUserDesigner, "field 'tvUserDesigner'");
        target.tvUserDesigner = (TextView) finder.castView(view, R.id.tvUserDesigner, "field 'tvUserDesigner'");
        view = finder.findRequiredView(source, R.id.tvHouseInfo, "field 'tvHouseInfo'");
        target.tvHouseInfo = (TextView) finder.castView(view, R.id.tvHouseInfo, "field 'tvHouseInfo'");
        view = finder.findRequiredView(source, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
        target.tvAllHouseTitle = (TextView) finder.castView(view, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
        // The label string is read through the source's context and is not a view, so the unbinder
        // below does not clear it.
        target.catergoryAllHouse = finder.getContext(source).getResources()
                .getString(R.string.discovery_card_catergory_allhouse);
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AllHouseViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran; clearing target after the first call is what
            // makes a repeat call throw instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The eight view fields are nulled, and catergoryAllHouse keeps its string.
         */
        protected void unbind(T target) {
            target.tvCardCatergory = null;
            target.ivAllHousePic = null;
            target.tvHouseIcon = null;
            target.ivAvatar = null;
            target.tvUserName = null;
            target.tvUserDesigner = null;
            target.tvHouseInfo = null;
            target.tvAllHouseTitle = null;
        }
    }
}
