/*
 * Feeds a list of answer-message entries into a RecyclerView as one subitem_msg row per entry,
 * plus a view_footer row. Content rows are built as TalkHolder and filled by initHolderData from
 * the bean at the same position. The bean is also stored as a tag on the row container, so the
 * holder's click handler can read its answer_id and open the answer detail page. Every row shows
 * the same question title passed to the constructor.
 */
package com.lorroro.m.ui.acitivty.message;

import com.entity.MsgNumData;
import com.lorroro.m.router.RouterBase;
import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.TimeUtils;

import java.util.List;

public class MsgItemAdapter extends BaseMultipleItemAdapter {
    private List<MsgNumData.MsgNumBean> mData;
    private String mQuestionTitle;

    public MsgItemAdapter(Context mContext, List<MsgNumData.MsgNumBean> data, String mQuestionTitle) {
        super(mContext);
        this.mQuestionTitle=mQuestionTitle;
        // One footer row is declared; onCreateBottomView supplies its holder, and no header holder
        // is built.
        this.footerCount=1;
        this.mData=data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only content holders are filled, because the footer holder has nothing to bind; position
        // is used directly as the index into mData.
        if (holder instanceof TalkHolder){
            initHolderData((TalkHolder) holder,mData.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new TalkHolder(inflater.inflate(R.layout.subitem_msg,parent,false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer,parent,false));
    }

    @Override
    public int getContentItemCount() {
        return mData.size();
    }

    static class TalkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rela_layout)
        RelativeLayout mRelaLayout;
        @BindView(R.id.iv_uicon)
        SimpleDraweeView mIvUIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_praise)
        TextView mTvPraise;
        @BindView(R.id.tv_comm)
        TextView mTvComm;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        TalkHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @OnClick(R.id.rela_layout)
        public void onClick(View view) {
            // Reads the bean that initHolderData attached to this row under R.id.iv_tag; both
            // switch branches open the answer detail page from its answer_id with "message" as the
            // source.
            MsgNumData.MsgNumBean info= (MsgNumData.MsgNumBean) view.getTag(R.id.iv_tag);
            switch(view.getId()){
                case R.id.rela_layout:
                    RouterBase.toAnswerDetail("message", info.answer_id, false, null, null, null);
                    break;
                default:
                    RouterBase.toAnswerDetail("message", info.answer_id, false, null, null, null);
                    break;
            }
        }
    }

    static class BottomViewHolder  extends RecyclerView.ViewHolder {

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    private void initHolderData(TalkHolder holder, MsgNumData.MsgNumBean info){
        // The tag is reset on every bind, so a recycled holder opens the entry it currently shows.
        holder.mRelaLayout.setTag(R.id.iv_tag,info);
        // user and counter are dereferenced without checks, so each bean must carry both.
        holder.mIvUIcon.setImageURI(Uri.parse(info.user.avatar));
        holder.mTvName.setText(info.user.nick);
        holder.mTvTitle.setText(mQuestionTitle);
        DialogUtil.initUserSign(holder.mTvName, info.user.type);
        holder.mTvContent.setText(info.content);
        setText(holder.mTvPraise,1,info.counter.like);
        setText(holder.mTvComm,2,info.counter.comments);
        // addtime is formatted as relative time and followed by the fixed " 回答" suffix.
        holder.mTvTime.setText(TimeUtils.formatRelativeTime(info.addtime)+ " 回答");
    }

    /**
     * type 1 gives the "赞 " prefix and any other value gives "评论 "; for example setText(tv, 2, 5)
     * shows "评论 5".
     */
    private void setText(TextView tv,int type,int num){
        if (type==1){
            tv.setText("赞 "+num);
        }else{
            tv.setText("评论 "+num);
        }
    }
}
