/*
 * One swipeable row for an answer draft. The constructor finds the views and wires the row and its
 * edit and delete buttons. Each button first reports the click to the analytics agent and closes
 * the swipe layout, then passes the same view on to the adapter's listener. bind parses the
 * Document's JSON into a NoteDocument and shows its relative update time, remark and topic title.
 * It also tags all three clickable views with the Document and position, so the shared listeners
 * can tell which row fired.
 */
package com.lorroro.m.ui.homepage.me.draft;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.emoji.SpanTextExtensionsKt;
import com.lorroro.m.R;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.sqLite.entity.NoteDocument;
import com.lorroro.mobile.utils.RichTextSpans;
import com.lorroro.mobile.utils.TimeUtils;

public class DraftAnswerViewHolder extends RecyclerView.ViewHolder {
    private ImageView btnDeleteDraft;
    private ImageView btnEditDraft;
    private SimpleDraweeSpanTextView tvContent;
    private TextView tvTime;
    private TextView tvTitle;
    private LinearLayout llDraftAnswer;
    private SwipeLayout swlArticleOrDraft;

    public DraftAnswerViewHolder(View itemView, View.OnClickListener onEditDraftListener, View.OnClickListener onDeleteDraftListener, View.OnClickListener onDraftItemClickListener) {
        super(itemView);
        bindViews(itemView);
        // The row's own click goes straight to the listener, with no swipe close and no analytics
        // call.
        this.llDraftAnswer.setOnClickListener(onDraftItemClickListener);

        btnDeleteDraft.setOnClickListener(view -> {
            onDeleteClick(onDeleteDraftListener, view);
        });
        btnEditDraft.setOnClickListener(view -> {
            onEditClick(onEditDraftListener, view);
        });

    }

    private void bindViews(View itemView) {
        swlArticleOrDraft = itemView.findViewById(R.id.swlArticleOrDraft);
        llDraftAnswer = itemView.findViewById(R.id.llDraftAnswer);
        btnEditDraft = itemView.findViewById(R.id.iv_edit);
        btnDeleteDraft = itemView.findViewById(R.id.iv_delete);
        tvTime = itemView.findViewById(R.id.tvEditTime);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvContent = itemView.findViewById(R.id.tvContent);
    }

    private void onDeleteClick(View.OnClickListener onDeleteDraftListener, View v) {
        VdsAgent.lambdaOnClick(v);
        // Closing before forwarding leaves the row closed, whatever the listener then does to the
        // list.
        swlArticleOrDraft.close(true);
        onDeleteDraftListener.onClick(v);
    }

    private void onEditClick(View.OnClickListener onEditDraftListener, View v) {
        VdsAgent.lambdaOnClick(v);
        swlArticleOrDraft.close(true);
        onEditDraftListener.onClick(v);
    }

    public void bind(Document d, int position) {
        // Throws if the stored JSON cannot be parsed. A NoteDocument without photoInfo or topic
        // would throw NullPointerException at the reads below.
        NoteDocument noteDocument = GsonFactory.getSingletonGson().fromJson(d.getDocument(), NoteDocument.class);
        String time = TimeUtils.formatRelativeTimeLong(d.getUpdateTime());
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(time).append("");

        RichTextSpans.setColorResSpan(tvTime.getContext(), tvTime, spanBuilder, (time + "").indexOf(""), (time + "").indexOf("") + "".length(), R.color.publish_failed_color);

        SpanTextExtensionsKt.setEmojiText(tvContent, noteDocument.photoInfo.remark);
        tvTitle.setText(noteDocument.photoInfo.topic.title);

        // Tags are rewritten on every bind because recycled holders serve other rows. Listeners
        // read tag_item and tag_position back from the clicked view.
        llDraftAnswer.setTag(R.id.tag_item, d);
        llDraftAnswer.setTag(R.id.tag_position, position);

        btnDeleteDraft.setTag(R.id.tag_item, d);
        btnDeleteDraft.setTag(R.id.tag_position, position);

        btnEditDraft.setTag(R.id.tag_item, d);
        btnEditDraft.setTag(R.id.tag_position, position);
    }

}
