/*
 * Attaches a RecommendTopicFeedViewHolder to seven views of its feed item: a photo, an answer
 * count, a title, three avatar images and a follow label. bind looks each view up by id under
 * source, casts it into the matching holder field and returns a RecommendTopicFeedUnbinder. That
 * unbinder's unbind nulls the seven fields and then forgets the holder.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;

public class RecommendTopicFeedViewHolder$$ViewBinder<T extends RecommendTopicFeedViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder only records target here, and nothing is cleared until unbind. If the same
        // holder is bound again before that, the old unbinder would later null the newly bound
        // views.
        Unbinder unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");

        view = finder.findRequiredView(source, R.id.tv_answerCount, "field 'tvAnswerCount'");
        target.tvAnswerCount = finder.castView(view, R.id.tv_answerCount, "field 'tvAnswerCount'");

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        // Each of iv_avatar1 to iv_avatar3 must exist in the layout, or bind throws at that point
        // with the photo, count and title fields already set.
        view = finder.findRequiredView(source, R.id.iv_avatar1, "field 'ivAvatar1'");
        target.ivAvatar1 = finder.castView(view, R.id.iv_avatar1, "field 'ivAvatar1'");

        view = finder.findRequiredView(source, R.id.iv_avatar2, "field 'ivAvatar2'");
        target.ivAvatar2 = finder.castView(view, R.id.iv_avatar2, "field 'ivAvatar2'");

        view = finder.findRequiredView(source, R.id.iv_avatar3, "field 'ivAvatar3'");
        target.ivAvatar3 = finder.castView(view, R.id.iv_avatar3, "field 'ivAvatar3'");

        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");

        return unbinder;
    }

    protected RecommendTopicFeedUnbinder<T> createUnbinder(T target) {
        return new RecommendTopicFeedUnbinder<>(target);
    }

    protected static class RecommendTopicFeedUnbinder<T extends RecommendTopicFeedViewHolder> implements Unbinder {

        private T target;

        protected RecommendTopicFeedUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            this.target = null;
        }

        /**
         * 解绑字段
         */
        protected void clearFields(T target) {
            // Clears fields in the same order bind sets them; a field added to bind needs a
            // matching line here, or the holder keeps that view after unbind.
            target.ivPhoto = null;
            target.tvAnswerCount = null;
            target.tvTitle = null;
            target.ivAvatar1 = null;
            target.ivAvatar2 = null;
            target.ivAvatar3 = null;
            target.tvFollow = null;
        }

    }
}
