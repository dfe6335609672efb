/*
 * Shows a recommended user card: the suggestion reason, a follow button, the avatar and name, and
 * a row of up to four recent photos. The constructor takes an already inflated view. It looks up
 * the children, wires the item and follow-button listeners, makes the photo cells square and hides
 * the bottom area. Every visibility change is mirrored to VdsAgent right after it is made. bind
 * first takes over any follow state held in CountCache for the user, then fills the views and tags
 * both the card and the follow button. updateAttention redraws only the follow button.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

public class RecommendUserTestViewHolder extends RecyclerView.ViewHolder {
    TextView reason;
    public AttentionView attentionView;
    HhzImageView avatar;
    UserNameTextView nick;
    HhzImageView pic1;
    HhzImageView pic2;
    HhzImageView pic3;
    HhzImageView pic4;
    LinearLayout photoLayout;
    View bottomLayout;

    public RecommendUserTestViewHolder(View itemView, View.OnClickListener onClickUserItemListener, View.OnClickListener onClickAttentionListener) {
        super(itemView);
        reason = itemView.findViewById(R.id.tvReason);
        attentionView = itemView.findViewById(R.id.attentionView);
        avatar = itemView.findViewById(R.id.ivAvatar);
        nick = itemView.findViewById(R.id.tvNick);
        pic1 = itemView.findViewById(R.id.ivPic1);
        pic2 = itemView.findViewById(R.id.ivPic2);
        pic3 = itemView.findViewById(R.id.ivPic3);
        pic4 = itemView.findViewById(R.id.ivPic4);
        photoLayout = itemView.findViewById(R.id.llPhoto);
        bottomLayout = itemView.findViewById(R.id.fl_bottom);

        itemView.setOnClickListener(onClickUserItemListener);
        // The follow button has its own listener, so taps on it go there instead of to the card's
        // listener.
        attentionView.setOnClickListener(onClickAttentionListener);

        // All four cells get a 1:1 ratio once, here, because bind never changes it.
        pic1.setAspectRatio(1f);
        pic2.setAspectRatio(1f);
        pic3.setAspectRatio(1f);
        pic4.setAspectRatio(1f);
        this.bottomLayout.setVisibility(View.GONE);
        // VdsAgent is told of each visibility change made in code, here and in bind.
        VdsAgent.onSetViewVisibility(this.bottomLayout, View.GONE);
    }

    public void bind(HZUserInfo user) {
        // apply a follow state cached since the last bind
        if (CountCache.getInstance().getPrimaryCounts().get(user.uid) != null) {
            user.is_follow_new = CountCache.getInstance().getPrimaryCounts().get(user.uid);
            // The cached entry is removed once it has been copied onto the user, so it applies to
            // a single bind. Later binds use the user's own is_follow_new.
            CountCache.getInstance().getPrimaryCounts().remove(user.uid);
        }
        reason.setText(user.sugrsn);
        // The follow button is drawn after the cached state has been applied, so it shows the
        // newest follow status.
        FollowUtils.bindAttentionView(attentionView, user);

        BaseHhzImageLoader.loadImage(avatar, user.avatar);
        nick.setUser(user, true);
        ArrayList<HZUserInfo.LastPhoto> lastPhotos = user.last_photos;
        // A null or empty photo list hides the whole row.
        if (lastPhotos != null && lastPhotos.size() > 0) {
            this.photoLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.photoLayout, View.VISIBLE);
            // Cells are reset to INVISIBLE rather than GONE, so empty cells keep their space in
            // the row. With two photos, cells three and four stay blank and the rest of the row
            // doesn't shift.
            pic1.setVisibility(View.INVISIBLE);
            pic2.setVisibility(View.INVISIBLE);
            pic3.setVisibility(View.INVISIBLE);
            pic4.setVisibility(View.INVISIBLE);
            // Every photo is visited, but only indices 0 to 3 are shown; six photos display the
            // first four.
            for (int i = 0; i < user.last_photos.size(); i++) {
                if (i == 0) {
                    pic1.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(pic1, user.last_photos.get(0).pic_url);
                }
                if (i == 1) {
                    pic2.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(pic2, user.last_photos.get(1).pic_url);
                }
                if (i == 2) {
                    pic3.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(pic3, user.last_photos.get(2).pic_url);
                }
                if (i == 3) {
                    pic4.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(pic4, user.last_photos.get(3).pic_url);
                }
            }
        } else {
            this.photoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.photoLayout, View.GONE);
        }

        // The follow listener receives attentionView itself, so the user and the rec-user and
        // suggest markers are put on it as well as on the card.
        attentionView.setTag(R.id.tag_item, user);
        attentionView.setTag(R.id.tag_rec_user, 1);
        attentionView.setTag(R.id.tag_suggest, true);
        itemView.setTag(R.id.tag_item, user);
        itemView.setTag(R.id.tag_suggest, true);
    }

    /**
     * Redraws just the follow button from item and leaves the photos and text as they are.
     */
    public void updateAttention(HZUserInfo item) {
        FollowUtils.bindAttentionView(attentionView, item);
    }
}
