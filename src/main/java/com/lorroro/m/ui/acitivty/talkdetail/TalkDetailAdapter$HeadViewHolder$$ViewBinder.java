package com.lorroro.m.ui.acitivty.talkdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * Wires a HeadViewHolder to its views by looking up each required id in source, casting it and
 * storing it in the matching holder field. Four of the views (background image, avatar, name and
 * follow button) also get a debouncing click listener that forwards to target.onClick. bind
 * returns an InnerUnbinder that keeps those four clickable views so their listeners can be removed
 * later. unbind may be called only once; a second call throws.
 */
public class TalkDetailAdapter$HeadViewHolder$$ViewBinder<T extends TalkDetailAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks the id. The description string names the field
    // and method, so that failure points at what needs the view.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg' and method 'onClick'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    ((InnerUnbinder) unbinder).ivBgClick = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mIvBgShadow is a plain View field, so the result is stored without castView.
    view = finder.findRequiredView(source, R.id.iv_bg_shadow, "field 'mIvBgShadow'");
    target.mIvBgShadow = view;
    view = finder.findRequiredView(source, R.id.tv_no_bg, "field 'mTvNoBg'");
    target.mTvNoBg = finder.castView(view, R.id.tv_no_bg, "field 'mTvNoBg'");
    view = finder.findRequiredView(source, R.id.frame_bar, "field 'mFrameBar'");
    target.mFrameBar = finder.castView(view, R.id.frame_bar, "field 'mFrameBar'");
    // The avatar and the name further down forward to the same onClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.iv_uicon, "field 'mIvUicon' and method 'onClick'");
    target.mIvUicon = finder.castView(view, R.id.iv_uicon, "field 'mIvUicon'");
    ((InnerUnbinder) unbinder).ivUiconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    ((InnerUnbinder) unbinder).tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.tv_comm, "field 'mTvComm'");
    target.mTvComm = finder.castView(view, R.id.tv_comm, "field 'mTvComm'");
    view = finder.findRequiredView(source, R.id.tv_attent, "field 'mTvAttent' and method 'onClick'");
    target.mTvAttent = finder.castView(view, R.id.tv_attent, "field 'mTvAttent'");
    ((InnerUnbinder) unbinder).tvAttentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_answer_empty, "field 'mTvAnswerEmpty'");
    target.mTvAnswerEmpty = finder.castView(view, R.id.tv_answer_empty, "field 'mTvAnswerEmpty'");
    // Every field is set at this point. If any lookup failed, bind threw before returning.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four views that received listeners, so unbind can undo exactly what
   * bind did.
   */
  protected static class InnerUnbinder<T extends TalkDetailAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    View ivBgClick;

    View ivUiconClick;

    View tvNameClick;

    View tvAttentClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target being null is the marker of a finished unbind, so a repeated call is rejected
      // instead of silently touching fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the four listeners and nulls all twelve fields, so the holder no longer references
     * its views or registers clicks after unbinding.
     */
    protected void unbind(T target) {
      ivBgClick.setOnClickListener(null);
      target.mIvBg = null;
      target.mIvBgShadow = null;
      target.mTvNoBg = null;
      target.mFrameBar = null;
      ivUiconClick.setOnClickListener(null);
      target.mIvUicon = null;
      tvNameClick.setOnClickListener(null);
      target.mTvName = null;
      target.mTvContent = null;
      target.mTvPraise = null;
      target.mTvLine = null;
      target.mTvComm = null;
      tvAttentClick.setOnClickListener(null);
      target.mTvAttent = null;
      target.mTvAnswerEmpty = null;
    }
  }
}
