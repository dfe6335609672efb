/*
 * Feeds a RecyclerView with one header row describing an idea book, one row per photo, and one
 * footer row. The base adapter creates holders through the onCreate hooks and sizes the list from
 * getContentItemCount plus the header and footer counts set in the constructor. onBindViewHolder
 * fills the header from the stored book and user fields, and fills each photo row from the photos
 * list shifted by headerCount. Setters and setEditMode only store state, so the views change only
 * when rows are bound again.
 */
package com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.IdeaBookInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;

import java.util.List;

public class IdeaBookPhotoAdapter extends BaseMultipleItemAdapter{
    /**
     * The constructor stores the caller's list reference, so edits the caller makes to that list
     * are seen by later binds.
     */
    private List<RowsInfo> photos;
    private IdeaBookInfo ideaBookInfo;
    private String userName;
    private String userAvatar;
    /**
     * When this is true, every photo row shows its selection mark.
     */
    private boolean editMode = false;

    private View.OnClickListener browsePhotoListener;
    private View.OnClickListener avatarOnclickListener;



    public IdeaBookPhotoAdapter(Context context, List<RowsInfo> photos, String userName,String userAvatar,IdeaBookInfo ideaBookInfo, View.OnClickListener browsePhotoListener,View.OnClickListener avatarOnclickListener)
    {
        super(context);
        this.photos =photos;
        this.userName =userName;
        this.userAvatar =userAvatar;
        this.ideaBookInfo =ideaBookInfo;
        this.browsePhotoListener =browsePhotoListener;
        this.avatarOnclickListener =avatarOnclickListener;

        // One header row comes before the photos and one footer row comes after them, and the
        // position mapping in onBindViewHolder depends on these counts.
        headerCount=1;
        footerCount=1;
    }

    public void setIdeaBookInfo(IdeaBookInfo ideaBookInfo)
    {
        this.ideaBookInfo = ideaBookInfo;
    }

    public void setUserInfo(String userName,String userAvatar)
    {
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    /**
     * count must parse as an integer and ideaBookInfo must not be null. For example, a count of
     * "12" with photoCount 3 becomes "9".
     */
    public void deletePhotoCount(int photoCount)
    {
        ideaBookInfo.count =""+(Integer.parseInt(ideaBookInfo.count)-photoCount);
    }


    public void setEditMode(boolean editMode)
    {
        this.editMode = editMode;
    }

    public boolean isEditMode(){
        return this.editMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent)
    {
        return new HeaderViewHolder(inflater.inflate(R.layout.item_ideabook_detail_header,parent,false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype)
    {
        return new PhotoHolder(inflater.inflate(R.layout.item_ideabook_photo_edit,parent,false),browsePhotoListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent)
    {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer,parent,false));
    }

    @Override
    public int getContentItemCount()
    {
        // A null photos list counts as zero photos, so only the header and the footer rows appear.
        return photos!=null?photos.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // 9999: header item type
        if(getItemViewType(position)== 9999)
        {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.ivAvatar.setImageURI(Uri.parse(userAvatar));
            headerViewHolder.ivAvatar.setOnClickListener(avatarOnclickListener);
            headerViewHolder.tvIdeaBookDesc.setText(ideaBookInfo.description);
            // A null or empty description hides the text view rather than leaving an empty line.
            headerViewHolder.tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(ideaBookInfo.description)?View.GONE:View.VISIBLE);
            headerViewHolder.tvIdeaBookName.setText(ideaBookInfo.name);
            headerViewHolder.tvUserName.setText(userName);
            // initUserSign is called only when a user type is present, so a user without a type
            // keeps the plain name text.
            if (!TextUtils.isEmpty(ideaBookInfo.user_type)) {

                DialogUtil.initUserSign(headerViewHolder.tvUserName, ideaBookInfo.user_type);
            }

            // An empty count is shown as "0", a positive count is shown as stored, and zero or a
            // negative count is shown as "0". For example, "-2" displays as "0". A non-numeric
            // count makes parseInt throw a NumberFormatException.
            headerViewHolder.tvPhotoCount.setText(headerViewHolder.tvUserName.getContext().getString(R.string.ideabook_photo_count,Integer.parseInt(TextUtils.isEmpty(ideaBookInfo.count)?"0":ideaBookInfo.count)>0?ideaBookInfo.count:"0"));
        // 9799: content (photo) item type
        }else if(getItemViewType(position)==9799)
        {
            // Photo rows start after the header. With headerCount 1, adapter position 3 reads
            // photos index 2.
            position  = position-headerCount;
            final RowsInfo rowsInfo = photos.get(position);
            PhotoHolder photoHolder = (PhotoHolder) holder;

            // The thumbnail stands in the photo's first image_list entry.
            photoHolder.ivCollectImg.setImageURI(Uri.parse(rowsInfo.photo_info.image_list.isEmpty() ? "" : String.valueOf(rowsInfo.photo_info.image_list.get(0).thumb_pic_url)));

            // Holders are recycled, so these tags are rewritten on every bind. Code reading the
            // item view, such as the shared click listener, then gets the current row's index and
            // data.
            photoHolder.itemView.setTag(R.id.tag_position,position);
            photoHolder.itemView.setTag(R.id.tag_item,rowsInfo);

            // Visibility and the icon are both set on every bind, so a recycled holder never keeps
            // the previous row's selection state.
            photoHolder.ivSelected.setVisibility(editMode?View.VISIBLE:View.GONE);
            photoHolder.ivSelected.setImageResource(rowsInfo.isSelected? R.mipmap.icon_ideabook_uncollect_selected: R.mipmap.icon_ideabook_uncollect_unselected);

        }
    }


    /**
     * These fields stay null until ButterKnife.bind runs in the constructor, which uses the
     * matching ViewBinder for the header.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvIdeaBookName)
        TextView tvIdeaBookName;
        @BindView(R.id.ivAvatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.tvIdeaBookDesc)
        TextView tvIdeaBookDesc;


        HeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class PhotoHolder extends RecyclerView.ViewHolder
    {
        View itemView;
        @BindView(R.id.ivCollectImg)
        SimpleDraweeView ivCollectImg;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        PhotoHolder(View itemView,View.OnClickListener browsePhotoListener)
        {
            super(itemView);
            this.itemView = itemView;
            // One listener is shared by every photo row, and it tells rows apart through the tags
            // set in onBindViewHolder.
            this.itemView.setOnClickListener(browsePhotoListener);
            ButterKnife.bind(this,itemView);

            DensityUtil.fitViewDivide(this.itemView, DensityUtil.dip2px(itemView.getContext(),5),3);
        }
    }

    /**
     * The footer holds no fields, and onBindViewHolder handles only the header and photo types, so
     * the footer stays as inflated.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder
    {
        BottomViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
