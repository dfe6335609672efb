/*
 * Binds one photo's description card in a RecyclerView: the author's avatar and name, a
 * follow-or-consult button, the author status line, an optional topic link, remark tags, the body
 * text with mentions and the publish time. The constructor looks up the views, stores the two
 * button listeners and attaches a horizontal goods list whose adapter gets goodsList. bindInfo
 * runs on every bind and rewrites all of these views from one PhotoListInfo. Two fields outlive a
 * bind: consultEnabled is read when the button is tapped, and maxLine stays expanded once the user
 * opens the full tag list.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.TopicInfo;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.UserAvatarUtils;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.textview.AtUserTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoDescViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared by avatar and name; it reads the PhotoListInfo that bindInfo stores under
     * tag_keyword, so a tap before any bind would find no tag and fail on info.photo_info.
     */
    private View.OnClickListener userClickListener = view -> {
        FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
        PhotoListInfo info = (PhotoListInfo) view.getTag(R.id.tag_keyword);
        analysisInfo.act_from = "PhotoDetail";
        analysisInfo.act_params.put("aid", info.photo_info.id);
        Router.toUserCenter(info.user_info.uid, "", "", "", analysisInfo);
    };
    /**
     * Recomputed on every bindInfo and read by the attention button's lambda at tap time, so a tap
     * always uses the most recent bind's value.
     */
    boolean consultEnabled = false;
    UserNameTextView userName;
    TextView remarkText;
    AtUserTextView contentText;
    AvatarWithIconView avatar;
    LinearLayout bgLayout;
    AttentionView attentionView;
    HhzRecyclerView wikiList;
    TextView activityText;
    TextView publishTimeText;
    View.OnClickListener defaultClickListener;
    View.OnClickListener consultClickListener;
    LinearLayout moreTagLayout;
    /**
     * Tag lines shown before collapsing; the more-tag click raises it to Integer.MAX_VALUE, and
     * nothing here lowers it again, so a recycled holder keeps showing every tag line.
     */
    int maxLine = 2;
    Flow2Layout tagFlow;
    TextView tagText;
    View dividerLine;
    /**
     * Handed to the goods adapter in the constructor; the adapter gets this list object, not a
     * copy.
     */
    List<MallGoodsInfo> goodsList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    WikiBelongNoteAdapter adapter;

    public PhotoDescViewHolder(View view, View.OnClickListener defaultClickListener, View.OnClickListener consultClickListener, View.OnClickListener goodsClickListener) {
        super(view);
        findViews(view);
        this.defaultClickListener = defaultClickListener;
        this.consultClickListener = consultClickListener;
        // Expand the tag flow to show every line and hide the "more" button
        moreTagLayout.setOnClickListener(view1 -> {
            maxLine = Integer.MAX_VALUE;
            tagFlow.setMaxLine(Integer.MAX_VALUE, null);
            view1.setVisibility(View.GONE);
        });

        // Horizontal and not reversed, so goods scroll left to right.
        layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL,false);
        adapter = new WikiBelongNoteAdapter(view.getContext(), goodsList,"",goodsClickListener);
        wikiList.setLayoutManager(layoutManager);
        wikiList.setAdapter(adapter);
    }

    /**
     * Each cast assumes the item layout uses exactly these view types; a mismatch throws
     * ClassCastException at construction.
     */
    private void findViews(View view) {
        wikiList = (HhzRecyclerView) view.findViewById(R.id.list_wiki);
        activityText = (TextView) view.findViewById(R.id.tv_activity);
        dividerLine = view.findViewById(R.id.view_line);
        moreTagLayout = (LinearLayout) view.findViewById(R.id.llMoreTag);
        tagText = (TextView) view.findViewById(R.id.tv_tag);
        tagFlow = (Flow2Layout) view.findViewById(R.id.flow_tag);
        publishTimeText = (TextView) view.findViewById(R.id.tv_publish_time);
        contentText = (AtUserTextView) view.findViewById(R.id.tv_content);
        bgLayout = (LinearLayout) view.findViewById(R.id.ll_bg);
        attentionView = (AttentionView) view.findViewById(R.id.tv_attention);
        remarkText = (TextView) view.findViewById(R.id.tv_remark);
        userName = (UserNameTextView) view.findViewById(R.id.tv_name);
        avatar = (AvatarWithIconView) view.findViewById(R.id.iv_icon);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item itself;
     * tagClickListener becomes the default button listener and dissClickListener the consult
     * listener.
     */
    public PhotoDescViewHolder createHolder(ViewGroup parent, View.OnClickListener tagClickListener,
                                            View.OnClickListener dissClickListener, View.OnClickListener goodsClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_description_and_tags, parent, false);
        return new PhotoDescViewHolder(view, tagClickListener, dissClickListener,goodsClickListener);
    }

    public void bindInfo(PhotoListInfo info) {

        // info.user_info and info.photo_info are dereferenced without checks, so both must be
        // non-null. Example: type "6", another user's uid and a logged-in viewer give true; the
        // same item viewed by its own author gives false.
        HZUserInfo userInfo = info.user_info;
        // Users of type 2 or 6, seen by another logged-in user, get a consultation button instead of follow
        consultEnabled = ("2".equals(userInfo.type) || "6".equals(info.user_info.type)) && !UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(userInfo.uid) && UserCacheManager.Companion
                .getInstance().isLogin();

        UserAvatarUtils.bindUser(avatar, userName, userInfo, true);
        if (consultEnabled) {
            // In consult mode the follow state is not drawn; the button gets the unselected style
            // and the consult label.
            attentionView.setUnSelect();
            if ("2".equals(userInfo.gender)) {
                attentionView.textView.setText("免费咨询");
            } else {
                attentionView.textView.setText("免费咨询");
            }
        } else {
            // Otherwise AttentionUtils draws the follow state from user_info.
            AttentionUtils.bindAttention(attentionView, info.user_info);
        }
        // Stores the item on both views so userClickListener can read the item currently bound.
        avatar.setTag(R.id.tag_keyword, info);
        userName.setTag(R.id.tag_keyword, info);
        avatar.setOnClickListener(userClickListener);
        userName.setOnClickListener(userClickListener);
        // Replaced on each bind; which listener runs is decided at tap time from consultEnabled.
        attentionView.setOnClickListener(view -> {
            if (consultEnabled) {
                consultClickListener.onClick(view);
            } else {
                defaultClickListener.onClick(view);
            }
        });

        InitViewStatusUtil.showText(info.user_info, remarkText);

        //活动标签显示
        TopicInfo topic=info.photo_info.topic;
        // The link is shown only for a non-null topic with a non-empty title; otherwise it is
        // hidden so a recycled holder does not keep an earlier item's topic.
        if (topic!=null&&!TextUtils.isEmpty(topic.title)){
            activityText.setText(info.photo_info.topic.title+" >");
            activityText.setVisibility(View.VISIBLE);
            activityText.setTag(R.id.tag_item,info.photo_info.topic.title);
            activityText.setOnClickListener(v -> {
                String topicId = info.photo_info.topic.id;
                FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
                analysisInfo.act_from = "PhotoDetail";
                analysisInfo.act_params.put("aid", info.photo_info.id);
                // The source name passed is the simple class name of the view's context.
                Router.toTopicDetail(v.getContext().getClass().getSimpleName(), topicId, (String) null, analysisInfo);

            });
        }else {
            activityText.setVisibility(View.GONE);
        }
        // Hidden again on every bind; only the callback given to setMaxLine shows it, and the GONE
        // check keeps repeated callbacks from setting it again.
        moreTagLayout.setVisibility(View.GONE);
        if (info.photo_info.remark_tags != null && info.photo_info.remark_tags.size() != 0) {
            tagFlow.setVisibility(View.VISIBLE);
            tagFlow.setMaxLine(maxLine, () -> {
                if (moreTagLayout.getVisibility() == View.GONE) {
                    moreTagLayout.setVisibility(View.VISIBLE);
                }
            });

            // The cast needs tagFlow's context to be an Activity; a wrapped context throws
            // ClassCastException.
            RecyclerViewHelper.bindTags((List) info.photo_info.remark_tags, (Activity) tagFlow.getContext(),
                                      tagFlow);
        } else {
            tagFlow.setVisibility(View.GONE);
        }
        contentText.setData(null, PhotoInfo.getRemark(info.photo_info), info.photo_info.mention_list,
                info.photo_info.address_list);
        // When is_timing is 1, addtime is parsed as epoch milliseconds; a non-numeric value throws
        // NumberFormatException. Any other value passes the raw string to CountDownUtils.
        if (info.photo_info.is_timing == 1) {
            Date date = new Date(Long.parseLong(info.photo_info.addtime));
            // A new formatter is built per bind and uses the device's default time zone and
            // locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            publishTimeText.setText("定时发布:" + sdf.format(date));
        } else {
            publishTimeText.setText("发布于 " + CountDownUtils.formatTime(info.photo_info.addtime));
        }
    }
}
