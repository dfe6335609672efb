/*
 * One swipeable row for a photo or video note draft. The constructor wires the row click straight
 * to its listener. Edit and delete go through methods that log the click and close the swipe
 * layout before forwarding. bind parses the Document's JSON into a NoteDocument and picks a
 * thumbnail and play badge. It shows the title, or else the remark, and tags each clickable view
 * with the Document, position and note type.
 */
package com.lorroro.m.ui.homepage.me.draft;

import android.text.TextUtils;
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
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class DraftPhotoViewHolder extends RecyclerView.ViewHolder {
    private ImageView btnEditDraft;
    private ImageView btnDeleteDraft;
    private ImageView ivPlay;
    private HhzImageView ivPhoto;
    private LinearLayout llDraftPhoto;
    private SimpleDraweeSpanTextView tvContent;
    private TextView tvTime;
    private SwipeLayout swlArticleOrDraft;

    public DraftPhotoViewHolder(View itemView, View.OnClickListener onEditDraftListener, View.OnClickListener onDeleteDraftListener, View.OnClickListener onDraftItemClickListener) {
        super(itemView);
        bindViews(itemView);
        llDraftPhoto.setOnClickListener(onDraftItemClickListener);

        btnDeleteDraft.setOnClickListener(view -> {
            onDeleteClick(onDeleteDraftListener, view);
        });
        btnEditDraft.setOnClickListener(view -> {
            onEditClick(onEditDraftListener, view);
        });

    }

    private void bindViews(View itemView) {
        swlArticleOrDraft = itemView.findViewById(R.id.swlArticleOrDraft);
        llDraftPhoto = itemView.findViewById(R.id.llDraftPhoto);
        btnEditDraft = itemView.findViewById(R.id.iv_edit);
        btnDeleteDraft = itemView.findViewById(R.id.iv_delete);
        tvTime = itemView.findViewById(R.id.tvEditTime);
        ivPhoto = itemView.findViewById(R.id.ivPhoto);
        tvContent = itemView.findViewById(R.id.tvContent);
        ivPlay = itemView.findViewById(R.id.ivPlay);
    }

    private void onDeleteClick(View.OnClickListener onDeleteDraftListener, View v) {
        VdsAgent.lambdaOnClick(v);
        swlArticleOrDraft.close(true);
        onDeleteDraftListener.onClick(v);
    }

    private void onEditClick(View.OnClickListener onEditDraftListener, View v) {
        VdsAgent.lambdaOnClick(v);
        swlArticleOrDraft.close(true);
        onEditDraftListener.onClick(v);
    }

    public void bind(Document d, int position) {
        // Parses the stored JSON with the shared Gson. photoInfo and uploadNotePicInfos are read
        // below without null checks.
        NoteDocument noteDocument = GsonFactory.getSingletonGson().fromJson(d.getDocument(), NoteDocument.class);
        tvTime.setText(TimeUtils.formatRelativeTimeLong(d.getUpdateTime()));
        // A video draft needs video_info for a thumbnail. With a local video, a non-empty
        // cover_url wins; otherwise a frame is loaded from the local file path. Without a local
        // video, the remote pic_url is used when present. The play badge shows in each of these
        // cases.
        if (noteDocument.draftIsVideo() && noteDocument.photoInfo.video_info != null) {
            if (noteDocument.photoInfo.video_info.localVideo != null) {
                if (!TextUtils.isEmpty(noteDocument.photoInfo.cover_url)) {
                    BaseHhzImageLoader.loadImage(ivPhoto, noteDocument.photoInfo.cover_url);
                } else {
                    BaseHhzImageLoader.loadImageWithCache(ivPhoto, noteDocument.photoInfo.video_info.localVideo.getPath(), false);
                }
                ivPlay.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(noteDocument.photoInfo.video_info.pic_url)) {
                BaseHhzImageLoader.loadImage(ivPhoto, noteDocument.photoInfo.video_info.pic_url);
                ivPlay.setVisibility(View.VISIBLE);
            }
        } else {
            // A photo draft uses its first picture. A non-empty pic_id selects the uploaded
            // pic_url; otherwise the local cropped file at corpPath is loaded. The play badge is
            // hidden.
            if (noteDocument.uploadNotePicInfos.size() > 0) {
                if (!TextUtils.isEmpty(noteDocument.uploadNotePicInfos.get(0).pic_id)) {
                    BaseHhzImageLoader.loadImage(ivPhoto, noteDocument.uploadNotePicInfos.get(0).pic_url);
                } else {
                    BaseHhzImageLoader.loadImageWithCache(ivPhoto, noteDocument.uploadNotePicInfos.get(0).picFileInfo.corpPath, false);
                }
                ivPlay.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(noteDocument.photoInfo.title)) {
            SpanTextExtensionsKt.setEmojiText(tvContent, noteDocument.photoInfo.title);
        } else {
            // Every Ψ character is stripped from the remark before display, and remark must be
            // non-null here.
            String plainRemark = noteDocument.photoInfo.remark.replaceAll("Ψ", "");
            SpanTextExtensionsKt.setEmojiText(tvContent, plainRemark);
        }

        llDraftPhoto.setTag(R.id.tag_item, d);
        llDraftPhoto.setTag(R.id.tag_position, position);
        // Unlike the answer row, the note type is also tagged, so listeners can read it from the
        // clicked view without parsing the JSON again.
        llDraftPhoto.setTag(R.id.tag_type, noteDocument.type);

        btnDeleteDraft.setTag(R.id.tag_item, d);
        btnDeleteDraft.setTag(R.id.tag_position, position);
        btnDeleteDraft.setTag(R.id.tag_type, noteDocument.type);

        btnEditDraft.setTag(R.id.tag_item, d);
        btnEditDraft.setTag(R.id.tag_position, position);
        btnEditDraft.setTag(R.id.tag_type, noteDocument.type);
    }

}
