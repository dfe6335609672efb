/*
 * Binds the three status text views of BindThirdAccountFragment and sends clicks on the back row
 * and the three account rows to its onClick, using ButterKnife's Finder to look views up in the
 * source. bind fills the target's fields and registers debounced listeners, keeping the clickable
 * views in the returned unbinder. unbind later nulls those fields and removes the listeners, and
 * it may run only once per bind.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BindThirdAccountFragment$$ViewBinder<T extends BindThirdAccountFragment> implements ViewBinder<T> {
    protected BindThirdAccountUnbinder<T> createUnbinder(T target) {
        return new BindThirdAccountUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BindThirdAccountFragment$$ViewBinder.BindThirdAccountUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails if the id is missing from the source, so the layout must contain
        // every id bound here; castView then checks that the view is a TextView.
        target.tvWeixin = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'"), R.id.tv_weixin, "field 'tvWeixin'");
        target.tvSina = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sina, "field 'tvSina'"), R.id.tv_sina, "field 'tvSina'");
        target.tvQQ = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_QQ, "field 'tvQQ'"), R.id.tv_QQ, "field 'tvQQ'");
        // Views that only take clicks are stored on the unbinder, not the fragment, so that
        // clearFields can detach their listeners later.
        unbinder.backView = finder.findRequiredView(source, R.id.back_view, "method 'onClick'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap normally reaches
        // onClick only once.
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.weixinView = finder.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
        unbinder.weixinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.sinaView = finder.findRequiredView(source, R.id.ll_sina, "method 'onClick'");
        unbinder.sinaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.qqView = finder.findRequiredView(source, R.id.ll_QQ, "method 'onClick'");
        unbinder.qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected static class BindThirdAccountUnbinder<T extends BindThirdAccountFragment> implements Unbinder {
        private T target;
        View backView;
        View weixinView;
        View sinaView;
        View qqView;

        protected BindThirdAccountUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks this unbinder as already used, so a second unbind throws instead
            // of touching fields that are already cleared.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.tvWeixin = null;
            target.tvSina = null;
            target.tvQQ = null;
            this.backView.setOnClickListener(null);
            this.weixinView.setOnClickListener(null);
            this.sinaView.setOnClickListener(null);
            this.qqView.setOnClickListener(null);
        }
    }
}
