/*
 * Shows one article or draft in a list row. The constructor binds the views, sizes the cover
 * picture from the display width and installs the click listeners; setAllHouseInfo then fills the
 * row for each item. setAllHouseInfo also stores the item's article_info as a tag on the title
 * area, the label and the delete icon, and the listeners read it back from there, so it must run
 * before any click. userInfoType and uid are fixed per holder and decide the label text, where a
 * label click leads and whether swiping is allowed.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import com.lorroro.m.utils.LogicalProcessing;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.acitivty.shareHome.ShareActivity;
import com.lorroro.m.ui.bean.BannerArticle;
import com.lorroro.m.ui.bean.BannerArticleInfo;
import com.lorroro.m.ui.bean.SearchInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.MTextUtils;

public class SimpleAllHouseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.swlArticleOrDraft)
    SwipeLayout swlArticleOrDraft;
    @BindView(R.id.ivAllHousePic)
    SimpleDraweeView ivAllHousePic;
    @BindView(R.id.tvHouseIcon)
    TextView tvHouseIcon;
    @BindView(R.id.tvAllHouseSubTitle)
    TextView tvAllHouseSubTitle;
    @BindView(R.id.tvAllHouseTitle)
    TextView tvAllHouseTitle;
    @BindView(R.id.ivDeleteDraft)
    ImageView ivDeleteDraft;
    @BindView(R.id.llArticle)
    LinearLayout llArticle;
    View.OnClickListener onDeleteDraftListener;
    String userInfoType, uid;

    public SimpleAllHouseViewHolder(View itemView, String userInfoType, String uid, View.OnClickListener onDeleteDraftListener, View.OnClickListener onArticleClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.userInfoType = userInfoType;
        this.uid = uid;
        this.onDeleteDraftListener = onDeleteDraftListener;
        // The cast assumes the picture sits in a FrameLayout. The width is the display width less
        // 26dp and the height is half of that, giving a 2:1 frame. If displayWidth is 1080 and
        // dip2px returns 78, the width becomes 1002 and the height 501.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivAllHousePic.getLayoutParams();
        layoutParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26)) / 2;
        layoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26);
        ivAllHousePic.setLayoutParams(layoutParams);
        llArticle.setOnClickListener(onArticleClickListener);
        ivDeleteDraft.setOnClickListener(onDeleteDraftListener);
        // A label click builds a SearchInfo and opens ShareActivity with it. A type of "2" takes
        // the first branch whatever the article is; otherwise is_example 1 picks the second
        // branch, and any other case launches with the SearchInfo as constructed.
        tvHouseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag holds the article_info set in setAllHouseInfo, so it matches whatever
                // item the recycled row shows now.
                BannerArticleInfo bean = (BannerArticleInfo) v.getTag(R.id.tag_item);
                SearchInfo info = new SearchInfo();
                if (TextUtils.equals(userInfoType, "2")) {
                    info.is_designer = "1";
                    info.type = 1;
                    info.tag_name = "设计作品";
                } else if (bean.is_example == 1) {
                    info.is_example = "1";
                    info.type = 1;
                    info.tag_name = "居住榜样";

                }
                ShareActivity.LaunchActivity(v.getContext(), info);
            }
        });
    }

    public void setAllHouseInfo(BannerArticle articleInfo) {
        // Swiping is possible only for status 3 items that belong to the signed-in user, that is,
        // when this holder's uid equals the uid in JApplication.userDataInfo.
        swlArticleOrDraft.setSwipeEnabled(articleInfo.article_info.status == 3 &&
                TextUtils.equals(uid, JApplication.userDataInfo.uid));
        // The icon's visibility and text change only for status other than 3. For status 3 it
        // is hidden.
        if (articleInfo.article_info.status != 3) {
            tvHouseIcon.setVisibility(articleInfo.article_info.is_example == 1 ? View.VISIBLE : View.GONE);

            // Text is set only when the label is shown. For any other is_example value the label
            // is GONE, so text left over from an earlier item stays out of sight.
            if (TextUtils.equals(userInfoType, "2") && articleInfo.article_info.is_example == 1) {
                tvHouseIcon.setText("设计作品");
            } else if (articleInfo.article_info.is_example == 1) {
                tvHouseIcon.setText("居住榜样");

            }
        } else {
            tvHouseIcon.setVisibility(View.GONE);
        }

        // A non-empty operation_title takes the place of the plain title.
        tvAllHouseTitle.setText(TextUtils.isEmpty(articleInfo.article_info.operation_title) ? articleInfo.article_info.title : articleInfo.article_info.operation_title);
        // The cover image comes from cover_pic_2_0_url, then cover_pic_url, then an empty string
        // when both are empty.
        ivAllHousePic.setImageURI(Uri.parse(TextUtils.isEmpty(articleInfo.article_info.cover_pic_2_0_url) ? TextUtils.isEmpty(articleInfo.article_info.cover_pic_url) ? "" : articleInfo.article_info.cover_pic_url : articleInfo.article_info.cover_pic_2_0_url));
        String describe = LogicalProcessing.getHouseDescribe(articleInfo.article_info.house_construction, articleInfo.article_info.house_size);
        tvAllHouseSubTitle.setText(describe);
        // Holders are recycled, so each bind re-tags these three views with the current item for
        // the listeners to read under R.id.tag_item.
        llArticle.setTag(R.id.tag_item, articleInfo.article_info);
        tvHouseIcon.setTag(R.id.tag_item, articleInfo.article_info);
        ivDeleteDraft.setTag(R.id.tag_item, articleInfo.article_info);
    }
}
