/*
 * Binds the views of a DecorationInfoFragment for ButterKnife. bind finds each required view in
 * source by its numeric id and stores it in a field of the fragment. It gives each clickable view
 * a debouncing listener that calls the fragment's one onViewClicked handler. The ViewUnbinder that
 * bind returns keeps every view that got a listener. A single unbind call nulls the fragment
 * fields and detaches those listeners, so bind must finish before unbind runs.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ViewBinder for DecorationInfoFragment and, through the bound T, any subclass of it.
 */
public class DecorationInfoFragment$$ViewBinder<T extends DecorationInfoFragment> implements ViewBinder<T> {
    /**
     * Each findRequiredView fails with an error naming its description string if source has no
     * view with that id, so a layout missing any of these views stops binding. castView reports
     * the same description when the found view is not the field's type.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each click-bound view can be recorded in it as soon as it is found; the
        // same object is returned at the end and is what undoes this binding.
        ViewUnbinder<T> unbinder = createUnbinder(target);

        target.ivHead = finder.castView(finder.findRequiredView(source, 2131362827, "field 'ivHead'"), 2131362827, "field 'ivHead'");
        // rlDesignerInfo takes the found view without castView, so a plain View is all that is
        // expected; rlDecorateTag, ivHouseBudgetHelp and the clickable rl rows below follow the
        // same pattern.
        target.rlDesignerInfo = finder.findRequiredView(source, 2131363824, "field 'rlDesignerInfo'");
        target.ivAvatar = finder.castView(finder.findRequiredView(source, 2131362722, "field 'ivAvatar'"), 2131362722, "field 'ivAvatar'");
        target.tvNick = finder.castView(finder.findRequiredView(source, 2131364849, "field 'tvNick'"), 2131364849, "field 'tvNick'");
        target.tvInfo = finder.castView(finder.findRequiredView(source, 2131364778, "field 'tvInfo'"), 2131364778, "field 'tvInfo'");
        target.tvTips = finder.castView(finder.findRequiredView(source, 2131365060, "field 'tvTips'"), 2131365060, "field 'tvTips'");
        // A view with both a field and a click handler is looked up once into the shared local
        // view, cast for the field, stored in the unbinder and then given a listener; its
        // description names both the field and onViewClicked, so a lookup failure points at both.
        View view = finder.findRequiredView(source, 2131365568, "field 'titleView' and method 'onViewClicked'");
        target.titleView = finder.castView(view, 2131365568, "field 'titleView'");
        unbinder.titleView = view;
        // DebouncingOnClickListener drops a click that follows too soon after one it has just
        // handled, then hands the clicked view to onViewClicked, so the fragment tells the sources
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reusing the local view is harmless because the previous reference already sits in
        // unbinder.titleView.
        view = finder.findRequiredView(source, 2131365567, "field 'sendView' and method 'onViewClicked'");
        target.sendView = finder.castView(view, 2131365567, "field 'sendView'");
        unbinder.sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131365563, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, 2131365563, "field 'ivBack'");
        // Stored as backView though the fragment field is ivBack; releaseViews clears this
        // listener under that name.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCity = finder.castView(finder.findRequiredView(source, 2131365190, "field 'tvCity'"), 2131365190, "field 'tvCity'");
        target.tvHouseType = finder.castView(finder.findRequiredView(source, 2131365305, "field 'tvHouseType'"), 2131365305, "field 'tvHouseType'");
        target.tvArea = finder.castView(finder.findRequiredView(source, 2131365298, "field 'tvArea'"), 2131365298, "field 'tvArea'");
        target.tvProgress = finder.castView(finder.findRequiredView(source, 2131365394, "field 'tvProgress'"), 2131365394, "field 'tvProgress'");
        target.tvStatus = finder.castView(finder.findRequiredView(source, 2131365304, "field 'tvStatus'"), 2131365304, "field 'tvStatus'");
        target.tvPopulace = finder.castView(finder.findRequiredView(source, 2131365303, "field 'tvPopulace'"), 2131365303, "field 'tvPopulace'");
        target.tvBudget = finder.castView(finder.findRequiredView(source, 2131365300, "field 'tvBudget'"), 2131365300, "field 'tvBudget'");
        target.tvBudgetSuffix = finder.castView(finder.findRequiredView(source, 2131365301, "field 'tvBudgetSuffix'"), 2131365301, "field 'tvBudgetSuffix'");
        view = finder.findRequiredView(source, 2131362829, "field 'ivHouseBudgetHelp' and method 'onViewClicked'");
        // Kept uncast, like rlDesignerInfo, yet still recorded in the unbinder because it carries
        // a listener.
        target.ivHouseBudgetHelp = view;
        unbinder.houseBudgetHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStartTime = finder.castView(finder.findRequiredView(source, 2131365447, "field 'tvStartTime'"), 2131365447, "field 'tvStartTime'");
        target.tvEndTime = finder.castView(finder.findRequiredView(source, 2131365255, "field 'tvEndTime'"), 2131365255, "field 'tvEndTime'");
        view = finder.findRequiredView(source, 2131363989, "field 'progressLayout' and method 'onViewClicked'");
        // progressLayout is both cast into its field and click-bound, so releaseViews must clear
        // its listener through progressLayoutView as well as null the field.
        target.progressLayout = finder.castView(view, 2131363989, "field 'progressLayout'");
        unbinder.progressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPhoneNumber = finder.castView(finder.findRequiredView(source, 2131363985, "field 'rlPhoneNumber'"), 2131363985, "field 'rlPhoneNumber'");
        target.tvPhoneNumber = finder.castView(finder.findRequiredView(source, 2131365380, "field 'tvPhoneNumber'"), 2131365380, "field 'tvPhoneNumber'");
        target.cbWx = finder.castView(finder.findRequiredView(source, 2131362061, "field 'cbWx'"), 2131362061, "field 'cbWx'");
        target.rlDecorateTag = finder.findRequiredView(source, 2131363817, "field 'rlDecorateTag'");
        target.flTag = finder.castView(finder.findRequiredView(source, 2131362487, "field 'flTag'"), 2131362487, "field 'flTag'");
        target.llAddPhoto = finder.castView(finder.findRequiredView(source, 2131363440, "field 'llAddPhoto'"), 2131363440, "field 'llAddPhoto'");
        target.rvAddPhoto = finder.castView(finder.findRequiredView(source, 2131364081, "field 'rvAddPhoto'"), 2131364081, "field 'rvAddPhoto'");
        target.scrollView = finder.castView(finder.findRequiredView(source, 2131364116, "field 'scrollView'"), 2131364116, "field 'scrollView'");
        target.loadingView = finder.castView(finder.findRequiredView(source, 2131363561, "field 'loadingView'"), 2131363561, "field 'loadingView'");
        // The three rl rows from here are clickable containers kept as plain Views and recorded as
        // houseTypeView, housePopulaceView and startTimeView.
        view = finder.findRequiredView(source, 2131363971, "field 'rlHouseType' and method 'onViewClicked'");
        target.rlHouseType = view;
        unbinder.houseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131363969, "field 'rlHousePopulace' and method 'onViewClicked'");
        target.rlHousePopulace = view;
        unbinder.housePopulaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131363999, "field 'rlStartTime' and method 'onViewClicked'");
        target.rlStartTime = view;
        unbinder.startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next six views get only a click handler and no fragment field; clickView1 to
        // clickView6 are the only references kept to them, and releaseViews needs them to detach
        // these listeners.
        unbinder.clickView1 = finder.findRequiredView(source, 2131363950, "method 'onViewClicked'");
        unbinder.clickView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.clickView2 = finder.findRequiredView(source, 2131363967, "method 'onViewClicked'");
        unbinder.clickView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.clickView3 = finder.findRequiredView(source, 2131363970, "method 'onViewClicked'");
        unbinder.clickView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.clickView4 = finder.findRequiredView(source, 2131363968, "method 'onViewClicked'");
        unbinder.clickView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.clickView5 = finder.findRequiredView(source, 2131363964, "method 'onViewClicked'");
        unbinder.clickView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.clickView6 = finder.findRequiredView(source, 2131363876, "method 'onViewClicked'");
        unbinder.clickView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fragment now holds every bound view; the caller keeps this unbinder and calls unbind
        // when those views go away.
        return unbinder;
    }

    /**
     * Protected hook so a binder for a subclass of the fragment can return its own ViewUnbinder
     * subclass, whose releaseViews can extend this one.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the fragment and the click-bound views, and allows exactly one unbind, after which
     * target is null.
     */
    protected static class ViewUnbinder<T extends DecorationInfoFragment> implements Unbinder {
        /**
         * Non-null only between construction and the first unbind, so it doubles as the
         * already-unbound flag.
         */
        private T target;
        /**
         * Each View field here holds one view that bind gave a listener, so the listener can be
         * removed even where the fragment has no field for that view.
         */
        View titleView;
        View sendView;
        View backView;
        View houseBudgetHelpView;
        View progressLayoutView;
        View houseTypeView;
        View housePopulaceView;
        View startTimeView;
        View clickView1;
        View clickView2;
        View clickView3;
        View clickView4;
        View clickView5;
        View clickView6;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of passing silently, because the first one nulled
            // target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Releases through the target captured here, then drops the reference so the unbinder
            // no longer points at the fragment.
            releaseViews(target);
            target = null;
        }

