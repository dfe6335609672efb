/*
 * Fills the four view fields of a DesignerAddressViewHolder from a source view and returns an
 * Unbinder that later sets them back to null. bind must run before the holder touches any of these
 * views, and each returned Unbinder can release its binding only once.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class DesignerAddressViewHolder$$ViewBinder<T extends DesignerAddressViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddressUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup finds the view by ID in source. The quoted field name is passed along only to
    // label the error if that view is missing, and castView checks that the view has the field's
    // type.
    target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365906, "field 'tvTag'"), 2131365906, "field 'tvTag'");
    target.ivDelete = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131363179, "field 'ivDelete'"), 2131363179, "field 'ivDelete'");
    target.rlTag = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131364248, "field 'rlTag'"), 2131364248, "field 'rlTag'");
    target.llTag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363719, "field 'llTag'"), 2131363719, "field 'llTag'");
    return unbinder;
  }

  protected AddressUnbinder<T> createUnbinder(T target) {
    return new AddressUnbinder<T>(target);
  }

  protected static class AddressUnbinder<T extends DesignerAddressViewHolder> implements Unbinder {
    private T target;

    protected AddressUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.tvTag = null;
      target.ivDelete = null;
      target.rlTag = null;
      target.llTag = null;
    }
  }
}
