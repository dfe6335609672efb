/*
 * Shows a card title with a photo count taken from a PersonHotContentEntity. The count source is
 * chosen by a service type that stays fixed for the holder's lifetime.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.entity.PersonHotContentEntity;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class UserPhotoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title_photo)
    TextView mTvTitlePhoto;

    @BindView(R.id.photo_recycleView)
    HhzRecyclerView mPhotoRecycleView;

    @BindView(R.id.tv_show_all)
    TextView mTvShowAll;

    @BindView(R.id.line_photo)
    View linePhoto;

    /**
     * Final and set once per holder; it decides which count bind reads.
     */
    private final String serviceType;

    protected UserPhotoViewHolder() {
        super(null);
        serviceType = null;
    }

    /** serviceType "show_photo" counts the brand's show photos, "photo_data" the user's photos. */
    public UserPhotoViewHolder(View itemView, PersonHotContentEntity content, HZUserInfo userInfo, String serviceType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.serviceType = serviceType;
    }

    public void bind(PersonHotContentEntity content) {
        // Any serviceType other than "show_photo", including the null set by the no-argument
        // constructor, reads photo_data.size(). So photo_data must be non-null in that case, and
        // show_photo must be non-null for "show_photo".
        int count = "show_photo".equals(serviceType) ? content.show_photo.count : content.photo_data.size();
        // The count is shown after a fixed text prefix and a space.
        mTvTitlePhoto.setText("\u7167\u7247 " + count);
    }
}
