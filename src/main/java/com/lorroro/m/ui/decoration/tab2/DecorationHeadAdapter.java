/*
 * Feeds a list of DesignerTabContentInfo items into a RecyclerView, with one view type per item
 * and the holder class chosen from that type. Binding checks the holder's class to pick which bind
 * call gets the item. The adapter keeps the caller's list and listener; the survey listener goes
 * only to the survey holder, and positions index items directly.
 */
package com.lorroro.m.ui.decoration.tab2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerTabContentInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class DecorationHeadAdapter extends BaseMultipleItemAdapter {

    View.OnClickListener surveyListener;
    List<DesignerTabContentInfo> items;

    public DecorationHeadAdapter(Context context, List<DesignerTabContentInfo> items, View.OnClickListener listener) {
        super(context);
        this.items = items;
        this.surveyListener = listener;
        // Set after super(context), so this value replaces whatever the base constructor left in
        // footerCount.
        footerCount = 0;
    }

    @Override
    public int getItemViewType(int i) {
        int type = super.getItemViewType(i);
        if (type == 9799) {
            return items.get(i).getType();
        }
        return type;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        // Always null: this adapter builds no header holder.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return BottomViewHolder2.createBottom(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        // Codes 2002 and 2004 to 2007 each pick a holder; 2003 or any other code falls through to
        // the plain bottom holder, which onBindViewHolder leaves unbound.
        if (i == 2002) {
            return DeviseChannelViewHolder.create(viewGroup);
        } else if (i == 2004) {
            return DeviseSurveyViewHolder.create(viewGroup, surveyListener);
        } else if (i == 2005) {
            return DecoCompanyViewHolder.create(viewGroup);
        } else if (i == 2006) {
            return HeadDesignerTopViewHolder.createHolder(viewGroup);
        } else if (i == 2007) {
            return DesignerTopTipsViewHolder.create(viewGroup);
        } else {
            return BottomViewHolder2.createBottom(viewGroup);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each branch returns after binding, so a holder is bound only once; items.get(position)
        // assumes position counts from the first item, with no header offset.
        if (holder instanceof DeviseSurveyViewHolder) {
            DeviseSurveyViewHolder deviseSurveyViewHolder = (DeviseSurveyViewHolder) holder;
            deviseSurveyViewHolder.bindSurvey(items.get(position));
            return;
        }
        if (holder instanceof DeviseChannelViewHolder) {
            DeviseChannelViewHolder deviseChannelViewHolder = (DeviseChannelViewHolder) holder;
            deviseChannelViewHolder.bindChannels(items.get(position));
            return;
        }
        if (holder instanceof DecoCompanyViewHolder) {
            DecoCompanyViewHolder decoCompanyViewHolder = (DecoCompanyViewHolder) holder;
            decoCompanyViewHolder.bindData(items.get(position));
            return;
        }

        if (holder instanceof HeadDesignerTopViewHolder) {
            HeadDesignerTopViewHolder head = (HeadDesignerTopViewHolder) holder;
            head.setData(items.get(position));
            return;
        }

        if (holder instanceof DesignerTopTipsViewHolder) {
            DesignerTopTipsViewHolder head = (DesignerTopTipsViewHolder) holder;
            head.bindContent(items.get(position));
            return;
        }
    }

    /**
     * Inflates adapter_devise_bottom and holds no fields, so it needs no binding.
     */
    static class BottomViewHolder2 extends RecyclerView.ViewHolder {
        static BottomViewHolder2 createBottom(ViewGroup parent) {
            return new BottomViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_devise_bottom, parent, false));
        }

        public BottomViewHolder2(View itemView) {
            super(itemView);
        }
    }

}
