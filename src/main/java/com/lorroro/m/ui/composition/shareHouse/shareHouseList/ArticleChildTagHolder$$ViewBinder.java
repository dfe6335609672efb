/*
 * Assigns the tag text, delete icon and tag container of an ArticleChildTagHolder by looking up
 * each id in the source and casting it to the field's type. It returns a TagHolderUnbinder created
 * before any lookup. That unbinder allows one unbind call, which nulls the same three fields and
 * drops its reference to the holder.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;

public class ArticleChildTagHolder$$ViewBinder<T extends ArticleChildTagHolder> implements ViewBinder<T> {

    protected TagHolderUnbinder<T> createUnbinder(T target) {
        return new TagHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        TagHolderUnbinder<T> unbinder = createUnbinder(target);
        target.tvTag = finder.castView((View) finder.findRequiredView(source, 2131365740, "field 'tvTag'"), 2131365740, "field 'tvTag'");
        // ivDelete is found through the R.id constant while the other two use literal ids; the
        // lookup treats both forms alike.
        target.ivDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
        target.rlTag = finder.castView((View) finder.findRequiredView(source, 2131364136, "field 'rlTag'"), 2131364136, "field 'rlTag'");
        return unbinder;
    }

    protected static class TagHolderUnbinder<T extends ArticleChildTagHolder> implements Unbinder {
        private T target;

        protected TagHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reaching here means unbind already cleared target, so a stale unbinder fails loudly
            // instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.tvTag = null;
            target.ivDelete = null;
            target.rlTag = null;
        }
    }
}
