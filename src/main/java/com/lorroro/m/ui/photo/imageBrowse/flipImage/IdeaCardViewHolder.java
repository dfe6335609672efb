/*
 * Inflates item_idea_card and fills one idea-book card with its title, first cover image, author
 * avatar, nick and content count. The click listener is attached once when the holder is created,
 * but the holder is reused for different rows. For this reason bind stores the book id, the
 * position and the entry itself as tags on the clickable root, which lets the one shared listener
 * tell which card was tapped.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.IdeaBookInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class IdeaCardViewHolder extends RecyclerView.ViewHolder {
    LinearLayout itemLayout;
    HhzImageView coverImage;
    ImageView background;
    TextView title, nick, countText;
    HhzImageView avatar;
    View shadowView;

    public IdeaCardViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        bindViews(itemView);
        // Attached once here; which card was tapped is read from the tags that bind sets.
        itemLayout.setOnClickListener(clickListener);
    }

    private void bindViews(View itemView) {
        shadowView = itemView.findViewById(R.id.view_shadow);
        countText = itemView.findViewById(R.id.tv_count);
        itemLayout = itemView.findViewById(R.id.rl_base);
        nick = itemView.findViewById(R.id.tv_name);
        avatar = itemView.findViewById(R.id.iv_icon);
        // This id is resolved from the base module's R class rather than this module's.
        title = itemView.findViewById(com.lorroro.base.R.id.tv_title);
        background = itemView.findViewById(R.id.v_bg);
        coverImage = itemView.findViewById(R.id.iv_pic);
    }

    public static IdeaCardViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_idea_card, parent, false);
        return new IdeaCardViewHolder(view, clickListener);
    }

    public void bind(IdeaBookInfo bookInfo, final int position) {
        // The tags are refreshed on every bind because a recycled holder would otherwise carry the
        // previous row's id, position and entry into click handling.
        itemLayout.setTag(R.id.tag_id, bookInfo.ideabook_id);
        itemLayout.setTag(R.id.tag_position, position);
        itemLayout.setTag(R.id.tag_item, bookInfo);
        title.setText(bookInfo.name);

        // Only the first cover URL is used. A null list, an empty list or an empty first URL all
        // fall back to ic_idea_default. For example, cover_img ["", "b.jpg"] shows the default
        // image, not b.jpg.
        if (bookInfo.cover_img == null || bookInfo.cover_img.size() == 0) {
            BaseHhzImageLoader.loadResourceImage(coverImage, R.mipmap.ic_idea_default);
        } else if (!TextUtils.isEmpty(bookInfo.cover_img.get(0))) {
            BaseHhzImageLoader.loadImage(coverImage, bookInfo.cover_img.get(0));
        } else {
            BaseHhzImageLoader.loadResourceImage(coverImage, R.mipmap.ic_idea_default);
        }

        BaseHhzImageLoader.loadImage(avatar, bookInfo.avatar);

        nick.setText(bookInfo.nick);
        // The numeric count is turned into a string by concatenating it with "" before it is
        // passed as the format argument of ideabook_content_count.
        countText.setText(countText.getContext().getResources().getString(R.string.ideabook_content_count, bookInfo.count + ""));
    }
}
