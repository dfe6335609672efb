/*
 * Binds the seven views of the adapter's tab row to the holder's fields by resource id and returns
 * an unbinder that clears them again. bind looks up each view in the source and casts it to the
 * field's type where the field is not a plain View. The unbinder keeps the holder until unbind
 * nulls the same seven fields, and it allows only one unbind.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorateAdapter$TabViewHolder$$ViewBinder<T extends com.lorroro.m.ui.homepage.home.decorate.ui.adapter.DecorateAdapter.TabViewHolder>
        implements butterknife.internal.ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first and keeps the target, so the returned object can later
        // clear exactly the fields assigned below.
        final TabViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.lineNote = finder.findRequiredView(source, R.id.line_note, "field \'lineNote\'");
        target.lineWiki = finder.findRequiredView(source, R.id.line_wiki, "field \'lineWiki\'");
        // castView converts the found view to the field's LinearLayout type, and the quoted field
        // name is used in the error text if the id is missing or the type does not match.
        target.llTab = finder.castView(finder.findRequiredView(source, R.id.ll_tab, "field \'llTab\'"), R.id.ll_tab, "field \'llTab\'");
        target.llNote = finder.castView(finder.findRequiredView(source, R.id.ll_note, "field \'llNote\'"), R.id.ll_note, "field \'llNote\'");
        target.llWiki = finder.castView(finder.findRequiredView(source, R.id.ll_wiki, "field \'llWiki\'"), R.id.ll_wiki, "field \'llWiki\'");
        target.tvNote = finder.castView(finder.findRequiredView(source, R.id.tv_note, "field \'tvNote\'"), R.id.tv_note, "field \'tvNote\'");
        target.tvWiki = finder.castView(finder.findRequiredView(source, R.id.tv_wiki, "field \'tvWiki\'"), R.id.tv_wiki, "field \'tvWiki\'");
        return unbinder;
    }

    protected TabViewHolderUnbinder<T> createUnbinder(T target) {
        return new TabViewHolderUnbinder<>(target);
    }

    protected static class TabViewHolderUnbinder<T extends com.lorroro.m.ui.homepage.home.decorate.ui.adapter.DecorateAdapter.TabViewHolder> implements Unbinder {
        private T target;

        protected TabViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled below after the first unbind, so a second call lands here and
            // throws instead of clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Clears the same seven fields that bind assigns, so adding a binding means adding it to
         * both lists.
         */
        protected void clearFields(T target) {
            target.lineNote = null;
            target.lineWiki = null;
            target.llTab = null;
            target.llNote = null;
            target.llWiki = null;
            target.tvNote = null;
            target.tvWiki = null;
        }
    }
}
