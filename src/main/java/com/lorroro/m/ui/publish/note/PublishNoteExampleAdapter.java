/*
 * Shows six fixed template cards for writing a note, with no backing data list. Each card has a
 * title, a coloured header and up to five clickable entries, and the caller's listener is set on
 * all five entry views once per holder. At bind time bindPosition picks the card from the position
 * and tags every entry with the card's whole template text. A click on any entry therefore hands
 * the listener the same multi-line template, not the single entry's label.
 */
package com.lorroro.m.ui.publish.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

public class PublishNoteExampleAdapter extends BaseMultipleItemAdapter {
    /**
     * Shared by every holder this adapter creates and passed into ExampleViewHolder, so clicks on
     * every entry view come here.
     */
    View.OnClickListener checkListener;

    public PublishNoteExampleAdapter(Context context, View.OnClickListener checkListener) {
        super(context);
        this.checkListener = checkListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are filled from the position alone, because no data object stands behind a row.
        if(holder instanceof ExampleViewHolder) {
            ((ExampleViewHolder)holder).bindPosition(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return ExampleViewHolder.create(parent, checkListener);
    }

    @Override
    public int getDataCount() {
        // Must match the cases 0 through 5 in bindPosition. A higher position would match no case,
        // so only the tags would be reset to an empty string, and the title and entries would keep
        // the text of a recycled holder.
        return 6 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    static class ExampleViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        TextView itemText1 ;
        TextView itemText2 ;
        TextView itemText3 ;
        TextView itemText4 ;
        TextView itemText5 ;

        public ExampleViewHolder(View itemView, View.OnClickListener checkTopicListener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            itemText1 = (TextView) itemView.findViewById(R.id.tv1);
            itemText2 = (TextView) itemView.findViewById(R.id.tv2);
            itemText3 = (TextView) itemView.findViewById(R.id.tv3);
            itemText4 = (TextView) itemView.findViewById(R.id.tv4);
            itemText5 = (TextView) itemView.findViewById(R.id.tv5);
            // Every entry gets the listener, including entries a card leaves blank, so the
            // listener must tell cards apart by the tag and not by which view was hit.
            itemText1.setOnClickListener(checkTopicListener);
            itemText2.setOnClickListener(checkTopicListener);
            itemText3.setOnClickListener(checkTopicListener);
            itemText4.setOnClickListener(checkTopicListener);
            itemText5.setOnClickListener(checkTopicListener);
        }

        public static ExampleViewHolder create(ViewGroup parent, View.OnClickListener checkTopicListener){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_publish_tools_example,parent,false);
            return new ExampleViewHolder(v, checkTopicListener);
        }

        // Every item of a card carries the card's whole template text for the click listener.
        public void setExampleTag(TextView textView, String example){
            textView.setTag(R.id.tag_item, example);
        }

        /**
         * Silences the lint warning for passing literal strings to setText, which every label here
         * does.
         */
        @SuppressLint("SetTextI18n")
        public void bindPosition(int position){
            // Stays empty for any position with no case below, and that empty string is still
            // written as the tag.
            String example = "";
            switch(position){
                case 0:
                    titleView.setBackgroundResource(R.drawable.bg_note_top_corner_4dp_1);
                    titleView.setText("装修干货");
                    // Each card sets all five entries and blanks the unused ones, because a
                    // recycled holder may still show labels from a card that used more.
                    itemText1.setText("\uD83D\uDC40装修阶段");itemText2.setText("\uD83D\uDCB0花费价格");itemText3.setText("\uD83D\uDCDD经验总结");itemText4.setText("");itemText5.setText("");
                    // The template repeats the entry labels in order. Each label is followed by a
                    // colon, a newline and a blank line, leaving one empty line to fill under each
                    // heading, so three headings give six lines.
                    example = "\uD83D\uDC40装修阶段:\n" +
                            "\n" +
                            "\uD83D\uDCB0花费价格:\n" +
                            "\n" +
                            "\uD83D\uDCDD经验总结:\n"+
                            "\n";
                    break;
                case 1:
                    // Each card has its own numbered header background: bg_note_top_corner_4dp_1
                    // through _6 go with positions 0 through 5.
                    titleView.setBackgroundResource(R.drawable.bg_note_top_corner_4dp_2);
                    titleView.setText("收纳攻略");
                    itemText1.setText("\uD83D\uDC4D收纳神器");itemText2.setText("\uD83D\uDCCF附尺寸图");itemText3.setText("\uD83E\uDDFA收纳技巧");itemText4.setText("");itemText5.setText("");
                    example = "\uD83D\uDC4D收纳神器:\n" +
                            "\n" +
                            "\uD83D\uDCCF附尺寸图:\n" +
                            "\n" +
                            "\uD83E\uDDFA收纳技巧:\n" +
                            "\n";
                    break;
                case 2:
                    titleView.setBackgroundResource(R.drawable.bg_note_top_corner_4dp_3);
                    titleView.setText("空间灵感");
                    // This card uses four entries, so only the fifth is blanked, and its template
                    // has four headings.
                    itemText1.setText("\uD83D\uDCA1布局优点");itemText2.setText("\uD83D\uDCD0实操介绍");itemText3.setText("\uD83C\uDFA8色彩搭配");itemText4.setText("\uD83D\uDCC8动线分析");itemText5.setText("");
                    example = "\uD83D\uDCA1布局优点:\n" +
                            "\n" +
                            "\uD83D\uDCD0实操介绍:\n" +
                            "\n" +
                            "\uD83C\uDFA8色彩搭配:\n" +
                            "\n" +
                            "\uD83D\uDCC8动线分析:\n" +
                            "\n";
                    break;
                case 3:
                    titleView.setBackgroundResource(R.drawable.bg_note_top_corner_4dp_4);
                    titleView.setText("好物种草");
                    // All five entries hold labels here, so none is blanked and the template has
                    // five headings.
                    itemText1.setText("\uD83D\uDECD\uFE0F购买渠道");itemText2.setText("\uD83C\uDF1F推荐指数");itemText3.setText("\uD83C\uDFF7\uFE0F品牌型号");itemText4.setText("\uD83D\uDCA1功能作用");itemText5.setText("\u2618\uFE0F种草理由");
                    example = "\uD83D\uDECD\uFE0F购买渠道:\n" +
                            "\n" +
                            "\uD83C\uDF1F推荐指数:\n" +
                            "\n" +
                            "\uD83C\uDFF7\uFE0F品牌型号:\n" +
                            "\n" +
                            "\uD83D\uDCA1功能作用:\n" +
                            "\n" +
                            "\u2618\uFE0F种草理由:\n" +
                            "\n";
                    break;
                case 4:
                    titleView.setBackgroundResource(R.drawable.bg_note_top_corner_4dp_5);
                    titleView.setText("养花养绿植");
                    itemText1.setText("\uD83C\uDF32种植经验");itemText2.setText("\uD83D\uDD27好用工具");itemText3.setText("\uD83D\uDCF7记录成长");itemText4.setText("");itemText5.setText("");
                    example = "\uD83C\uDF32种植经验:\n" +
                            "\n" +
                            "\uD83D\uDD27好用工具:\n" +
                            "\n" +
                            "\uD83D\uDCF7记录成长:\n" +
                            "\n";
                    break;
                case 5:
                    titleView.setBackgroundResource(R.drawable.bg_note_top_corner_4dp_6);
                    titleView.setText("开火下厨");
                    itemText1.setText("\uD83C\uDF45食材准备");itemText2.setText("\uD83E\uDD63制作过程");itemText3.setText("\uD83E\uDD58下厨神器");itemText4.setText("\uD83C\uDF72晒晒成品");itemText5.setText("");
                    example = "\uD83C\uDF45食材准备:\n" +
                            "\n" +
                            "\uD83E\uDD63制作过程:\n" +
                            "\n" +
                            "\uD83E\uDD58下厨神器:\n" +
                            "\n" +
                            "\uD83C\uDF72晒晒成品:\n" +
                            "\n";
                    break;
            }
            // Tagging comes after the switch so every path writes a tag, even one with no match,
            // and replaces the template a recycled holder carried.
            setExampleTag(itemText1, example);
            setExampleTag(itemText2, example);
            setExampleTag(itemText3, example);
            setExampleTag(itemText4, example);
            setExampleTag(itemText5, example);
        }
    }
}
