/*
 * Butter Knife view binding for BrowseImgFragment. bind finds five required views by id in source,
 * casts them and stores them in the fragment's fields, and attaches a debounced click handler on
 * the send view that calls target.onClick(). bind returns an InnerUnbinder that later nulls those
 * fields and removes the handler.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class BrowseImgFragment$$ViewBinder<T extends BrowseImgFragment> implements ViewBinder<T> {

    /**
     * Unbinder that can be used only once: after unbind clears the fragment's fields, it drops its
     * own target reference.
     */
    static protected class InnerUnbinder<T extends BrowseImgFragment> implements Unbinder {
        private T target;

        /**
         * Kept separately because unbind nulls target.mTvSend, and this reference is still needed
         * to remove the click listener.
         */
        View tvSendView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws instead of touching the
            // fragment again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRlEditComment = null;
            target.rvPhotoComment = null;
            target.loadingView = null;
            target.etEditComment = null;
            // Removing the listener releases the handler's reference to the target fragment.
            tvSendView.setOnClickListener(null);
            target.mTvSend = null;
        }
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from source; the quoted text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.rlEditComment, "field 'mRlEditComment'");
        target.mRlEditComment = (RelativeLayout) finder.castView(view, R.id.rlEditComment, "field 'mRlEditComment'");
        view = finder.findRequiredView(source, R.id.rvPhotoComment, "field 'rvPhotoComment'");
        target.rvPhotoComment = (RecyclerView) finder.castView(view, R.id.rvPhotoComment, "field 'rvPhotoComment'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.etEditComment, "field 'etEditComment'");
        target.etEditComment = (EditText) finder.castView(view, R.id.etEditComment, "field 'etEditComment'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
        target.mTvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'mTvSend'");
        // Stored before the listener is set so that unbind can later detach it from the same view.
        unbinder.tvSendView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so quick taps on send reach
        // target.onClick() only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick();
                    }
                });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subtype that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

}
