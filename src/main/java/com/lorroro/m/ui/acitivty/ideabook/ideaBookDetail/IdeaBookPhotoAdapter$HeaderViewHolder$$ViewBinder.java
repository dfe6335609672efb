/*
 * Binds the five header views of IdeaBookPhotoAdapter.HeaderViewHolder to its fields by resource
 * id, and returns an Unbinder that clears them again. bind finds each required view in source
 * through the Finder, casts it into the matching field, and returns the InnerUnbinder made by
 * createUnbinder. That unbinder works once only: it drops its target reference after nulling the
 * fields.
 */
package com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class IdeaBookPhotoAdapter$HeaderViewHolder$$ViewBinder<T extends IdeaBookPhotoAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the inflated layout lacks the id, and the description string
    // names the field in that failure. castView does the same when the view's type does not match
    // the field's type.
    view = finder.findRequiredView(source, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    target.tvIdeaBookName = finder.castView(view, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    view = finder.findRequiredView(source, R.id.tvIdeaBookDesc, "field 'tvIdeaBookDesc'");
    target.tvIdeaBookDesc = finder.castView(view, R.id.tvIdeaBookDesc, "field 'tvIdeaBookDesc'");
    return unbinder;
  }

  /**
   * This method is protected and returns InnerUnbinder, so a subclass can supply an unbinder that
   * also clears fields it adds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IdeaBookPhotoAdapter.HeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the five fields set in bind are cleared, and the holder object itself stays usable.
     */
    protected void unbind(T target) {
      target.tvIdeaBookName = null;
      target.ivAvatar = null;
      target.tvUserName = null;
      target.tvPhotoCount = null;
      target.tvIdeaBookDesc = null;
    }
  }
}
