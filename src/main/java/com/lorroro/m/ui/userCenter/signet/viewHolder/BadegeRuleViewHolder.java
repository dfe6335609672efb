/*
 * Shows one badge rule as a question-and-answer row: create inflates the row and bind copies the
 * rule's title and content into the two text views.
 */
package com.lorroro.m.ui.userCenter.signet.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BadgeInfo;
import com.lorroro.m.R;

public class BadegeRuleViewHolder extends RecyclerView.ViewHolder {
    TextView tvAnswer;
    TextView tvQuestion;

    public BadegeRuleViewHolder(View itemView) {
        super(itemView);
        tvQuestion = itemView.findViewById(R.id.tvQuestion);
        tvAnswer = itemView.findViewById(R.id.tvAnswer);
    }

    public static BadegeRuleViewHolder create(ViewGroup viewGroup){
        // Passing the parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_badge_list_rule, viewGroup, false);
        return new BadegeRuleViewHolder(view);
    }
    public void bind(BadgeInfo.BadgeRule rule){
        tvQuestion.setText(rule.title);
        tvAnswer.setText(rule.content);
    }

}
