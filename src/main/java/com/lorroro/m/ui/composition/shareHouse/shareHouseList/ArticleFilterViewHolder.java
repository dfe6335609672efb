/*
 * Holds a filter panel of five horizontal lists, each driven by its own ArticleFilterAdapter. The
 * first setData call builds each adapter from the filter group at a fixed index (0 to 4) of the
 * filters list and attaches it with a horizontal LinearLayoutManager. Later calls leave the option
 * lists as they are and only push the new selection list into each adapter through setSelector.
 * The click listener given to the constructor is passed on to all five adapters.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.entity.SpecialHouseEntity;
import com.lorroro.m.entity.SpecialHouseParentEntity;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.List;

public class ArticleFilterViewHolder extends RecyclerView.ViewHolder {

    private View.OnClickListener onClickListener;
    /**
     * Assigned by ButterKnife.bind in the constructor.
     */
    @BindView(R.id.list_room)    BetterRecyclerView listRoom;
    @BindView(R.id.list_size)    BetterRecyclerView listSize;
    @BindView(R.id.list_keyword) BetterRecyclerView listKeyword;
    @BindView(R.id.list_user)    BetterRecyclerView listUser;
    @BindView(R.id.list_type)    BetterRecyclerView listType;

    /**
     * Created on the first setData and reused afterwards. A non-null adapter marks its list as
     * already set up.
     */
    ArticleFilterAdapter roomAdapter;
    ArticleFilterAdapter sizeAdapter;
    ArticleFilterAdapter keywordAdapter;
    ArticleFilterAdapter userAdapter;
    ArticleFilterAdapter typeAdapter;

    public ArticleFilterViewHolder(View itemView, View.OnClickListener onClickListener ) {
        super(itemView);
        // Binding has to run before setData, which dereferences the five lists.
        ButterKnife.bind(this, itemView);
        this.onClickListener = onClickListener;
    }

    /**
     * On the first call, filters must hold at least five groups in list order: room, size,
     * keyword, user, type. Fewer make filters.get throw IndexOutOfBoundsException. On later calls
     * only specialHouseEntities is read.
     */
    public void setData(List<SpecialHouseParentEntity> filters,
                        List<SpecialHouseEntity> specialHouseEntities
                        ) {
        // A fresh manager is created on each call but attached only on the first. A RecyclerView
        // layout manager can belong to only one list, so each list needs its own.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(itemView.getContext());
        if (roomAdapter == null) {
            roomAdapter = new ArticleFilterAdapter(listRoom.getContext(), filters.get(0).option_list,
                    filters.get(0).type, specialHouseEntities, onClickListener);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            listRoom.setLayoutManager(linearLayoutManager1);
            listRoom.setAdapter(roomAdapter);
        }else{
            // The same selection list object is handed to all five adapters.
            roomAdapter.setSelector(specialHouseEntities);
        }

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(itemView.getContext());
        if (sizeAdapter == null) {
            sizeAdapter = new ArticleFilterAdapter(listSize.getContext(), filters.get(1).option_list,
                    filters.get(1).type, specialHouseEntities, onClickListener);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            listSize.setLayoutManager(linearLayoutManager2);
            listSize.setAdapter(sizeAdapter);
        }else{
            sizeAdapter.setSelector(specialHouseEntities);
        }

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(itemView.getContext());
        if (keywordAdapter == null) {
            keywordAdapter = new ArticleFilterAdapter(listKeyword.getContext(), filters.get(2).option_list,
                    filters.get(2).type, specialHouseEntities, onClickListener);
            linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
            listKeyword.setLayoutManager(linearLayoutManager3);
            listKeyword.setAdapter(keywordAdapter);
        }else{
            keywordAdapter.setSelector(specialHouseEntities);
        }

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(itemView.getContext());
        if (userAdapter == null) {
            userAdapter = new ArticleFilterAdapter(listUser.getContext(), filters.get(3).option_list,
                    filters.get(3).type, specialHouseEntities, onClickListener);
            linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
            listUser.setLayoutManager(linearLayoutManager4);
            listUser.setAdapter(userAdapter);
        }else{
            userAdapter.setSelector(specialHouseEntities);
        }

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(itemView.getContext());
        if (typeAdapter == null) {
            typeAdapter = new ArticleFilterAdapter(listType.getContext(), filters.get(4).option_list,
                    filters.get(4).type, specialHouseEntities, onClickListener);
            linearLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
            listType.setLayoutManager(linearLayoutManager5);
            listType.setAdapter(typeAdapter);
        }else{
            typeAdapter.setSelector(specialHouseEntities);
        }
    }
}
