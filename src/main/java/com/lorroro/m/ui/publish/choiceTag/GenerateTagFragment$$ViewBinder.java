/*
 * Binds three views of GenerateTagFragment (tvGenerate, etGenerate, tvTitle) by id from the given
 * source. It returns an unbinder that later clears those fields. bind must run before the fields
 * are used, and the unbinder's unbind may be called only once.
 */
package com.lorroro.m.ui.publish.choiceTag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class GenerateTagFragment$$ViewBinder<T extends com.lorroro.m.ui.publish.choiceTag.GenerateTagFragment> implements ViewBinder<T> {

  protected GenerateTagFragment$$ViewBinder.GenerateTagViewUnbinder<T> createUnbinder(final T target) {
    return new GenerateTagFragment$$ViewBinder.GenerateTagViewUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GenerateTagFragment$$ViewBinder.GenerateTagViewUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails when the id is absent from the source, and castView casts the view to
    // the field's type.
    target.tvGenerate = finder.castView(finder.findRequiredView(source, R.id.tv_generate, "field 'tvGenerate'"), R.id.tv_generate, "field 'tvGenerate'");
    target.etGenerate = finder.castView(finder.findRequiredView(source, R.id.et_generate, "field 'etGenerate'"), R.id.et_generate, "field 'etGenerate'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected static class GenerateTagViewUnbinder<T extends com.lorroro.m.ui.publish.choiceTag.GenerateTagFragment> implements Unbinder {
    private T target;

    protected GenerateTagViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling the fields drops the fragment's references to its views.
     */
    protected void unbindViews(T target) {
      target.tvGenerate = null;
      target.etGenerate = null;
      target.tvTitle = null;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
