package com.lorroro.m.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.entity.ArticleSelectEntity;
import com.entity.ArticleSelectList;
import com.entity.CouponFilter;
import com.entity.DesignerSelectEntity;
import com.entity.DesignerSelectList;
import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

/**
 * Row helpers of the article filter lists.
 */
public class RecyclerViewHelper {

    /**
     * A goods waterfall: its rows keep their size, so the list is laid out once per change.
     */
    public static void configure(androidx.recyclerview.widget.RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
    }

    /**
     * One tag per option of the group. A tap flips the option (in a single-choice group, type_select 0,
     * the others are cleared first), then the listener gets the tag view, whose tag_item is the option.
     */
    public static void bindFilterTags(Context context, ArticleSelectList list, Flow2Layout flowLayout,
                                      View.OnClickListener clickListener, int type) {
        flowLayout.removeAllViews();
        if (list == null || list.option_list == null) {
            return;
        }
        for (ArticleSelectEntity option : list.option_list) {
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_coupon_category, null);
            ((TextView) tagView.findViewById(R.id.tv_item)).setText(option.name);
            tagView.setTag(R.id.tag_item, option);
            tagView.setTag(R.id.tag_type, type);
            tagView.setSelected(option.isSelect);
            tagView.setOnClickListener(v -> {
                boolean select = !option.isSelect;
                if (list.type_select == 0) {
                    for (int i = 0; i < list.option_list.size(); i++) {
                        list.option_list.get(i).isSelect = false;
                        flowLayout.getChildAt(i).setSelected(false);
                    }
                }
                option.isSelect = select;
                tagView.setSelected(select);
                clickListener.onClick(tagView);
            });
            flowLayout.addView(tagView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The designer filter form of bindFilterTags: one tag per option of a DesignerSelectList.
     */
    public static void bindFilterTags(Context context, DesignerSelectList list, Flow2Layout flowLayout,
                                      View.OnClickListener clickListener, int type) {
        flowLayout.removeAllViews();
        if (list == null || list.list == null) {
            return;
        }
        for (DesignerSelectEntity option : list.list) {
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_coupon_category, null);
            ((TextView) tagView.findViewById(R.id.tv_item)).setText(option.title);
            tagView.setTag(R.id.tag_item, option);
            tagView.setTag(R.id.tag_type, type);
            tagView.setSelected(option.isSelect);
            tagView.setOnClickListener(v -> {
                boolean select = !option.isSelect;
                if (list.type_select == 0) {
                    for (int i = 0; i < list.list.size(); i++) {
                        list.list.get(i).isSelect = false;
                        flowLayout.getChildAt(i).setSelected(false);
                    }
                }
                option.isSelect = select;
                tagView.setSelected(select);
                clickListener.onClick(tagView);
            });
            flowLayout.addView(tagView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The coupon filter form: one tag per option of the CouponFilter. A tap flips the option, then the
     * listener gets the tag view, whose tag_item is the option and tag_keyword its title.
     */
    public static void bindFilterTags(CouponFilter filter, Context context, Flow2Layout flowLayout,
                                      View.OnClickListener clickListener) {
        flowLayout.removeAllViews();
        if (filter == null || filter.list == null) {
            return;
        }
        for (CouponFilter.Filter option : filter.list) {
            View tagView = LayoutInflater.from(context).inflate(R.layout.item_coupon_category, null);
            ((TextView) tagView.findViewById(R.id.tv_item)).setText(option.title);
            tagView.setTag(R.id.tag_item, option);
            tagView.setTag(R.id.tag_keyword, option.title);
            tagView.setSelected(option.isSeclet);
            tagView.setOnClickListener(v -> {
                option.isSeclet = !option.isSeclet;
                tagView.setSelected(option.isSeclet);
                clickListener.onClick(tagView);
            });
            flowLayout.addView(tagView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
