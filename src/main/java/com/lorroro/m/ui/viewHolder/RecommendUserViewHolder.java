/*
 * Shows a recommended user card with labels, a suggestion line, an authentication badge, a follow
 * button, the avatar and name, and three note photos that open the note's detail page. The
 * constructor makes the card full width or 280 dp wide, depending on isSuggestAll, and makes the
 * photos square. bind reports the stat sign, takes over any follow state cached in CountCache,
 * shows a spacer only for the first position, fills the text and images, and gives each photo a
 * click that goes through onPhotoClick to openNote. updateAttention redraws only the follow
 * button, with the same simple binder that bind uses.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import java.util.ArrayList;

import analysis.AnalysisReporter;

public class RecommendUserViewHolder extends RecyclerView.ViewHolder {
    TextView reason;
    TextView styleDes;
    public AttentionView attentionView;
    SimpleHhzImageView emblemAdorn;
    HhzImageView avatar;
    TextView nick;
    HhzImageView pic1;
    HhzImageView pic2;
    HhzImageView pic3;
    LinearLayout photoLayout;
    View blockView;

    public RecommendUserViewHolder(View itemView, boolean isSuggestAll, View.OnClickListener onClickUserItemListener, View.OnClickListener onClickAttentionListener) {
        super(itemView);
        reason = itemView.findViewById(R.id.tvReason);
        styleDes = itemView.findViewById(R.id.tv_style_des);
        attentionView = itemView.findViewById(R.id.attentionView);
        emblemAdorn = itemView.findViewById(R.id.ivUserEmblemAdorn);
        avatar = itemView.findViewById(R.id.ivAvatar);
        nick = itemView.findViewById(R.id.tvNick);
        pic1 = itemView.findViewById(R.id.ivPic1);
        pic2 = itemView.findViewById(R.id.ivPic2);
        pic3 = itemView.findViewById(R.id.ivPic3);
        blockView = itemView.findViewById(R.id.view_block);
        photoLayout = itemView.findViewById(R.id.llPhoto);

        // The follow button has its own listener, so taps on it don't reach the card listener.
        itemView.setOnClickListener(onClickUserItemListener);
        attentionView.setOnClickListener(onClickAttentionListener);

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The width is set once per holder, since bind never changes it. isSuggestAll gives
        // MATCH_PARENT; otherwise the width is 280 dp, e.g. 840 px at a density of 3.
        layoutParams.width = isSuggestAll ? ViewGroup.LayoutParams.MATCH_PARENT : DisplayUtils.dipToPx(itemView.getContext(), 280);
        itemView.setLayoutParams(layoutParams);

        pic1.setAspectRatio(1f);
        pic2.setAspectRatio(1f);
        pic3.setAspectRatio(1f);
    }

    public void updateAttention(final HZUserInfo user) {
        FollowUtils.bindAttentionViewSimple(attentionView, user);
    }

    public void bind(final HZUserInfo user, int position) {
        // Clicks are reported against the whole card, while exposure is reported against the
        // avatar view.
        AnalysisReporter.reportViewClick(user.statSign, itemView);
        AnalysisReporter.reportViewExpose(user.statSign, avatar);

        // apply a follow state cached since the last bind
        if (CountCache.getInstance().getPrimaryCounts().get(user.uid) != null) {
            user.is_follow_new = CountCache.getInstance().getPrimaryCounts().get(user.uid);
            // The cached entry is removed after it is copied, so it affects only this one bind.
            CountCache.getInstance().getPrimaryCounts().remove(user.uid);
        }
        // Only position 0 shows the spacer. Both branches set visibility, so a recycled holder
        // that moves away from position 0 hides it again.
        if (position == 0) {
            this.blockView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.blockView, View.VISIBLE);
        } else {
            this.blockView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.blockView, View.GONE);
        }
        // Each label is prefixed with two spaces and the result is trimmed: ["A", "B"] becomes "
        // A  B", then "A  B". A null list leaves the text empty.
        String labels = "";
        // The badge shown depends on user.type.
        HhzBizUtils.Companion.setAuthIcon(user.type, emblemAdorn);
        if (user.labels != null) {
            for (int i = 0; i < user.labels.size(); i++) {
                labels += "  " + user.labels.get(i);
            }
        }
        reason.setText(labels.trim());
        // TextUtils.isEmpty covers both null and "", so a missing suggestion hides the line
        // instead of showing it blank.
        if (!TextUtils.isEmpty(user.sugrsn)) {
            this.styleDes.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.styleDes, View.VISIBLE);
            this.styleDes.setText(user.sugrsn);
        } else {
            this.styleDes.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.styleDes, View.GONE);
        }

        FollowUtils.bindAttentionViewSimple(attentionView, user);
        BaseHhzImageLoader.loadImage(avatar, user.avatar);
        nick.setText(user.nick);
        ArrayList<HZUserInfo.LastPhoto> photos = user.notes;
        // Fewer than three notes, including one or two, hides the whole row; more than three shows
        // only the first three.
        if (photos != null && photos.size() >= 3) {
            this.photoLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.photoLayout, View.VISIBLE);
            BaseHhzImageLoader.loadImage(pic1, user.notes.get(0).pic_url);
            BaseHhzImageLoader.loadImage(pic2, user.notes.get(1).pic_url);
            BaseHhzImageLoader.loadImage(pic3, user.notes.get(2).pic_url);

            ArrayList<HhzImageView> imageViews = new ArrayList<>();
            imageViews.add(pic1);
            imageViews.add(pic2);
            imageViews.add(pic3);
            // A final copy of the index is captured for each lambda, so each picture opens its own
            // note. The listeners are replaced on every bind, so a recycled card opens the current
            // user's notes.
            for (int i = 0; i < imageViews.size(); i++) {
                final int index = i;
                imageViews.get(i).setOnClickListener(v -> onPhotoClick(user, index, v));
            }
        } else {
            this.photoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.photoLayout, View.GONE);
        }

        attentionView.setTag(R.id.tag_item, user);
        attentionView.setTag(R.id.tag_rec_user, 1);
        attentionView.setTag(R.id.tag_suggest, true);
        itemView.setTag(R.id.tag_item, user);
        itemView.setTag(R.id.tag_suggest, true);
    }

    private void onPhotoClick(HZUserInfo user, int position, View v) {
        // The click is passed to VdsAgent before the note is opened.
        VdsAgent.lambdaOnClick(v);
        openNote(user, position);
    }

    /**
     * The index is 0 to 2, which is within the three notes that bind checked for.
     */
    private void openNote(HZUserInfo user, int i) {
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.statSign = user.notes.get(i).statSign;
        // The detail page is opened by note id, with "RecommendUserFragment" as the source label
        // and the note's stat sign carried in fromAnalysisInfo.
        RouteNavigator.openPhotoDetailByComm(user.notes.get(i).id, false, "RecommendUserFragment", fromAnalysisInfo);
    }
}
