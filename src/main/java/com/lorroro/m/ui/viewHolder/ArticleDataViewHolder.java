/*
 * Renders one feed card for an article, a blank or a guide. The constructor finds the card's
 * views, applies optional margin overrides and sizes the cover to a 2:1 box. It also uses userType
 * to choose which user strip (top, bottom or none) supplies the avatar and name views.
 * bindBlankInfo and bindDiscoveryInfo tag the item view with the bound data and type for the
 * shared click listener. They then fill the icon, cover, title and info texts, and both finish in
 * bindUserInfo. userType is fixed at construction, so every later bind uses the strip chosen then.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleLivingAwards;
import com.entity.BannerArticleInfo;
import com.entity.BlankInfo;
import com.entity.BlankInfoDetail;
import com.entity.DiscoveryInfo;
import com.entity.HZUserInfo;
import com.entity.LiveGuideInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ArticleDataViewHolder extends RecyclerView.ViewHolder {

    /**
     * Accepted values of the constructor's userType; any other value leaves both strips as
     * inflated and avatar and userName null, so no user info is ever shown.
     */
    public static final int TYPE_USER_TOP = 1;            // 用户信息在上面的
    public static final int TYPE_USER_BOTTOM = 2;         // 用户信息在下面的
    public static final int TYPE_NO_USER = 3;             // 没有用户信息的


    HhzImageView housePic;
    ImageView houseIcon;
    TextView houseTitle;
    TextView houseInfo;
    TextView describe;
    TextView evaluation;
    RelativeLayout bottomLayout;
    LinearLayout titleLayout;

    private HhzImageView avatar;
    private UserNameTextView userName;
    /**
     * Kept so bindUserInfo can skip user binding for TYPE_NO_USER holders.
     */
    private int userType;

    /**
     * Tags the row for the click listener before binding. When blank_info is null, only user info
     * is bound, and the icon, cover and title keep whatever a previous bind of this recycled
     * holder left. describe and evaluation are never touched here.
     */
    public void bindBlankInfo(BlankInfo data, int type) {
        itemView.setTag(R.id.tag_item, data);
        itemView.setTag(R.id.tag_type, type);

        BlankInfoDetail blankInfo = data.blank_info;
        if (blankInfo != null) {
            // Only is_excellent == 1 shows the editor-choice icon; any other value hides it.
            if(1 == blankInfo.is_excellent) {
                houseIcon.setVisibility(View.VISIBLE);
                houseIcon.setImageResource(R.mipmap.icon_editor_choice);
            } else {
                houseIcon.setVisibility(View.GONE);
            }
            BaseHhzImageLoader.loadImage(housePic, data.blank_info.cover_pic_url);
            houseTitle.setText(data.blank_info.title);

            houseInfo.setVisibility(View.GONE);
        }
        bindUserInfo(data.user_info);
    }

    /**
     * Passing -1 for all four margins keeps every margin from the layout.
     */
    public ArticleDataViewHolder(View itemView, View.OnClickListener onClickListener, boolean isFullScreen, int userType) {
        this(itemView, onClickListener, isFullScreen, userType, -1, -1, -1, -1);
    }

    /**
     * itemView's layout params must be MarginLayoutParams and housePic's must be FrameLayout
     * params, or the casts below throw.
     */
    public ArticleDataViewHolder(View itemView, View.OnClickListener onClickListener, boolean isFullScreen, int userType, int left, int top, int right, int bottom) {
        super(itemView);
        housePic = (HhzImageView) itemView.findViewById(R.id.ivAllHousePic);
        houseIcon = (ImageView) itemView.findViewById(R.id.tvHouseIcon);
        houseTitle = (TextView) itemView.findViewById(R.id.tvAllHouseTitle);
        houseInfo = (TextView) itemView.findViewById(R.id.tvHouseInfo);
        describe = (TextView) itemView.findViewById(R.id.tv_describe);
        bottomLayout = (RelativeLayout) itemView.findViewById(R.id.rl_bottom);
        evaluation = (TextView) itemView.findViewById(R.id.tv_evaluation);
        titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_title);
        itemView.setOnClickListener(onClickListener);

        // -1 keeps the margin from the layout
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Each side is handled on its own; for example left 0 with the rest -1 zeroes only the
        // left margin.
        left = left == -1 ? layoutParams.leftMargin : left;
        top = top == -1 ? layoutParams.topMargin : top;
        right = right == -1 ? layoutParams.rightMargin : right;
        bottom = bottom == -1 ? layoutParams.bottomMargin : bottom;
        layoutParams.setMargins(left, top, right, bottom);
        itemView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) housePic.getLayoutParams();
        if (isFullScreen) {
            // Full width minus 20dp per side; on a 1080px screen at density 3 that is 1080 - 60 *
            // 2 = 960px.
            params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.getContext(), 20) * 2;

            // Full-screen cards also pad the title 20dp at the sides and 18dp on top; titleLayout
            // must sit in a LinearLayout.
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            titleLayoutParams.setMargins(DisplayUtils.dip2px(itemView.getContext(), 20), DisplayUtils.dip2px(itemView.getContext(), 18), DisplayUtils.dip2px(itemView.getContext(), 20), 0);
            titleLayout.setLayoutParams(titleLayoutParams);

            LinearLayout.LayoutParams subtitle = (LinearLayout.LayoutParams) houseInfo.getLayoutParams();
            subtitle.setMargins(DisplayUtils.dip2px(itemView.getContext(), 20), DisplayUtils.dip2px(itemView.getContext(), 3), DisplayUtils.dip2px(itemView.getContext(), 20), DisplayUtils.dip2px(itemView.getContext(), 18));
            houseInfo.setLayoutParams(subtitle);
        } else {
            // Two thirds of the screen; 1080px gives 720px wide.
            params.width = DisplayUtils.getScreenWidth() * 2 / 3;
        }
        // Height is always half the width, e.g. 960 -> 480 or 720 -> 360.
        params.height = params.width / 2;
        housePic.setLayoutParams(params);
        View userTop = itemView.findViewById(R.id.ll_user_top);
        View userBottom = itemView.findViewById(R.id.ll_user_bottom);

        this.userType = userType;
        // Both strips contain views with the same ids, so avatar and userName are looked up inside
        // the chosen strip. TYPE_USER_TOP hides bottomLayout, not userBottom, and TYPE_NO_USER
        // leaves bottomLayout as inflated.
        switch (userType) {
            case TYPE_USER_TOP:
                userTop.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                avatar = ((HhzImageView) userTop.findViewById(R.id.iv_avatar));
                userName = (UserNameTextView) userTop.findViewById(R.id.tv_user_name);
                break;
            case TYPE_USER_BOTTOM:
                userTop.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                avatar = ((HhzImageView) userBottom.findViewById(R.id.iv_avatar));
                userName = (UserNameTextView) userBottom.findViewById(R.id.tv_user_name);
                break;
            case TYPE_NO_USER:
                userTop.setVisibility(View.GONE);
                userBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Also tags the adapter position. Types 1, 9 and 10 need article_info, and type 5 uses blank
     * data or a guide. Any other type, or missing data, changes only the tags and the user info.
     */
    public void bindDiscoveryInfo(DiscoveryInfo discoveryInfo, int type, int pos) {
        itemView.setTag(R.id.tag_item, discoveryInfo);
        itemView.setTag(R.id.tag_type, type);
        itemView.setTag(R.id.tag_position, pos);

        if ((1 == type || 9 == type || 10 == type) && (discoveryInfo.article_info != null)) {

            BannerArticleInfo article = discoveryInfo.article_info;
            ArticleLivingAwards livingAwards = discoveryInfo.nice_living_awards;
            // An award with a non-empty sub_title takes precedence over is_example for the icon.
            if (livingAwards != null && !TextUtils.isEmpty(livingAwards.sub_title)) {
                houseIcon.setVisibility(View.VISIBLE);
                houseIcon.setImageResource(R.mipmap.icon_home_award);
            } else {
                if (1 == article.is_example) {
                    houseIcon.setVisibility(View.VISIBLE);
                    houseIcon.setImageResource(R.mipmap.icon_editor_choice);
                } else {
                    houseIcon.setVisibility(View.GONE);
                }
            }


            BaseHhzImageLoader.loadImage(housePic, article.cover_pic_url);
            // operation_title wins; title is the fallback when it is null or empty.
            String title = discoveryInfo.article_info.operation_title;
            if (TextUtils.isEmpty(title)) {
                title = discoveryInfo.article_info.title;
            }
            houseTitle.setText(title);

            LocationUtils.formatArea(discoveryInfo.article_info.area).trim();

            //处理info
            BannerArticleInfo bannerArticleInfo = discoveryInfo.article_info;
            // The info line shown below ends up as this house description built from construction
            // and size.
            String houseConstruction = LogicalProcessing.getHouseDescribe(bannerArticleInfo.house_construction, bannerArticleInfo.house_size);

            String info = "";
            if (!TextUtils.isEmpty(info)) {
                info = info + "  ";
            }
            info = info + houseConstruction;
            // Type 10 shows the text in describe and hides houseInfo; types 1 and 9 do the
            // reverse.
            if (10 == type) {
                houseInfo.setVisibility(View.GONE);
                describe.setVisibility(View.VISIBLE);
                describe.setText(info);
            } else {
                houseInfo.setVisibility(View.VISIBLE);
                houseInfo.setText(info);

                describe.setVisibility(View.GONE);
            }

        } else if ((5 == type)) {
            BlankInfoDetail blankInfo = null;
            // A blank_info directly on discoveryInfo wins over the nested blank.blank_info.
            if ((discoveryInfo.blank_info != null) || ((discoveryInfo.blank != null) && (discoveryInfo.blank.blank_info != null))) {
                blankInfo = (discoveryInfo.blank_info == null) ? discoveryInfo.blank.blank_info : discoveryInfo.blank_info;
                // evaluation is shown only for is_evaluation == 1 and is set only on this path.
                if (1 == blankInfo.is_evaluation) {
                    evaluation.setVisibility(View.VISIBLE);
                } else {
                    evaluation.setVisibility(View.GONE);
                }
                if (1 == blankInfo.is_excellent) {
                    houseIcon.setVisibility(View.VISIBLE);
                    houseIcon.setImageResource(R.mipmap.icon_editor_choice);
                } else {
                    houseIcon.setVisibility(View.GONE);
                }
                BaseHhzImageLoader.loadImage(housePic, blankInfo.cover_pic_url);
                houseTitle.setText(blankInfo.title);

                houseInfo.setVisibility(View.VISIBLE);
                houseInfo.setText(blankInfo.remark);
                describe.setVisibility(View.GONE);
            } else {
                // Guides are used only when no blank data exists; they never show the icon and use
                // share_desc as the info line. With neither, the card keeps its previous content.
                if ((discoveryInfo.guide != null) && (discoveryInfo.guide.guide_info != null)) {
                    LiveGuideInfo liveGuideInfo = discoveryInfo.guide.guide_info;
                    houseIcon.setVisibility(View.GONE);
                    BaseHhzImageLoader.loadImage(housePic, liveGuideInfo.cover_pic_url);
                    houseTitle.setText(liveGuideInfo.title);

                    houseInfo.setVisibility(View.VISIBLE);
                    houseInfo.setText(liveGuideInfo.share_desc);
                    describe.setVisibility(View.GONE);
                }
            }
        }
        // User info is bound for every type, including types that bound no content.
        bindUserInfo(discoveryInfo.user_info);
    }

    /**
     * A null userInfo leaves the previous avatar and name in place. avatar and userName are null
     * for TYPE_NO_USER and unknown types, hence the null check.
     */
    private void bindUserInfo(HZUserInfo userInfo) {
        if (userInfo == null) return;

        if (userType != TYPE_NO_USER) {
            if (avatar != null && userName != null) {
                BaseHhzImageLoader.loadImage(avatar, userInfo.avatar);
                userName.setUser(userInfo, false);
            }
        }
    }


}
