/*
 * Holds a row with an add icon and a text label. bindData shows the text and stores both the text
 * and the keyword as view tags under tag_item and tag_keyword, so the shared add listener can read
 * which entry was clicked and for which search term.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

public class AddTagViewHolder extends RecyclerView.ViewHolder {

    ImageView ivAdd;
    TextView tvSearch;
    RelativeLayout rlAdd;

    public AddTagViewHolder(View itemView, View.OnClickListener addListener) {
        super(itemView);
        ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
        tvSearch = (TextView) itemView.findViewById(R.id.tv_search);
        rlAdd = (RelativeLayout) itemView.findViewById(R.id.rl_add);

        // Without a listener, this holder sets no click handling on the row.
        if (addListener != null)
            itemView.setOnClickListener(addListener);
    }

    public void bindData(String text,String keyword){
        tvSearch.setText(text);
        itemView.setTag(R.id.tag_item, text);
        itemView.setTag(R.id.tag_keyword, keyword);
    }
}
