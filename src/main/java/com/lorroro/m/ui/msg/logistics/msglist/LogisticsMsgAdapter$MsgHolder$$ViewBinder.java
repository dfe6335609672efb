/*
 * Fills the six view fields of a LogisticsMsgAdapter.MsgHolder with ButterKnife, in the same
 * pattern as the header binder. Each view is looked up in the source by numeric id, required to
 * exist, cast to the field's type and stored on the holder. bind builds the unbinder through the
 * overridable createUnbinder before touching any field and returns it to the caller. Its unbind
 * nulls all six fields and may run only once.
 */
package com.lorroro.m.ui.msg.logistics.msglist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class LogisticsMsgAdapter$MsgHolder$$ViewBinder<T extends LogisticsMsgAdapter.MsgHolder> implements ViewBinder<T> {
    public LogisticsMsgAdapter$MsgHolder$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // mGoodsImage is cast to the app's HhzImageView rather than a framework type, so the view
        // at this id must be that class or castView fails.
        target.mGoodsImage = (HhzImageView)finder.castView((View)finder.findRequiredView(source, 2131362622, "field 'mGoodsImage'"), 2131362622, "field 'mGoodsImage'");
        // The title id matches the one the header binder uses; each lookup searches only its own
        // source view, so the two holders do not clash.
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365757, "field 'mTvTitle'"), 2131365757, "field 'mTvTitle'");
        target.mTvSubTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365735, "field 'mTvSubTitle'"), 2131365735, "field 'mTvSubTitle'");
        target.mTvRemark = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365689, "field 'mTvRemark'"), 2131365689, "field 'mTvRemark'");
        target.mTvUTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365781, "field 'mTvUTime'"), 2131365781, "field 'mTvUTime'");
        target.mRlDetail = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131364094, "field 'mRlDetail'"), 2131364094, "field 'mRlDetail'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LogisticsMsgAdapter.MsgHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearBindings(T holder) {
            holder.mGoodsImage = null;
            holder.mTvTitle = null;
            holder.mTvSubTitle = null;
            holder.mTvRemark = null;
            holder.mTvUTime = null;
            holder.mRlDetail = null;
        }

        @Override
        public final void unbind() {
            T current = target;
            if (current == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(current);
            target = null;
        }
    }
}
