/*
 * Binds the views of a DetailCommentsViewHolder by resource id into its package-visible fields,
 * and returns an unbinder that later sets them back to null. bind finds each view with
 * findRequiredView, casts it to the field's type with castView, and assigns it. The unbinder holds
 * the target until unbind is called once.
 */
package com.lorroro.m.ui.comment.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DetailCommentsViewHolder$$ViewBinder<T extends DetailCommentsViewHolder> implements ViewBinder<T> {

  /**
   * Subclasses can override this hook to supply an unbinder that clears extra fields; bind calls
   * it before it looks up any view.
   */
  protected DetailCommentsUnbinder<T> createUnbinder(T target) {
    return new DetailCommentsUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DetailCommentsUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each lookup passes a description string that goes into the failure message, so a layout
    // missing one of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.ivUIcon, "field 'ivUIcon'");
    target.ivUIcon = finder.castView(view, R.id.ivUIcon, "field 'ivUIcon'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.clEditComment, "field 'clEditComment'");
    target.clEditComment = finder.castView(view, R.id.clEditComment, "field 'clEditComment'");
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.linCommentContainer, "field 'linCommentContainer'");
    target.linCommentContainer = finder.castView(view, R.id.linCommentContainer, "field 'linCommentContainer'");
    view = finder.findRequiredView(source, R.id.llMore, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
    // view_line is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    return unbinder;
  }

  protected static class DetailCommentsUnbinder<T extends DetailCommentsViewHolder> implements Unbinder {
    private T target;

    protected DetailCommentsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of passing silently, because the first call sets target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      target = null;
    }

    /**
     * This must null every field that bind assigns; a field bound above but left out here would
     * keep its view reachable after unbind.
     */
    protected void clearFields(T target) {
      target.ivUIcon = null;
      target.tvComment = null;
      target.clEditComment = null;
      target.rvComment = null;
      target.tvMore = null;
      target.linCommentContainer = null;
      target.llMore = null;
      target.view_line = null;
    }
  }
}
