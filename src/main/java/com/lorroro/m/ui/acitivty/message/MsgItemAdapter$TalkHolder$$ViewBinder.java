/*
 * Binds the eight views of a TalkHolder from a row layout and wires the row container's click to
 * the holder's onClick. bind looks up each view by id and casts it into the matching holder field.
 * It returns an InnerUnbinder that remembers the clicked view. Calling unbind on it later detaches
 * the listener and nulls every bound field, and a second call throws.
 */
package com.lorroro.m.ui.acitivty.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class MsgItemAdapter$TalkHolder$$ViewBinder<T extends MsgItemAdapter.TalkHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the click view can be recorded on it as soon as that
        // view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the source
        // view, so every id looked up here must exist in the inflated row layout.
        view = finder.findRequiredView(source, R.id.rela_layout, "field 'mRelaLayout' and method 'onClick'");
        target.mRelaLayout = finder.castView(view, R.id.rela_layout, "field 'mRelaLayout'");
        unbinder.clickView = view;
        // DebouncingOnClickListener ignores extra clicks arriving in quick succession before
        // forwarding one to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_uicon, "field 'mIvUIcon'");
        target.mIvUIcon = finder.castView(view, R.id.iv_uicon, "field 'mIvUIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
        target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
        view = finder.findRequiredView(source, R.id.tv_comm, "field 'mTvComm'");
        target.mTvComm = finder.castView(view, R.id.tv_comm, "field 'mTvComm'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that clears additional
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MsgItemAdapter.TalkHolder> implements Unbinder {
        private T target;

        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is nulled after the first unbind, so any repeat
            // call lands here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The listener is removed first so the row view no longer calls into the released
            // holder.
            clickView.setOnClickListener(null);
            target.mRelaLayout = null;
            target.mIvUIcon = null;
            target.mTvName = null;
            target.mTvTitle = null;
            target.mTvContent = null;
            target.mTvPraise = null;
            target.mTvComm = null;
            target.mTvTime = null;
        }
    }
}
