/*
 * Holds one tappable filter tag. `bindItem` labels it from an entity and marks it selected against
 * a list of chosen entities. `bindText` does the same for a plain string compared with one
 * selected string. Both store the bound item and its position as view tags, so the shared click
 * listener can read which tag was tapped.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SpecialHouseEntity;
import com.lorroro.m.R;

import java.util.List;

public class ItemFilterViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;

    public ItemFilterViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        initViews(itemView);
        textView.setOnClickListener(onClickListener);
    }

    private void initViews(View itemView) {
        textView = itemView.findViewById(R.id.tv_tag);
    }

    void updateSelected(SpecialHouseEntity entity,  List<SpecialHouseEntity> selectedList, int type, int position) {
        boolean isSelected = false;
        // Only the first selected entry with a matching type and non-empty names on both sides is
        // compared, then the loop breaks. For example, if two entries share this type, the second
        // is never checked. A null or empty name on either side skips that entry.
        for(int i = 0; i < selectedList.size(); i++) {
            if(selectedList.get(i).type == type
                    && !TextUtils.isEmpty(selectedList.get(i).name)
                    && !TextUtils.isEmpty(entity.name)) {
                if(selectedList.get(i).name.equals(entity.name)) {
                    textView.setSelected(true);
                    isSelected = true;
                }
                break;
            }
        }
        // This final call decides the state, so a recycled view is deselected when nothing
        // matched.
        textView.setSelected(isSelected);
    }

    public void bindItem(SpecialHouseEntity entity, List<SpecialHouseEntity> selectedList, int type, int position) {
        textView.setText(entity.name);
        updateSelected(entity, selectedList, type, position);
        textView.setTag(R.id.tag_item, entity);
        textView.setTag(R.id.tag_position, position);
    }

    public void bindText(String tag, String selectedTag, int position) {
        textView.setText(tag);
        if(TextUtils.equals(tag, selectedTag)) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        // `TextUtils.equals` treats two nulls as equal, so a null tag with a null selected tag is
        // shown as selected.
        textView.setTag(R.id.tag_item, tag);
        textView.setTag(R.id.tag_position, position);
    }
}
