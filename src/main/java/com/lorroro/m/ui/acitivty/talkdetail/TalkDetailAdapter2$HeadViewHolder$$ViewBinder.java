/*
 * Connects a talk detail header holder to its layout. bind looks up each required view by id and
 * casts it into the holder's matching field. For the four clickable views it also installs a
 * debounced listener that forwards to the holder's single onClick. It returns an unbinder that
 * remembers those four views, so unbind can later detach their listeners and null every field;
 * unbind can succeed only once.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class TalkDetailAdapter2$HeadViewHolder$$ViewBinder<T extends TalkDetailAdapter2.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded as it is bound; createUnbinder is the
    // hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument is only text for the error raised when the id is absent from source or
    // the view has the wrong type, so a layout mismatch fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg' and method 'onClick'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    unbinder.viewIvBg = view;
    // All four listeners call the same onClick, which tells the views apart by id; the debouncing
    // base class drops a click that follows the previous one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are assigned to the holder but not kept by the unbinder, since
    // there is no listener to remove.
    view = finder.findRequiredView(source, R.id.tv_no_bg, "field 'mTvNoBg'");
    target.mTvNoBg = finder.castView(view, R.id.tv_no_bg, "field 'mTvNoBg'");
    view = finder.findRequiredView(source, R.id.frame_bar, "field 'mFrameBar'");
    target.mFrameBar = finder.castView(view, R.id.frame_bar, "field 'mFrameBar'");
    view = finder.findRequiredView(source, R.id.iv_uicon, "field 'mIvUicon' and method 'onClick'");
    target.mIvUicon = finder.castView(view, R.id.iv_uicon, "field 'mIvUicon'");
    unbinder.viewIvUicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    unbinder.viewTvName = view;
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
    unbinder.viewTvAttent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_answer_empty, "field 'mTvAnswerEmpty'");
    target.mTvAnswerEmpty = finder.castView(view, R.id.tv_answer_empty, "field 'mTvAnswerEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TalkDetailAdapter2.HeadViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind, which makes it the already-unbound flag.
     */
    private T target;

    View viewIvBg;

    View viewIvUicon;

    View viewTvName;

    View viewTvAttent;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached before fields are nulled, using the views kept at bind time,
      // because each anonymous listener captures target and would otherwise keep the holder
      // reachable from its view.
      viewIvBg.setOnClickListener(null);
      target.mIvBg = null;
      target.mTvNoBg = null;
      target.mFrameBar = null;
      viewIvUicon.setOnClickListener(null);
      target.mIvUicon = null;
      viewTvName.setOnClickListener(null);
      target.mTvName = null;
      target.mTvContent = null;
      target.mTvPraise = null;
      target.mTvLine = null;
      target.mTvComm = null;
      viewTvAttent.setOnClickListener(null);
      target.mTvAttent = null;
      target.mTvAnswerEmpty = null;
    }
  }
}
