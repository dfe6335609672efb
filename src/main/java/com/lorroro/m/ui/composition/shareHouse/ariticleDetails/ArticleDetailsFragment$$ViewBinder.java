/*
 * Binds the views of ArticleDetailsFragment for Butter Knife. bind looks up each required view in
 * the source through the Finder, casts it, and stores it in the matching field of the target. For
 * the five clickable views it also keeps the raw View in a ViewUnbinder and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. The returned ViewUnbinder undoes
 * this: unbind nulls every bound field and detaches those listeners, and it may run only once per
 * bind.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleDetailsFragment$$ViewBinder<T extends ArticleDetailsFragment> implements ViewBinder<T> {

    /**
     * Holds the target together with the raw views that received click listeners, so unbinding can
     * remove exactly those listeners.
     */
    protected static class ViewUnbinder<T extends ArticleDetailsFragment> implements Unbinder {
        /**
         * Set to null after the first unbind, so it also serves as the flag that the bindings are
         * already cleared.
         */
        private T target;

        /**
         * Filled in bind only for views that have an onClick binding; clearFields calls
         * setOnClickListener on all five, so bind must have completed before unbind.
         */
        View frameFloatView;
        View btnDirectoryView;
        View ivDirectoryView;
        View ivDirectoryForDesignerTestView;
        View tvGoodsForDesignerTestView;


        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws, instead of clearing fields on a
            // fragment that is no longer bound.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearFields(target);

            // Cleared last, after clearFields, so the unbinder no longer references the fragment.
            this.target = null;
        }

        /**
         * Plain fields are only nulled; for a clickable field the listener is removed from the
         * stored View first, and then the field is nulled.
         */
        protected void clearFields(T target) {
            target.recycleView = null;
            target.loadingView = null;
            target.tvTitle = null;
            target.bAction = null;

            frameFloatView.setOnClickListener(null);
            target.frameFloat = null;
            target.btnMsg = null;
            target.tvFloat = null;
            btnDirectoryView.setOnClickListener(null);
            target.btnDirectory = null;
            target.headTabLayout = null;
            ivDirectoryView.setOnClickListener(null);
            target.ivDirectory = null;
            ivDirectoryForDesignerTestView.setOnClickListener(null);
            target.ivDirectoryForDesignerTest = null;
            tvGoodsForDesignerTestView.setOnClickListener(null);
            target.tvGoodsForDesignerTest = null;
        }
    }

    /**
     * Factory hook kept separate from bind so a subclass of this binder can return its own
     * unbinder type.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it as soon as it is
        // found.
        ViewUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView throws when the id is absent from the source, and castView throws when
        // the view has the wrong type; the quoted description only feeds those error messages.
        target.recycleView = finder.castView(finder.findRequiredView(source, R.id.rv_article_details, "field 'recycleView'"), R.id.rv_article_details, "field 'recycleView'");
        target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.bAction = finder.castView(finder.findRequiredView(source, R.id.b_action, "field 'bAction'"), R.id.b_action, "field 'bAction'");

        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both bindings.
        view = finder.findRequiredView(source, R.id.frameFloat, "field 'frameFloat' and method 'onClick'");
        target.frameFloat = finder.castView(view, R.id.frameFloat, "field 'frameFloat'");
        unbinder.frameFloatView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call the same target.onClick, which tells them apart by
                // view id.
                target.onClick(v);
            }
        });

        target.btnMsg = finder.castView(finder.findRequiredView(source, R.id.btnMsg, "field 'btnMsg'"), R.id.btnMsg, "field 'btnMsg'");
        target.tvFloat = finder.castView(finder.findRequiredView(source, R.id.tvFloat, "field 'tvFloat'"), R.id.tvFloat, "field 'tvFloat'");

        view = finder.findRequiredView(source, R.id.btnDirectory, "field 'btnDirectory' and method 'onClick'");
        target.btnDirectory = finder.castView(view, R.id.btnDirectory, "field 'btnDirectory'");
        unbinder.btnDirectoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.headTabLayout = finder.castView(finder.findRequiredView(source, R.id.header_layout, "field 'headTabLayout'"), R.id.header_layout, "field 'headTabLayout'");

        view = finder.findRequiredView(source, R.id.iv_article_mulu, "field 'ivDirectory' and method 'onClick'");
        target.ivDirectory = finder.castView(view, R.id.iv_article_mulu, "field 'ivDirectory'");
        unbinder.ivDirectoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_article_mulu_designer_test, "field 'ivDirectoryForDesignerTest' and method 'onClick'");
        target.ivDirectoryForDesignerTest = finder.castView(view, R.id.iv_article_mulu_designer_test, "field 'ivDirectoryForDesignerTest'");
        unbinder.ivDirectoryForDesignerTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_article_goods, "field 'tvGoodsForDesignerTest' and method 'onClick'");
        target.tvGoodsForDesignerTest = finder.castView(view, R.id.tv_article_goods, "field 'tvGoodsForDesignerTest'");
        unbinder.tvGoodsForDesignerTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The caller must keep this unbinder to release the views and listeners later.
        return unbinder;
    }
}
