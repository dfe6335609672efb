/*
 * Connects a LiveFragment to its layout through ButterKnife. bind looks up each required view id
 * in the source and casts it into the matching target field. It also hooks the back and more
 * buttons to the fragment's onClick through debouncing listeners. It returns an InnerUnbinder that
 * keeps those two clicked views, so that unbind can detach their listeners and null every bound
 * field; after that, the same unbinder refuses to run again.
 */
package com.lorroro.m.ui.acitivty.liveGuideList;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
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
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.widget.HHZLoadingView;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ViewBinder<T> {
  /**
   * The description string passed with each id is what ButterKnife reports when a required view is
   * missing or has the wrong type. Every id here is required, so a layout lacking any of them
   * makes binding throw.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    // Kept so unbind can remove this listener, because the field holding the same view is nulled
    // in the same pass.
    unbinder.vhIvBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.ll_choice, "field 'llChoice'");
    target.llChoice = finder.castView(view, R.id.ll_choice, "field 'llChoice'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    // Same pattern as the back button: the view is recorded so its listener can be removed later.
    unbinder.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_tag, "field 'rlTag'");
    target.rlTag = finder.castView(view, R.id.rl_tag, "field 'rlTag'");
    view = finder.findRequiredView(source, R.id.list_guide, "field 'listGuide'");
    target.listGuide = finder.castView(view, R.id.list_guide, "field 'listGuide'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewHead = finder.castView(view, R.id.view_head, "field 'viewHead'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target also marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends LiveFragment> implements Unbinder {
    private T target;

    View vhIvBackView;

    View ivMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws rather than touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the two click listeners and sets every field bound in bind back to null, in the same
     * order, so the fragment keeps no view references.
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
      target.tvId = null;
      target.llChoice = null;
      target.tagLayout = null;
      ivMoreView.setOnClickListener(null);
      target.ivMore = null;
      target.title = null;
      target.rlTag = null;
      target.listGuide = null;
      target.rlRefresh = null;
      target.viewHead = null;
      target.loadingView = null;
    }
  }
}
