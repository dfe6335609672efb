/*
 * Wires the view fields of a MsgDetailsAdapter.MsgHolder to views found in the row's layout, and
 * clears them again later. bind creates the unbinder first. Then, for each field, it asks the
 * Finder for the required view by id, casts it to the field's type and stores it on the target. It
 * returns that same unbinder. The unbinder's unbind nulls the thirteen fields that bind assigned
 * and then drops its target, so each bind allows exactly one unbind.
 */
package com.lorroro.m.ui.msg.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.msgview.MsgNewView;

public class MsgDetailsAdapter$MsgHolder$$ViewBinder<T extends com.lorroro.m.ui.msg.message.MsgDetailsAdapter.MsgHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = this.createUnbinder(target);
        // findRequiredView fails when the id is missing, rather than leaving the field null. The
        // quoted field name is the description used in that failure, and castView then converts
        // the view to the type the field declares.
        target.mTvHappenTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365010, "field 'mTvHappenTime'"), 2131365010, "field 'mTvHappenTime'");
        // replyBg is declared as a plain View, so it needs no castView step.
        target.replyBg = (View)finder.findRequiredView(source, 2131363591, "field 'replyBg'");
        target.mIvUIcon = (MsgNewView)finder.castView((View)finder.findRequiredView(source, 2131362994, "field 'mIvUIcon'"), 2131362994, "field 'mIvUIcon'");
        target.mIvDestIcon = (HhzImageView)finder.castView((View)finder.findRequiredView(source, 2131362891, "field 'mIvDestIcon'"), 2131362891, "field 'mIvDestIcon'");
        target.mIvAttention = (HhzImageView)finder.castView((View)finder.findRequiredView(source, 2131362851, "field 'mIvAttention'"), 2131362851, "field 'mIvAttention'");
        target.mTvAttention = (AttentionView)finder.castView((View)finder.findRequiredView(source, 2131364877, "field 'mTvAttention'"), 2131364877, "field 'mTvAttention'");
        target.mIvVideo = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131362998, "field 'mIvVideo'"), 2131362998, "field 'mIvVideo'");
        target.mTvUName = (UserNameTextView)finder.castView((View)finder.findRequiredView(source, 2131365220, "field 'mTvUName'"), 2131365220, "field 'mTvUName'");
        target.mTvContent = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364928, "field 'mTvContent'"), 2131364928, "field 'mTvContent'");
        target.mTvUArea = (SimpleDraweeSpanTextView)finder.castView((View)finder.findRequiredView(source, 2131365218, "field 'mTvUArea'"), 2131365218, "field 'mTvUArea'");
        target.mTvUTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365222, "field 'mTvUTime'"), 2131365222, "field 'mTvUTime'");
        target.mTvLine = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365048, "field 'mTvLine'"), 2131365048, "field 'mTvLine'");
        target.mTvReply = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365221, "field 'mTvReply'"), 2131365221, "field 'mTvReply'");
        return unbinder;
    }

    /**
     * Called once per bind, so each bind gets its own unbinder tied to that one target.
     */
    protected MsgDetailsAdapter$MsgHolder$$ViewBinder.MsgHolderUnbinder<T> createUnbinder(T target) {
        return new MsgDetailsAdapter$MsgHolder$$ViewBinder.MsgHolderUnbinder<>(target);
    }

    protected static class MsgHolderUnbinder<T extends com.lorroro.m.ui.msg.message.MsgDetailsAdapter.MsgHolder> implements Unbinder {
        private T target;

        protected MsgHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a repeat call throws instead of
            // passing silently.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Must null the same fields that bind sets, so the holder keeps no reference to any view
         * it was given.
         */
        protected void clearFields(T target) {
            target.mTvHappenTime = null;
            target.replyBg = null;
            target.mIvUIcon = null;
            target.mIvDestIcon = null;
            target.mIvAttention = null;
            target.mTvAttention = null;
            target.mIvVideo = null;
            target.mTvUName = null;
            target.mTvContent = null;
            target.mTvUArea = null;
            target.mTvUTime = null;
            target.mTvLine = null;
            target.mTvReply = null;
        }
    }
}
