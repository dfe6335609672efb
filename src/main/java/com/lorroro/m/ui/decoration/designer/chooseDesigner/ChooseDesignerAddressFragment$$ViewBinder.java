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

/**
 * Binds the fragment's views by id. Every view is required, so a layout missing one of these ids
 * throws during bind.
 */
public class ChooseDesignerAddressFragment$$ViewBinder<T extends ChooseDesignerAddressFragment> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends ChooseDesignerAddressFragment> implements Unbinder {
        private T target;

        /**
         * Kept so unbind can detach the back button's click listener.
         */
        View ivBackView;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        /**
         * Nulls every field that bind set, so the fragment keeps no views after unbind.
         */
        protected void unbind(T t) {
            t.rlTagList = null;
            t.quickSideBarView = null;
            this.ivBackView.setOnClickListener(null);
            t.ivBack = null;
            t.tvTitle = null;
            t.rlTitle = null;
        }

        @Override
        public final void unbind() {
            T t = this.target;
            if (t != null) {
                unbind(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    @Override
    public Unbinder bind(Finder finder, final T t, Object obj) {
        InnerUnbinder<T> createUnbinder = createUnbinder(t);
        t.rlTagList = (HhzRecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.rl_tag_list, "field 'rlTagList'"), R.id.rl_tag_list, "field 'rlTagList'");
        t.quickSideBarView = (QuickSideBarView) finder.castView((View) finder.findRequiredView(obj, R.id.q_index_bar, "field 'quickSideBarView'"), R.id.q_index_bar, "field 'quickSideBarView'");
        View view = (View) finder.findRequiredView(obj, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        t.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
        createUnbinder.ivBackView = view;
        // ButterKnife's debouncing listener ignores a repeat click posted before the previous one
        // is handled, so one tap gives one onBackPressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked();
            }
        });
        t.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        t.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        return createUnbinder;
    }
}
