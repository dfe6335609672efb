/*
 * Lists idea books as cards, each with up to three square cover images, a title, a description and
 * a "+count" label, followed by one footer row. The class fills in the base adapter's hooks: a
 * content holder, a footer holder and the content count, and it returns null for a header. Each
 * card carries its IdeaBookInfo as a view tag under R.id.tag_item. The click listener passed to
 * the constructor is attached to every card, so that listener can read the tag to learn which book
 * was tapped.
 */
package com.lorroro.m.ui.adapter;

import com.lorroro.m.base.BaseMultipleItemAdapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.entity.IdeaBookInfo;

import java.util.List;

public class IdeaAdapter extends BaseMultipleItemAdapter {

    private List<IdeaBookInfo> list;
    private View.OnClickListener openIdeaBookDetaiListenrer;

    public IdeaAdapter(Context context, List<IdeaBookInfo> ideaBookInfos , View.OnClickListener openIdeaBookDetaiListenrerr){
        super(context);
        list = ideaBookInfos;
        openIdeaBookDetaiListenrer = openIdeaBookDetaiListenrerr;
        // Asks for one footer row after the content; its holder comes from onCreateBottomView.
        setFooterCount(1);//底部footer
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {

        // Inflated against the parent without attaching, so the card's XML layout parameters
        // apply. The detail listener is handed over here, so it is set once per holder rather than
        // on every bind.
        return new IdeaViewHolder(inflater.inflate(R.layout.adapter_idea, parent,false),openIdeaBookDetaiListenrer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {

        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent,false));
    }

    @Override
    public int getContentItemCount() {
        // Counts content rows only; the footer set in the constructor is added on top of this.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this test and are left untouched; only content cards receive data.
        if (holder instanceof IdeaViewHolder) {
            IdeaBookInfo ideaBookInfo = list.get(position);
            ((IdeaViewHolder) holder).itemView.setTag(R.id.tag_item, ideaBookInfo);
            List<String> imgs =  ideaBookInfo.cover_img;

            ((IdeaViewHolder) holder).view1.setAspectRatio(1);
            ((IdeaViewHolder) holder).view2.setAspectRatio(1);
            ((IdeaViewHolder) holder).view3.setAspectRatio(1);

            // The number of cover URLs decides how many views receive a parsed URI, filled in
            // order from view1. Every branch also sets the remaining views, so each bind
            // overwrites all three. A list of four or more URLs goes to the last branch, the same
            // as an empty list.
            if (imgs.size() == 3){
                ((IdeaViewHolder) holder).view1.setImageURI(Uri.parse(ideaBookInfo.cover_img.get(0)));
                ((IdeaViewHolder) holder).view2.setImageURI(Uri.parse(ideaBookInfo.cover_img.get(1)));
                ((IdeaViewHolder) holder).view3.setImageURI(Uri.parse(ideaBookInfo.cover_img.get(2)));

            }else if (imgs.size() == 2){
                ((IdeaViewHolder) holder).view1.setImageURI(Uri.parse(ideaBookInfo.cover_img.get(0)));
                ((IdeaViewHolder) holder).view2.setImageURI(Uri.parse(ideaBookInfo.cover_img.get(1)));
                ((IdeaViewHolder) holder).view3.setImageURI("");
            }else if (imgs.size() == 1){
                ((IdeaViewHolder) holder).view1.setImageURI(Uri.parse(ideaBookInfo.cover_img.get(0)));
                ((IdeaViewHolder) holder).view2.setImageURI("");
                ((IdeaViewHolder) holder).view3.setImageURI("");
            }else {
                ((IdeaViewHolder) holder).view1.setImageURI("");
                ((IdeaViewHolder) holder).view2.setImageURI("");
                ((IdeaViewHolder) holder).view3.setImageURI("");
            }
            ((IdeaViewHolder) holder).tvTitle.setText(ideaBookInfo.name);
            ((IdeaViewHolder) holder).tvDetail.setText(ideaBookInfo.description);
            ((IdeaViewHolder) holder).tvNum.setText("+" + ideaBookInfo.count);

    }
    }
    /**
     * Holds one card's views; the constructor binds them and sets the click listener on the whole
     * card.
     */
    static class IdeaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_1)
        SimpleDraweeView view1;
        @BindView(R.id.view_2)
        SimpleDraweeView view2;
        @BindView(R.id.view_3)
        SimpleDraweeView view3;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.rl_type_activity)
        RelativeLayout rlTypeActivity;

        IdeaViewHolder(View view, View.OnClickListener onCheckTagClickListener) {
            super(view);
            ButterKnife.bind(this, itemView);
            // The same listener instance serves every card and tells them apart only through the
            // R.id.tag_item tag set at bind time.
            itemView.setOnClickListener(onCheckTagClickListener);
        }
    }
    /**
     * Footer holder with no bound views; its layout is shown as inflated.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
        }
    }
}
