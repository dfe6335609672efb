/*
 * Lists users in a RecyclerView so that one of them can be chosen for linking. Each row shows the
 * avatar, the name with the keyword colored, and a link label. That label reads as already linked
 * on the row whose uid matches associationUser. No header or footer holders are created, so a list
 * position is used directly as the adapter position. The keyword and the association user come
 * from the five-argument constructor, and the keyword can later be replaced with setKeyword.
 */
package com.lorroro.m.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class SearchDesginerMatchAdapter extends BaseMultipleItemAdapter {
    private OnClickListener clickListener;
    private String keyword;
    private ArrayList<HZUserInfo> userList;
    private HZUserInfo associationUser;

    public SearchDesginerMatchAdapter(Context context,
                                      ArrayList<HZUserInfo> relaSearch,
                                      OnClickListener onClickSearchListener) {
        super(context);
        this.userList = relaSearch;
        this.clickListener = onClickSearchListener;
    }

    public SearchDesginerMatchAdapter(Context context,
                                      ArrayList<HZUserInfo> relaSearch,
                                      OnClickListener onClickSearchListener, HZUserInfo associationUser, String keyword) {
        super(context);
        this.userList = relaSearch;
        this.clickListener = onClickSearchListener;
        this.associationUser = associationUser;
        this.keyword = keyword;
    }

    @Override
    public int getDataCount() {
        // A null user list counts as empty, so no rows are shown.
        return userList != null ? userList.size() : 0;
    }

    static class DesignerViewHolder extends RecyclerView.ViewHolder {
        HhzImageView avatarView;
        UserNameTextView nameView;
        TextView linkView;

        DesignerViewHolder(View view, OnClickListener onClickSearchListener) {
            super(view);
            avatarView = view.findViewById(R.id.iv_u_icon);
            nameView = view.findViewById(R.id.tv_u_name);
            linkView = view.findViewById(R.id.iv_link);
            itemView.setOnClickListener(onClickSearchListener);
        }

        /**
         * The row tag holds the whole user object, so the click listener can tell which user was
         * picked.
         */
        private void bindUser(HZUserInfo userInfo, HZUserInfo associationUser, String keyword) {
            itemView.setTag(R.id.tag_item, userInfo);
            // Users are matched by uid, so a different object for the same user still counts as
            // linked. With a null associationUser, every row shows the plain link label.
            if (associationUser != null && TextUtils.equals(userInfo.uid, associationUser.uid)) {
                linkView.setText("已关联");
            }else{
                linkView.setText("关联");
            }
            // setUser has to run before highlighting, because the highlight reads the shown name
            // back from this view.
            nameView.setUser(userInfo, false);
            if (!StringUtils.isEmpty(keyword)) {
                if (userInfo.nick.contains(keyword)) {//如果包含的话，把相关字体变色。
                    String displayedName = nameView.getTextView().getText().toString();
                    // The contains check above is case-sensitive on nick, but the index is found
                    // without regard to case in the shown text. For example, with nick "Anna Lee"
                    // and keyword "Lee", the index is 5 and characters 5 to 7 are colored.
                    int index = displayedName.toLowerCase().indexOf(keyword.toLowerCase());
                    SpannableString builder = new SpannableString(nameView.getTextView().getText());
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2DB7B5")), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    nameView.getTextView().setText(builder);
                }
            }
            BaseHhzImageLoader.loadImage(avatarView, userInfo.avatar);
            // Binding changes the user object in the list, so after a row is shown, its user
            // carries type "2" when a click handler reads it.
            userInfo.type = "2";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new DesignerViewHolder(inflater.inflate(R.layout.item_link_designer, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    /**
     * Position is used as the list index with no offset, because this adapter creates no header
     * holder. The cast holds because onCreateDataViewHolder builds only DesignerViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DesignerViewHolder) holder).bindUser(userList.get(position), associationUser, keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public HZUserInfo getAssociationUser() {
        return associationUser;
    }

    public String getKeyword() {
        return keyword;
    }
}
