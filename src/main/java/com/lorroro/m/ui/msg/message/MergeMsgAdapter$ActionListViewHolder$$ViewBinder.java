/*
 * Binds the six view fields of MergeMsgAdapter.ActionListViewHolder from a source view and later
 * clears them. bind looks up each view by id through the Finder, casts it to the field's type and
 * assigns it, then returns an unbinder that holds the target. Calling unbind on that object nulls
 * the same six fields and drops its reference, so a second call throws IllegalStateException.
 */
package com.lorroro.m.ui.msg.message;

import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.msgview.MsgNewView;

public class MergeMsgAdapter$ActionListViewHolder$$ViewBinder<T extends MergeMsgAdapter.ActionListViewHolder> implements ViewBinder<T> {

    protected static class ActionListViewHolderUnbinder<T extends MergeMsgAdapter.ActionListViewHolder> implements Unbinder {
        /**
         * Set to null by the first unbind; a null here is how a repeated unbind is detected.
         */
        private T target;

        protected ActionListViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must null exactly the fields that bind assigns; a field added to bind but not cleared
         * here stays set after unbind.
         */
        protected void unbindViews(T target) {
            target.mIvUIcon = null;
            target.mTvUName = null;
            target.mPhotoGrid = null;
            target.tvUTime = null;
            target.tvUArea = null;
            target.mTvLine = null;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            T target = this.target;
            if (target != null) {
                unbindViews(target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    /**
     * Overridable hook, so a subclass binder can return its own unbinder subtype.
     */
    protected ActionListViewHolderUnbinder<T> createUnbinder(T target) {
        return new ActionListViewHolderUnbinder<>(target);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. findRequiredView throws when an id is absent
        // from source, so a failed lookup leaves the fields before it assigned and no unbinder is
        // returned.
        ActionListViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mIvUIcon = (MsgNewView) finder.castView(finder.findRequiredView(source, 2131362994, "field 'mIvUIcon'"), 2131362994, "field 'mIvUIcon'");
        target.mTvUName = (TextView) finder.castView(finder.findRequiredView(source, 2131365220, "field 'mTvUName'"), 2131365220, "field 'mTvUName'");
        target.mPhotoGrid = (TableLayout) finder.castView(finder.findRequiredView(source, 2131363494, "field 'mPhotoGrid'"), 2131363494, "field 'mPhotoGrid'");
        target.tvUTime = (TextView) finder.castView(finder.findRequiredView(source, 2131365222, "field 'tvUTime'"), 2131365222, "field 'tvUTime'");
        target.tvUArea = (TextView) finder.castView(finder.findRequiredView(source, 2131365218, "field 'tvUArea'"), 2131365218, "field 'tvUArea'");
        target.mTvLine = (TextView) finder.castView(finder.findRequiredView(source, 2131365048, "field 'mTvLine'"), 2131365048, "field 'mTvLine'");
        return unbinder;
    }
}
