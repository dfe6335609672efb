/*
 * Binds the five filter RecyclerViews of an ArticleFilterViewHolder. Each view is looked up by id
 * in the source view, cast to its field's type and stored on the target. The returned unbinder
 * holds the target and nulls those same five fields. Unbinding works once; a second unbind call
 * throws IllegalStateException because the target was already cleared.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class ArticleFilterViewHolder$$ViewBinder<T extends ArticleFilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.list_room, "field 'listRoom'");
    target.listRoom = finder.castView(view, R.id.list_room, "field 'listRoom'");
    view = finder.findRequiredView(source, R.id.list_size, "field 'listSize'");
    target.listSize = finder.castView(view, R.id.list_size, "field 'listSize'");
    view = finder.findRequiredView(source, R.id.list_keyword, "field 'listKeyword'");
    target.listKeyword = finder.castView(view, R.id.list_keyword, "field 'listKeyword'");
    view = finder.findRequiredView(source, R.id.list_user, "field 'listUser'");
    target.listUser = finder.castView(view, R.id.list_user, "field 'listUser'");
    view = finder.findRequiredView(source, R.id.list_type, "field 'listType'");
    target.listType = finder.castView(view, R.id.list_type, "field 'listType'");
    return unbinder;
  }

  /**
   * Protected, so a subclassed binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleFilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes unbind one-shot and drops the reference to the holder.
      target = null;
    }

    protected void unbind(T target) {
      target.listRoom = null;
      target.listSize = null;
      target.listKeyword = null;
      target.listUser = null;
      target.listType = null;
    }
  }
}
