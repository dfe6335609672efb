/*
 * Connects an EditUserProfileFragment to its views. bind finds the save button, the character
 * counter, the text field, the title and the back button in source. It stores the four field views
 * on the target and routes clicks on both buttons to target.onClick. The returned unbinder keeps
 * the two clickable views so that unbind can detach their listeners and null the four fields; it
 * may be called only once.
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

public class EditUserProfileFragment$$ViewBinder<T extends EditUserProfileFragment> implements  ViewBinder<T> {
    protected ProfileUnbinder<T> createUnbinder(T target) {
        return new ProfileUnbinder<>(target);
    }

    public Unbinder bind(final Finder finder, T target, Object source) {
        ProfileUnbinder<T> unbinder = this.createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
        target.tvSave = (TextView)finder.castView(view, R.id.tvSave, "field 'tvSave'");
        unbinder.tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCount, etProfile and titleView are plain assignments; the fragment sets their text and
        // hint later, depending on how it was opened.
        target.tvCount = (TextView)finder.castView(finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
        target.etProfile = (EditText)finder.castView(finder.findRequiredView(source, R.id.etProfile, "field 'etProfile'"), R.id.etProfile, "field 'etProfile'");
        target.titleView = (TextView)finder.castView(finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected static class ProfileUnbinder<T extends EditUserProfileFragment> implements Unbinder {
        private T target;
        View tvSaveView;
        View backView;

        protected ProfileUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is nulled after clearing, so a second unbind throws instead of clearing again.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Each field that bind assigns is nulled here. A field added to bind needs a matching line
         * here, or the fragment keeps a stale view.
         */
        protected void clearViews(T target) {
            this.tvSaveView.setOnClickListener(null);
            target.tvSave = null;
            target.tvCount = null;
            target.etProfile = null;
            target.titleView = null;
            this.backView.setOnClickListener(null);
        }
    }
}
