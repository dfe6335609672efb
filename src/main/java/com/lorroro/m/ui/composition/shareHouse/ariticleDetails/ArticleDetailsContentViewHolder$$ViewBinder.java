/*
 * Looks up the seven views of an article content row in a source by resource id, casts each to its
 * declared widget type and stores it in the matching field of an ArticleDetailsContentViewHolder.
 * bind returns an Unbinder tied to that holder. Calling unbind once nulls the same seven fields,
 * and a second call throws because the holder reference has already been cleared.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.galleryWithIndex.GalleryView;

public class ArticleDetailsContentViewHolder$$ViewBinder<T extends ArticleDetailsContentViewHolder> implements ViewBinder<T> {

    /**
     * Keeps the bound holder until unbind, and the target field also serves as the sign that the
     * bindings are still live.
     */
    protected static class ViewBinderUnbinder<T extends ArticleDetailsContentViewHolder> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every field that bind assigns, so the holder keeps no view references after
         * unbinding; it is protected so a subclass can clear further fields.
         */
        protected void releaseViews(T target) {
            target.relativeLayout = null;
            target.titleTextView = null;
            target.describeTextView = null;
            target.gallery = null;
            target.ivGoods = null;
            target.rlBase = null;
            target.rlTagSwitch = null;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            // Clearing the reference after release makes unbind work only once, because the next
            // call fails the null check above.
            this.target = null;
        }
    }

    /**
     * Hook for a subclass that needs its own Unbinder; bind calls it before any view lookup.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent instead of returning null, and castView
        // throws on a wrong widget type; the field description passed to both names the holder
        // field in that error. The id imgList_ll is bound as a RelativeLayout.
        target.relativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.imgList_ll, "field 'relativeLayout'"), R.id.imgList_ll, "field 'relativeLayout'");
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTextView'"), R.id.title_tv, "field 'titleTextView'");
        target.describeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.descript_tv, "field 'describeTextView'"), R.id.descript_tv, "field 'describeTextView'");
        target.gallery = (GalleryView) finder.castView((View) finder.findRequiredView(source, R.id.gallery, "field 'gallery'"), R.id.gallery, "field 'gallery'");
        target.ivGoods = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_img_loading, "field 'ivGoods'"), R.id.item_img_loading, "field 'ivGoods'");
        target.rlBase = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'"), R.id.rl_base, "field 'rlBase'");
        target.rlTagSwitch = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_tag, "field 'rlTagSwitch'"), R.id.rl_tag, "field 'rlTagSwitch'");
        return unbinder;
    }
}
