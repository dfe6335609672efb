/*
 * Connects an EditUserNickFragment to its views. bind finds the save button, the nickname EditText
 * and the back button in source, assigns the fields and sends clicks on both buttons to
 * target.onClick. The returned unbinder keeps the two clickable views so that unbind can remove
 * their listeners and null the target's fields; it works once and throws on a second call.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EditUserNickFragment$$ViewBinder<T extends EditUserNickFragment> implements  ViewBinder<T> {
    protected NickUnbinder<T> createUnbinder(T target) {
        return new NickUnbinder<>(target);
    }

    public Unbinder bind(final Finder finder, T target, Object source) {
        NickUnbinder<T> unbinder = this.createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
        target.tvSave = (TextView)finder.castView(view, R.id.tvSave, "field 'tvSave'");
        unbinder.tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etNick is only stored here; typing and the save state are handled by the fragment.
        target.etNick = (EditText)finder.castView(finder.findRequiredView(source, R.id.etNick, "field 'etNick'"), R.id.etNick, "field 'etNick'");
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Holds the target until unbind. The two view fields are filled during bind and must be set
     * before clearViews runs.
     */
    protected static class NickUnbinder<T extends EditUserNickFragment> implements Unbinder {
        private T target;
        View tvSaveView;
        View backView;

        protected NickUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Listeners are removed through the kept views rather than the target's fields, because
         * back has no field on the target.
         */
        protected void clearViews(T target) {
            this.tvSaveView.setOnClickListener(null);
            target.tvSave = null;
            target.etNick = null;
            this.backView.setOnClickListener(null);
        }
    }
}
