/*
 * Generated ButterKnife binder for the banner row: bind looks up the two required views by ID,
 * casts them into the holder's fields and returns an unbinder that nulls those fields again.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class DiscoveryTopicAdapter$BannerViewHolder$$ViewBinder<T extends DiscoveryTopicAdapter.BannerViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // ButterKnife uses the quoted description in its error when the view is absent or of the
        // wrong type.
        target.relativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl, "field 'relativeLayout'"), R.id.rl, "field 'relativeLayout'");
        target.simpleDraweeView = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.ivPhoto, "field 'simpleDraweeView'"), R.id.ivPhoto, "field 'simpleDraweeView'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DiscoveryTopicAdapter.BannerViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target2) {
            this.target = target2;
        }

        /**
         * One-shot: the target is cleared afterwards, so a second call throws.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target2) {
            target2.relativeLayout = null;
            target2.simpleDraweeView = null;
        }
    }
}
