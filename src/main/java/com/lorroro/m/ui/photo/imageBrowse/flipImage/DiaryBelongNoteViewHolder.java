/*
 * Binds one diary entry into a row: an avatar image, a title built from the nickname, and a line
 * with the diary count and house type. The click listener is set once in the constructor. Each
 * bind stores diary_info on the row under R.id.tag_item, so the listener can read which diary was
 * tapped from the clicked view.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.entity.UserDiaryListInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterDiaryBelongNoteBinding;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

public class DiaryBelongNoteViewHolder extends RecyclerView.ViewHolder {

    AdapterDiaryBelongNoteBinding binding;

    public DiaryBelongNoteViewHolder(AdapterDiaryBelongNoteBinding binding, View.OnClickListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.rlItem.setOnClickListener(clickListener);
    }

    public void bindData(HZUserInfo userInfo, UserDiaryListInfo item) {
        // A null item or diary_info leaves the row as the previous binding left it, since recycled
        // rows are not cleared.
        if (item != null && item.diary_info != null) {
            AnalysisReporter.reportViewClick(item.statSign ,binding.rlItem);
            binding.rlItem.setTag(R.id.tag_item, item.diary_info);

            // An empty avatar or nick on the diary falls back to the shared user's, so userInfo
            // must be non-null in that case.
            final String avatar = TextUtils.isEmpty(item.diary_info.avatar) ? userInfo.avatar : item.diary_info.avatar;
            final String nickName = TextUtils.isEmpty(item.diary_info.nick) ? userInfo.nick : item.diary_info.nick;

            BaseHhzImageLoader.loadImage(binding.ivUser, avatar);

            String title = nickName + "的" + "装修日记";
            // With diary_count 5 and no house type this gives "5篇日记 ". With a house type, " | "
            // and the type follow after that trailing space.
            String desc = item.diary_info.diary_count + "篇日记 " + (TextUtils.isEmpty(item.diary_info.house_type) ? "" : " | " + item.diary_info.house_type);

            binding.tvTitle.setText(title);
            binding.tvDesc.setText(desc);
        }
    }
}
