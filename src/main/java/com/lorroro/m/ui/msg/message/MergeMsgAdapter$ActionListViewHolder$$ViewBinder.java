package com.lorroro.m.ui.msg.message;

import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.msgview.MsgNewView;

/**
 * Generated binder for the list-style row holder. It fills the holder's view fields from the row
 * layout and hands back an unbinder that clears them again.
 */
public class MergeMsgAdapter$ActionListViewHolder$$ViewBinder<T extends MergeMsgAdapter.ActionListViewHolder> implements ViewBinder<T> {

    protected static class ActionListViewHolderUnbinder<T extends MergeMsgAdapter.ActionListViewHolder> implements Unbinder {
        private T target;

        protected ActionListViewHolderUnbinder(T t) {
            this.target = t;
        }

        protected void unbindViews(T t) {
            t.mIvUIcon = null;
            t.mTvUName = null;
            t.mPhotoGrid = null;
            t.tvUTime = null;
            t.tvUArea = null;
            t.mTvLine = null;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // A second unbind() finds target already null and throws, so each binding can be
            // cleared only once.
            T t = this.target;
            if (t != null) {
                unbindViews(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    protected ActionListViewHolderUnbinder<T> createUnbinder(T t) {
        return new ActionListViewHolderUnbinder<>(t);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T t, Object obj) {
        ActionListViewHolderUnbinder<T> createUnbinder = createUnbinder(t);
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not of the field's type. The quoted field name appears in those errors.
        t.mIvUIcon = (MsgNewView) finder.castView(finder.findRequiredView(obj, 2131362994, "field 'mIvUIcon'"), 2131362994, "field 'mIvUIcon'");
        t.mTvUName = (TextView) finder.castView(finder.findRequiredView(obj, 2131365220, "field 'mTvUName'"), 2131365220, "field 'mTvUName'");
        t.mPhotoGrid = (TableLayout) finder.castView(finder.findRequiredView(obj, 2131363494, "field 'mPhotoGrid'"), 2131363494, "field 'mPhotoGrid'");
        t.tvUTime = (TextView) finder.castView(finder.findRequiredView(obj, 2131365222, "field 'tvUTime'"), 2131365222, "field 'tvUTime'");
        t.tvUArea = (TextView) finder.castView(finder.findRequiredView(obj, 2131365218, "field 'tvUArea'"), 2131365218, "field 'tvUArea'");
        t.mTvLine = (TextView) finder.castView(finder.findRequiredView(obj, 2131365048, "field 'mTvLine'"), 2131365048, "field 'mTvLine'");
        return createUnbinder;
    }
}
