/*
 * Binds NotifyPromotionFragment's view fields and click handlers in the ButterKnife pattern. bind
 * looks up each required view by id and casts it into the target's field. For the three clickable
 * views it also stores the view in the unbinder and routes clicks through a
 * DebouncingOnClickListener to target.onClick. The returned InnerUnbinder holds the target and
 * those views; unbind clears the listeners and nulls every bound field, and may run only once.
 */
package com.lorroro.m.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class NotifyPromotionFragment$$ViewBinder<T extends com.lorroro.m.widget.NotifyPromotionFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the view tree; the description string
        // names the field, and the method if any, in that error.
        view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
        target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
        view = finder.findRequiredView(source, R.id.rlShadow, "field 'rlShadow' and method 'onClick'");
        target.rlShadow = finder.castView(view, R.id.rlShadow, "field 'rlShadow'");
        // Kept so unbind can remove the listener even after the target's field has been nulled.
        unbinder.rlShadowView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.cardGuide, "field 'cardGuide' and method 'onClick'");
        target.cardGuide = finder.castView(view, R.id.cardGuide, "field 'cardGuide'");
        unbinder.cardGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ivCardGuide, "field 'ivCardGuide'");
        target.ivCardGuide = finder.castView(view, R.id.ivCardGuide, "field 'ivCardGuide'");
        view = finder.findRequiredView(source, R.id.tvCardGuidTitle, "field 'tvCardGuidTitle'");
        target.tvCardGuidTitle = finder.castView(view, R.id.tvCardGuidTitle, "field 'tvCardGuidTitle'");
        view = finder.findRequiredView(source, R.id.tvCartClose, "field 'tvCartClose' and method 'onClick'");
        target.tvCartClose = finder.castView(view, R.id.tvCartClose, "field 'tvCartClose'");
        unbinder.tvCartCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.widget.NotifyPromotionFragment> implements Unbinder {
        private T target;

        View rlShadowView;
        View cardGuideView;
        View tvCartCloseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws because the first call nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are cleared through the views stored at bind time rather than the target's
         * fields, so nulling a field does not stop its listener from being removed.
         */
        protected void unbind(T target) {
            target.rlGuide = null;
            rlShadowView.setOnClickListener(null);
            target.rlShadow = null;
            cardGuideView.setOnClickListener(null);
            target.cardGuide = null;
            target.ivCardGuide = null;
            target.tvCardGuidTitle = null;
            tvCartCloseView.setOnClickListener(null);
            target.tvCartClose = null;
        }
    }
}
