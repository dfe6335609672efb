/*
 * Binds the views of a ChoosePhotoFragment's layout onto its fields and sends clicks on the title,
 * complete, triangle and back views to the fragment's onClick. bind looks up each required view by
 * id, casts it into the matching field and, for each clickable view, keeps that view in the
 * returned unbinder so the listener can be detached later. Calling unbind on the returned object
 * nulls the fields and clears those listeners, and a second call throws.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ChoosePhotoFragment$$ViewBinder<T extends ChoosePhotoFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rvPhotoList, "field 'rvPhotoList'");
    target.rvPhotoList = finder.castView(view, R.id.rvPhotoList, "field 'rvPhotoList'");

    view = finder.findRequiredView(source, R.id.rvAlbumList, "field 'rvAlbumList'");
    target.rvAlbumList = finder.castView(view, R.id.rvAlbumList, "field 'rvAlbumList'");

    // tvTitle is both a field and a click source, so the view is kept on the unbinder as well;
    // unbind nulls the field but still needs the view to remove its listener.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    unbinder.tvTitleView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach doClick, so
    // target.onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = finder.castView(view, R.id.tvComplete, "field 'tvComplete'");
    unbinder.tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ib_triangle, "field 'ibTriangle' and method 'onClick'");
    target.ibTriangle = finder.castView(view, R.id.ib_triangle, "field 'ibTriangle'");
    unbinder.ibTriangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // ivBack has no field on the fragment, so the unbinder's reference is the only one that lets
    // its listener be cleared later.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoosePhotoFragment> implements Unbinder {

    private T target;

    View tvTitleView;
    View tvCompleteView;
    View ibTriangleView;
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this guard makes a second call fail
      // loudly instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views, not the fields, which also covers ivBack,
     * the one view that has no field.
     */
    protected void unbind(T target) {
      target.rvPhotoList = null;
      target.rvAlbumList = null;
      tvTitleView.setOnClickListener(null);
      target.tvTitle = null;
      tvCompleteView.setOnClickListener(null);
      target.tvComplete = null;
      ibTriangleView.setOnClickListener(null);
      target.ibTriangle = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
