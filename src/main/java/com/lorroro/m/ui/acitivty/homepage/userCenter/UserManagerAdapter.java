/*
 * RecyclerView adapter that renders a list of UserLabelInfo as a grid of icon, title and count
 * cells, with no header or footer holders. Each bound cell stores its title and count as view
 * tags. The click listener set up once in LabelHolder reads those tags back and opens the screen
 * matching the title, passing the count along. Positions past the end of the list are drawn as
 * blank, disabled cells, and divider views are shown or hidden by position.
 */
package com.lorroro.m.ui.acitivty.homepage.userCenter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.article.ArticleActivity;
import com.lorroro.m.ui.acitivty.collection.CollectionActivity;
import com.lorroro.m.ui.acitivty.example.favoriteList.FavoriteListActivity;
import com.lorroro.m.ui.acitivty.example.userAnswer.UserAnswerActivity;
import com.lorroro.m.ui.acitivty.example.userFollow.UserFollowActivity;
import com.lorroro.m.ui.acitivty.ideabook.IdeaBookActivity;
import com.lorroro.m.ui.acitivty.photo.PhotoActivity;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class UserManagerAdapter extends BaseMultipleItemAdapter {

    private List<UserLabelInfo> labelInfos;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it null.
     */
    private HZUserInfo userInfo;


    public UserManagerAdapter(Context context, List<UserLabelInfo> lables, HZUserInfo userInfo) {
        super(context);
        labelInfos = lables;
        this.userInfo = userInfo;
    }

    public UserManagerAdapter(Context context, List<UserLabelInfo> lables) {
        super(context);
        labelInfos = lables;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup viewGroup) {
        // No header holder is created; the bottom view below likewise returns null, so only
        // content cells are built here.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup viewGroup, int viewType) {
        return new LabelHolder(inflater.inflate(R.layout.adapter_label, viewGroup, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero items, but onBindViewHolder reads labelInfos.size() directly,
        // so binding requires a non-null list.
        return labelInfos == null ? 0 : labelInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LabelHolder) {
            // Positions at or beyond the list size, e.g. position 6 with six labels, fall to the
            // else branch and become blank cells.
            if (position < labelInfos.size()) {
                holder.itemView.setEnabled(true);
                UserLabelInfo labelInfo = labelInfos.get(position);

                // Title and count are kept as tags so the single listener created in LabelHolder
                // reads the current item's values after the holder is recycled and rebound.
                holder.itemView.setTag(R.id.iv_tag, labelInfo.title);
                holder.itemView.setTag(R.id.vh_iv_back, labelInfo.num);
                ((LabelHolder) holder).ivIcon.setBackgroundResource(labelInfo.pic);
                ((LabelHolder) holder).tvName.setText(labelInfo.title);
                ((LabelHolder) holder).tvNum.setText(labelInfo.num);

                ((LabelHolder) holder).ivIcon.setVisibility(View.VISIBLE);
                ((LabelHolder) holder).tvNum.setVisibility(View.VISIBLE);
                ((LabelHolder) holder).tvName.setVisibility(View.VISIBLE);
            } else {
                // A disabled view does not deliver clicks, so blank cells launch nothing.
                holder.itemView.setEnabled(false);
                ((LabelHolder) holder).ivIcon.setVisibility(View.GONE);
                ((LabelHolder) holder).tvNum.setVisibility(View.GONE);
                ((LabelHolder) holder).tvName.setVisibility(View.GONE);
            }
            // Even positions (0, 2, 4, ...) show the height divider; odd ones use INVISIBLE so the
            // divider still takes up space and cells stay aligned.
            if (position % 2 == 0 || position == 0) {
                ((LabelHolder) holder).viewHeight.setVisibility(View.VISIBLE);
            } else {
                ((LabelHolder) holder).viewHeight.setVisibility(View.INVISIBLE);
            }
            // Only the first slot past the real labels hides the width divider; with seven labels
            // that is position 7.
            if (position == labelInfos.size()) {
                ((LabelHolder) holder).viewWidth.setVisibility(View.INVISIBLE);
            } else {
                ((LabelHolder) holder).viewWidth.setVisibility(View.VISIBLE);
            }
        }
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.view_height)
        View viewHeight;
        @BindView(R.id.view_width)
        View viewWidth;

        public LabelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One listener per holder, created at construction; it relies on the tags written in
            // onBindViewHolder rather than on a captured position.
            itemView.setOnClickListener(v -> {
                String title = (String) itemView.getTag(R.id.iv_tag);
                String count = (String) itemView.getTag(R.id.vh_iv_back);

                Log.d("labeltrace", "标题" + title);
                Log.d("labeltrace", "count" + count);
                // Cases must match the titles produced by TitleUtils.getInfo exactly; an unmatched
                // title does nothing. Both article titles open ArticleActivity and differ only in
                // the boolean passed.
                switch (title) {
                    case "图片":
                        PhotoActivity.LanuchPhotoActivity(v.getContext(), count);
                        break;
                    case "文章":
                        ArticleActivity.LaunchArticleActivity(v.getContext(), count, false);
                        break;
                    case "草稿箱":
                        ArticleActivity.LaunchArticleActivity(v.getContext(), count, true);
                        break;
                    case "灵感集":
                        IdeaBookActivity.LanuchIdeaBookActivity(v.getContext(), count);
                        break;
                    case "收藏的文章":
                        CollectionActivity.LanuchCollectionActivity(v.getContext(), count);
                        break;
                    case "关注的话题":
                        // Integer.parseInt needs count to be numeric; counts built by
                        // TitleUtils.getList already passed Integer.valueOf, so those strings
                        // parse here too. The last three cases also pass the token and uid held on
                        // JApplication.
                        UserFollowActivity.LaunchUserFollowActivity(v.getContext(), JApplication.hhz_token, JApplication.uid, Integer.parseInt(count));
                        break;
                    case "回答":
                        UserAnswerActivity.LaunchUserAnswerActivity(v.getContext(), JApplication.hhz_token, JApplication.uid, Integer.parseInt(count));
                        break;
                    case "收藏的回答":
                        FavoriteListActivity.LaunchFavoriteListActivity(v.getContext(), JApplication.hhz_token, JApplication.uid, "4", Integer.parseInt(count));
                        break;
                }
            });
        }
    }


}
