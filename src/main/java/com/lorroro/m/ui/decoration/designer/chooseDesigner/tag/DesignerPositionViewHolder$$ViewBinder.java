/*
 * Looks up the eight views of a DesignerPositionViewHolder in a source view, assigns them to its
 * fields, and returns an Unbinder that clears the same eight fields. The binding has to happen
 * before the holder registers listeners on these views, and the returned Unbinder works only once.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.noober.background.R;

public class DesignerPositionViewHolder$$ViewBinder<T extends DesignerPositionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    PositionUnbinder<T> unbinder = createUnbinder(target);
    target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365906, "field 'tvTag'"), 2131365906, "field 'tvTag'");
    target.rlAddress = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131364183, "field 'rlAddress'"), 2131364183, "field 'rlAddress'");
    // line is typed as a plain View, so unlike the other fields it needs no castView. Its ID comes
    // from the imported R class rather than from a numeric literal.
    target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPosition = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365827, "field 'tvPosition'"), 2131365827, "field 'tvPosition'");
    target.loading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, 2131363750, "field 'loading'"), 2131363750, "field 'loading'");
    target.rlPosition = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131364234, "field 'rlPosition'"), 2131364234, "field 'rlPosition'");
    target.ivSys = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363271, "field 'ivSys'"), 2131363271, "field 'ivSys'");
    target.llSys = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363717, "field 'llSys'"), 2131363717, "field 'llSys'");
    return unbinder;
  }

  protected PositionUnbinder<T> createUnbinder(T target) {
    return new PositionUnbinder<T>(target);
  }

  protected static class PositionUnbinder<T extends DesignerPositionViewHolder> implements Unbinder {
    private T target;

    protected PositionUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing target after releaseViews marks the binding as spent, which is what the null
      // check above relies on.
      this.target = null;
    }

    /**
     * Nulls every field that bind set, so the holder keeps no view references after unbinding.
     * This list has to match the one in bind.
     */
    protected void releaseViews(T target) {
      target.tvTag = null;
      target.rlAddress = null;
      target.line = null;
      target.tvPosition = null;
      target.loading = null;
      target.rlPosition = null;
      target.ivSys = null;
      target.llSys = null;
    }
  }
}
