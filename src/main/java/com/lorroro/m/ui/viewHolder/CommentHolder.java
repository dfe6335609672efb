package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.entity.CommentInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemImageDetailsCommBinding;

/**
 * The older screens' comment row (item_image_details_comm, ImageDetailAdapter): the comment drawn by
 * its CommentView, with the section title (llType, tvType) and the more-hot-comments link (tvMore).
 * The row, its like count and its author hand the comment (tag_item) to the screen's listeners.
 */
public class CommentHolder extends ViewHolder {
    public LinearLayout llType;
    public TextView tvType;
    public TextView tvMore;
    private final ItemImageDetailsCommBinding binding;
    private final View.OnClickListener onItemClickListener;
    private final View.OnClickListener onZanClickListener;
    private final View.OnClickListener onUserClickListener;

    public CommentHolder(View itemView, View.OnClickListener onItemClickListener, View.OnClickListener onZanClickListener,
                         View.OnClickListener onHotMoreClickListener, View.OnClickListener onUserClickListener) {
        super(itemView);
        binding = ItemImageDetailsCommBinding.bind(itemView);
        llType = binding.llType;
        tvType = binding.tvType;
        tvMore = binding.tvMore;
        tvMore.setOnClickListener(onHotMoreClickListener);
        this.onItemClickListener = onItemClickListener;
        this.onZanClickListener = onZanClickListener;
        this.onUserClickListener = onUserClickListener;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        binding.commentView.setCommentInfo(commentInfo);
        // CommentView tags its views with the comment; the screen's listeners take over its clicks.
        binding.commentView.getChildAt(0).setOnClickListener(onItemClickListener);
        binding.commentView.findViewById(R.id.tv_like_num).setOnClickListener(onZanClickListener);
        binding.commentView.findViewById(R.id.iv_u_icon).setOnClickListener(onUserClickListener);
        binding.commentView.findViewById(R.id.tv_u_name).setOnClickListener(onUserClickListener);
    }
}
