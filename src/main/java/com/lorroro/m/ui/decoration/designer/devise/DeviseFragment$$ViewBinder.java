/*
 * Binds a DeviseFragment's view fields to the views of its layout and wires three of them to click
 * handling. bind looks up each id in the source, casts the view to the field's type and stores it
 * on the target. It then returns an unbinder that holds the three clickable views. Calling unbind
 * on that unbinder detaches their listeners and nulls every bound field; calling it a second time
 * throws.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class DeviseFragment$$ViewBinder<T extends DeviseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found; clearFields later uses view1, view2 and view3 to remove their listeners.
    DeviseUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every view bound here must exist in the inflated layout. No cast is needed because the field
    // is a plain View.
    target.transView = finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    unbinder.view1 = view;
    // All three clickable views call the same onViewClicked, which tells them apart by view id.
    // The debouncing listener keeps a rapid double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.tvSearchHint = finder.castView(finder.findRequiredView(source, R.id.tvSearchHint, "field 'tvSearchHint'"), R.id.tvSearchHint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message_title, "field 'ivMessageTitle' and method 'onViewClicked'");
    target.ivMessageTitle = finder.castView(view, R.id.iv_message_title, "field 'ivMessageTitle'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgCountTitle = finder.castView(finder.findRequiredView(source, R.id.tv_msg_count_title, "field 'tvMsgCountTitle'"), R.id.tv_msg_count_title, "field 'tvMsgCountTitle'");
    // As with transView, the field is a plain View, so the found view is stored without a cast.
    target.tvNoticeNumNotify = finder.findRequiredView(source, R.id.tv_notice_num_notify, "field 'tvNoticeNumNotify'");
    target.relaMsg = finder.castView(finder.findRequiredView(source, R.id.rla_msg, "field 'relaMsg'"), R.id.rla_msg, "field 'relaMsg'");
    target.rlTitleBar = finder.castView(finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'"), R.id.rl_title_bar, "field 'rlTitleBar'");
    target.llHeader = finder.castView(finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
    target.rlList = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
    target.appBar = finder.castView(finder.findRequiredView(source, R.id.appBar, "field 'appBar'"), R.id.appBar, "field 'appBar'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.collapsingLayout = finder.castView(finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'"), R.id.collapsing_layout, "field 'collapsingLayout'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder, for example one whose clearFields
   * also clears extra fields.
   */
  protected DeviseUnbinder<T> createUnbinder(T target) {
    return new DeviseUnbinder<>(target);
  }

  /**
   * Holds the fragment until unbind. view1, view2 and view3 are the title, search bar and message
   * icon, the only views whose click listeners have to be removed.
   */
  protected static class DeviseUnbinder<T extends DeviseFragment> implements Unbinder {
    View view1;

    View view2;

    View view3;

    private T target;

    protected DeviseUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears the target, so any later call reaches this check and throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.transView = null;
      // Listeners are removed through the stored views, not through the target's fields, because
      // those fields are being nulled in the same pass.
      view1.setOnClickListener(null);
      target.tvTitle = null;
      target.ivSearch = null;
      target.tvSearchHint = null;
      view2.setOnClickListener(null);
      target.llSearch = null;
      view3.setOnClickListener(null);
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
