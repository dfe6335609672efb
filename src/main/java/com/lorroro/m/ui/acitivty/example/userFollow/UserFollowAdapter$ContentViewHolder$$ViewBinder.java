/*
 * Wires the annotated fields of a UserFollowAdapter.ContentViewHolder to their views, found by id
 * in the given source, and returns an unbinder that nulls them again. Every id is looked up as a
 * required view, so a missing id fails with a message that names the field. castView converts each
 * found view to its field's type. The unbinder keeps the holder only until its single allowed
 * unbind.
 */
package com.lorroro.m.ui.acitivty.example.userFollow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class UserFollowAdapter$ContentViewHolder$$ViewBinder<T extends UserFollowAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.example_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.example_title, "field 'titleTextView'");
    // baseView and v are plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.layout, "field 'baseView'");
    target.baseView = view;
    view = finder.findRequiredView(source, R.id.name1, "field 'followTextView'");
    target.followTextView = finder.castView(view, R.id.name1, "field 'followTextView'");
    view = finder.findRequiredView(source, R.id.example_praise_num, "field 'followNumTextView'");
    target.followNumTextView = finder.castView(view, R.id.example_praise_num, "field 'followNumTextView'");
    view = finder.findRequiredView(source, R.id.example_answer_num, "field 'answerNumTextView'");
    target.answerNumTextView = finder.castView(view, R.id.example_answer_num, "field 'answerNumTextView'");
    view = finder.findRequiredView(source, R.id.example_date, "field 'dataTextView'");
    target.dataTextView = finder.castView(view, R.id.example_date, "field 'dataTextView'");
    view = finder.findRequiredView(source, R.id.v3, "field 'v'");
    target.v = view;
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserFollowAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind assigns, so the two lists must stay in step.
     */
    protected void unbind(T target) {
      target.titleTextView = null;
      target.baseView = null;
      target.followTextView = null;
      target.followNumTextView = null;
      target.answerNumTextView = null;
      target.dataTextView = null;
      target.v = null;
      target.tv3 = null;
    }
  }
}
