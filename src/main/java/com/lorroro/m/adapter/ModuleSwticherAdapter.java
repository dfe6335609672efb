package com.lorroro.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.ActivitiesPromoteActivity;
import com.lorroro.m.ArticleDetailsActivity;
import com.lorroro.m.DayAdminActivity;
import com.lorroro.m.LiveGuideDetailsActivity;
import com.lorroro.m.R;
import com.lorroro.m.ReportActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BannerEntity;
import com.lorroro.m.ui.acitivty.ClubActivity;
import com.lorroro.m.ui.acitivty.PublicCommentActivity;
import com.lorroro.m.ui.acitivty.answerDetail.AnswerActivity;
import com.lorroro.m.ui.acitivty.findDesigner.FindDesignerActivity;
import com.lorroro.m.ui.acitivty.flipImage.PhotoDetailsActivity;
import com.lorroro.m.ui.acitivty.homepage.HomepageActivity;
import com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.lorroro.m.ui.acitivty.liveGuideList.GuideActivity;
import com.lorroro.m.ui.acitivty.recommend.RecommendActivity;
import com.lorroro.m.ui.acitivty.searchTag.base.TagSearchActivity;
import com.lorroro.m.ui.acitivty.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.m.ui.acitivty.searchTag.relatedQA.AskActivity;
import com.lorroro.m.ui.acitivty.shareHome.ShareActivity;
import com.lorroro.m.ui.acitivty.talkdetail.TalkDetailActivity;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.ui.bean.IdeaBookInfo;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.mobile.utils.DialogUtil;

import java.util.HashMap;
import java.util.List;

