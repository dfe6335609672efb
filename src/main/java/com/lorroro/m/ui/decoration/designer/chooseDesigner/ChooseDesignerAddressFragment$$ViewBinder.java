/*
 * Binds the fragment's five view fields to views looked up by resource id in the given source, and
 * routes clicks on the back image to the fragment's onViewClicked. bind returns an unbinder that
 * later nulls those same fields and detaches the click listener. bind must have run before unbind
 * is called, and unbind may be called only once per bind.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ChooseDesignerAddressFragment$$ViewBinder<T extends ChooseDesignerAddressFragment> implements ViewBinder<T> {

    /**
     * Keeps the fragment and the back view so that unbind can clear what bind set up.
     */
    protected static class InnerUnbinder<T extends ChooseDesignerAddressFragment> implements Unbinder {
        private T target;

        /**
         * Stored separately because unbind nulls target.ivBack before it would be needed, yet the
         * listener still has to be removed from this view.
         */
        View ivBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbind(T target) {
            target.rlTagList = null;
            target.quickSideBarView = null;
            this.ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.tvTitle = null;
            target.rlTitle = null;
        }

        /**
         * A second call finds target already null and throws, so a double unbind fails loudly
         * rather than silently.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target != null) {
                unbind(target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rlTagList = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_tag_list, "field 'rlTagList'"), R.id.rl_tag_list, "field 'rlTagList'");
        target.quickSideBarView = (QuickSideBarView) finder.castView(finder.findRequiredView(source, R.id.q_index_bar, "field 'quickSideBarView'"), R.id.q_index_bar, "field 'quickSideBarView'");
        // One lookup serves both the field and the click handler, and the description names both
        // so a missing view reports every binding that depends on it.
        View view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
        unbinder.ivBackView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives in quick succession,
        // so a double tap triggers only one back navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlTitle = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        return unbinder;
    }
}
