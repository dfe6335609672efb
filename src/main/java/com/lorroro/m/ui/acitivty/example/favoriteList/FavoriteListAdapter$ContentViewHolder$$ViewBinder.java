/*
 * Binds the eight views of a favorite-list content row by resource id and returns an unbinder that
 * releases them. bind fetches each required view from the source in turn. It casts each one to its
 * field's TextView type, except baseView, which stays a plain View. Each reference is stored on
 * the target holder. InnerUnbinder keeps the target until unbind, which nulls exactly the same
 * eight fields and then drops the target. That way the holder no longer references those views.
 */
package com.lorroro.m.ui.acitivty.example.favoriteList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FavoriteListAdapter$ContentViewHolder$$ViewBinder<T extends FavoriteListAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and only returned after all eight views are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.example_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.example_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.example_content, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.example_content, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'baseView'");
    // baseView is declared as View, so the found view is stored uncast.
    target.baseView = view;
    view = finder.findRequiredView(source, R.id.example_praise_num, "field 'praiseNumTextView'");
    target.praiseNumTextView = finder.castView(view, R.id.example_praise_num, "field 'praiseNumTextView'");
    view = finder.findRequiredView(source, R.id.example_answer_num, "field 'answerNumTextView'");
    target.answerNumTextView = finder.castView(view, R.id.example_answer_num, "field 'answerNumTextView'");
    view = finder.findRequiredView(source, R.id.example_date, "field 'dataTextView'");
    target.dataTextView = finder.castView(view, R.id.example_date, "field 'dataTextView'");
    // name1 and name2 back the praise and comment label fields, not name fields.
    view = finder.findRequiredView(source, R.id.name1, "field 'praiseTextView'");
    target.praiseTextView = finder.castView(view, R.id.name1, "field 'praiseTextView'");
    view = finder.findRequiredView(source, R.id.name2, "field 'commentTextView'");
    target.commentTextView = finder.castView(view, R.id.name2, "field 'commentTextView'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FavoriteListAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind: every field set there is nulled here.
     */
    protected void unbind(T target) {
      target.titleTextView = null;
      target.contentTextView = null;
      target.baseView = null;
      target.praiseNumTextView = null;
      target.answerNumTextView = null;
      target.dataTextView = null;
      target.praiseTextView = null;
      target.commentTextView = null;
    }
  }
}
