/*
 * Shows a short comment preview under a photo: bindComments rebuilds a LinearLayout of comment
 * rows, each inflated and filled by ItemSimpleCommentViewHolder, and shows a see-all row with the
 * total when it exceeds 5. bindCommentsHideDivider calls bindComments and can then hide the
 * divider. The whole item forwards taps to the listener given at construction.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.ItemSimpleCommentViewHolder;

import java.util.List;

public class SimpleCommentViewHolder extends RecyclerView.ViewHolder {
    LinearLayout commentList;
    TextView seeAllText;
    LinearLayout seeAllLayout;
    LinearLayout commentContainer;
    View dividerLine;

    public SimpleCommentViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        commentList = (LinearLayout) itemView.findViewById(R.id.lin_comment);
        seeAllText = (TextView) itemView.findViewById(R.id.tv_more);
        seeAllLayout = (LinearLayout) itemView.findViewById(R.id.ll_more);
        commentContainer = (LinearLayout) itemView.findViewById(R.id.lin_comment_container);
        dividerLine = itemView.findViewById(R.id.view_line);
        itemView.setOnClickListener(onClickListener);
    }

    public void bindComments(List<CommentInfo> info, int total, String portalType, String projectId,
                             String photoId, FromAnalysisInfo analysisInfo) {
        dividerLine.setVisibility(View.VISIBLE);
        // total comes from the caller, not info.size(): total 8 with 3 comments shows three rows
        // and a see-all row reading 8; total 5 or less hides that row.
        if (total <= 5) {
            seeAllLayout.setVisibility(View.GONE);
        } else {
            seeAllLayout.setVisibility(View.VISIBLE);
            seeAllText.setText(seeAllText.getContext().getString(R.string.see_all_content, "" + total));
        }
        // Clears earlier rows so a rebind does not append duplicates; every bind inflates fresh
        // row views.
        commentList.removeAllViews();
        // info must be non-null; an empty list leaves the container without rows.
        for (int i = 0; i < info.size(); i++) {
            View view = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.item_image_details_comm_new, null, false);
            ItemSimpleCommentViewHolder holder = new ItemSimpleCommentViewHolder(view);
            // Only the first row shows typeLayout, so it appears once above the list.
            if (i == 0) {
                holder.typeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.typeLayout.setVisibility(View.GONE);
            }
            holder.bindComment(info.get(i));
            commentList.addView(view);
        }
    }

    public void bindCommentsHideDivider(List<CommentInfo> info, int total, String portalType, String projectId,
                             String photoId, FromAnalysisInfo analysisInfo, int dividerType) {
        bindComments(info, total, portalType, projectId,
           photoId, analysisInfo);
        // dividerType 2 hides the divider. bindComments makes it visible again on a later bind.
        if (dividerType == 2) {
            dividerLine.setVisibility(View.GONE);
        }
    }
}
