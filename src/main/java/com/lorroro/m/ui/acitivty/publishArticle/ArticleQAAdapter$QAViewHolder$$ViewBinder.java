/*
 * Wires the seven view fields of a QAViewHolder to its layout through ButterKnife. bind looks up
 * each id with findRequiredView, casts the view to the declared widget type and assigns it to the
 * holder. Unbinding through the returned InnerUnbinder sets the same seven fields back to null,
 * and it can run only once.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;

public class ArticleQAAdapter$QAViewHolder$$ViewBinder<T extends ArticleQAAdapter.QAViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivQAGo, "field 'ivQAGo'");
    target.ivQAGo = finder.<ImageView>castView(view, R.id.ivQAGo, "field 'ivQAGo'");
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.<TextView>castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
    target.tvAnswer = finder.<TextView>castView(view, R.id.tvAnswer, "field 'tvAnswer'");
    // swlQa is cast to the swipe library's SwipeLayout. A view of another type under this id fails
    // the cast here rather than later in onBindViewHolder.
    view = finder.findRequiredView(source, R.id.swlQa, "field 'swlQa'");
    target.swlQa = finder.<SwipeLayout>castView(view, R.id.swlQa, "field 'swlQa'");
    view = finder.findRequiredView(source, R.id.ivDeleteQa, "field 'ivDeleteQa'");
    target.ivDeleteQa = finder.<ImageView>castView(view, R.id.ivDeleteQa, "field 'ivDeleteQa'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    // bottomLine is declared as a plain View, so no cast is needed.
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.llQA, "field 'llQA'");
    target.llQA = finder.<LinearLayout>castView(view, R.id.llQA, "field 'llQA'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleQAAdapter.QAViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order they were bound, which releases the holder's references
     * to its views. It runs from unbind() above while target is still set.
     */
    protected void unbind(T target) {
      target.ivQAGo = null;
      target.tvQuestion = null;
      target.tvAnswer = null;
      target.swlQa = null;
      target.ivDeleteQa = null;
      target.bottomLine = null;
      target.llQA = null;
    }
  }
}
