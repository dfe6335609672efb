package com.lorroro.m.ui.acitivty.talkdetail;

import android.app.Fragment;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.ImgActivity;
import com.lorroro.m.R;
import com.lorroro.m.entity.TalkDetails;
import com.lorroro.m.ui.acitivty.answerDetail.AnswerActivity;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.mobile.utils.DialogUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Shows a talk in a RecyclerView as one header row with the question, then one row per answer from
 * mData, then one footer row. onBindViewHolder maps each adapter position onto the header or an
 * answer and fills the row through initHeadData or initHolderData. Those methods store the
 * TalkDetails as a view tag under R.id.iv_tag, and the holders' click handlers read the tag back
 * to choose what to open. When the hosting fragment implements AvatarImageBinder, it is handed the
 * header avatar view and later the screen position of the follow button.
 */
public class TalkDetailAdapter extends BaseMultipleItemAdapter {

    private List<TalkDetails> mData;
    private TalkDetails mHeadInfo;

    View.OnClickListener onAttentionTalkClickListener;
    AvatarImageBinder avatarImageBinder;

    public TalkDetailAdapter(Fragment fragment, TalkDetails headInfo, List<TalkDetails> data,  View.OnClickListener onAttentionTalkClickListener) {
        super(fragment.getActivity());
        // Exactly one header and one footer, so content position p is adapter position p+1.
        mHeaderCount = 1;
        mBottomCount = 1;
        mHeadInfo = headInfo;
        mData = data;
        this.onAttentionTalkClickListener = onAttentionTalkClickListener;
        // The fragment is optional as a binder. When it does not implement the interface,
        // avatarImageBinder stays null and the header skips both callbacks.
        if(fragment instanceof AvatarImageBinder) {
            this.avatarImageBinder = (AvatarImageBinder) fragment;
        }
    }

    /**
     * Only the reference is replaced. The header row changes on screen only after it is bound
     * again.
     */
    public void setHeadInfo(TalkDetails mHeadInfo) {
        this.mHeadInfo = mHeadInfo;
        Logger.t("TalkDetailAdapter").e(this.mHeadInfo.counter.toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TalkHolder) {
            // The header takes adapter position 0, so position 1 maps to mData[0] and position n
            // maps to mData[n-1].
            int relaPosition = position-1;
            initHolderData((TalkHolder) holder, mData.get(relaPosition));
        } else if(holder instanceof HeadViewHolder) {
            initHeadData((HeadViewHolder) holder, mHeadInfo);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_talk_head, parent, false), avatarImageBinder, onAttentionTalkClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new TalkHolder(mLayoutInflater.inflate(R.layout.item_talk, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    /**
     * The answer count alone. The header and footer are added through mHeaderCount and
     * mBottomCount.
     */
    @Override
    public int getContentItemCount() {
        return mData.size();
    }

    /**
     * Header row: banner image, question title, body, answer and follow counts, follow button and
     * an empty-answers notice.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        SimpleDraweeView mIvBg;
        @BindView(R.id.iv_bg_shadow)
        View mIvBgShadow;
        @BindView(R.id.tv_no_bg)
        TextView mTvNoBg;
        @BindView(R.id.frame_bar)
        FrameLayout mFrameBar;
        @BindView(R.id.iv_uicon)
        SimpleDraweeView mIvUicon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_praise)
        TextView mTvPraise;
        @BindView(R.id.tv_line)
        TextView mTvLine;
        @BindView(R.id.tv_comm)
        TextView mTvComm;
        @BindView(R.id.tv_attent)
        TextView mTvAttent;
        @BindView(R.id.tv_answer_empty)
        TextView mTvAnswerEmpty;

        AvatarImageBinder avatarImageBinder;
        View.OnClickListener onAttentionTalk;


        /**
         * The avatar view is handed to the fragment right after binding, once per holder creation
         * rather than on every bind.
         */
        HeadViewHolder(View view, AvatarImageBinder avatarImageBinder, View.OnClickListener onAttentionTalk) {
            super(view);
            ButterKnife.bind(this, view);
            this.avatarImageBinder = avatarImageBinder;
            if(avatarImageBinder != null) {
                avatarImageBinder.bindAvatar(mIvUicon);
            }
            this.onAttentionTalk = onAttentionTalk;
        }


        @OnClick({R.id.iv_bg, R.id.tv_name, R.id.iv_uicon, R.id.tv_attent})
        public void onClick(View view) {
            // The tag set in initHeadData. For the banner it is set only when a banner URL exists,
            // and otherwise the banner is hidden.
            TalkDetails info = (TalkDetails) view.getTag(R.id.iv_tag);
            switch (view.getId()) {
                case R.id.iv_bg:
                    ImgActivity.LaunchImgActivity(view.getContext(), info.question_info.banner_url);
                    break;

                case R.id.tv_name:
                case R.id.iv_uicon:
                    UserCenterActivity.LaunchUserCenterActivity(view.getContext(), info.user_info.uid);
                    break;

                case R.id.tv_attent:
                    // Following is delegated to the listener given to the adapter. The holder
                    // itself makes no change.
                    onAttentionTalk.onClick(view);
            }
        }
    }

    static class TalkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rela_layout)
        RelativeLayout mRelaLayout;
        @BindView(R.id.iv_uicon)
        SimpleDraweeView mIvUIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_praise)
        TextView mTvPraise;
        @BindView(R.id.tv_comm)
        TextView mTvComm;
        @BindView(R.id.tv_collect)
        TextView tv_collect;

        TalkHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the answer stored by initHolderData and opens its answer screen, passing
         * "questionDetail" as the source.
         */
        @OnClick(R.id.rela_layout)
        public void onClick(View view) {
            TalkDetails info = (TalkDetails) view.getTag(R.id.iv_tag);
            switch (view.getId()) {
                case R.id.rela_layout:
                    AnswerActivity.LaunchAnswerActivity(view.getContext(), info.answer_info.answer_id, "questionDetail", "");
                    break;
                default:
                    AnswerActivity.LaunchAnswerActivity(view.getContext(), info.answer_info.answer_id, "questionDetail", "");
                    break;
            }
        }
    }

    /**
     * The footer has no bound fields. It just inflates view_footer.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills one answer row. The row container is tagged with the answer so TalkHolder.onClick can
     * find its answer_id.
     */
    private void initHolderData(TalkHolder holder, TalkDetails info) {
        holder.mRelaLayout.setTag(R.id.iv_tag, info);
        if (info.user_info != null) {
            holder.mIvUIcon.setImageURI(Uri.parse(info.user_info.avatar));
            holder.mTvName.setText(info.user_info.nick);
            DialogUtil.initUserSign(holder.mTvName, info.user_info.type);
        } else {
            holder.mIvUIcon.setImageURI(Uri.parse(""));
            holder.mTvName.setText("");
            DialogUtil.initUserSign(holder.mTvName, "0");
        }

        // An answer with images has its text passed to DialogUtil along with the image count
        // instead of being set directly.
        if (info.answer_info.imgs != null && info.answer_info.imgs.size() > 0) {
            DialogUtil.insertPicIconToAnswer(holder.mTvContent, info.answer_info.content, info.answer_info.imgs.size());
        } else {
            holder.mTvContent.setText(info.answer_info.content);
        }
        setText(holder.mTvPraise, 1, info.counter.like);
        setText(holder.mTvComm, 2, info.counter.comment);
        setText(holder.tv_collect, 3, info.counter.favorite);
    }

    /**
     * type chooses the label: 1 gives likes, 2 gives comments, anything else gives favourites. For
     * example, type 2 with num 5 gives "评论 5".
     */
    private void setText(TextView tv, int type, int num) {
        if (type == 1) {
            tv.setText("赞 " + num);
        } else if (type == 2) {
            tv.setText("评论 " + num);
        } else {
            tv.setText("收藏 " + num);
        }
    }

    /**
     * Fills the header from the question. The banner, avatar, name and follow button carry the
     * info as a tag for HeadViewHolder.onClick.
     */
    private void initHeadData(final HeadViewHolder holder, TalkDetails info) {
        if (!TextUtils.isEmpty(info.question_info.banner_url)) {
            holder.mIvBg.setVisibility(View.VISIBLE);
            holder.mIvBgShadow.setVisibility(View.VISIBLE);
            holder.mTvNoBg.setVisibility(View.GONE);
            holder.mIvBg.setImageURI(Uri.parse(info.question_info.banner_url));
            holder.mIvBg.setTag(R.id.iv_tag, info);
        } else {
            holder.mIvBg.setVisibility(View.GONE);
            holder.mIvBgShadow.setVisibility(View.GONE);
            holder.mIvBg.setTag(R.id.iv_tag, null);
            holder.mTvNoBg.setVisibility(View.VISIBLE);
        }
        holder.mIvUicon.setTag(R.id.iv_tag, info);
        holder.mTvName.setTag(R.id.iv_tag, info);
        holder.mTvAttent.setTag(R.id.iv_tag, info);
        holder.mIvUicon.setImageURI(Uri.parse(info.user_info.avatar));
        holder.mTvName.setText(info.question_info.title);
        holder.mTvContent.setText(info.question_info.content);
        // In the header, the praise slot shows the answer count and the comment slot shows the
        // follower count.
        holder.mTvPraise.setText("回答 " + info.counter.answer);
        holder.mTvComm.setText("关注 " + info.counter.follow);
        if (info.question_info.is_followed == 0) {
            holder.mTvAttent.setText("关注话题");
        } else {
            holder.mTvAttent.setText("已关注话题");
        }

        // The empty notice depends on mData, not on the header info, so it is updated whenever the
        // header is bound.
        if (mData.size() > 0) {
            holder.mTvAnswerEmpty.setVisibility(View.GONE);
        }else {

            holder.mTvAnswerEmpty.setVisibility(View.VISIBLE);
        }

        // The 100 ms delay gives the button time to be laid out, so its screen position and size
        // are measured. Before layout, getLocationOnScreen and getWidth would give 0.
        holder.mTvAttent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (avatarImageBinder == null) {
                    return;
                }
                int[] attenLocation = new int[2];
                holder.mTvAttent.getLocationOnScreen(attenLocation);
                // The bottom-right corner of the follow button is reported. A button at (300, 800)
                // that is 120 by 40 gives (420, 840).
                avatarImageBinder.getAttenLocation(attenLocation[0] + holder.mTvAttent.getWidth(), attenLocation[1] + holder.mTvAttent.getHeight());
            }
        }, 100);

    }

    /**
     * Implemented by the hosting fragment to receive the header avatar view and the follow
     * button's bottom-right screen coordinates.
     */
    interface AvatarImageBinder {
        void bindAvatar(SimpleDraweeView avatar);

        void getAttenLocation(int x, int y);
    }
}
