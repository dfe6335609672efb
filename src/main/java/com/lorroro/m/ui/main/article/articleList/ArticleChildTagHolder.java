/*
 * Renders a single option tag and marks it selected when its params match the selected entity's
 * params value by value, position by position. Every bind first resets the selected state and
 * hides the delete icon, because recycled holders would otherwise keep a previous tag's highlight.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SpecialHouseEntity;
import com.lorroro.m.R;
import com.lorroro.m.event.PositionEvent;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ArticleChildTagHolder extends RecyclerView.ViewHolder {
    private TextView tagText;
    private HhzImageView deleteIcon;
    private RelativeLayout tagLayout;


    public ArticleChildTagHolder(View itemView, View.OnClickListener tagclickListener) {
        super(itemView);
        bindViews(itemView);
        // The same listener goes on every tag. The option and keyword reach it through the view
        // tags that ArticleChildTagAdapter sets on this itemView.
        itemView.setOnClickListener(tagclickListener);
    }

    private void bindViews(View view) {
        this.tagText = (TextView) view.findViewById(R.id.tv_tag);
        this.deleteIcon = (HhzImageView) view.findViewById(R.id.iv_delete);
        this.tagLayout = (RelativeLayout) view.findViewById(R.id.rl_tag);
    }

    public void bind(SpecialHouseEntity specialHouseEntity, SpecialHouseEntity selectSpecialHouseEntity) {
        itemView.setSelected(false);
        deleteIcon.setVisibility(View.GONE);
        if (selectSpecialHouseEntity != null ) {
            // Lists of different lengths never match, and two empty lists never select because the
            // loop body never runs. Example: values [a, b] against [a, b] reach i == 1 with every
            // value equal, so the tag is selected. Values [a, c] against [a, b] break at i == 1.
            if ( specialHouseEntity.params.size()==selectSpecialHouseEntity.params.size()){

                for (int i=0;i<specialHouseEntity.params.size();++i){
                    if(TextUtils.equals(specialHouseEntity.params.get(i).value, selectSpecialHouseEntity.params.get(i).value)){
                        if(i == specialHouseEntity.params.size() - 1){
                            itemView.setSelected(true);
                            deleteIcon.setVisibility(View.VISIBLE);
                            BaseHhzImageLoader.loadImage(deleteIcon, "");
                            // Posted on every bind of the matching tag, including rebinds while
                            // scrolling, not only after a click.
                            EventBus.getDefault().post(new PositionEvent(1));
                        }
                    }else {
                        break;
                    }
                }
            }

        }
        tagText.setText(specialHouseEntity.name);
    }

}
