/*
 * Binds the header of a house detail editor: a cover image area, a title row and a description
 * row, each opening an editor through a listener the caller supplies. The one-string constructor
 * only fills a guide text and leaves every other field null, so bind may be called only on holders
 * built with the four-listener constructor. bind resizes the cover to a strip of screen width and
 * half that height, chooses the cover source and button text, fills the title and description, and
 * attaches the stored listeners.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HouseDetailInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.type.UserType;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class HeadGuideViewHolder extends RecyclerView.ViewHolder {
    HhzImageView coverImage;
    TextView addCoverText;
    LinearLayout editCoverLayout;
    FrameLayout coverLayout;

    TextView titleText;
    ImageView titleArrow;
    TextView titleContentText;
    RelativeLayout titleLayout;

    TextView preSayText;
    ImageView preSayArrow;
    TextView preSayContentText;
    RelativeLayout preSayLayout;

    /**
     * These are stored by the constructor and attached only in bind, so the rows do nothing on
     * click before the first bind.
     */
    private View.OnClickListener coverClickListener;
    private View.OnClickListener descClickListener;
    private View.OnClickListener titleClickListener;

    /** A guide row only: the hint text in tv_guide (EditDesignerTeamAdapter). */
    public HeadGuideViewHolder(View itemView, String guide) {
        super(itemView);
        ((TextView) itemView.findViewById(R.id.tv_guide)).setText(guide);
    }

    public HeadGuideViewHolder(View itemView, View.OnClickListener coverClickListener, View.OnClickListener titleClickListener, View.OnClickListener descClickListener) {
        super(itemView);

        coverImage = itemView.findViewById(R.id.ivCover);
        addCoverText = itemView.findViewById(R.id.tvAddCover);
        editCoverLayout = itemView.findViewById(R.id.llEditCover);
        coverLayout = itemView.findViewById(R.id.flCover);

        titleText = itemView.findViewById(R.id.tvTitle);
        titleArrow = itemView.findViewById(R.id.ivTitleGo);
        titleContentText = itemView.findViewById(R.id.tvTitleContent);
        titleLayout = itemView.findViewById(R.id.rlTitle);

        preSayText = itemView.findViewById(R.id.tvPreSay);
        preSayArrow = itemView.findViewById(R.id.ivPreSayGo);
        preSayContentText = itemView.findViewById(R.id.tvPreSayContent);
        preSayLayout = itemView.findViewById(R.id.rlPreSay);

        this.coverClickListener = coverClickListener;
        this.descClickListener = descClickListener;
        this.titleClickListener = titleClickListener;
    }

    public void setCoverPath(String coverPath) {

    }

    public void bind(HouseDetailInfo.HouseHeadInfo headInfo) {
        // A null header is treated as an empty one, so every field below falls through to its
        // empty case: no image, the add-cover text and a hint-only title.
        if (headInfo == null) {
            headInfo = new HouseDetailInfo.HouseHeadInfo();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
        // Width is the full screen and height half of it; on a 1080 px wide screen the cover
        // becomes 1080 by 540.
        params.width = DisplayUtils.getScreenWidth();
        params.height = DisplayUtils.getScreenWidth() / 2;
        coverImage.setLayoutParams(params);
        // A local file path takes priority over a remote URL, so a newly picked cover shows even
        // while a URL is still set. The memory cache is cleared before this load so the picture is
        // read again rather than taken from a cached copy.
        if (!TextUtils.isEmpty(headInfo.cover_pic_path)) {
            addCoverText.setText("修改封面");
            BaseHhzImageLoader.clearMemoryCache();
            BaseHhzImageLoader.loadImageWithCache(coverImage, headInfo.cover_pic_path, true);
        } else if (!TextUtils.isEmpty(headInfo.cover_pic_url)) {
            addCoverText.setText("修改封面");
            BaseHhzImageLoader.loadImage(coverImage, headInfo.cover_pic_url);
        } else if (HHZAccountKitKt.currentUserType() == UserType.DESIGNER) {
            addCoverText.setText("添加封面\n选用可代表作品特色的\n大场景（中景或远景）实景图");
        } else {
            addCoverText.setText("添加封面");
        }

        if (!TextUtils.isEmpty(headInfo.title)) {
            titleContentText.setText(headInfo.title);
        } else {
            // The text is cleared explicitly because a recycled view may still hold an earlier
            // title; the hint then shows in its place.
            titleContentText.setText("");
            titleContentText.setHint("标题");
        }

        if (!TextUtils.isEmpty(headInfo.description)) {
            preSayContentText.setText(headInfo.description);
        } else {
            preSayContentText.setHint("标题");
        }

        // The description content view is hidden whenever the description is empty, so the hint
        // set just above is not visible in that case.
        int preSayVisibility = TextUtils.isEmpty(headInfo.description) ? View.GONE : View.VISIBLE;
        preSayContentText.setVisibility(preSayVisibility);
        VdsAgent.onSetViewVisibility(preSayContentText, preSayVisibility);

        titleLayout.setOnClickListener(titleClickListener);
        preSayLayout.setOnClickListener(descClickListener);
        editCoverLayout.setOnClickListener(coverClickListener);
    }
}
