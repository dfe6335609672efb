/*
 * Fills the view fields of an ActivityViewHolder from its item layout and returns an unbinder that
 * later clears them. bind finds each view by resource id, casts it to the field's type, and also
 * loads the activity category label from resources. createUnbinder supplies the InnerUnbinder that
 * bind hands back, so a subclass can swap in its own. Each unbinder can unbind only once, because
 * it drops its target after the first call.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class ActivityViewHolder$$ViewBinder<T extends ActivityViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first but only returned after every required view has been found
        // and cast, so a failed lookup leaves the caller with no unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup passes the field's name as its description, so a layout without that id
        // fails with a message naming the field. The paired castView checks that the view has the
        // field's type.
        view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
        target.tvCardCatergory = (TextView) finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
        view = finder.findRequiredView(source, R.id.ivActivityPicBig, "field 'ivActivityPicBig'");
        target.ivActivityPicBig = (SimpleDraweeView) finder.castView(view, R.id.ivActivityPicBig, "field 'ivActivityPicBig'");
        view = finder.findRequiredView(source, R.id.ivActivityPicSmall1, "field 'ivActivityPicSmall1'");
        target.ivActivityPicSmall1 = (SimpleDraweeView) finder.castView(view, R.id.ivActivityPicSmall1, "field 'ivActivityPicSmall1'");
        view = finder.findRequiredView(source, R.id.ivActivityPicSmall2, "field 'ivActivityPicSmall2'");
        target.ivActivityPicSmall2 = (SimpleDraweeView) finder.castView(view, R.id.ivActivityPicSmall2, "field 'ivActivityPicSmall2'");
        view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
        target.tvActivityTitle = (TextView) finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
        view = finder.findRequiredView(source, R.id.flJoinUsers, "field 'flJoinUsers'");
        target.flJoinUsers = (FrameLayout) finder.castView(view, R.id.flJoinUsers, "field 'flJoinUsers'");
        view = finder.findRequiredView(source, R.id.tvActivityJoinNum, "field 'tvActivityJoinNum'");
        target.tvActivityJoinNum = (TextView) finder.castView(view, R.id.tvActivityJoinNum, "field 'tvActivityJoinNum'");
        // This value comes from the source's resources, not from a view, and the unbinder below
        // leaves it in place.
        target.catergoryActivity = finder.getContext(source).getResources()
                .getString(R.string.discovery_card_catergory_activity);
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ActivityViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call is refused with an exception rather than ignored; setting target to
            // null after the first call is what marks the bindings as cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Only the seven view fields are nulled; catergoryActivity keeps its string.
         */
        protected void unbind(T target) {
            target.tvCardCatergory = null;
            target.ivActivityPicBig = null;
            target.ivActivityPicSmall1 = null;
            target.ivActivityPicSmall2 = null;
            target.tvActivityTitle = null;
            target.flJoinUsers = null;
            target.tvActivityJoinNum = null;
        }
    }
}
