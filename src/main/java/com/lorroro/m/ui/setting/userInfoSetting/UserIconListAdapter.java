/*
 * Shows a list of user icons, one row per entry, each with its image, title and a background
 * marking whether it is selected. The adapter holds the list and one click listener that every row
 * view gets. Each bound row also carries its icon as a view tag.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.UserIcon;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class UserIconListAdapter extends BaseMultipleItemAdapter {
    private List<UserIcon> icons;
    private View.OnClickListener itemClickListener;

    public UserIconListAdapter(Context context, List<UserIcon> icons, View.OnClickListener itemClickListener) {
        super(context);
        this.icons = icons;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getDataCount() {
        // The row count comes straight from the list, and onBindViewHolder uses the position as a
        // direct index into it.
        return icons.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = new ItemViewHolder(inflater.inflate(R.layout.recycler_item_user_icon, parent, false), itemClickListener);
        return vh;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Every holder is cast to ItemViewHolder, the only kind createContentViewHolder makes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindIcon(icons.get(position));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        HhzImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_bg)
        View viewBg;

        ItemViewHolder(View itemView, View.OnClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One shared listener serves all rows; the clicked row's icon can be read back from
            // the tag set in bindIcon.
            itemView.setOnClickListener(itemClickListener);
        }

        public void bindIcon(UserIcon userIcon) {
            BaseHhzImageLoader.loadImage(ivIcon, userIcon.img_url);
            tvName.setText(userIcon.title);
            // Both branches set a background, so a recycled holder never keeps the previous row's
            // selection look.
            if (userIcon.isSelect) {
                viewBg.setBackgroundResource(R.drawable.bg_dotted_border);
            } else {
                viewBg.setBackgroundResource(R.drawable.bg_shadow_line_2dp);
            }

            // Re-set on every bind, so the tag always matches the icon currently shown.
            itemView.setTag(R.id.tag_item_data, userIcon);
        }
    }
}
