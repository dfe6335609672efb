/*
 * Shows one answer as a list: the question header at position 0, the answer body with its author
 * and pictures at position 1, one row per comment, and a single footer whose state follows loading
 * or an empty list. getItemViewType maps positions to ITEM_TYPE ordinals. onCreateViewHolder
 * inflates the matching holder and wires in the click listeners passed to the constructor.
 * onBindViewHolder fills that holder from the shared RowsInfo and comment list, and only the
 * footer is bound while RowsInfo is null. The answer's pictures go into a nested three-column grid
 * whose cells open a full-screen image browser.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.entity.CommentInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.entity.PicEntity;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.CommentHolder;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Comment rows shown after the two fixed rows; the caller's list is kept by reference, not
     * copied.
     */
    private List<CommentInfo> list;
    private Context ctx;
    private View.OnClickListener onPriUserClickListener;
    private View.OnClickListener onJump2QuestionClickListener;
    private View.OnClickListener onJump2UserClickListener;
    private View.OnClickListener onCommentItemClickListener;
    private View.OnClickListener onCommentZanClickListener;
    /**
     * Question, answer and author data for the header and info rows; set in the constructor or by
     * setUserInfo.
     */
    private RowsInfo mRowInfo;
    private LayoutInflater mLayoutInflater;
    /**
     * Read only when the footer is bound, so a change shows only after the footer is rebound.
     */
    private boolean isLoading;
    /**
     * Header height in pixels, 0 until the header's first layout pass records it.
     */
    private int height=0;
    /**
     * While true, initInfo hides ivPrivate when is_follow_new is 1; setFirst turns it false, with
     * no way back.
     */
    private boolean first=true;

    public void setFirst() {
        this.first = false;
    }


    //底部布局的个数
    protected int mBottomCount = 0;
    //头部布局的个数
    protected int mHeaderCount = 0;


    public AnswerInfoAdapter(Context context, List<CommentInfo> mCommentInfos, RowsInfo rowsinfo,
                             View.OnClickListener commentClickListener, View.OnClickListener onCommentZanClickListener,
                             View.OnClickListener onPriClickeListener, View.OnClickListener onJump2UserClickListener,
                             View.OnClickListener onJump2QuestionClickListener) {
        this.mRowInfo = rowsinfo;
        this.list = mCommentInfos;
        this.ctx = context;
        this.onCommentItemClickListener = commentClickListener;
        this.onCommentZanClickListener = onCommentZanClickListener;
        this.onPriUserClickListener = onPriClickeListener;
        this.onJump2UserClickListener = onJump2UserClickListener;
        this.onJump2QuestionClickListener = onJump2QuestionClickListener;
        // Two fixed rows (header and info) come before the comments and one footer after them;
        // getItemViewType still hard-codes positions 0 and 1 rather than reading mHeaderCount.
        mHeaderCount = 2;
        mBottomCount = 1;


    }

    public int getHeaderCount() {
        return mHeaderCount;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }


    @Override
    public int getItemViewType(int position) {
        // Example with 3 comments: getItemCount is 2 + 3 + 1 = 6, positions 2 to 4 are comments
        // and 5 is the footer; with no comments, position 2 is already the footer.
        int dataItemCount = getContentItemCount();

        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else if (position == 1) {
            return ITEM_TYPE.ITEM_TYPE_INFO.ordinal();
        } else if (mBottomCount != 0 && position >= mHeaderCount + dataItemCount) {
            return ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_COMMENT.ordinal();


    }

    public void setUserInfo(RowsInfo info) {
        this.mRowInfo = info;
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_INFO,
        ITEM_TYPE_COMMENT,
        ITEM_TYPE_BOTTOM
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflater and context are refreshed from the parent on each call; ImageAdapter reuses
        // this inflater for its photo cells.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        ctx = parent.getContext();
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.adapter_answer_header, parent, false), onJump2QuestionClickListener);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_COMMENT.ordinal()) {
            return new CommentHolder(mLayoutInflater.inflate(R.layout.item_image_details_comm, parent, false), onCommentItemClickListener, onCommentZanClickListener, null, onJump2UserClickListener);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_INFO.ordinal()) {
            return new InfoViewHolder(mLayoutInflater.inflate(R.layout.adapter_answer_info, parent, false), onPriUserClickListener, onJump2UserClickListener);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal()) {
            return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            if (mRowInfo != null) {
                initHeader(mRowInfo, (HeaderViewHolder) holder);
            }
        } else if (holder instanceof InfoViewHolder) {
            if (mRowInfo != null) {
                initInfo(mRowInfo, (InfoViewHolder) holder);
            }

        } else if (holder instanceof CommentHolder) {
            // Comment rows stay unbound until RowsInfo is set, because the label on the first
            // comment reads its comment count.
            if (mRowInfo != null) {
                // Shifts past the two fixed rows, so position 2 reads list index 0, and only that
                // comment shows the section label with the total count.
                position -= mHeaderCount;
                CommentHolder commentHolder = (CommentHolder) holder;
                CommentInfo commentInfo = list.get(position);
                commentHolder.setCommentInfo(commentInfo);
                if (position == 0) {
                    // Visibility is set in both branches because holders are recycled, and a
                    // reused first-row holder would otherwise keep its label.
                    commentHolder.llType.setVisibility(View.VISIBLE);
                    commentHolder.tvType.setText("全部评论 (" + mRowInfo.counter.comments + "条)");
                } else {
                    commentHolder.llType.setVisibility(View.GONE);
                }

            }


        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // An empty list takes priority over the loading flag; otherwise isLoading chooses
            // between updateForSize(0) and showNormalTime.
            if (getContentItemCount() == 0) {
                bottomViewHolder.showCommentEmpty();
            } else if (isLoading) {
                bottomViewHolder.updateForSize(0);
            } else {
                bottomViewHolder.showNormalTime();
            }
        }

    }

    /**
     * Fills the answer row: the author's uid and user object go into tags on the icon and
     * ivPrivate for their click listeners, then the follow icon, name, avatar, body text and
     * picture grid are set.
     */
    private void initInfo(RowsInfo rowsinfo, InfoViewHolder holder) {
        holder.ivIcon.setTag(R.id.tag_item, rowsinfo.user_info.uid);
        holder.ivPrivate.setTag(R.id.tag_item, rowsinfo.user_info);
        holder.tvTime.setText(TimeUtils.formatRelativeTime(rowsinfo.answer_info.addtime));
        // Before setFirst(), an is_follow_new of 1 hides ivPrivate; afterwards it is forced
        // visible, so a recycled holder hidden earlier shows again.
        if(first) {
            if (rowsinfo.user_info.is_follow_new == 1) {
                holder.ivPrivate.setVisibility(View.GONE);
            } else if (JApplication.uid.equals(rowsinfo.user_info.uid)) {
                if (mRowInfo.user_info.is_follow_new == 0) {
                    DialogUtil.initArticleAttent(holder.ivPrivate, true, 0);
                } else {
                    DialogUtil.initArticleAttent(holder.ivPrivate, true, 1);
                }
            } else {
                if (mRowInfo.user_info.is_follow_new == 0) {
                    DialogUtil.initArticleAttent(holder.ivPrivate, false, 0);
                } else {
                    DialogUtil.initArticleAttent(holder.ivPrivate, false, 1);
                }

            }
        }else{
            holder.ivPrivate.setVisibility(View.VISIBLE);
            if (JApplication.uid.equals(rowsinfo.user_info.uid)) {
                if (mRowInfo.user_info.is_follow_new == 0) {
                    DialogUtil.initArticleAttent(holder.ivPrivate, true, 0);
                } else {
                    DialogUtil.initArticleAttent(holder.ivPrivate, true, 1);
                }
            } else {
                if (mRowInfo.user_info.is_follow_new == 0) {
                    DialogUtil.initArticleAttent(holder.ivPrivate, false, 0);
                } else {
                    DialogUtil.initArticleAttent(holder.ivPrivate, false, 1);
                }

            }
        }
        holder.tvName.setText(rowsinfo.user_info.nick);
        DialogUtil.initUserSign(holder.tvName, rowsinfo.user_info.type);
        holder.ivIcon.setImageURI(Uri.parse(rowsinfo.user_info.avatar));
        TimeUtils.formatRelativeTime(rowsinfo.answer_info.addtime);

        holder.tvComment.setText(rowsinfo.answer_info.content);

        // A fresh list, so an answer without images gives ImageAdapter an empty list rather than
        // null.
        ArrayList<PicEntity> list = new ArrayList<>();
        if (rowsinfo.answer_info.imgs != null) {
            list.addAll(rowsinfo.answer_info.imgs);
        }
        // A new layout manager and a new adapter are built on every bind of this row; the grid has
        // 3 columns.
        GridLayoutManager gridManager = new GridLayoutManager(ctx, 3);

        final ImageAdapter adapter = new ImageAdapter(ctx, list);
        holder.picList.setAdapter(adapter);
        holder.picList.setLayoutManager(gridManager);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // ImageAdapter's header and footer positions take all 3 spans and photos take one
                // each, so photos fill rows of three.
                return (adapter.isHeaderPosition(position) || adapter.isFooterPosition(position)) ? gridManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * Shows the question title and tags it with the question id, next to the click listener
     * HeaderViewHolder attaches to it.
     */
    private void initHeader(RowsInfo rowsinfo, final HeaderViewHolder holder) {
        holder.tvName.setText(rowsinfo.question_info.title);
        holder.tvName.setTag(R.id.tag_item, rowsinfo.answer_info.q_id);
        ViewTreeObserver vto = holder.llHeader.getViewTreeObserver();
        // The height is known only after layout, so this listener records it on the next global
        // layout and removes itself first so it runs once; each bind adds another such listener.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.llHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                holder.llHeader.getHeight();
                height = holder.llHeader.getHeight();
                Log.d("sample_dev", "高度" + holder.llHeader.getHeight());
            }
        });
    }

    /**
     * Returns 0 until the header has been laid out at least once.
     */
    int getHeight() {
        return height;
    }

    /**
     * Photo grid adapter for the answer's pictures; it inflates cells with the outer
     * mLayoutInflater, which onCreateViewHolder has already set by the time an info row exists.
     */
    class ImageAdapter extends BaseMultipleItemAdapter {
        private List<PicEntity> list;

        public ImageAdapter(Context context) {
            super(context);
        }

        public ImageAdapter(Context context, List<PicEntity> list) {
            super(context);
            this.list = list;
        }


        public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(
                    mLayoutInflater.inflate(R.layout.adapter_answer_photo, parent, false));
        }

        public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {

            return null;
        }

        @Override
        public int getContentItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Stores the whole list and this cell's position in view tags, which PhotoHolder's
            // click handler reads back.
            if (holder instanceof PhotoHolder) {
                PicEntity pictureInfo = list.get(position);
                ((PhotoHolder) holder).sdv1.setImageURI(Uri.parse(pictureInfo.thumb_pic_url));
                ((PhotoHolder) holder).itemView.setTag(R.id.iv_tag, list);
                ((PhotoHolder) holder).itemView.setTag(R.id.vh_iv_back, position);
            }


        }

    }

    @Override
    public int getItemCount() {
        // Always at least 3 rows, even with no comments: header, info and footer.
        return mHeaderCount + getContentItemCount() + mBottomCount;

    }

    public int getContentItemCount() {
        // A null list counts as zero comments.
        return list != null ? list.size() : 0;
    }

    /**
     * ButterKnife.bind fills tvName before the question listener is attached to it.
     */
    static class HeaderViewHolder extends ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        public HeaderViewHolder(View itemView, View.OnClickListener onJump2QuestionClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvName.setOnClickListener(onJump2QuestionClickListener);
        }
    }

    /**
     * Clicks on ivPrivate and ivIcon go to the constructor's listeners; initInfo puts the user
     * object and uid into those views' tags.
     */
    static class InfoViewHolder extends ViewHolder {
        @BindView(R.id.iv_icon)
        SimpleDraweeView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.pic_list)
        RecyclerView picList;
        @BindView(R.id.iv_private)
        ImageView ivPrivate;

        public InfoViewHolder(View itemView, View.OnClickListener onPriUserClickListener, View.OnClickListener onUserClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivPrivate.setOnClickListener(onPriUserClickListener);
            ivIcon.setOnClickListener(onUserClickListener);
        }
    }

    /**
     * A photo cell whose click handler needs the iv_tag and vh_iv_back tags set in
     * ImageAdapter.onBindViewHolder before any click.
     */
    static class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_1)
        SimpleDraweeView sdv1;
        List<RowsInfo> list;
        View itemView;

        public PhotoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<PicEntity> infos = (ArrayList<PicEntity>) itemView.getTag(R.id.iv_tag);
                    int num = (Integer) itemView.getTag(R.id.vh_iv_back);

                    // The built browser takes com.entity's PicEntity, which holds the same picture fields.
                    Gson gson = new Gson();
                    // The Gson round trip copies fields by matching name into a new list of the
                    // other PicEntity type; num, the tapped cell's position, is passed along with
                    // it.
                    BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), gson.fromJson(gson.toJson(infos),
                            new TypeToken<ArrayList<com.entity.PicEntity>>() {
                            }.getType()), num, false, null);

                }
            });
        }
    }
}
