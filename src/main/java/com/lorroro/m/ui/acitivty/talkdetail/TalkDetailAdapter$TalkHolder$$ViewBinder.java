package com.lorroro.m.ui.acitivty.talkdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * Wires a TalkHolder to seven views from its item layout and stores each one in the matching
 * holder field. Only the row container (rela_layout) gets a click listener, and it forwards to
 * target.onClick through a debouncing listener. The returned InnerUnbinder keeps that container so
 * the listener can be removed. unbind may be called only once.
 */
public class TalkDetailAdapter$TalkHolder$$ViewBinder<T extends TalkDetailAdapter.TalkHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The whole row is the tap target. The avatar and name inside it get no listener of their own
    // here.
    view = finder.findRequiredView(source, R.id.rela_layout, "field 'mRelaLayout' and method 'onClick'");
    target.mRelaLayout = finder.castView(view, R.id.rela_layout, "field 'mRelaLayout'");
    ((InnerUnbinder) unbinder).relaLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_uicon, "field 'mIvUIcon'");
    target.mIvUIcon = finder.castView(view, R.id.iv_uicon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    view = finder.findRequiredView(source, R.id.tv_comm, "field 'mTvComm'");
    target.mTvComm = finder.castView(view, R.id.tv_comm, "field 'mTvComm'");
    // tv_collect keeps the holder's own field name, so the description string uses it too.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    // At this point all seven fields are assigned and only one listener is attached.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Only the single clickable view is kept, since that is the only listener bind attached.
   */
  protected static class InnerUnbinder<T extends TalkDetailAdapter.TalkHolder> implements Unbinder {
    private T target;

    View relaLayoutClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a second call throws instead of acting on a
      // cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed before the fields are nulled, so a tap arriving afterwards cannot
     * reach a holder whose views are gone.
     */
    protected void unbind(T target) {
      relaLayoutClick.setOnClickListener(null);
      target.mRelaLayout = null;
      target.mIvUIcon = null;
      target.mTvName = null;
      target.mTvContent = null;
      target.mTvPraise = null;
      target.mTvComm = null;
      target.tv_collect = null;
    }
  }
}
