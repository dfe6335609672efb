/*
 * Binds the ten views of RankViewHolder and returns an unbinder that clears them. The views are a
 * title, a more link and two cards, each with a title, description, image and container. bind
 * obtains the unbinder first, then looks up each id, casts it to the field's type (HhzImageView
 * for both images) and writes it into the holder's field. unbind works once: it nulls every bound
 * field and drops the holder, and a second call throws.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class RankViewHolder$$ViewBinder<T extends RankViewHolder> implements ViewBinder<T> {

    protected RankViewHolderUnbinder<T> createUnbinder(T target) {
        return new RankViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        RankViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvTitle = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field " +
                        "'tvTitle'");
        target.tvMore = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
        target.tvTitle1 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'"), R.id.tv_title1, "field " +
                        "'tvTitle1'");
        target.tvDesc1 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_desc1, "field 'tvDesc1'"), R.id.tv_desc1, "field " +
                        "'tvDesc1'");
        target.ivBg1 = (HhzImageView) finder.castView(
                finder.findRequiredView(source, R.id.iv_bg1, "field 'ivBg1'"), R.id.iv_bg1, "field 'ivBg1'");
        target.rlCard1 = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.rl_card1, "field 'rlCard1'"), R.id.rl_card1, "field " +
                        "'rlCard1'");
        target.tvTitle2 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'"), R.id.tv_title2, "field " +
                        "'tvTitle2'");
        target.tvDesc2 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_desc2, "field 'tvDesc2'"), R.id.tv_desc2, "field " +
                        "'tvDesc2'");
        target.ivBg2 = (HhzImageView) finder.castView(
                finder.findRequiredView(source, R.id.iv_bg2, "field 'ivBg2'"), R.id.iv_bg2, "field 'ivBg2'");
        target.rlCard2 = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.rl_card2, "field 'rlCard2'"), R.id.rl_card2, "field " +
                        "'rlCard2'");
        return unbinder;
    }


    /**
     * Keeps the holder only between bind and unbind.
     */
    protected static class RankViewHolderUnbinder<T extends RankViewHolder> implements Unbinder {
        private T target;

        protected RankViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must name every field that bind assigns, or that view stays referenced after unbind.
         */
        protected void clearFields(T holder) {
            holder.tvTitle = null;
            holder.tvMore = null;
            holder.tvTitle1 = null;
            holder.tvDesc1 = null;
            holder.ivBg1 = null;
            holder.rlCard1 = null;
            holder.tvTitle2 = null;
            holder.tvDesc2 = null;
            holder.ivBg2 = null;
            holder.rlCard2 = null;
        }

        @Override
        public final void unbind() {
            T holder = this.target;
            if (holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(holder);
                this.target = null;
            }
        }
    }
}
