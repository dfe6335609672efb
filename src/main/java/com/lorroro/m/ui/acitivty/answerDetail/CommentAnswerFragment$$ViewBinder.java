/*
 * Binds a CommentAnswerFragment's views by id using ButterKnife. bind finds the submit button,
 * comment box and count label in the source, stores them in the fragment's fields, and gives the
 * submit and back views debounced click listeners that forward to the fragment's onClick. The
 * returned InnerUnbinder keeps both clicked views so that unbind can remove their listeners and
 * clear the fields.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CommentAnswerFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.answerDetail.CommentAnswerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout, so all four views must exist.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edComment, "field 'edComment'");
    target.edComment = finder.castView(view, R.id.edComment, "field 'edComment'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    // The back view gets a listener but no fragment field, so the unbinder holds the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.answerDetail.CommentAnswerFragment> implements Unbinder {
    private T target;

    View tvSubmitView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A second call throws, because the target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * ivBack has no fragment field, so only its listener is removed.
     */
    protected void unbind(T target) {
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.edComment = null;
      target.tvCommentCount = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
