/*
 * Connects a PictureViewHolder to its item layout. bind looks up each required child view by id
 * and casts it into the matching holder field. For views that react to taps, it also installs a
 * listener that forwards to the holder's onClick or onLongClick. Each view that gets a listener is
 * also stored in the returned InnerUnbinder, so that unbind can later detach those listeners and
 * null every holder field. bind must run before the holder's fields are read, and unbind succeeds
 * only once for each bind.
 */
package com.lorroro.m.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.ui.view.LabelTextView;

/**
 * The type bound lets this binder also serve subclasses of PictureViewHolder, since it only
 * touches fields that class declares.
 */
public class BigPicAdapter$PictureViewHolder$$ViewBinder<T extends BigPicAdapter.PictureViewHolder> implements ViewBinder<T> {
    /**
     * findRequiredView raises an error carrying the description string when the id is absent from
     * source. A layout lacking any of these ids therefore fails here, instead of leaving a holder
     * field null.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup, so each view that gets a listener can be recorded
        // in it the moment it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the method because this one view fills a field
        // and also receives clicks; the text appears in the error if lookup or cast fails.
        view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon' and method 'onClick'");
        target.ivUIcon = (SimpleDraweeView) finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
        // Stores this exact view instance so unbind can remove the listener from it later.
        unbinder.view2131493219 = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
        // main thread, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName' and method 'onClick'");
        target.tvUName = (TextView) finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
        unbinder.view2131493220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvUArea gets no handler, so it is not stored in the unbinder and unbind only nulls its
        // field.
        view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
        target.tvUArea = (TextView) finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
        view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
        target.ivAttention = (ImageView) finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
        unbinder.view2131493347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = (SimpleDraweeView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.tv_photo_type, "field 'tvPhotoType'");
        target.tvPhotoType = (TextView) finder.castView(view, R.id.tv_photo_type, "field 'tvPhotoType'");
        // The long click uses a plain OnLongClickListener rather than a debouncing one, and hands
        // back the holder's boolean so the press can be reported as consumed.
        view = finder.findRequiredView(source, R.id.tv_photo_describe, "field 'tvPhotoDescribe' and method 'onLongClick'");
        target.tvPhotoDescribe = (LabelTextView) finder.castView(view, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
        unbinder.view2131493222 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum' and method 'onClick'");
        target.tvCollectNum = (TextView) finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
        unbinder.view2131493717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_private_num, "field 'tvPrivateNum' and method 'onClick'");
        target.tvPrivateNum = (TextView) finder.castView(view, R.id.tv_private_num, "field 'tvPrivateNum'");
        unbinder.view2131493718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tvCommNum' and method 'onClick'");
        target.tvCommNum = (TextView) finder.castView(view, R.id.tv_comm_num, "field 'tvCommNum'");
        unbinder.view2131493719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum' and method 'onClick'");
        target.tvShareNum = (TextView) finder.castView(view, R.id.tv_share_num, "field 'tvShareNum'");
        unbinder.view2131493720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_bott, "field 'linBott'");
        target.linBott = (LinearLayout) finder.castView(view, R.id.lin_bott, "field 'linBott'");
        view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
        target.ivType = (ImageView) finder.castView(view, R.id.iv_type, "field 'ivType'");
        view = finder.findRequiredView(source, R.id.tvActivityName, "field 'tvActivityName'");
        target.tvActivityName = (TextView) finder.castView(view, R.id.tvActivityName, "field 'tvActivityName'");
        // The unbinder keeps references to the target and the eight listener views until unbind is
        // called.
        return unbinder;
    }

    /**
     * Overridable so that a subclass binder can return an unbinder subclass that also clears its
     * own extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target plus the eight views that bind gave listeners; each viewNNN field is
     * filled by the assignment with the same name in bind.
     */
    protected static class InnerUnbinder<T extends BigPicAdapter.PictureViewHolder> implements Unbinder {
        private T target;

        View view2131493219;

        View view2131493220;

        View view2131493347;

        View view2131493222;

        View view2131493717;

        View view2131493718;

        View view2131493719;

        View view2131493720;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Because this method is final, the once-only guard always runs. A second call finds
         * target null and throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference marks the bindings as gone and lets the holder be released.
            target = null;
        }

        /**
         * Removes every listener with null, using the same setter kind that bind used
         * (setOnLongClickListener for the description view), and nulls all fourteen bound fields,
         * including those without listeners.
         */
        protected void unbind(final T target) {
            view2131493219.setOnClickListener(null);
            target.ivUIcon = null;
            view2131493220.setOnClickListener(null);
            target.tvUName = null;
            target.tvUArea = null;
            view2131493347.setOnClickListener(null);
            target.ivAttention = null;
            target.ivPhoto = null;
            target.tvPhotoType = null;
            view2131493222.setOnLongClickListener(null);
            target.tvPhotoDescribe = null;
            view2131493717.setOnClickListener(null);
            target.tvCollectNum = null;
            view2131493718.setOnClickListener(null);
            target.tvPrivateNum = null;
            view2131493719.setOnClickListener(null);
            target.tvCommNum = null;
            view2131493720.setOnClickListener(null);
            target.tvShareNum = null;
            target.linBott = null;
            target.ivType = null;
            target.tvActivityName = null;
        }
    }
}
