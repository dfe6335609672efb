/*
 * Fills ten view fields of a NewFeedsMockViewHolder with child views looked up by fixed resource
 * ids, and returns an Unbinder that later sets the same fields back to null. bind first wraps the
 * target in an unbinder, then asks the Finder for each required view and casts it to the field's
 * type. The unbinder keeps the target until unbind is called, and unbind works only once.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;
import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.imageView.HhzImageView;

public class NewFeedsMockViewHolder$$ViewBinder<T extends NewFeedsMockViewHolder>
        implements ViewBinder<T> {

    /**
     * Protected so that a subclass binder can return its own unbinder subclass, for example one
     * whose clearFields also nulls extra fields.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T holder) {
        return new ViewBinderUnbinder<>(holder);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Butterknife's findRequiredView throws when no view has the id, and castView throws when
        // the view has the wrong type. Both use the id and the quoted field name to describe the
        // failure.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);


        // 绑定控件
        target.feedLable = (FeedLableView) finder.castView(finder.findRequiredView(source, 2131363658, "field 'lableView'")
                , 2131363658, "field 'lableView'");
        target.userInfoView = (FeedUserInfoView) finder.castView(finder.findRequiredView(source, 2131365250, "field 'userInfoView'")
                , 2131365250, "field 'userInfoView'");
        target.describeText = (TextView) finder.castView(finder.findRequiredView(source, 2131365100, "field 'tvPhotoDescribe'")
                , 2131365100, "field 'tvPhotoDescribe'");
        // This id comes from the imported R class rather than from a numeric literal, but it is
        // looked up the same way.
        target.photoImage = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'")
                , R.id.iv_photo, "field 'ivPhoto'");
        // The field is a plain View, so no castView step is needed.
        target.linkView = finder.findRequiredView(source, 2131363789, "field 'rlLink'");
        target.linkText = (TextView) finder.castView(finder.findRequiredView(source, 2131365045, "field 'tvLink'")
                , 2131365045, "field 'tvLink'");
        target.operation = (InterRactiveOperation) finder.castView(finder.findRequiredView(source, 2131362616, "field 'irOperation'")
                , 2131362616, "field 'irOperation'");
        target.commentContainer = (LinearLayout) finder.castView(finder.findRequiredView(source, 2131363284, "field 'llComment'")
                , 2131363284, "field 'llComment'");
        target.commentLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131363765, "field 'rlComment'")
                , 2131363765, "field 'rlComment'");
        target.videoContainer = (FrameLayout) finder.castView(finder.findRequiredView(source, 2131363823, "field 'rlVideo'")
                , 2131363823, "field 'rlVideo'");

        // The caller must keep this unbinder so it can release the views when the holder is done
        // with them.
        return unbinder;
    }

    /**
     * Holds the bound target so that unbind can clear its fields without the caller passing the
     * holder again.
     */
    protected static class ViewBinderUnbinder<T extends NewFeedsMockViewHolder> implements Unbinder {

        private T holder;

        protected ViewBinderUnbinder(T holder) {
            this.holder = holder;
        }

        /**
         * Nulls exactly the ten fields that bind assigned, so the holder stops referencing the
         * views. It is protected so that a subclass can extend it.
         */
        protected void clearFields(T target) {

            target.feedLable = null;
            target.userInfoView = null;
            target.describeText = null;
            target.photoImage = null;
            target.linkView = null;
            target.linkText = null;
            target.operation = null;
            target.commentContainer = null;
            target.commentLayout = null;
            target.videoContainer = null;
        }

        @Override
        public final void unbind() {
            T target = this.holder;
            // A second call finds holder already null and throws, so each bind allows only one
            // unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);

            this.holder = null;
        }
    }
}