        /**
         * Nulls each fragment field that bind set and detaches each listener it attached, in
         * bind's order; every stored view is dereferenced, so this expects bind to have completed.
         */
        protected void releaseViews(T target) {
            target.ivHead = null;
            target.rlDesignerInfo = null;
            target.ivAvatar = null;
            target.tvNick = null;
            target.tvInfo = null;
            target.tvTips = null;
            // The anonymous listeners capture the fragment, so removing them stops the views from
            // keeping the fragment reachable after its fields are cleared.
            titleView.setOnClickListener(null);
            target.titleView = null;
            sendView.setOnClickListener(null);
            target.sendView = null;
            backView.setOnClickListener(null);
            target.ivBack = null;
            target.tvCity = null;
            target.tvHouseType = null;
            target.tvArea = null;
            target.tvProgress = null;
            target.tvStatus = null;
            target.tvPopulace = null;
            target.tvBudget = null;
            target.tvBudgetSuffix = null;
            houseBudgetHelpView.setOnClickListener(null);
            target.ivHouseBudgetHelp = null;
            target.tvStartTime = null;
            target.tvEndTime = null;
            progressLayoutView.setOnClickListener(null);
            target.progressLayout = null;
            target.rlPhoneNumber = null;
            target.tvPhoneNumber = null;
            target.cbWx = null;
            target.rlDecorateTag = null;
            target.flTag = null;
            target.llAddPhoto = null;
            target.rvAddPhoto = null;
            target.scrollView = null;
            target.loadingView = null;
            houseTypeView.setOnClickListener(null);
            target.rlHouseType = null;
            housePopulaceView.setOnClickListener(null);
            target.rlHousePopulace = null;
            startTimeView.setOnClickListener(null);
            target.rlStartTime = null;
            // These six are reached only through the unbinder, since bind gave the fragment no
            // field for them.
            clickView1.setOnClickListener(null);
            clickView2.setOnClickListener(null);
            clickView3.setOnClickListener(null);
            clickView4.setOnClickListener(null);
            clickView5.setOnClickListener(null);
            clickView6.setOnClickListener(null);
        }
    }
}
