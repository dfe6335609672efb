/*
 * Looks up each view the fragment needs by resource id, casts it into the matching fragment field,
 * and gives the five clickable views a click listener that forwards to the fragment's single
 * onClick handler. bind returns an InnerUnbinder that remembers those clickable views, so a later
 * unbind can detach their listeners and null every field that bind set. The fragment must not use
 * these fields before bind or after unbind. findRequiredView fails at bind time if any id is
 * missing from the inflated layout.
 */
package com.lorroro.m.ui.acitivty.ideabook.allCollectPhoto;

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
import com.lorroro.m.widget.HHZLoadingView;

/**
 * The binder accepts any subclass of the fragment, so subclasses get the same lookups.
 * createUnbinder is the hook where a subclass binder can supply its own unbinder.
 */
public class AllCollectPhotoFragment$$ViewBinder<T extends AllCollectPhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    target.rvIdeaBook = finder.castView(view, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // Only views that received a listener are kept on the unbinder, because unbind must still
    // reach them after the fragment fields are cleared.
    unbinder.tvRightView = view;
    // Each listener is a ButterKnife DebouncingOnClickListener, which drops rapid repeated clicks.
    // All five forward the clicked view to target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddToOtherIdeabook, "field 'tvAddToOtherIdeabook' and method 'onClick'");
    target.tvAddToOtherIdeabook = finder.castView(view, R.id.tvAddToOtherIdeabook, "field 'tvAddToOtherIdeabook'");
    unbinder.tvAddToOtherIdeabookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlEditMode, "field 'rlEditMode'");
    target.rlEditMode = finder.castView(view, R.id.rlEditMode, "field 'rlEditMode'");
    view = finder.findRequiredView(source, R.id.tvSelectPhotoCount, "field 'tvSelectPhotoCount'");
    target.tvSelectPhotoCount = finder.castView(view, R.id.tvSelectPhotoCount, "field 'tvSelectPhotoCount'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five views that carry listeners; a null target also marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AllCollectPhotoFragment> implements Unbinder {
    private T target;

    View tvRightView;

    View ivLeftView;

    View tvDeleteView;

    View tvAddToOtherIdeabookView;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws rather than running twice, because the first call nulls the
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the saved views as the fields are cleared, so the views no longer
     * call back into the fragment once it is unbound.
     */
    protected void unbind(T target) {
      target.rvIdeaBook = null;
      target.loadingView = null;
      target.tvTitle = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      ivLeftView.setOnClickListener(null);
      target.ivLeft = null;
      tvDeleteView.setOnClickListener(null);
      target.tvDelete = null;
      tvAddToOtherIdeabookView.setOnClickListener(null);
      target.tvAddToOtherIdeabook = null;
      target.rlEditMode = null;
      target.tvSelectPhotoCount = null;
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
    }
  }
}
