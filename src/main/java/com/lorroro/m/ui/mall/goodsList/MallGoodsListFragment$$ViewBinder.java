/*
 * Binds MallGoodsListFragment's views by resource ID and routes the clicks of seven of them to its
 * onViewClicked. bind looks each view up in source through Finder, casts it to the field's type,
 * assigns it to the target and returns a ViewBinderUnbinder. The unbinder keeps the clickable
 * views so that unbind can remove their listeners before it nulls every bound field. Call bind
 * once per view hierarchy and unbind once afterwards, because a second unbind throws.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class MallGoodsListFragment$$ViewBinder<T extends com.lorroro.m.ui.mall.goodsList.MallGoodsListFragment> implements ViewBinder<T> {
    /**
     * Returns a new unbinder for the target; it is protected, so a subclass can supply its own
     * ViewBinderUnbinder.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    @Override 
    public Unbinder bind(Finder finder, T target, Object source) {
        // findRequiredView throws when source has no view with the ID, using the description
        // string in its message; castView fails the same way when the view's type does not match
        // the field.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        View view;
              view = (View)finder.findRequiredView(source, 2131364698, "field 'tvByDefault' and method 'onViewClicked'");
        target.tvByDefault = (TextView) finder.castView(view, 2131364698, "field 'tvByDefault'");
        unbinder.tvByDefaultView = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until a re-enable
        // posted to the main thread has run, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
              view = (View)finder.findRequiredView(source, 2131364699, "field 'tvByNew' and method 'onViewClicked'");
        target.tvByNew = (TextView) finder.castView(view, 2131364699, "field 'tvByNew'");
        unbinder.tvByNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
              view = (View)finder.findRequiredView(source, 2131364700, "field 'tvByPrice' and method 'onViewClicked'");
        target.tvByPrice = (TextView) finder.castView(view, 2131364700, "field 'tvByPrice'");
        unbinder.tvByPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // These views get no click listener, so they are only assigned to the target and the
        // unbinder does not keep them.
        target.recycleView = (HhzRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363863, "field 'recycleView'"), 2131363863, "field 'recycleView'");
        target.loadAnimationView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, 2131363672, "field 'loadAnimationView'"), 2131363672, "field 'loadAnimationView'");
        target.swipeRefresh = (BetterSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131364414, "field 'swipeRefresh'"), 2131364414, "field 'swipeRefresh'");
        target.listFilter = (HhzRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363356, "field 'listFilter'"), 2131363356, "field 'listFilter'");
              view = (View)finder.findRequiredView(source, 2131365696, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = (TextView) finder.castView(view, 2131365696, "field 'tvReset'");
        unbinder.tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
              view = (View)finder.findRequiredView(source, 2131365470, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = (TextView) finder.castView(view, 2131365470, "field 'tvCommit'");
        unbinder.tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
              view = (View)finder.findRequiredView(source, 2131363641, "field 'llSelect' and method 'onViewClicked'");
        target.llSelect = (LinearLayout) finder.castView(view, 2131363641, "field 'llSelect'");
        unbinder.llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.llFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363593, "field 'llFilter'"), 2131363593, "field 'llFilter'");
        target.tvvBySelect = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365799, "field 'tvvBySelect'"), 2131365799, "field 'tvvBySelect'");
        target.ivivBySelect = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363240, "field 'ivivBySelect'"), 2131363240, "field 'ivivBySelect'");
              view = (View)finder.findRequiredView(source, 2131363386, "field 'llBySelect' and method 'onViewClicked'");
        target.llBySelect = (LinearLayout) finder.castView(view, 2131363386, "field 'llBySelect'");
        unbinder.llBySelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // vLine is typed as a plain View, so it needs no castView step.
        target.vLine = (View) finder.findRequiredView(source, 2131365848, "field 'vLine'");
        return unbinder;
    }

    public static class ViewBinderUnbinder<T extends com.lorroro.m.ui.mall.goodsList.MallGoodsListFragment> implements Unbinder {
        /**
         * Set to null by unbind; a null value means the bindings are already cleared.
         */
        private T target;

        
        /**
         * Each click-bound view is stored here in bind, so clearFields can detach its listener
         * even after the target's field has been nulled.
         */
        View tvByDefaultView;
        View tvByNewView;
        View tvByPriceView;
        View tvResetView;
        View tvCommitView;
        View llSelectView;
        View llBySelectView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Relies on bind having set all seven stored views; it first detaches each listener and
         * then nulls the matching field, and clears every other bound field of the target.
         */
        protected void clearFields(T target) {
          this.tvByDefaultView.setOnClickListener(null);
          target.tvByDefault = null;
          this.tvByNewView.setOnClickListener(null);
          target.tvByNew = null;
          this.tvByPriceView.setOnClickListener(null);
          target.tvByPrice = null;
          target.recycleView = null;
          target.loadAnimationView = null;
          target.swipeRefresh = null;
          target.listFilter = null;
          this.tvResetView.setOnClickListener(null);
          target.tvReset = null;
          this.tvCommitView.setOnClickListener(null);
          target.tvCommit = null;
          this.llSelectView.setOnClickListener(null);
          target.llSelect = null;
          target.llFilter = null;
          target.tvvBySelect = null;
          target.ivivBySelect = null;
          this.llBySelectView.setOnClickListener(null);
          target.llBySelect = null;
          target.vLine = null;
        }

        @Override
        public final void unbind() {
          T target = this.target;
          // A second unbind on the same unbinder ends here with an exception instead of clearing
          // the fields twice.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          clearFields(target);
          this.target = null;
        }
    }
}
