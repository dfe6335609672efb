/*
 * Wires the one image view of BannerViewHolder. bind finds the view by id, casts it to
 * HhzImageView and stores it in the holder's field, then returns an unbinder that nulls that field
 * on unbind.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class BannerViewHolder$$ViewBinder<T extends BannerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object obj) {
        // createUnbinder is protected and overridable, so a subclass can return its own unbinder.
        BannerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(obj, R.id.iv_banner, "field 'ivBanner'");
        target.ivBanner = (HhzImageView) finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
        return unbinder;
    }

    protected BannerUnbinder<T> createUnbinder(T t) {
        return new BannerUnbinder<>(t);
    }

    protected static class BannerUnbinder<T extends BannerViewHolder> implements Unbinder {
        private T target;

        protected void unbindViews(T t) {
            t.ivBanner = null;
        }

        protected BannerUnbinder(T t) {
            this.target = t;
        }

        @Override
        public final void unbind() {
            T t = this.target;
            // Clearing happens only once: the target is dropped after the field is nulled, so a
            // repeated unbind throws.
            if (t != null) {
                unbindViews(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
