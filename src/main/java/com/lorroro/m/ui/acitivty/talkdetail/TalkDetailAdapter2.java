/*
 * Feeds a talk detail screen to a RecyclerView as one question header, then one row per answer,
 * then one footer. The header binds banner, title, content, counts and follow button from
 * mHeadInfo, and each row binds one answer from mData. Binding stores the entry as a tag on every
 * clickable view. The holders' onClick methods read that tag back to open the user center, answer
 * detail or image viewer, or to follow or unfollow the topic and update the header in place.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.router.RouterBase;
import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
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
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.TalkDetails;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.model.BehaviorModel2;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.Utility;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class TalkDetailAdapter2 extends BaseMultipleItemAdapter {

    /**
     * The follow handlers change this object's counter and is_followed through the view tag, so
     * later header rebinds show the updated state.
     */
    private TalkDetails mHeadInfo;
    /**
     * Kept by reference; getContentItemCount reads its size on each call, so a change to the list
     * needs a matching notify call on this adapter.
     */
    private List<TalkDetails> mData;

    public TalkDetailAdapter2(Context mContext, TalkDetails headInfo, List<TalkDetails> data) {
        super(mContext);
        // One header row for the question and one footer row inflated from view_footer.
        headerCount = 1;
        footerCount = 1;
        mHeadInfo = headInfo;
        mData = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TalkHolder) {
            // 要去掉 header view 的产生position  要或取到真是的值是多少
            int relaPosition = position - 1;
            // The hard-coded 1 must match headerCount; adapter position 3 binds mData.get(2).
            initHolderData(((TalkHolder) holder), mData.get(relaPosition));
        } else if (holder instanceof HeadViewHolder) {
            // There is only one header, so it is bound from mHeadInfo whatever the position.
            initHeadData(((HeadViewHolder) holder), mHeadInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeadViewHolder(inflater.inflate(R.layout.item_talk_head, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new TalkHolder(inflater.inflate(R.layout.item_talk, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Header and footer are not counted; with an empty mData only those two rows appear, and
        // the header shows its empty-answers notice.
        return mData.size();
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

        TalkHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_uicon, R.id.tv_name, R.id.rela_layout})
        public void onClick(View view) {
            // The tag is this row's TalkDetails, set by initHolderData on exactly the three views
            // listed in @OnClick.
            TalkDetails tag = (TalkDetails) view.getTag(R.id.iv_tag);
            switch (view.getId()) {
                case R.id.tv_name:
                case R.id.iv_uicon:
                    RouterBase.toUserCenter(tag.user_info.uid, view.getContext().getClass().getSimpleName(), null, null, null);
                    break;
                case R.id.rela_layout:
                // default shares the row branch, so any other id opens the detail of this row's
                // answer.
                default:
                    RouterBase.toAnswerDetail("questionDetail", tag.answer_info.answer_id, false, null, null, null);
                    break;
            }
        }

    }

    private void initHolderData(TalkHolder holder, TalkDetails info) {
        holder.mIvUIcon.setTag(R.id.iv_tag, info);
        holder.mTvName.setTag(R.id.iv_tag, info);
        holder.mRelaLayout.setTag(R.id.iv_tag, info);
        holder.mIvUIcon.setImageURI(Uri.parse(info.user_info.avatar));
        holder.mTvName.setText(info.user_info.nick);
        DialogUtil.initUserSign(holder.mTvName, info.user_info.type);

        // A null or empty image list takes the plain-text branch; otherwise the image count is
        // passed to InitViewStatusUtil along with the content.
        if (info.answer_info.imgs != null && info.answer_info.imgs.size() > 0) {
            InitViewStatusUtil.insertPicIconToAnswer(holder.mTvContent, info.answer_info.content, info.answer_info.imgs.size());
        } else {
            holder.mTvContent.setText(info.answer_info.content);
        }

        // The type code only picks the label in setText: 1 gives the praise label, any other value
        // the comments label.
        setText(holder.mTvPraise, 1, info.counter.like);
        setText(holder.mTvComm, 2, info.counter.comments);
    }


    private void setText(TextView tv, int type, int num) {
        // For example, type 2 with num 5 gives "评论 5".
        if (type == 1) tv.setText("赞 " + num);
        else tv.setText("评论 " + num);
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        SimpleDraweeView mIvBg;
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

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_bg, R.id.iv_uicon, R.id.tv_name, R.id.tv_attent})
        public void onClick(View view) {
            TalkDetails tag = (TalkDetails) view.getTag(R.id.iv_tag);
            switch (view.getId()) {
                case R.id.iv_bg:
                    // The banner carries a tag only when a banner URL exists, so this opens the
                    // full image at that URL.
                    ImgActivity.LaunchImgActivity(view.getContext(), tag.question_info.banner_url);
                    break;
                case R.id.tv_name:
                case R.id.iv_uicon:
                    RouterBase.toUserCenter(tag.user_info.uid, view.getContext().getClass().getSimpleName(), null, null, null);
                    break;
                case R.id.tv_attent:
                    // is_followed works as a flag: 0 means not followed and any other value means
                    // followed, matching the button text set in initHeadData.
                    if (tag.question_info.is_followed == 0) {
                        // mTvComm is this holder's follow-count view, because the header reuses
                        // tv_comm for follows; the request handlers update it.
                        attentTalk(((TextView) view), mTvComm, tag);
                    } else {
                        unattentTalk(((TextView) view), mTvComm, tag);
                    }
                    break;
                default:
            }
        }
    }

    private void initHeadData(HeadViewHolder holder, TalkDetails info) {
        // TextUtils.isEmpty covers both null and empty: with a URL the image shows and the
        // placeholder hides, otherwise only the placeholder is made visible.
        if (!TextUtils.isEmpty(info.question_info.banner_url)) {
            holder.mIvBg.setVisibility(View.VISIBLE);
            holder.mTvNoBg.setVisibility(View.GONE);
            holder.mIvBg.setImageURI(Uri.parse(info.question_info.banner_url));
            holder.mIvBg.setTag(R.id.iv_tag, info);
        } else {
            holder.mTvNoBg.setVisibility(View.VISIBLE);
        }
        // info is mHeadInfo, so the click handlers change the same object that later rebinds read.
        holder.mIvUicon.setTag(R.id.iv_tag, info);
        holder.mTvName.setTag(R.id.iv_tag, info);
        holder.mTvAttent.setTag(R.id.iv_tag, info);
        holder.mIvUicon.setImageURI(Uri.parse(info.user_info.avatar));
        // Unlike in the row layout, tv_name holds the question title here, and tv_praise and
        // tv_comm show the answer and follow counts.
        holder.mTvName.setText(info.question_info.title);
        holder.mTvContent.setText(info.question_info.content);
        holder.mTvPraise.setText("回答 " + info.counter.answer);
        holder.mTvComm.setText("关注 " + info.counter.follow);
        if (info.question_info.is_followed == 0) {
            holder.mTvAttent.setText("关注话题");
        } else {
            holder.mTvAttent.setText("已关注话题");
        }
        // The empty-answers notice depends on mData, so the header must be rebound after answers
        // load for the notice to hide.
        if (mData.size() > 0) {
            holder.mTvAnswerEmpty.setVisibility(View.GONE);
        } else {
            holder.mTvAnswerEmpty.setVisibility(View.VISIBLE);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Follows the topic by its q_id; the result is observed on the main thread, so the handlers
     * can touch the views.
     */
    private static void attentTalk(final TextView tv, final TextView tvNum, final TalkDetails info) {
        Observable<ApiModel<Object>> httpObs;
        // A talk is a topic: Topic/follow with its q_id.
        httpObs = new BehaviorModel2().followTopic(info.question_info.q_id, null).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Code 1 means success, and the button, the shared counter and flag, and the
                    // count view change together; for example, follow 7 becomes 8 and shows "关注
                    // 8". Any other code shows msg only if it contains "m:", with that marker
                    // removed.
                    if (response.code == 1) {
                        tv.setText("已关注话题");
                        info.counter.follow++;
                        info.question_info.is_followed = 1;
                        tvNum.setText("关注 " + info.counter.follow);
                    } else {
                        if (response.msg.contains("m:")) {
                            ToastUtil.show(tv.getContext(), response.msg.replace("m:", ""));
                        }
                    }
                }, e -> {
                    // Only an HHZToastException produces a toast, which shows the exception
                    // message.
                    if (e instanceof HHZToastException) {
                        ToastUtil.show(tv.getContext(), e.getMessage());
                    }
                    PublishSubject.create().onNext(Utility.parseException(e));
                });
    }

    /**
     * Mirrors attentTalk with unfollowTopic: on success the button text goes back, follow drops by
     * one and is_followed becomes 0.
     */
    private static void unattentTalk(final TextView tv, final TextView tvNum, final TalkDetails info) {
        Observable<ApiModel<Object>> httpObs;
        httpObs = new BehaviorModel2().unfollowTopic(info.question_info.q_id, null).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code == 1) {
                        tv.setText("关注话题");
                        info.counter.follow--;
                        info.question_info.is_followed = 0;
                        tvNum.setText("关注 " + info.counter.follow);
                    } else {
                        if (response.msg.contains("m:")) {
                            ToastUtil.show(tv.getContext(), response.msg.replace("m:", ""));
                        }
                    }
                }, e -> {
                    if (e instanceof HHZToastException) {
                        ToastUtil.show(tv.getContext(), e.getMessage());
                    }
                    PublishSubject.create().onNext(Utility.parseException(e));
                });
    }
}
