/*
 * Renders designer search results as a RecyclerView of content rows plus an optional footer,
 * relying on the base adapter's header and footer counts. The designer list is shared by reference
 * with the caller, so the caller's additions and clears show up once it notifies the adapter. Each
 * content row stores its HZUserInfo and position as view tags, which the caller's click listeners
 * read back. The bind button is throttled to one click per second. The footer row shows a tip
 * containing a tappable user link.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.mobile.utils.RichTextSpans;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BindDesignerAdapter extends BaseMultipleItemAdapter  {
    /**
     * Held by reference, not copied. The fragment mutates this same list and then calls
     * notifyDataSetChanged.
     */
    private List<HZUserInfo> designers;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener bindClickListener;
    /**
     * Search text used to highlight the matching part of each nickname. It is set before each
     * search request.
     */
    private String keyword;
  BindDesignerAdapter(Context context, List<HZUserInfo> designers, FromAnalysisInfo fromAnalysisInfo, View.OnClickListener itemClickListener, View.OnClickListener bindClickListener) {
    super(context);
      this.designers=designers;
      this.itemClickListener = itemClickListener;
      this.bindClickListener = bindClickListener;
  }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
  public int getContentItemCount() {
    // Counts content rows only; header and footer rows come from the base adapter's counts.
    return designers.size();
  }

  @Override
  public int getItemViewType(int position) {
      return super.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
    // The footer reuses the row click listener for its whole item view.
    return new BottomViewHolder(inflater.inflate(R.layout.layout_recycleview_bottom, parent, false), itemClickListener);
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  @Override
  public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
    return new BindDesignerViewHolder(inflater.inflate(R.layout.item_bind_designer, parent, false), itemClickListener, bindClickListener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof BindDesignerViewHolder) {
        // adapter positions include the header rows
        ((BindDesignerViewHolder) holder).bind(designers.get(position - headerCount), position - headerCount, keyword);
    }
  }

  public static class BindDesignerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    UserNameTextView tvName;
    @BindView(R.id.tv_bind_designer)
    TextView tvBindDesigner;
    @BindView(R.id.tv_no_bind)
    TextView tvNoBind;
    @BindView(R.id.iv_avatar)
    HhzImageView ivAvatar;

    BindDesignerViewHolder(final View itemView, View.OnClickListener itemClickListener, View.OnClickListener bindClickListener) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(itemClickListener);
      // throttleFirst passes the first tap and drops further taps within one second, so a double
      // tap sends a single bind request. The listener receives the button view so it can read the
      // tags set in bind.
      RxView.clicks(tvBindDesigner).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> bindClickListener.onClick(tvBindDesigner));
      tvName.setTextColor(tvName.getResources().getColor(R.color.base_color_333333));
    }

      void bind(HZUserInfo userInfo, int position, String keyword) {

          // Tags let the shared listeners find the row's user and position without holding a
          // reference to the adapter.
          itemView.setTag(R.id.tag_user, userInfo);

          tvBindDesigner.setTag(R.id.tag_user, userInfo);
          tvBindDesigner.setTag(R.id.tag_position, position);
          tvName.setUser(userInfo, false);
          SpannableStringBuilder sp = new SpannableStringBuilder(userInfo.nick);
          // Colours the first occurrence of the keyword in the nickname. For example, nick
          // "designA" with keyword "sign" gives span indices 2 to 6.
          RichTextSpans.setColorResSpan(tvName.getContext(), tvName.getTextView(), sp, userInfo.nick.indexOf(keyword), userInfo.nick.indexOf(keyword) + keyword.length(),R.color.base_color_14adff);
          tvName.setText(sp);
          BaseHhzImageLoader.loadImage(ivAvatar, userInfo.avatar);
          // is_bind 0 shows a selected bind button, and 1 shows the button unselected with its
          // other label. Any other value hides the button and shows the not-bindable text instead.
          switch (userInfo.is_bind) {
              case 0:
                  tvBindDesigner.setText("绑定");
                  tvBindDesigner.setSelected(true);
                  tvBindDesigner.setVisibility(View.VISIBLE);
                  tvNoBind.setVisibility(View.GONE);
                  break;
              case 1:
                  tvBindDesigner.setText("已绑定");
                  tvBindDesigner.setSelected(false);
                  tvBindDesigner.setVisibility(View.VISIBLE);
                  tvNoBind.setVisibility(View.GONE);
                  break;
              default:
                  tvBindDesigner.setVisibility(View.GONE);
                  tvNoBind.setVisibility(View.VISIBLE);
                  tvNoBind.setText("不可绑定");
                  break;
          }

      }
  }

  public static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tip)
        TextView tvTip;

        BottomViewHolder(View itemView, View.OnClickListener
                listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(listener);
            setupTip();
        }

        /**
         * Builds a stub user holding only a uid and a nick, to pass to the user click span on the
         * tip text.
         */
        void setupTip() {
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = "10001";
            userInfo.nick = "@设计师小助手";
            String preified_text = tvTip.getContext().getString(R.string.tip_notfind_desinger_uid);
            SpannableStringBuilder sp = new SpannableStringBuilder(preified_text);
            RichTextSpans.setUserClickSpan(sp, userInfo, tvTip.getContext().getResources().getColor(R.color.base_color_14adff), null);

            // LinkMovementMethod is needed for the clickable span in the tip to receive taps.
            tvTip.setMovementMethod(LinkMovementMethod.getInstance());
            tvTip.setText(sp);
        }
    }
}
