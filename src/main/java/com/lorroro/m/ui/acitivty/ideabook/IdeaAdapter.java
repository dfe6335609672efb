/*
 * Shows idea books as cards with a cover image, a name and a count, followed by one footer row, on
 * top of BaseMultipleItemAdapter. The constructor keeps the caller's list and click listener.
 * onCreateContentView builds an IdeaViewHolder for each card; the holder binds its views, attaches
 * that shared listener and sizes itself. onBindViewHolder fills the holder from the list entry at
 * the same position and tags the item view with that entry under R.id.tag_item. No header view is
 * ever created.
 */
package com.lorroro.m.ui.acitivty.ideabook;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.entity.IdeaBookInfo;
import com.lorroro.m.utils.DensityUtil;

import java.util.List;

public class IdeaAdapter extends BaseMultipleItemAdapter {


    private List<IdeaBookInfo> list;

    private View.OnClickListener openIdeaBookDetaiListenrer;

    public IdeaAdapter(Context context, List<IdeaBookInfo> list,View.OnClickListener openIdeaBookDetaiListenrer) {
        super(context);
        this.list = list;
        this.openIdeaBookDetaiListenrer = openIdeaBookDetaiListenrer;
        // Reserves one footer slot, and onCreateBottomView supplies its view.
        setFooterCount(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new IdeaViewHolder(inflater.inflate(R.layout.adapter_idea_new, parent, false),openIdeaBookDetaiListenrer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        View layout = inflater.inflate(R.layout.view_footer, parent, false);
        return new BottomViewHolder(layout);
    }

    @Override
    public int getContentItemCount() {
        // Counts only the list entries; the footer slot is not included in this number.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IdeaViewHolder){
            // position indexes the list directly, which lines up only while no header row comes
            // before the content.
            IdeaBookInfo ideaBookInfo = list.get(position);
            ((IdeaViewHolder) holder).itemView.setTag(R.id.tag_item,ideaBookInfo);
            ((IdeaViewHolder) holder).view1.setAspectRatio(1.0f);
            // A null list, an empty list or a null first entry all fall through to an empty Uri,
            // which replaces any image left over from the holder's previous binding.
            if (ideaBookInfo.cover_img != null) {
                if (ideaBookInfo.cover_img.size() > 0 && ideaBookInfo.cover_img.get(0) != null) {
                    Log.d("devtag",ideaBookInfo.cover_img.toString());
                    ((IdeaViewHolder) holder).view1.setImageURI(Uri.parse(ideaBookInfo.cover_img.get(0)));
                } else {
                    ((IdeaViewHolder) holder).view1.setImageURI(Uri.parse(""));
                }
            } else {
                ((IdeaViewHolder) holder).view1.setImageURI(Uri.parse(""));
            }

            // An empty title is set rather than skipped, so a recycled holder never keeps the
            // previous entry's name.
            if (!TextUtils.isEmpty(ideaBookInfo.name)) {
                ((IdeaViewHolder) holder).tvTitle.setText(ideaBookInfo.name);
            } else {
                ((IdeaViewHolder) holder).tvTitle.setText("");
            }

            ((IdeaViewHolder) holder).tvNum.setText(ideaBookInfo.count + "张");
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class IdeaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_1)
        SimpleDraweeView view1;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        /**
         * Every card gets the same listener instance, the one passed to the adapter's constructor.
         */
        IdeaViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(onClickListener);
            // The item view is resized through DensityUtil with 10dp converted to pixels and 2 as
            // arguments.
            DensityUtil.fitViewDivide(itemView, DensityUtil.dip2px(itemView.getContext(), 10), 2);
        }
    }

}
