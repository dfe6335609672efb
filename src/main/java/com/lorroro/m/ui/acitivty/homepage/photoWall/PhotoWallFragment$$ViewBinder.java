/*
 * Binds the photo wall fragment's views and click handlers, and undoes that binding later. bind
 * looks up each required view by id in the source, casts it into the matching field of the target,
 * and for the four clickable views attaches a listener that forwards to target.onClick. Those four
 * views are also kept on the returned unbinder. unbind clears the listeners and nulls all seven
 * fields, and it may run only once per bind.
 */
package com.lorroro.m.ui.acitivty.homepage.photoWall;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class PhotoWallFragment$$ViewBinder<T extends PhotoWallFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = finder.findRequiredView(source, R.id.topbar_left_btn, "field 'topbarLeftBtn' and method 'onClick'");
    target.topbarLeftBtn = (ImageView) finder.castView(view, R.id.topbar_left_btn, "field 'topbarLeftBtn'");
    // Keeping the view on the unbinder lets unbind remove this listener even though the fragment's
    // field is nulled in the same pass.
    unbinder.view2131493353 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so onClick is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_title_tv, "field 'topbarTitleTv' and method 'onClick'");
    target.topbarTitleTv = (TextView) finder.castView(view, R.id.topbar_title_tv, "field 'topbarTitleTv'");
    unbinder.view2131493354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ablum, "field 'ivAblum' and method 'onClick'");
    target.ivAblum = (ImageView) finder.castView(view, R.id.iv_ablum, "field 'ivAblum'");
    unbinder.view2131493355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_right_btn, "field 'topbarRightBtn' and method 'onClick'");
    target.topbarRightBtn = (TextView) finder.castView(view, R.id.topbar_right_btn, "field 'topbarRightBtn'");
    unbinder.view2131493356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get only a field and no listener, so the unbinder does not need to keep
    // them.
    view = finder.findRequiredView(source, R.id.ll_comm_topbar, "field 'llCommTopbar'");
    target.llCommTopbar = (RelativeLayout) finder.castView(view, R.id.ll_comm_topbar, "field 'llCommTopbar'");
    view = finder.findRequiredView(source, R.id.rvPhotoList, "field 'rvPhotoList'");
    target.rvPhotoList = (BetterRecyclerView) finder.castView(view, R.id.rvPhotoList, "field 'rvPhotoList'");
    view = finder.findRequiredView(source, R.id.rvAlbumList, "field 'rvAlbumList'");
    target.rvAlbumList = (RecyclerView) finder.castView(view, R.id.rvAlbumList, "field 'rvAlbumList'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder carrying extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhotoWallFragment> implements Unbinder {
    private T target;
    View view2131493353;
    View view2131493354;
    View view2131493355;
    View view2131493356;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null only after a first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled, and the three plain views
     * are only nulled.
     */
    protected void unbind(T target) {
      view2131493353.setOnClickListener(null);
      target.topbarLeftBtn = null;
      view2131493354.setOnClickListener(null);
      target.topbarTitleTv = null;
      view2131493355.setOnClickListener(null);
      target.ivAblum = null;
      view2131493356.setOnClickListener(null);
      target.topbarRightBtn = null;
      target.llCommTopbar = null;
      target.rvPhotoList = null;
      target.rvAlbumList = null;
    }
  }
}
