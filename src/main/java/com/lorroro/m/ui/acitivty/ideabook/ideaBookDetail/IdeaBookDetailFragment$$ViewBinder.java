/*
 * Binds the idea book detail fragment's views from a source view by resource id, casting each into
 * the matching fragment field, and sends clicks on the five clickable views into the fragment's
 * single onClick. findRequiredView fails when an id is missing from the layout, and the quoted
 * description names the field in that error. The returned unbinder keeps its own references to the
 * clickable views so that it can detach their listeners, and then it nulls every bound field.
 * unbind may be called once; a second call throws.
 */
package com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class IdeaBookDetailFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail.IdeaBookDetailFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any view is looked up so that each clickable view can be recorded on it
        // as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'");
        target.rvIdeaBook = finder.castView(view, R.id.rvIdeaBook, "field 'rvIdeaBook'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.rlEditMode, "field 'rlEditMode'");
        target.rlEditMode = finder.castView(view, R.id.rlEditMode, "field 'rlEditMode'");
        view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
        // Kept on the unbinder because unbind nulls target.ivLeft and still needs this view to
        // remove its listener.
        unbinder.ivLeftView = view;
        // Every clickable view gets its own DebouncingOnClickListener, which filters rapid repeat
        // clicks before they reach onClick; the view's id tells the handlers apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvSelectPhotoCount, "field 'tvSelectPhotoCount'");
        target.tvSelectPhotoCount = finder.castView(view, R.id.tvSelectPhotoCount, "field 'tvSelectPhotoCount'");
        view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
        unbinder.ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
        unbinder.ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
        target.tvIdeaBookName = finder.castView(view, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        view = finder.findRequiredView(source, R.id.tvIdeaBookDesc, "field 'tvIdeaBookDesc'");
        target.tvIdeaBookDesc = finder.castView(view, R.id.tvIdeaBookDesc, "field 'tvIdeaBookDesc'");
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
        unbinder.tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAddToOtherIdeabook, "field 'tvAddToOtherIdeabook' and method 'onClick'");
        target.tvAddToOtherIdeabook = finder.castView(view, R.id.tvAddToOtherIdeabook, "field 'tvAddToOtherIdeabook'");
        unbinder.tvAddToOtherIdeabookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewHead is declared as a plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
        target.viewHead = view;
        return unbinder;
    }

    /**
     * An overridable hook, so a subclass binder can return its own unbinder that extends the
     * per-target cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind; a null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail.IdeaBookDetailFragment> implements Unbinder {
        private T target;

        View ivLeftView;

        View ivCloseView;

        View ivRightView;

        View tvDeleteView;

        View tvAddToOtherIdeabookView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * This method is final, so the cleared check and the nulling of target always wrap the
         * overridable unbind(T), whatever a subclass does.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the views saved during bind, and the fields are nulled
         * alongside them, so the released views no longer call back into the fragment.
         */
        protected void unbind(T target) {
            target.rvIdeaBook = null;
            target.loadingView = null;
            target.rlEditMode = null;
            ivLeftView.setOnClickListener(null);
            target.ivLeft = null;
            target.tvTitle = null;
            target.tvSelectPhotoCount = null;
            ivCloseView.setOnClickListener(null);
            target.ivClose = null;
            ivRightView.setOnClickListener(null);
            target.ivRight = null;
            target.tvIdeaBookName = null;
            target.tvUserName = null;
            target.tvPhotoCount = null;
            target.tvIdeaBookDesc = null;
            tvDeleteView.setOnClickListener(null);
            target.tvDelete = null;
            tvAddToOtherIdeabookView.setOnClickListener(null);
            target.tvAddToOtherIdeabook = null;
            target.viewHead = null;
        }
    }
}
