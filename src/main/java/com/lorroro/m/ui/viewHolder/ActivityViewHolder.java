/*
 * Binds a RecyclerView card for one BannerActivity: up to three cover pictures, a reward icon, a
 * title, a participant count and a row of overlapping avatars. The constructor looks up the child
 * views once and installs a click listener. That listener reads the item that bind stores in the
 * item view's tag, so analytics always report the item last bound to this recycled holder.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerActivity;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.OverlapImageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ActivityViewHolder extends RecyclerView.ViewHolder {

    HhzImageView bigPic;
    HhzImageView smallPic1;
    HhzImageView smallPic2;

    ImageView rewardIcon;
    TextView titleView;
    FrameLayout joinUsersLayout;
    TextView joinNumView;

    public ActivityViewHolder(View itemView) {
        super(itemView);

        bigPic = itemView.findViewById(R.id.ivActivityPicBig);
        smallPic1 = itemView.findViewById(R.id.ivActivityPicSmall1);
        smallPic2 = itemView.findViewById(R.id.ivActivityPicSmall2);

        rewardIcon = itemView.findViewById(R.id.iv_is_reward);
        titleView = itemView.findViewById(R.id.tvActivityTitle);

        joinUsersLayout = itemView.findViewById(R.id.flJoinUsers);
        joinNumView = itemView.findViewById(R.id.tvActivityJoinNum);

        // Logs a click through the analytics proxy with the tagged item's activity id and the
        // source label "activity".
        itemView.setOnClickListener(activityView -> {
            BannerActivity activity = (BannerActivity) activityView.getTag(R.id.tag_item);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickMyPhoto(activity.activity_info.activity_id, "activity");
        });
    }

    public void bind(final BannerActivity activity) {
        if (activity == null) {
            return;
        }

        // The reward badge appears only when activity_info.icon is non-empty.
        rewardIcon.setVisibility(TextUtils.isEmpty(activity.activity_info.icon) ? View.GONE : View.VISIBLE);
        // Every bind gives each of the three image views a load call, with an empty string where
        // there is no picture, so no slot is skipped.
        if (activity.cover_pic_list == null || activity.cover_pic_list.size() == 0) {
            BaseHhzImageLoader.loadImage(bigPic, "");
            BaseHhzImageLoader.loadImage(smallPic1, "");
            BaseHhzImageLoader.loadImage(smallPic2, "");
        } else {
            // Cover pictures fill the slots in order and any beyond the third are ignored. For
            // example, a two-picture list puts items 0 and 1 into the big and first small views
            // and leaves the second small view empty.
            if (activity.cover_pic_list.size() >= 3) {
                BaseHhzImageLoader.loadImage(bigPic, activity.cover_pic_list.get(0).o_nphone);
                BaseHhzImageLoader.loadImage(smallPic1, activity.cover_pic_list.get(1).o_nphone);
                BaseHhzImageLoader.loadImage(smallPic2, activity.cover_pic_list.get(2).o_nphone);
            } else if (activity.cover_pic_list.size() == 2) {
                BaseHhzImageLoader.loadImage(bigPic, activity.cover_pic_list.get(0).o_nphone);
                BaseHhzImageLoader.loadImage(smallPic1, activity.cover_pic_list.get(1).o_nphone);
                BaseHhzImageLoader.loadImage(smallPic2, "");
            } else if (activity.cover_pic_list.size() == 1) {
                BaseHhzImageLoader.loadImage(bigPic, activity.cover_pic_list.get(0).o_nphone);
                BaseHhzImageLoader.loadImage(smallPic1, "");
                BaseHhzImageLoader.loadImage(smallPic2, "");
            }
        }

        // The plain title is used once the end time has passed or the status is anything but 1.
        // Otherwise the title is wrapped in the in-progress string resource.
        if (TimeUtils.isTimestampPast(activity.activity_info.end_time) || activity.activity_info.status != 1) {
            titleView.setText(activity.activity_info.title);
        } else {
            titleView.setText(titleView.getContext().getString(R.string.discovery_activity_ing_title, activity.activity_info.title));
        }
        // The photo count is turned into a string by concatenating it with an empty string.
        joinNumView.setText(joinNumView.getContext().getString(R.string.discovery_activity_join_num, "" + activity.counter.photo_count));
        // append a placeholder entry, rendered as an empty image
        if (activity.join_user_list.size() >= 4
                && activity.join_user_list.get(activity.join_user_list.size() - 1) != null) {
            // This changes the model's own list. The non-null check on the last entry stops a
            // rebind of the same object from adding a second null; for example, 5 users become 6
            // only once.
            activity.join_user_list.add(null);
        }
        // At most three avatars are laid out, and process is called with each index. The 26 passed
        // here matches the 26 dp size used for each avatar load.
        OverlapImageHelper.layoutAvatars(joinUsersLayout.getContext(), joinUsersLayout, 8, 26,
                Math.min(activity.join_user_list.size(), 3),
                new OverlapImageHelper.ImageProcessor() {
                    @Override
                    public void process(HhzImageView imageView, int index) {
                        if (activity.join_user_list.get(index) != null) {
                            // The 26 dp size is converted to pixels so the avatar loads at that
                            // exact width and height.
                            int sizePx = DisplayUtils.dipToPx(imageView.getContext(), 26.0F);
                            BaseHhzImageLoader.loadImageSized(imageView,
                                    activity.join_user_list.get(index).avatar,
                                    sizePx,
                                    sizePx);
                        } else {
                            // A null entry is loaded with an empty string.
                            BaseHhzImageLoader.loadImage(imageView, "");
                        }
                    }
                });

        // The tag is set last, after all views are filled, and the click listener reads it.
        itemView.setTag(R.id.tag_item, activity);
    }
}
