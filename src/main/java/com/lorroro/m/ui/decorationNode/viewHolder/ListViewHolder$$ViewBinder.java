/*
 * Binds the four views of a ListViewHolder by looking each one up in the source by resource id and
 * casting it to the field's type, and returns an unbinder that later nulls the same four fields.
 * bind must run before the holder touches any of these views. The returned unbinder can be used
 * only once.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import com.lorroro.m.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ListViewHolder$$ViewBinder<T extends ListViewHolder> implements ViewBinder<T> {

  protected static class ListViewHolderUnbinder<T extends ListViewHolder> implements Unbinder {
    private T target;

    protected ListViewHolderUnbinder(T t) {
      this.target = t;
    }

    protected void unbindViews(T target) {
      target.flHead = null;
      target.tvHead = null;
      target.tvMore = null;
      target.llCardList = null;
    }

    @Override
    public final void unbind() {
      T t = this.target;
      if (t != null) {
        unbindViews(t);
        this.target = null;
        return;
      }
      // Reached when unbind runs a second time, because the first call already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
  }

  protected ListViewHolderUnbinder<T> createUnbinder(T target) {
    return new ListViewHolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ListViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // flHead is looked up under R.id.flTitle, so that id must be the one in the layout; the quoted
    // field name goes into the error when a view is missing or of the wrong type.
    target.flHead = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.flTitle, "field 'flHead'"), R.id.flTitle, "field 'flHead'");
    target.tvHead = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'"), R.id.tvHead, "field 'tvHead'");
    target.tvMore = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'"), R.id.tvMore, "field 'tvMore'");
    target.llCardList = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llCardList, "field 'llCardList'"), R.id.llCardList, "field 'llCardList'");
    return unbinder;
  }
}
