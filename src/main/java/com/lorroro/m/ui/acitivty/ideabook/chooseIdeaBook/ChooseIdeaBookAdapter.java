/*
 * Lists the user's idea books in a RecyclerView, optionally headed by one row showing the image
 * and description being collected. The constructor picks the layout: with image data there is one
 * header and books start at position 1; without it, books fill every position. Header and content
 * holders are inflated here, while the base adapter decides view types from headerCount and
 * getContentItemCount. onBindViewHolder then fills either the header or a book row, offsetting
 * book positions by the header count.
 */
package com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.entity.IdeaBookInfo;

import java.util.List;

public class ChooseIdeaBookAdapter extends BaseMultipleItemAdapter {
    private List<IdeaBookInfo> ideaBookInfos;
    private View.OnClickListener addToIdeaBookListener;
    private String imageUrl;
    private String imageDesc;

    /**
     * Header variant: the image URL and description feed the single header row, so headerCount is
     * 1.
     */
    public ChooseIdeaBookAdapter(Context context, String imageUrl, String imageDesc,
            List<IdeaBookInfo> ideaBookInfos, View.OnClickListener addToIdeaBookListener) {
        super(context);
        this.imageUrl = imageUrl;
        this.imageDesc = imageDesc;
        this.ideaBookInfos = ideaBookInfos;
        this.addToIdeaBookListener = addToIdeaBookListener;
        headerCount = 1;
    }

    /**
     * Header-less variant: imageUrl and imageDesc stay null and headerCount is 0, so adapter
     * positions map one-to-one onto ideaBookInfos.
     */
    public ChooseIdeaBookAdapter(Context context, List<IdeaBookInfo> ideaBookInfos, View.OnClickListener addToIdeaBookListener) {
        super(context);
        this.ideaBookInfos = ideaBookInfos;
        this.addToIdeaBookListener = addToIdeaBookListener;
        headerCount = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(R.layout.view_collect_to_ideabook_image, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Every content row gets the same click listener on its item view; which book a row holds
        // is attached as a tag at bind time.
        return new IdeaBookViewHolder(inflater.inflate(R.layout.item_choose_ideabook, parent, false),
                addToIdeaBookListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as empty instead of failing.
        return ideaBookInfos != null ? ideaBookInfos.size() : 0;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCollectImg)
        SimpleDraweeView ivCollectImg;
        @BindView(R.id.tvImgDesc)
        TextView tvImgDesc;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class IdeaBookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIdeaBookCover)
        SimpleDraweeView ivIdeaBookCover;
        @BindView(R.id.tvCollected)
        TextView tvCollected;
        @BindView(R.id.tvIdeaBookName)
        TextView tvIdeaBookName;
        private View itemView;

        IdeaBookViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(onClickListener);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 9999: header view type, 9799: content view type
        if (getItemViewType(position) == 9999) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.ivCollectImg.setImageURI(Uri.parse(imageUrl));
            headerViewHolder.tvImgDesc.setText(imageDesc);
        } else if (getItemViewType(position) == 9799) {
            // Skip the header: with the header, position 3 maps to pos 2; without it, pos equals
            // position.
            int pos = position - headerCount;
            IdeaBookViewHolder ideaBookViewHolder = (IdeaBookViewHolder) holder;
            IdeaBookInfo ideaBookInfoItem = ideaBookInfos.get(pos);
            // Stores the book on the row view under R.id.tag_item, so code handling clicks on this
            // view can get the book back from it.
            ideaBookViewHolder.itemView.setTag(R.id.tag_item, ideaBookInfoItem);
            // Only the first cover image is shown; a null or empty cover list gives an empty
            // string to parse instead of an index error.
            String ideaBookImageUrl = (ideaBookInfoItem.cover_img != null && ideaBookInfoItem.cover_img.size() > 0) ? ideaBookInfoItem.cover_img.get(0) : "";
            ideaBookViewHolder.ivIdeaBookCover.setImageURI(Uri.parse(ideaBookImageUrl));
            // The collected label shows only when is_include is set; GONE also removes its space
            // from the row.
            ideaBookViewHolder.tvCollected.setVisibility(ideaBookInfoItem.is_include?View.VISIBLE:View.GONE);
            ideaBookViewHolder.tvIdeaBookName.setText(ideaBookInfoItem.name);
        }
    }
}
