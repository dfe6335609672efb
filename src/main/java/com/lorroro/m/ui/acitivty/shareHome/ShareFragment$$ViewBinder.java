/*
 * Connects a ShareFragment to its inflated layout. bind looks up each required view by id, casts
 * it to the type of the matching fragment field and stores it there. It also hooks six of those
 * views to the fragment's click handlers through debouncing listeners. The views that got
 * listeners are kept on the InnerUnbinder that bind returns. Calling unbind on that object
 * detaches those listeners and nulls every field bind filled, and a second call throws.
 */
package com.lorroro.m.ui.acitivty.shareHome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * T may be ShareFragment or a subclass, so one binder serves both; the target fields have no
 * access modifier, which lets this class in the same package assign them directly.
 */
public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // right after its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field in its message, if source has no view with
    // this id, so a layout missing any of these ids stops binding at that view; the local view
    // variable is reused for every id.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    unbinder.vhIvBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button goes to the no-argument onClick; the five other clickable views below
        // pass their view to onClick(View), which switches on its id.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'llAggreagtion'");
    target.llAggreagtion = finder.castView(view, R.id.ll_aggreagtion, "field 'llAggreagtion'");
    view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'vhIvNote'");
    target.vhIvNote = finder.castView(view, R.id.vh_iv_note, "field 'vhIvNote'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight'");
    target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'vhTvRight'");
    target.vhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'vhTvRight'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare'");
    target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewHead = finder.castView(view, R.id.view_head, "field 'viewHead'");
    view = finder.findRequiredView(source, R.id.list_share, "field 'listShare'");
    target.listShare = finder.castView(view, R.id.list_share, "field 'listShare'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser'");
    target.tvAddressUser = finder.castView(view, R.id.tv_address_user, "field 'tvAddressUser'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    // Each view given a listener is saved here, because unbind must reach the view itself to clear
    // the listener after the target's field has been nulled.
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
    target.tvRoom = finder.castView(view, R.id.tv_room, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onClick'");
    target.rlRoom = finder.castView(view, R.id.rl_room, "field 'rlRoom'");
    unbinder.rlRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.rl_size, "field 'rlSize' and method 'onClick'");
    target.rlSize = finder.castView(view, R.id.rl_size, "field 'rlSize'");
    unbinder.rlSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_example, "field 'tvExample'");
    target.tvExample = finder.castView(view, R.id.tv_example, "field 'tvExample'");
    view = finder.findRequiredView(source, R.id.rl_example, "field 'rlExample' and method 'onClick'");
    target.rlExample = finder.castView(view, R.id.rl_example, "field 'rlExample'");
    unbinder.rlExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_tag, "field 'listTag'");
    target.listTag = finder.castView(view, R.id.list_tag, "field 'listTag'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
    view = finder.findRequiredView(source, R.id.vh_note, "field 'vhNote' and method 'onClick'");
    target.vhNote = finder.castView(view, R.id.vh_note, "field 'vhNote'");
    unbinder.vhNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    // The returned unbinder is the caller's only handle for undoing these bindings.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that carry click listeners; target is nulled by the first
   * unbind, so it also records whether the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends ShareFragment> implements Unbinder {
    private T target;

    View vhIvBackView;

    View rlAddressView;

    View rlRoomView;

    View rlSizeView;

    View rlExampleView;

    View vhNoteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the single-use check cannot be skipped; subclasses override unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and makes any later call hit the exception
      // above.
      target = null;
    }

    /**
     * Goes through the fields in the same order as bind, clearing each click listener just before
     * nulling its field, so the detached views no longer call back into the fragment.
     */
    protected void unbind(T target) {
      vhIvBackView.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.tvTitle = null;
      target.tvSmallTitle = null;
      target.llAggreagtion = null;
      target.vhIvNote = null;
      target.vhIvRight = null;
      target.vhTvRight = null;
      target.vhIvShare = null;
      target.viewHead = null;
      target.listShare = null;
      target.rlRefresh = null;
      target.tvAddressUser = null;
      rlAddressView.setOnClickListener(null);
      target.rlAddress = null;
      target.tvRoom = null;
      rlRoomView.setOnClickListener(null);
      target.rlRoom = null;
      target.tvSize = null;
      rlSizeView.setOnClickListener(null);
      target.rlSize = null;
      target.tvExample = null;
      rlExampleView.setOnClickListener(null);
      target.rlExample = null;
      target.title = null;
      target.listTag = null;
      target.rlList = null;
      vhNoteView.setOnClickListener(null);
      target.vhNote = null;
      target.loading = null;
    }
  }
}
