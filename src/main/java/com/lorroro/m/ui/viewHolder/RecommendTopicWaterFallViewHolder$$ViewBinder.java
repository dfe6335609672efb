/*
 * Binds the seven child views that a RecommendTopicWaterFallViewHolder uses to their layout ids
 * through ButterKnife's Finder, and returns an Unbinder that later clears the same fields. bind
 * first obtains the unbinder from the overridable createUnbinder. It then looks up each id with
 * findRequiredView and converts it with castView, so a missing view or one of the wrong type stops
 * the bind. The unbinder holds the target until unbind, which nulls the fields once and throws on
 * any later call.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class RecommendTopicWaterFallViewHolder$$ViewBinder<T extends RecommendTopicWaterFallViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup runs; if a lookup throws, it is never returned.
        Unbinder unbinder = createUnbinder(target);
        target.ivPhoto = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
        target.ivAvatar1 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar1, "field 'ivAvatar1'"), R.id.iv_avatar1, "field 'ivAvatar1'");
        target.ivAvatar2 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar2, "field 'ivAvatar2'"), R.id.iv_avatar2, "field 'ivAvatar2'");
        target.ivAvatar3 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar3, "field 'ivAvatar3'"), R.id.iv_avatar3, "field 'ivAvatar3'");
        target.rlUser = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'"), R.id.rl_user, "field 'rlUser'");
        target.tvTopicTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'"), R.id.tv_topic_title, "field 'tvTopicTitle'");
        target.tvFollow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'"), R.id.tv_follow, "field 'tvFollow'");
        return unbinder;
    }

    /**
     * A subclass can override this to return a TopicUnbinder subclass whose unbindViews also
     * clears the fields it adds.
     */
    protected TopicUnbinder<T> createUnbinder(T target) {
        return new TopicUnbinder<>(target);
    }

    protected static class TopicUnbinder<T extends RecommendTopicWaterFallViewHolder> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; null afterwards means the bindings
         * are already cleared.
         */
        private T target;

        protected TopicUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds null here and throws rather than clearing the fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(target);

                // Dropped after the fields are nulled, so this unbinder no longer holds the view
                // holder.
                this.target = null;
            }
        }

        /**
         * Must null exactly the fields that bind assigns; a field left out here stays pointing at
         * its view after unbind.
         */
        protected void unbindViews(T target) {
            target.ivPhoto = null;
            target.ivAvatar1 = null;
            target.ivAvatar2 = null;
            target.ivAvatar3 = null;
            target.rlUser = null;
            target.tvTopicTitle = null;
            target.tvFollow = null;
        }
    }
}
