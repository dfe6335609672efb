/*
 * Binds eight child views of a RecommendUserViewHolder to their layout ids through ButterKnife's
 * Finder, and returns an Unbinder that later clears them. bind creates the unbinder via
 * createUnbinder, then fetches each id with findRequiredView and checks its type with castView, so
 * the layout must hold every listed id with a matching view type. The same set of fields appears
 * as in the test variant, without ivPic4 and bottom. The unbinder nulls those eight fields on the
 * first unbind and throws on any later one.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class RecommendUserViewHolder$$ViewBinder<T extends RecommendUserViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built before the lookups; if one fails, the exception escapes and it is
        // never handed out.
        Unbinder unbinder = createUnbinder(target);
        target.tvReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
        target.attentionView = (AttentionView) finder.castView((View) finder.findRequiredView(source, R.id.attention_view, "field 'attentionView'"), R.id.attention_view, "field 'attentionView'");
        target.ivAvatar = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvNick = (UserNameTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick, "field 'tvNick'");
        target.ivPic1 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1'"), R.id.iv_pic1, "field 'ivPic1'");
        target.ivPic2 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2'"), R.id.iv_pic2, "field 'ivPic2'");
        target.ivPic3 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3'"), R.id.iv_pic3, "field 'ivPic3'");
        // llPhoto must be a LinearLayout in the layout, or castView rejects it.
        target.llPhoto = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'"), R.id.ll_photo, "field 'llPhoto'");
        return unbinder;
    }

    /**
     * Subclasses can override this to supply a UserUnbinder subclass that also clears their own
     * fields.
     */
    protected UserUnbinder<T> createUnbinder(T target) {
        return new UserUnbinder<>(target);
    }

    protected static class UserUnbinder<T extends RecommendUserViewHolder> implements Unbinder {
        /**
         * Set once in the constructor and cleared by unbind; null signals that unbinding already
         * happened.
         */
        private T target;

        protected UserUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Repeating unbind is treated as an error rather than ignored.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(target);

                // Releasing the reference after the fields are nulled keeps this unbinder from
                // holding the view holder.
                this.target = null;
            }
        }

        /**
         * Must null the same eight fields that bind sets, in any order.
         */
        protected void unbindViews(T target) {
            target.tvReason = null;
            target.attentionView = null;
            target.ivAvatar = null;
            target.tvNick = null;
            target.ivPic1 = null;
            target.ivPic2 = null;
            target.ivPic3 = null;
            target.llPhoto = null;
        }
    }
}
