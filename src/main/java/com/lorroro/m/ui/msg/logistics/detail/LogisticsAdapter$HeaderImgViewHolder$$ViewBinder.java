/*
 * Fills and later clears the single view field of LogisticsAdapter.HeaderImgViewHolder. bind looks
 * up the view with id mRecyclerView in the source, casts it to BetterRecyclerView and stores it.
 * It then returns an unbinder that holds the target; calling unbind nulls the field and drops the
 * target, so a second call throws.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class LogisticsAdapter$HeaderImgViewHolder$$ViewBinder<T extends LogisticsAdapter.HeaderImgViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        target.mRecyclerView = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return an unbinder that also clears its own extra fields.
     */
    protected HeaderImgViewHolderUnbinder<T> createUnbinder(T target) {
        return new HeaderImgViewHolderUnbinder(target);
    }

    protected static class HeaderImgViewHolderUnbinder<T extends LogisticsAdapter.HeaderImgViewHolder> implements Unbinder {
        private T target;

        protected HeaderImgViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mRecyclerView = null;
        }
    }
}
