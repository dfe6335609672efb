/*
 * Binds the filter bar of a designer list: a sort title, three fixed filter slots and an optional
 * "more" slot. All five click targets share the one listener given to the constructor.
 * bindWithTags stamps each target with the same type tag and a distinct item number so that
 * listener can tell them apart, then calls bindData. bindData compares every entry of the search
 * entity's list with the chosen entity's sort, its first three filters and its extra filters. It
 * highlights each slot that has a match in blue and picks an up or down arrow from each slot's
 * selected state.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ChooseDesignerEntity;
import com.entity.DesignerSearchEntity;
import com.lorroro.m.R;

public class DeviseSelectViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;
    ImageView titleIcon;
    LinearLayout titleLayout;

    TextView filterText1;
    ImageView filterIcon1;
    RelativeLayout filterLayout1;

    TextView filterText2;
    ImageView filterIcon2;
    RelativeLayout filterLayout2;

    TextView filterText3;
    ImageView filterIcon3;
    RelativeLayout filterLayout3;

    TextView moreText;
    ImageView moreIcon;
    RelativeLayout moreLayout;

    /**
     * The layout must contain every id looked up here, or the view is null and the
     * setOnClickListener calls below fail.
     */
    public DeviseSelectViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        titleText = itemView.findViewById(R.id.tv_filter);
        titleIcon = itemView.findViewById(R.id.ivFilter);
        titleLayout = itemView.findViewById(R.id.llFilter);

        filterText1 = itemView.findViewById(R.id.tvFilter1);
        filterIcon1 = itemView.findViewById(R.id.ivFilter1);
        filterLayout1 = itemView.findViewById(R.id.rlFilter1);

        filterText2 = itemView.findViewById(R.id.tvFilter2);
        filterIcon2 = itemView.findViewById(R.id.ivFilter2);
        filterLayout2 = itemView.findViewById(R.id.rlFilter2);

        filterText3 = itemView.findViewById(R.id.tvFilter3);
        filterIcon3 = itemView.findViewById(R.id.ivFilter3);
        filterLayout3 = itemView.findViewById(R.id.rlFilter3);

        moreText = itemView.findViewById(R.id.tv_more);
        moreIcon = itemView.findViewById(R.id.iv_more);
        moreLayout = itemView.findViewById(R.id.ll_more);

        filterLayout1.setOnClickListener(clickListener);
        filterLayout2.setOnClickListener(clickListener);
        filterLayout3.setOnClickListener(clickListener);
        moreLayout.setOnClickListener(clickListener);
        titleLayout.setOnClickListener(clickListener);
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires, and wraps the view in a
     * holder.
     */
    public static DeviseSelectViewHolder create(ViewGroup parent, View.OnClickListener clickListener){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_designer_select_devise,parent,false);
        return new DeviseSelectViewHolder(view,clickListener);
    }

    /**
     * Use this as the bind entry point when the listener depends on the tags. Calling bindData
     * alone leaves whatever tags an earlier bind set, or none.
     */
    public void bindWithTags(DesignerSearchEntity searchEntity, ChooseDesignerEntity entity){
        // Type tag 2 is shared by all five views. The item tags below are what differ: filters 1
        // to 3, title 4, more 5.
        titleLayout.setTag(R.id.tag_type, 2);
        filterLayout3.setTag(R.id.tag_type, 2);
        filterLayout1.setTag(R.id.tag_type, 2);
        filterLayout2.setTag(R.id.tag_type, 2);
        moreLayout.setTag(R.id.tag_type, 2);

        filterLayout1.setTag(R.id.tag_item, 1);
        filterLayout2.setTag(R.id.tag_item, 2);
        filterLayout3.setTag(R.id.tag_item, 3);
        titleLayout.setTag(R.id.tag_item, 4);
        moreLayout.setTag(R.id.tag_item, 5);

        bindData(searchEntity,entity);

    }


    public void bindData(DesignerSearchEntity searchEntity, ChooseDesignerEntity entity){

        // Texts are written only when exactly three filters arrive. Otherwise the slots keep the
        // text from the previous bind of this holder.
        if (entity.filter.size() == 3){
            filterText1.setText(entity.filter.get(0).type_desc);
            filterText2.setText(entity.filter.get(1).type_desc);
            filterText3.setText(entity.filter.get(2).type_desc);
        }

        // Hidden when filter_more is null or empty. Its highlight is still computed below and then
        // comes out false.
        if (entity.filter_more != null && entity.filter_more.size() > 0){
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }

        // True when any entry of searchEntity.list has the same type as filter[0]. If
        // filter[0].type equals list[2].type, indexes 0 and 1 give false, and index 2 sets true
        // and stops the loop. An empty list leaves it false. Reading filter.get(0), like get(1)
        // and get(2) below, needs at least three filters whenever the list is non-empty.
        boolean selectType1 = false;
        for (int index = 0; index < searchEntity.list.size(); index++) {
            if (isFilterSelected(entity, searchEntity.list.get(index).type, 0)) {
                selectType1 = true;
                break;
            } else if(selectType1 || isFilterSelected(entity, searchEntity.list.get(index).type, 0)) {
                selectType1 = true;
            } else {
                selectType1 = false;
            }
        }
        if (selectType1){
            filterText1.setTextColor(titleIcon.getContext().getResources().getColor(R.color.main_blue_color));
            // The slot's own selected state sets the arrow, and the match sets the colour: up when
            // selected, down otherwise, each in a blue or a plain variant.
            if (filterLayout1.isSelected()){
                filterIcon1.setBackgroundResource(R.mipmap.icon_devise_filter_up_blue);
            } else {
                filterIcon1.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
            }
        } else {
            filterText1.setTextColor(titleIcon.getContext().getResources().getColor(R.color.all_cont_color));
            if (filterLayout1.isSelected()){
                filterIcon1.setBackgroundResource(R.mipmap.icon_devise_filter_up);
            } else {
                filterIcon1.setBackgroundResource(R.mipmap.icon_devise_filter_down);
            }
        }

        // Same test against filter[1].
        boolean selectType2 = false;
        for (int index =0 ; index < searchEntity.list.size() ; index++){
            if (isFilterSelected(entity, searchEntity.list.get(index).type, 1)){
                selectType2 = true;
                break;
            } else if(selectType2 || isFilterSelected(entity,searchEntity.list.get(index).type, 1)){
                selectType2 = true;
            } else {
                selectType2 = false;
            }
        }
        if (selectType2){
            filterText2.setTextColor(titleIcon.getContext().getResources().getColor(R.color.main_blue_color));
            if (filterLayout2.isSelected()){
                filterIcon2.setBackgroundResource(R.mipmap.icon_devise_filter_up_blue);
            } else {
                filterIcon2.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
            }
        } else {
            filterText2.setTextColor(titleIcon.getContext().getResources().getColor(R.color.all_cont_color));
            if (filterLayout2.isSelected()){
                filterIcon2.setBackgroundResource(R.mipmap.icon_devise_filter_up);
            } else {
                filterIcon2.setBackgroundResource(R.mipmap.icon_devise_filter_down);
            }
        }


        // Same test against filter[2].
        boolean selectType3 = false;
        for (int index = 0; index < searchEntity.list.size() ; index++){
            if (isFilterSelected(entity, searchEntity.list.get(index).type, 2)){
                selectType3 = true;
                break;
            } else if(selectType3 || isFilterSelected(entity, searchEntity.list.get(index).type, 2)){
                selectType3 = true;
            } else {
                selectType3 = false;
            }
        }
        if (selectType3){
            filterText3.setTextColor(titleIcon.getContext().getResources().getColor(R.color.main_blue_color));
            if (filterLayout3.isSelected()){
                filterIcon3.setBackgroundResource(R.mipmap.icon_devise_filter_up_blue);
            } else {
                filterIcon3.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
            }
        } else {
            filterText3.setTextColor(titleIcon.getContext().getResources().getColor(R.color.all_cont_color));
            if (filterLayout3.isSelected()){
                filterIcon3.setBackgroundResource(R.mipmap.icon_devise_filter_up);
            } else {
                filterIcon3.setBackgroundResource(R.mipmap.icon_devise_filter_down);
            }
        }

        // Highlighted when any entry's type appears in filter_more. A null filter_more counts as
        // empty.
        boolean filterMoreAllSelected = false;
        for (int index = 0; index < searchEntity.list.size() ; index++){
            if (isMoreFilterSelected(entity, searchEntity.list.get(index).type)){
                filterMoreAllSelected = true;
                break;
            } else if(filterMoreAllSelected || isMoreFilterSelected(entity, searchEntity.list.get(index).type)){
                filterMoreAllSelected = true;
            } else {
                filterMoreAllSelected = false;
            }
        }
        if (filterMoreAllSelected){
            moreText.setTextColor(titleIcon.getContext().getResources().getColor(R.color.main_blue_color));
            if (moreLayout.isSelected()){
                moreIcon.setBackgroundResource(R.mipmap.icon_devise_filter_up_blue);
            } else {
                moreIcon.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
            }
        } else {
            moreText.setTextColor(titleIcon.getContext().getResources().getColor(R.color.all_cont_color));
            if (moreLayout.isSelected()){
                moreIcon.setBackgroundResource(R.mipmap.icon_devise_filter_up);
            } else {
                moreIcon.setBackgroundResource(R.mipmap.icon_devise_filter_down);
            }
        }

        // The first entry whose type equals the sort type also supplies the title text. With no
        // match, the title keeps its previous text and turns plain. entity.sort must be non-null.
        boolean sortAllSelected = false;
        for (int index = 0; index < searchEntity.list.size() ; index++){
            if (isSortSelected(entity,searchEntity.list.get(index).type)){
                sortAllSelected = true;
                titleText.setText(searchEntity.list.get(index).title);
                break;
            } else if(sortAllSelected || isSortSelected(entity,searchEntity.list.get(index).type)){
                sortAllSelected = true;
            } else {
                sortAllSelected = false;
            }
        }

        if (sortAllSelected){
            titleText.setTextColor(titleIcon.getContext().getResources().getColor(R.color.main_blue_color));
            titleIcon.setBackgroundResource(R.mipmap.icon_devise_filter_s);
        } else {
            titleText.setTextColor(titleIcon.getContext().getResources().getColor(R.color.all_cont_color));
            titleIcon.setBackgroundResource(R.mipmap.icon_devise_filter_n);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so an entry with no type matches a sort with no
     * type.
     */
    boolean isSortSelected(ChooseDesignerEntity entity, String key){
        return TextUtils.equals(entity.sort.type, key);
    }

    boolean isMoreFilterSelected(ChooseDesignerEntity entity, String key){

        boolean find = false;
        // Linear scan that returns true on the first equal type and false for a null or empty list.
        for (int index = 0; entity.filter_more != null && index < entity.filter_more.size(); index++) {
            if (TextUtils.equals(entity.filter_more.get(index).type, key)) {
                find = true;
                break;
            }
        }
        return find;

    }

    /**
     * Compares only the one filter slot. index must be below filter.size(), or get throws.
     */
    boolean isFilterSelected(ChooseDesignerEntity entity, String type, int index){
        return TextUtils.equals(entity.filter.get(index).type, type);
    }

}
