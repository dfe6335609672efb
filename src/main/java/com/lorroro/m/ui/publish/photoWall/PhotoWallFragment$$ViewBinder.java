/*
 * Binds the photo wall fragment's views and click handlers through ButterKnife's ViewBinder
 * contract. bind looks up each required view by id, casts it into the matching fragment field, and
 * for four views attaches a debouncing listener that forwards to the fragment's single onClick. It
 * returns an InnerUnbinder that remembers those four clickable views, so unbind can detach their
 * listeners and null every bound field. The fragment must declare all six fields and onClick with
 * matching types for the casts and calls to work.
 */
package com.lorroro.m.ui.publish.photoWall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterRecyclerView;

public class PhotoWallFragment$$ViewBinder<T extends PhotoWallFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // The text passed here only describes the field and method for the error raised when the id is
    // absent, so binding stops at the first missing required view.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    inner.ivCloseView = view;
    // The debouncing wrapper drops rapid repeated taps before calling onClick, which then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    inner.tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ablum, "field 'ivAblum' and method 'onClick'");
    target.ivAblum = finder.castView(view, R.id.iv_ablum, "field 'ivAblum'");
    inner.ivAblumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    inner.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two lists get no click listener, so the unbinder keeps no view reference for them and
    // only clears the fields.
    view = finder.findRequiredView(source, R.id.rvPhotoList, "field 'rvPhotoList'");
    target.rvPhotoList = finder.castView(view, R.id.rvPhotoList, "field 'rvPhotoList'");
    view = finder.findRequiredView(source, R.id.rvAlbumList, "field 'rvAlbumList'");
    target.rvAlbumList = finder.castView(view, R.id.rvAlbumList, "field 'rvAlbumList'");
    // The caller must keep this unbinder and call unbind once, when the views go away.
    return inner;
  }

  /**
   * Protected factory hook that lets a subclass supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and the four views whose listeners must be removed, since the
   * fragment fields are nulled during unbinding.
   */
  protected static class InnerUnbinder<T extends PhotoWallFragment> implements Unbinder {
    private T target;

    View tvTitleView;

    View ivAblumView;

    View ivCloseView;

    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before nulling the field that points at the same view, then clears the
     * two list fields.
     */
    protected void unbind(T target) {
      tvTitleView.setOnClickListener(null);
      target.tvTitle = null;
      ivAblumView.setOnClickListener(null);
      target.ivAblum = null;
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      target.rvPhotoList = null;
      target.rvAlbumList = null;
    }
  }
}
