/*
 * Binds one list row's views (name, second-line text, follow button, avatar and divider) from the
 * given source onto a FansViewHolder. It returns an unbinder that sets all five fields back to
 * null. The first four views go through castView to reach their field types. splitView is assigned
 * as the plain View that was found, because its field is declared as View.
 */
package com.lorroro.m.ui.userCenter.fans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class FansViewHolder$$ViewBinder<T extends FansViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups, and createUnbinder is protected so a subclass can
    // supply its own.
    FansViewHolder$$ViewBinder.FansViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131365220, "field 'nameView'");
    target.nameView = finder.castView(view, 2131365220, "field 'nameView'");
    view = finder.findRequiredView(source, 2131365218, "field 'areaView'");
    target.areaView = finder.castView(view, 2131365218, "field 'areaView'");
    view = finder.findRequiredView(source, 2131362851, "field 'ivAttentionView'");
    target.ivAttentionView = finder.castView(view, 2131362851, "field 'ivAttentionView'");
    view = finder.findRequiredView(source, 2131362994, "field 'iconView'");
    target.iconView = finder.castView(view, 2131362994, "field 'iconView'");
    view = finder.findRequiredView(source, 2131364029, "field 'splitView'");
    target.splitView = view;
    return unbinder;
  }

  protected FansViewHolderUnbinder<T> createUnbinder(T target) {
    return new FansViewHolderUnbinder<T>(target);
  }

  protected static class FansViewHolderUnbinder<T extends FansViewHolder> implements Unbinder {
    private T target;

    protected FansViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.nameView = null;
      target.areaView = null;
      target.ivAttentionView = null;
      target.iconView = null;
      target.splitView = null;
    }
  }
}
