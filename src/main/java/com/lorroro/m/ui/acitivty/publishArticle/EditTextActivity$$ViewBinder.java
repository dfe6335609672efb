/*
 * Connects an EditTextActivity's five view fields and its back-arrow click to views found in a
 * layout source, and returns an unbinder that later clears them. bind looks up each required view
 * by id, casts it into the target field and sets a debouncing listener on ivBack that forwards to
 * target.onClick. The unbinder keeps that view so it can detach the listener, and unbind may run
 * only once per bind.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EditTextActivity$$ViewBinder<T extends EditTextActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        EditTextActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with the quoted description when an id is absent, so every one
        // of these views must be in the layout.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.llHint, "field 'llHint'");
        target.llHint = finder.castView(view, R.id.llHint, "field 'llHint'");
        view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
        target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        // The ivBack view is kept on the unbinder and given a debouncing listener, which ignores
        // clicks arriving in quick succession, so a rapid double tap calls onClick once.
        unbinder.ivBackView = (View) view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected EditTextActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new EditTextActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends EditTextActivity> implements Unbinder {
        private T target;
        View ivBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target marks the bindings as already cleared, so a second unbind throws.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.tvTitle = null;
            target.tvHint = null;
            target.llHint = null;
            target.etContent = null;
            target.tvCommentCount = null;
            // Removing the listener drops its captured reference to the target activity.
            this.ivBackView.setOnClickListener((View.OnClickListener) null);
        }
    }
}
