/*
 * Shows one filter group as a name plus a three-column grid of option tags, highlighting the
 * option that matches this group's type in the shared selection list. The holder owns tagItems and
 * passes that same list to ArticleChildTagAdapter, so bind refills it in place and then notifies
 * the adapter. selectedParams is held by reference and read again on each bind.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.SpecialHouseEntity;
import com.entity.SpecialHouseParentEntity;
import com.lorroro.m.R;

import java.util.ArrayList;

public class ArticleChildAddressHolder extends RecyclerView.ViewHolder {
    private RelativeLayout contentLayout;
    private TextView nameText;
    private RecyclerView tagList;
    /**
     * Shared by reference with the adapter. Replacing this list instead of clearing and refilling
     * it would leave the grid reading the old list.
     */
    ArrayList<SpecialHouseEntity>  tagItems= new ArrayList<>();
    ArrayList<SpecialHouseEntity>  selectedParams;
    GridLayoutManager layoutManager;
    ArticleChildTagAdapter adapter;

    public ArticleChildAddressHolder(View itemView, ArrayList<SpecialHouseEntity> selectParams, View.OnClickListener childAddressListener) {
        super(itemView);
        bindViews(itemView);
        this.selectedParams=selectParams;
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        // The last argument 1 is the keyword that the adapter sets on every item view under
        // R.id.tag_keyword.
        adapter = new ArticleChildTagAdapter(itemView.getContext(), tagItems, childAddressListener,1);
        tagList.setLayoutManager(layoutManager);
        tagList.setAdapter(adapter);
    }

    private void bindViews(View view) {
        this.contentLayout = (RelativeLayout) view.findViewById(R.id.rlContent);
        this.nameText = (TextView) view.findViewById(R.id.tv_name);
        this.tagList = (RecyclerView) view.findViewById(R.id.rl_tag);
    }

    public void bind(SpecialHouseParentEntity specialHouseParentEntity) {
        // With a null option_list the grid is emptied, and only the name is updated.
        if (specialHouseParentEntity.option_list != null) {
            tagItems.clear();
            tagItems.addAll(specialHouseParentEntity.option_list);
            SpecialHouseEntity selecteSpecialHouseEntity=null;
            // There is no break, so if several selections share this type, the last one wins. If
            // none match, null is passed and no tag is highlighted.
            for(int i=0;i<this.selectedParams.size();++i){
                if(selectedParams.get(i).type==specialHouseParentEntity.type){
                    selecteSpecialHouseEntity=selectedParams.get(i);
                }

            }
            // The type has to be set before notifying, because onBindViewHolder writes it into
            // each option entity.
            adapter.setTagType(specialHouseParentEntity.type);
            adapter.setSelectedEntity(selecteSpecialHouseEntity);
            adapter.notifyDataSetChanged();

        } else {
            tagItems.clear();
            adapter.notifyDataSetChanged();
        }
        nameText.setText(specialHouseParentEntity.name);
    }
}
