/*
 * Renders a comment as one line made of a nickname prefix followed by the comment text, with only
 * the prefix colored black through a span. The prefix takes one of three forms, depending on
 * whether reply info is present and on the comment's parentid.
 */
package com.lorroro.m.ui.viewHolder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CommentInfo;
import com.lorroro.m.R;

public class ItemSimpleCommentViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RelativeLayout typeLayout;
    public TextView commentView;
    public RelativeLayout commentLayout;

    /**
     * Only commentView is written by bindComment, while the other three views are public for
     * callers to use.
     */
    public ItemSimpleCommentViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.tv_title);
        this.typeLayout = itemView.findViewById(R.id.llType);
        this.commentView = itemView.findViewById(R.id.tv_comment);
        this.commentLayout = itemView.findViewById(R.id.rl_comment);

    }

    public void bindComment(CommentInfo c) {
        if(c.replay_info != null){
            StringBuffer comment = new StringBuffer();
            String content = c.comment.content;
            // For a commenter "A" replying to "B", the prefix is "A  回复  B：", which is 9 chars, so
            // the span below covers indexes 0 to 9 and the content after it keeps the default
            // color.
            String prefix = c.user_info.nick + "  " + "回复"
                    + "  " + c.replay_info.user_info.nick + "：";
            comment.append(prefix);
            comment.append(content);
            SpannableString spanString = new SpannableString(comment);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#000000"));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text inserted at either
            // end.
            spanString.setSpan(span1, 0, prefix.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            commentView.setText(spanString);
        }else{
            StringBuffer comment = new StringBuffer();
            String prefix;
            // A parentid of "0" gets the plain "nick：" prefix. Any other value, including null,
            // gets the reply marker with no target nickname.
            if(TextUtils.equals(c.comment.parentid,"0")){
                prefix = c.user_info.nick +"：";
            }else{
                prefix = c.user_info.nick + " " + "回复" + " ：";
            }
            String content = c.comment.content;
            comment.append(prefix);
            comment.append(content);
            SpannableString spanString = new SpannableString(comment);
            // NORMAL applies no bold or italic. The prefix is set apart only by the black color
            // below.
            StyleSpan span = new StyleSpan(Typeface.NORMAL);
            spanString.setSpan(span, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#000000"));
            spanString.setSpan(span1, 0, prefix.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            commentView.setText(spanString);
        }
    }
}
