package com.lorroro.m.ui.homepage.fitment.experience;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.msgview.MsgNewView;

/**
 * Binds the row's seven views by id; a missing id throws on bind.
 */
public class ExperienceAdapter$ExperienceSumHolder$$ViewBinder<T extends ExperienceAdapter.ExperienceSumHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        target.mViewSpace = finder.castView((View) finder.findRequiredView(source, R.id.view_space, "field 'mViewSpace'"), R.id.view_space, "field 'mViewSpace'");
        // No castView here, because the field is declared as plain View.
        target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mIvUIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'"), R.id.iv_u_icon, "field 'mIvUIcon'");
        target.mTvUName = finder.castView((View) finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'"), R.id.tv_u_name, "field 'mTvUName'");
        target.mTvUArea = finder.castView((View) finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'"), R.id.tv_u_area, "field 'mTvUArea'");
        target.mIvEnter = finder.castView((View) finder.findRequiredView(source, R.id.iv_enter, "field 'mIvEnter'"), R.id.iv_enter, "field 'mIvEnter'");
        target.mViewSpaceBottom = finder.castView((View) finder.findRequiredView(source, R.id.view_space_bottom, "field 'mViewSpaceBottom'"), R.id.view_space_bottom, "field 'mViewSpaceBottom'");
        return unbinder;
    }

    /**
     * Overridable so a subclass binder can return its own unbinder.
     */
    protected ExperienceSumHolderUnbinder<T> createUnbinder(T target) {
        return new ExperienceSumHolderUnbinder<>(target);
    }

    protected static class ExperienceSumHolderUnbinder<T extends ExperienceAdapter.ExperienceSumHolder>
            implements Unbinder {
        private T target;

        protected ExperienceSumHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once; a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Nulls every bound view, so the holder no longer keeps the row's children.
         */
        protected void clearFields(T target) {

            target.mViewSpace = null;
            target.mViewLine = null;
            target.mIvUIcon = null;
            target.mTvUName = null;
            target.mTvUArea = null;
            target.mIvEnter = null;
            target.mViewSpaceBottom = null;

        }
    }
}
