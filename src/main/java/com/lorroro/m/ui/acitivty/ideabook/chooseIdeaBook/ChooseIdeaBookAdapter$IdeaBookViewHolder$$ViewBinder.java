/*
 * Binds the cover image, collected label and name views of one idea-book row to its holder, then
 * hands back an unbinder that nulls them. Each view is found as required by id and cast to the
 * field type before it is stored. The unbinder clears the fields once and then drops its holder,
 * so unbinding twice fails.
 */
package com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class ChooseIdeaBookAdapter$IdeaBookViewHolder$$ViewBinder<T extends ChooseIdeaBookAdapter.IdeaBookViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views are resolved in field order; a missing id stops the bind at that field, leaving later
    // fields unset.
    view = finder.findRequiredView(source, R.id.ivIdeaBookCover, "field 'ivIdeaBookCover'");
    target.ivIdeaBookCover = (SimpleDraweeView) finder.castView(view, R.id.ivIdeaBookCover, "field 'ivIdeaBookCover'");
    view = finder.findRequiredView(source, R.id.tvCollected, "field 'tvCollected'");
    target.tvCollected = (TextView) finder.castView(view, R.id.tvCollected, "field 'tvCollected'");
    view = finder.findRequiredView(source, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    target.tvIdeaBookName = (TextView) finder.castView(view, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseIdeaBookAdapter.IdeaBookViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Forgetting the holder after clearing is what makes a repeated unbind reach the check above
      // instead of clearing again.
      target = null;
    }

    /**
     * Overridable so subclasses can clear further fields, normally after calling this one.
     */
    protected void unbind(T target) {
      target.ivIdeaBookCover = null;
      target.tvCollected = null;
      target.tvIdeaBookName = null;
    }
  }
}
