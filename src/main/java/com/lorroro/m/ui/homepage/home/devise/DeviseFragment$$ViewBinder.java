/*
 * Binds the fragment's views from a source into its fields and returns an unbinder that can later
 * clear them. For three views (the title, the search box and the message icon) it also attaches
 * debounced click listeners that all call onViewClicked with the clicked view. The unbinder keeps
 * its own references to those three views so it can detach their listeners during unbind. Each
 * lookup uses findRequiredView, and the quoted description names the field, or field and method,
 * that needs the id.
 */
package com.lorroro.m.ui.homepage.home.devise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DeviseFragment$$ViewBinder<T extends DeviseFragment> implements ViewBinder<T> {
    /**
     * The unbinder is created first so that each clickable view can be recorded in it as soon as
     * that view is looked up.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // transView is declared as a plain View, so no castView step is needed.
        target.transView = finder.findRequiredView(source, R.id.transView, "field 'transView'");
        View view;
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The raw view is kept in the unbinder so clearFields can remove its listener without
        // reading the target's field.
        unbinder.tvTitleView = view;
        // The debouncing base class drops a repeat tap that arrives before the first tap has been
        // handled, so onViewClicked does not run twice for one double-tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSearch = finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
        target.tvSearchHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'"), R.id.tv_search_hint, "field 'tvSearchHint'");
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
        unbinder.llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_message_title, "field 'ivMessageTitle' and method 'onViewClicked'");
        target.ivMessageTitle = (ImageView) finder.castView(view, R.id.iv_message_title, "field 'ivMessageTitle'");
        unbinder.ivMessageTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsgCountTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_count_title, "field 'tvMsgCountTitle'"), R.id.tv_msg_count_title, "field 'tvMsgCountTitle'");
        // tvNoticeNumNotify is typed as View in the fragment, so it is assigned without a cast.
        target.tvNoticeNumNotify = finder.findRequiredView(source, R.id.tv_notice_num_notify, "field 'tvNoticeNumNotify'");
        target.relaMsg = finder.castView((View) finder.findRequiredView(source, R.id.rela_msg, "field 'relaMsg'"), R.id.rela_msg, "field 'relaMsg'");
        target.rlTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'"), R.id.rl_title_bar, "field 'rlTitleBar'");
        target.llHeader = finder.castView((View) finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
        target.rlList = finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
        target.appBar = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.loading = finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        target.collapsingLayout = finder.castView((View) finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'"), R.id.collapsing_layout, "field 'collapsingLayout'");
        target.refresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own unbinder subclass from bind.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind runs. The three View fields are package-visible so that bind
     * can fill them directly.
     */
    protected static class FragmentUnbinder<T extends DeviseFragment> implements Unbinder {
        private T target;

        View tvTitleView;

        View llSearchView;

        View ivMessageTitleView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * It is final and one-shot. After the first call target is null, so a second call throws
         * instead of clearing the fields again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Listeners are detached through the saved views, and every bound field of the target is
         * set to null so the fragment does not keep references to its views.
         */
        protected void clearFields(T target) {
            target.transView = null;

            tvTitleView.setOnClickListener(null);
            target.tvTitle = null;
            target.ivSearch = null;
            target.tvSearchHint = null;

            llSearchView.setOnClickListener(null);
            target.llSearch = null;

            ivMessageTitleView.setOnClickListener(null);
            target.ivMessageTitle = null;
            target.tvMsgCountTitle = null;
            target.tvNoticeNumNotify = null;
            target.relaMsg = null;

            target.rlTitleBar = null;
            target.llHeader = null;
            target.rlList = null;
            target.appBar = null;
            target.loading = null;
            target.collapsingLayout = null;
            target.refresh = null;
        }
    }
}