public class ModuleSwticherAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<BannerEntity.BannerInfo> mDatas;

    public ModuleSwticherAdapter(Context _c, List<BannerEntity.BannerInfo> datas) {
        mDatas = datas;
        mInflater = LayoutInflater.from(_c);
    }

    @Override
    public int getCount() {
        // Reports an effectively unbounded count so the owning view can keep advancing; getView
        // maps every position back onto the real list with a modulo.
        return Integer.MAX_VALUE;
    }


    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the banner at that position.
        return Integer.valueOf(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View _convertView, ViewGroup arg2) {

        if (_convertView == null) {
            _convertView = mInflater.inflate(R.layout.image_item, null);
        }
        // With a null or empty list the inflated view comes back with no image or click handler.
        // This guard also keeps the modulo below from dividing by zero.
        if (mDatas != null && !mDatas.isEmpty()) {
            SimpleDraweeView view = (SimpleDraweeView) _convertView.findViewById(R.id.imgView);
            // Example: with 3 banners, position 7 gives 7 % 3 = 1, which is the second banner.
            final BannerEntity.BannerInfo data = mDatas.get(position % mDatas.size());
            view.setImageURI(Uri.parse(data.banner));
            _convertView.setOnClickListener(v -> {
                HashMap<String, String> action_params = new HashMap<>();
                action_params.put("banner_id", data.id);
                // The logged index is the raw, unwrapped position, so position 7 is logged as "7",
                // not "1".
                action_params.put("index", position + "");
                DialogUtil.clickStatic("home-recommend-banner", "1", action_params);
                actionAction(v.getContext(), data.link);
            });
        }

        return _convertView;
    }

    /**
     * Routes a link to its screen, and link must be non-null. Branches test with contains and the
     * first match wins, so order matters wherever one marker also matches another. Returns true
     * for most matched branches. Returns false for the recommend-photos, question, answer and
     * ideabook branches and for links that match nothing.
     */
    public static boolean actionAction(Context mContext, String link) {
        boolean noIntent = true;
        String id = link.substring(link.lastIndexOf(":") + 1);
        // When the link holds a brace, the id starts after the first colon at or after index 5.
        // That skips the scheme colon at index 3 and keeps any later colons inside the id.
        if (link.contains("{")) {
            id = link.substring(link.indexOf(":", 5) + 1);
        }
        if (link.contains("hhz://user:")) {
            UserCenterActivity.LaunchUserCenterActivity(mContext, id);
        } else if (link.contains("hhz://photo:")) {
            PhotoDetailsActivity.LaunchPhotoDetailsActivity(mContext, id);
        } else if (link.contains("hhz://article:")) {
            ArticleDetailsActivity.LaunchActivity(mContext, id);
        } else if (link.contains("hhz://search-tag:")) {
            // The search screen gets the keyword together with the caller's simple class name.
            Statistical statistical = new Statistical();
            statistical.ctx = mContext;
            statistical.keyword = id;
            statistical.class_name = mContext.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(mContext, statistical);
        } else if (link.contains("hhz://tagtogether_phototag:")) {
            // Same as the search-tag branch but with is_vaild set to "0"; the tagtogether_tag
            // branch below sets "1".
            Statistical statistical = new Statistical();
            statistical.is_vaild = "0";
            statistical.keyword = id;
            statistical.ctx = mContext;
            statistical.class_name = mContext.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(mContext, statistical);
        } else if (link.contains("hhz://tagtogether_tag:")) {
            Statistical statistical = new Statistical();
            statistical.is_vaild = "1";
            statistical.keyword = id;
            statistical.ctx = mContext;
            statistical.class_name = mContext.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(mContext, statistical);
        } else if (link.contains("hhz://url:")) {
            ActivitiesPromoteActivity.LaunchActivity(mContext, link.substring(link.indexOf("hhz://url:") + "hhz://url:".length()));
        } else if (link.contains("hhz://url")) {
            ActivitiesPromoteActivity.LaunchActivity(mContext, id);
        } else if (link.contains("hhz://comment-list-guide:")) {
            // Opens the comment list for a guide, keyed by the link id, with an empty uid extra.
            Intent commentIntent = new Intent(mContext, PublicCommentActivity.class);
            commentIntent.putExtra("mainId", id);
            commentIntent.putExtra("fromType", "guide_id");
            commentIntent.putExtra("uid", "");
            mContext.startActivity(commentIntent);
        } else if (link.contains("hhz://recommend-photos:")) {
            // Falls back to the default recommend screen when the id is empty, equals "today", or
            // is shorter than 8 characters. For example, a 7-character id takes the fallback.
            if (TextUtils.isEmpty(id) || TextUtils.equals(id, "today") || id.length() < 8) {
                RecommendActivity.LaunchRecommendAcitivity(mContext);
            } else {
                RecommendActivity.LaunchRecommendAcitivity(mContext, id);
            }
            noIntent = false;
        } else if (link.contains("hhz://question:")) {
            TalkDetailActivity.LaunchActivity(mContext, id);
            noIntent = false;
        } else if (link.contains("hhz://answer:")) {
            AnswerActivity.LaunchAnswerActivity(mContext, id, "", "");
            noIntent = false;
        } else if (link.contains("hhz://ideabook:")) {
            IdeaBookInfo data = new IdeaBookInfo();
            // Throws NumberFormatException if the id is not a decimal long.
            data.ideabook_id = Long.parseLong(id);
            IdeaBookDetailActivity.LaunchIdeaBookDetailActivity(mContext, data, "", "");
            noIntent = false;
        } else if (link.contains("hhz://activity:")) {
            InjoyTabActivity.LaunchActivity(mContext, id);
        } else if (link.contains("hhz://complain:")) {
            // The complaint tag uses the current user's uid from JApplication, not the id from the
            // link.
            String tag = "uid:" + JApplication.uid;
            ReportActivity.LaunchActivity(mContext, tag, true);
        } else if (link.contains("hhz://tagtogether_guidetag:")) {
            Intent intent = new Intent(mContext, GuideListActivity.class);
            intent.putExtra("key_word", id);
            mContext.startActivity(intent);
        } else if (link.contains("hhz://tagtogether_asktag:")) {
            Intent intent = new Intent(mContext, AskActivity.class);
            intent.putExtra("key_word", id);
            mContext.startActivity(intent);
        } else if (link.contains("hhz://guide_filtertag:")) {
            GuideActivity.LaunchActivity(mContext, id);
        } else if (link.contains("hhz://shaijia_fiterparams:")) {
            ShareActivity.LaunchActivity(mContext, id);
        } else if (link.contains("hhz://guide:")) {
            LiveGuideDetailsActivity.LaunchActivity(mContext, id);
        } else if (link.contains("hhz://photo-library")) {
            // This branch and the next two pass the whole link, not the id, to the homepage
            // screen.
            HomepageActivity.LaunchActivityClearTop(mContext, link);
        } else if (link.contains("hhz://gallery-keyword:")) {
            HomepageActivity.LaunchActivityClearTop(mContext, link);
        } else if (link.contains("hhz://discover")) {
            HomepageActivity.LaunchActivityClearTop(mContext, link);
        } else if (link.contains("hhz://designer:")) {
            FindDesignerActivity.LaunchActivity(mContext, id);
        } else if (link.contains("hhz://brand")) {
            DayAdminActivity.LaunchActivityBrand(mContext, "1");
        } else if (link.contains("hhz://event")) {
            ClubActivity.LaunchActivity(mContext, 3);
        } else if (link.contains("hhz://report:")) {
            // Unlike complain, report builds its tag from the id in the link.
            String tag = "report_id:" + id;
            ReportActivity.LaunchActivity(mContext, tag, false);
        } else {
            noIntent = false;
        }
        return noIntent;
    }


}
