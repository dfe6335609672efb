/*
 * Wires each annotated view field of a UserAnswerAdapter.ContentViewHolder to its view, found by
 * id in the given source, and returns an unbinder that later nulls the same fields. bind looks up
 * every id as a required view, so a layout without one of them fails with a message that names the
 * field. castView converts each found view to its field's type. The unbinder holds the holder only
 * until unbind has run once.
 */
package com.lorroro.m.ui.acitivty.example.userAnswer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class UserAnswerAdapter$ContentViewHolder$$ViewBinder<T extends UserAnswerAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.example_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.example_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.example_content, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.example_content, "field 'contentTextView'");
    // baseView is a plain View field, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.layout, "field 'baseView'");
    target.baseView = view;
    view = finder.findRequiredView(source, R.id.example_praise_num, "field 'praiseNumTextView'");
    target.praiseNumTextView = finder.castView(view, R.id.example_praise_num, "field 'praiseNumTextView'");
    view = finder.findRequiredView(source, R.id.example_answer_num, "field 'answerNumTextView'");
    target.answerNumTextView = finder.castView(view, R.id.example_answer_num, "field 'answerNumTextView'");
    view = finder.findRequiredView(source, R.id.example_date, "field 'dataTextView'");
    target.dataTextView = finder.castView(view, R.id.example_date, "field 'dataTextView'");
    view = finder.findRequiredView(source, R.id.name1, "field 'praiseTextView'");
    target.praiseTextView = finder.castView(view, R.id.name1, "field 'praiseTextView'");
    view = finder.findRequiredView(source, R.id.name2, "field 'commentTextView'");
    target.commentTextView = finder.castView(view, R.id.name2, "field 'commentTextView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserAnswerAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind assigns, so the two lists must change together.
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
