/*
 * Binds the five views of a DecorateKeywordViewholder (flowLayout, tvMore, llItem, view and
 * llKeyword) through the ButterKnife ViewBinder API, and returns a KeywordUnbinder that releases
 * them. Four views are cast to their declared types, while view is stored as a plain View with no
 * cast. bind must run before unbind, and unbind works once per binding.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

public class DecorateKeywordViewholder$$ViewBinder<T extends DecorateKeywordViewholder> implements ViewBinder<T> {
    protected KeywordUnbinder<T> createUnbinder(T target ) { return new KeywordUnbinder<>( target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        KeywordUnbinder<T> unbinder = this.createUnbinder(target );
        // Each required lookup fails when its view is missing from the source; fields are assigned
        // in this order, so a failure leaves the earlier ones set.
        target.flowLayout  = finder.<Flow2Layout>castView( finder.findRequiredView(source, 2131362533, "field 'flowLayout'"),2131362533, "field 'flowLayout'");
        target.tvMore  = finder.<TextView>castView( finder.findRequiredView(source, 2131365459, "field 'tvMore'"),2131365459, "field 'tvMore'");
        target.llItem  = finder.<LinearLayout>castView( finder.findRequiredView(source, 2131363533, "field 'llItem'"),2131363533, "field 'llItem'");
        target.view  = finder.findRequiredView(source, 2131365703, "field 'view'");
        target.llKeyword  = finder.<LinearLayout>castView( finder.findRequiredView(source, 2131363534, "field 'llKeyword'"),2131363534, "field 'llKeyword'");
        return unbinder;
    }

    protected static class KeywordUnbinder<T extends DecorateKeywordViewholder> implements Unbinder {
        private T target;

        protected KeywordUnbinder(T target) {
            this.target = target;
        }

        protected void clearViews(T target ) {
            target.flowLayout  = null;
            target.tvMore  = null;
            target.llItem  = null;
            target.view  = null;
            target.llKeyword  = null;
        }

        @Override
        public final void unbind() {
            // A second unbind throws because the first one cleared target.
            if (this.target  == null) {
                throw new IllegalStateException( "Bindings already cleared.");
            } else {
                this.clearViews(this.target );
                this.target  = null;
            }
        }
    }
}
