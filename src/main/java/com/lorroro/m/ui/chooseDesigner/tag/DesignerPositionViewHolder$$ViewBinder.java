/*
 * Binds the position header's eight views, using ids from the R class it imports, and returns an
 * unbinder that nulls them again. line is stored as a plain View, and the other seven are cast to
 * the field types the holder declares.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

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
  protected static class DesignerPositionUnbinder<T extends DesignerPositionViewHolder> implements Unbinder {
    private T target;

    protected DesignerPositionUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The holder reference is dropped after its fields are cleared, so a repeated unbind throws
      // here instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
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

  protected DesignerPositionUnbinder<T> createUnbinder(T target) {
    return new DesignerPositionUnbinder<T>(target);
  }

  /**
   * The unbinder is created before the lookups but returned only after all eight required views
   * are found; a missing id throws partway, leaving the earlier fields already set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DesignerPositionUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No cast is needed because the holder declares line as View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.rl_position, "field 'rlPosition'");
    target.rlPosition = finder.castView(view, R.id.rl_position, "field 'rlPosition'");
    view = finder.findRequiredView(source, R.id.iv_sys, "field 'ivSys'");
    target.ivSys = finder.castView(view, R.id.iv_sys, "field 'ivSys'");
    view = finder.findRequiredView(source, R.id.ll_sys, "field 'llSys'");
    target.llSys = finder.castView(view, R.id.ll_sys, "field 'llSys'");
    return unbinder;
  }
}
