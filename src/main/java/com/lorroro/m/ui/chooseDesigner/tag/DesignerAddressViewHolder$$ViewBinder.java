/*
 * Binds four views of DesignerAddressViewHolder by numeric id and returns an unbinder that nulls
 * them again. The ids match the @BindView ids on the holder's fields, and the unbinder clears each
 * field the bind step sets.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class DesignerAddressViewHolder$$ViewBinder<T extends DesignerAddressViewHolder> implements ViewBinder<T> {
  protected static class DesignerAddressUnbinder<T extends DesignerAddressViewHolder> implements Unbinder {
    private T target;

    protected DesignerAddressUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once target has been nulled, any further unbind throws, so each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvTag = null;
      target.ivDelete = null;
      target.rlTag = null;
      target.llTag = null;
    }
  }

  protected DesignerAddressUnbinder<T> createUnbinder(T target) {
    return new DesignerAddressUnbinder<T>(target);
  }

  /**
   * Lookups run in field order, and the first missing view throws before the later fields are set;
   * ivDelete is cast to the holder's HhzImageView type, and llTag and rlTag to their layout types.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DesignerAddressUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131365806, "field 'tvTag'");
    target.tvTag = finder.castView(view, 2131365806, "field 'tvTag'");
    view = finder.findRequiredView(source, 2131363133, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, 2131363133, "field 'ivDelete'");
    view = finder.findRequiredView(source, 2131364182, "field 'rlTag'");
    target.rlTag = finder.castView(view, 2131364182, "field 'rlTag'");
    view = finder.findRequiredView(source, 2131363668, "field 'llTag'");
    target.llTag = finder.castView(view, 2131363668, "field 'llTag'");
    return unbinder;
  }
}
