/*
 * Binds the edit-designer fragment's seven view fields to views looked up by resource id in a
 * source, and clears them again through the returned unbinder. bind creates the unbinder first,
 * then assigns each field by finding a required view and casting it to the field's type. The
 * description text passed with each lookup names the field, so a missing or mistyped view can be
 * reported by name. The unbinder's only state is the fragment: unbind nulls every bound field
 * once, then drops the reference, and a second call throws.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class EditDesignerInfoFragment$$ViewBinder<T extends EditDesignerInfoFragment> implements ViewBinder<T> {
    /**
     * Protected factory so a subclass can return its own unbinder type, for example one whose
     * unbindViews also clears extra fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T fragment) {
        return new FragmentUnbinder(fragment);
    }

    @Override
    public Unbinder bind(Finder finder, T fragment, Object source) {
        FragmentUnbinder unbinder = createUnbinder(fragment);
        fragment.mTitleView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'"), R.id.tv_title, "field 'mTitleView'");
        fragment.mSaveView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'mSaveView'"), R.id.tv_save, "field 'mSaveView'");
        fragment.mAvatarView = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarView'"), R.id.iv_avatar, "field 'mAvatarView'");
        fragment.mNameView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mNameView'"), R.id.tv_name, "field 'mNameView'");
        fragment.mRankView = (EditText) finder.castView(finder.findRequiredView(source, R.id.evEdit, "field 'mRankView'"), R.id.evEdit, "field 'mRankView'");
        fragment.mCountView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_text_count, "field 'mCountView'"), R.id.tv_text_count, "field 'mCountView'");
        fragment.mBackView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivBack, "field 'mBackView'"), R.id.ivBack, "field 'mBackView'");
        return unbinder;
    }

    protected static class FragmentUnbinder<T extends EditDesignerInfoFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Resets exactly the fields that bind assigned, so after unbind the fragment holds no
         * references to its views.
         */
        protected void unbindViews(T target) {
            target.mTitleView = null;
            target.mSaveView = null;
            target.mAvatarView = null;
            target.mNameView = null;
            target.mRankView = null;
            target.mCountView = null;
            target.mBackView = null;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run; throwing here makes a double unbind
            // visible instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }
    }
}
