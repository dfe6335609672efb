/*
 * Butter Knife binding for ArticleQAAdapter.QAViewHolder. bind fetches eight required views from
 * source by id into the holder's fields and returns an unbinder whose clearFields sets the same
 * eight fields back to null. findRequiredView fails the bind when an id is missing, and the quoted
 * field name appears in its message.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ArticleQAAdapter$QAViewHolder$$ViewBinder<T extends ArticleQAAdapter.QAViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ArticleQAAdapter$QAViewHolder$$ViewBinder.QAViewHolderUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_qa_go, "field 'ivQAGo'");
    target.ivQAGo = finder.castView(view, R.id.iv_qa_go, "field 'ivQAGo'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.swl_qa, "field 'swlQa'");
    target.swlQa = finder.castView(view, R.id.swl_qa, "field 'swlQa'");
    view = finder.findRequiredView(source, R.id.iv_delete_qa, "field 'ivDeleteQa'");
    target.ivDeleteQa = finder.castView(view, R.id.iv_delete_qa, "field 'ivDeleteQa'");
    // bottomLine is stored as a plain View, so it skips the castView conversion to a narrower
    // type.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.ll_qa, "field 'llQA'");
    target.llQA = finder.castView(view, R.id.ll_qa, "field 'llQA'");
    view = finder.findRequiredView(source, R.id.mHhzImageView, "field 'mHhzImageView'");
    target.mHhzImageView = finder.castView(view, R.id.mHhzImageView, "field 'mHhzImageView'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can supply an unbinder that also clears its own fields.
   */
  protected QAViewHolderUnbinder<T> createUnbinder(T target) {
    return new QAViewHolderUnbinder<>(target);
  }

  protected static class QAViewHolderUnbinder<T extends ArticleQAAdapter.QAViewHolder> implements Unbinder {
    private T target;

    protected QAViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Runs only once: target is nulled after clearing, so a second call throws
     * IllegalStateException instead of touching the holder again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list every field that bind sets, or the holder keeps that view referenced after unbind.
     */
    protected void clearFields(T target) {
      target.ivQAGo = null;
      target.tvQuestion = null;
      target.tvAnswer = null;
      target.swlQa = null;
      target.ivDeleteQa = null;
      target.bottomLine = null;
      target.llQA = null;
      target.mHhzImageView = null;
    }
  }
}
