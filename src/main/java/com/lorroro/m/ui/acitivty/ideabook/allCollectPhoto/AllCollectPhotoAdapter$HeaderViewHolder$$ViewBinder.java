/*
 * Butter Knife binder for the header holder: bind looks up the count TextView in the source and
 * stores it on the holder. It returns an unbinder that holds that holder until unbind clears the
 * field again.
 */
package com.lorroro.m.ui.acitivty.ideabook.allCollectPhoto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class AllCollectPhotoAdapter$HeaderViewHolder$$ViewBinder<T extends AllCollectPhotoAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tvCollectCount, "field 'tvCollectCount'");
    target.tvCollectCount = (TextView) finder.castView(view, R.id.tvCollectCount, "field 'tvCollectCount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllCollectPhotoAdapter.HeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and marks these bindings as spent.
      target = null;
    }

    protected void unbind(T target) {
      target.tvCollectCount = null;
    }
  }
}
