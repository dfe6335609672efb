/*
 * Binds the choose-photo fragment's views into its fields by resource id, and sends clicks on the
 * title, complete button, triangle and back button to the fragment's one onClick method through
 * debouncing listeners. bind fills the fields and records each clickable view in the returned
 * InnerUnbinder. That unbinder later detaches the listeners and nulls the fields. bind must
 * therefore run before unbind, and unbind works only once.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class ChoosePhotoFragment$$ViewBinder<T extends ChoosePhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder; the unbinder
    // must hold the clickable views because unbind clears their listeners through those
    // references.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is the required form; the description string names the field or method in the
    // error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.rvPhotoList, "field 'rvPhotoList'");
    target.rvPhotoList = finder.castView(view, R.id.rvPhotoList, "field 'rvPhotoList'");
    view = finder.findRequiredView(source, R.id.rvAlbumList, "field 'rvAlbumList'");
    target.rvAlbumList = finder.castView(view, R.id.rvAlbumList, "field 'rvAlbumList'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The view is kept in the unbinder as well as the target field, so its click listener can
    // still be removed after the field is nulled.
    unbinder.view2131755304 = view;
    // A DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = finder.castView(view, R.id.tvComplete, "field 'tvComplete'");
    unbinder.view2131755355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_triangle, "field 'ibTriangle' and method 'onClick'");
    target.ibTriangle = finder.castView(view, R.id.ib_triangle, "field 'ibTriangle'");
    unbinder.view2131756222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // ivBack is bound only for its click method, so no target field is set and the unbinder's
    // reference is the only handle kept on it.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChoosePhotoFragment> implements Unbinder {
    private T target;

    View view2131755304;

    View view2131755355;

    View view2131756222;

    View view2131755303;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and removes each of the four click listeners; it runs with the
     * target captured before unbind() nulls it.
     */
    protected void unbind(T target) {
      target.rvPhotoList = null;
      target.rvAlbumList = null;
      view2131755304.setOnClickListener(null);
      target.tvTitle = null;
      view2131755355.setOnClickListener(null);
      target.tvComplete = null;
      view2131756222.setOnClickListener(null);
      target.ibTriangle = null;
      target.loadingView = null;
      view2131755303.setOnClickListener(null);
    }
  }
}
