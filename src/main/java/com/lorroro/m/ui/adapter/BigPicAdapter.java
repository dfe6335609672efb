/*
 * Feeds a RecyclerView with photo rows from a caller-supplied list of RowsInfo, plus one footer
 * row and no header. onBindViewHolder copies each row's photo, author, time, counters and activity
 * into a PictureViewHolder. It also stores the row, or parts of it, as tags on the views, and the
 * holder's handlers read those tags back rather than asking for an adapter position. The like and
 * follow actions post a Volley request; on a success code they update the on-screen control and,
 * for likes, the tagged RowsInfo. mContext is set whenever a content holder is created, and both
 * binding and the request callbacks read it.
 */
package com.lorroro.m.ui.adapter;

import com.lorroro.m.base.BaseMultipleItemAdapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.LoginActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.BitmapUtils;
import com.lorroro.m.ui.acitivty.flipImage.FlipImageActivity;
import com.lorroro.m.ui.acitivty.flipImage.PhotoDetailsActivity;
import com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook.ChooseIdeaBookActivity;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.ui.view.LabelTextView;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

/**
 * Builds on BaseMultipleItemAdapter, which supplies the inflater and footerCount used below.
 */
public class BigPicAdapter extends BaseMultipleItemAdapter {

    /**
     * Assigned from the parent in onCreateContentView, so it stays null until the first photo
     * holder is created. The dialog and request code in PictureViewHolder also use it.
     */
    private Context mContext;
    /**
     * Holds the caller's list object itself, not a copy. The item count, binding and each holder
     * read it directly.
     */
    private List<RowsInfo> list;
    /**
     * One application-wide Volley queue, taken from JApplication and used by every request that
     * the holders send.
     */
    private RequestQueue mQueue;

    public BigPicAdapter(Context context, List<RowsInfo> pictureInfos) {
        super(context);
        list = pictureInfos;
        // One footer slot, which onCreateBottomView fills with view_footer.
        footerCount = 1;
        mQueue = JApplication.getInstance().getRequestQueue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Overwritten on each creation with the RecyclerView's context, the same context the
        // holders' dialogs and toasts use.
        mContext = parent.getContext();
        // Every holder receives the same list reference, so its item tap can look up the row by
        // the stored position.
        return new PictureViewHolder(inflater.inflate(R.layout.item_index_dynamic_new, parent, false), list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(
                inflater.inflate(R.layout.view_footer,
                        parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Counts only the photo rows; the footer is not included.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder falls through untouched; only photo rows are bound.
        if (holder instanceof PictureViewHolder) {
            RowsInfo info = list.get(position);
            // The item click listener in PictureViewHolder reads this tag and casts it to int, so
            // it must be set before the row can be tapped.
            holder.itemView.setTag(R.id.vh_iv_back, position);

            ((PictureViewHolder) holder).ivAttention.setVisibility(View.GONE);

            // Width and height are read from the photo URL by BitmapUtils and passed to
            // fitViewForDisplayPart, which sizes ivPhoto before the image loads.
            int oldwidth = BitmapUtils.getWidth(info.photo_info.new_pic_url);

            int oldHeight = BitmapUtils.getHeight(info.photo_info.new_pic_url);


            if ((oldHeight / oldwidth) > 1) {
                DensityUtil.fitViewForDisplayPart(((PictureViewHolder) holder).ivPhoto, oldwidth, oldHeight, 1);
                ((PictureViewHolder) holder).ivPhoto.setImageURI(Uri.parse(info.photo_info.new_pic_url));
            } else {
                DensityUtil.fitViewForDisplayPart(((PictureViewHolder) holder).ivPhoto, oldwidth, oldHeight, 1);
                ((PictureViewHolder) holder).ivPhoto.setImageURI(Uri.parse(info.photo_info.new_pic_url));
            }


            ((PictureViewHolder) holder).ivPhoto.setImageURI(Uri.parse(info.photo_info.new_pic_url));

            if (info.user_info != null) {
                ((PictureViewHolder) holder).tvUName.setText(info.user_info.nick);
                ((PictureViewHolder) holder).ivUIcon.setImageURI(Uri.parse(info.user_info.avatar));
            }

            ((PictureViewHolder) holder).tvUArea.setText(TimeUtils.formatRelativeTime(info.photo_info.addtime) + " 发布");
            // The like and favorite controls are first set from the row's is_liked and
            // is_favorited flags; the count overloads further down then set the numbers.
            DialogUtil.initPraise(mContext, info.photo_info.is_liked, ((PictureViewHolder) holder).tvCollectNum);
            DialogUtil.initPrivate(mContext, info.photo_info.is_favorited, ((PictureViewHolder) holder).tvPrivateNum);

            ((PictureViewHolder) holder).tvPhotoDescribe.setMovementMethod(LinkMovementMethod.getInstance());
            // MTextUtils turns the remark into a spannable with clickable parts. The
            // LinkMovementMethod set just above is what lets those spans respond to touches.
            SpannableStringBuilder ssb = MTextUtils.addClickablePart(mContext, info.photo_info.remark);


            // A row counts as part of an activity when activity_id is non-null. isActivityCollect
            // then decides whether the label gets the collecting prefix before the title.
            if (info.activity.activity_id != null) {
                boolean isDoing = NetRequestUtil.isActivityCollect(info.activity.activity_id);
                ((PictureViewHolder) holder).tvActivityName.setVisibility(View.VISIBLE);
                if (isDoing) {
                    ((PictureViewHolder) holder).tvActivityName.setText("正在征集" + " | " + info.activity.title);
                } else {
                    ((PictureViewHolder) holder).tvActivityName.setText(info.activity.title);
                }
            } else {
                ((PictureViewHolder) holder).tvActivityName.setVisibility(View.GONE);
            }

            // The remark is kept as tag so the spannable text is only set for the matching item
            ((PictureViewHolder) holder).tvPhotoDescribe.setText("");
            ((PictureViewHolder) holder).tvPhotoDescribe.setTag(info.photo_info.remark);
            if (((PictureViewHolder) holder).tvPhotoDescribe.getTag() != null && ((PictureViewHolder) holder).tvPhotoDescribe.getTag().equals(info.photo_info.remark)) {
                ((PictureViewHolder) holder).tvPhotoDescribe.setText(ssb, TextView.BufferType.SPANNABLE);
            }


            // User type "1" and type "2" select one of two badge icons; any other type, or a
            // missing user_info, hides the badge.
            if (info.user_info != null && info.user_info.type.equals("1")) {
                ((PictureViewHolder) holder).ivType.setVisibility(View.VISIBLE);
                ((PictureViewHolder) holder).ivType.setBackgroundResource(R.mipmap.icon_brand_pro);
            } else if (info.user_info != null && info.user_info.type.equals("2")) {
                ((PictureViewHolder) holder).ivType.setVisibility(View.VISIBLE);
                ((PictureViewHolder) holder).ivType.setBackgroundResource(R.mipmap.icon_designer_pro);
            } else {
                ((PictureViewHolder) holder).ivType.setVisibility(View.GONE);
            }

            // The counters come from info.counter. The tags set next carry data to the handlers:
            // R.id.iv_tag holds the whole RowsInfo on the counter, name, avatar and attention
            // views, while ivPhoto keeps the original picture URL, row id and author uid under
            // separate keys.
            DialogUtil.initPraise(info.counter.like, ((PictureViewHolder) holder).tvCollectNum);
            DialogUtil.initPrivate(info.counter.favorite, ((PictureViewHolder) holder).tvPrivateNum);
            DialogUtil.initShare(info.counter.share, ((PictureViewHolder) holder).tvShareNum);
            DialogUtil.initComment(info.counter.comment, ((PictureViewHolder) holder).tvCommNum);

            ((PictureViewHolder) holder).tvCollectNum.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).tvPrivateNum.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).tvShareNum.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).ivAttention.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).tvCommNum.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).tvCommNum.setTag(R.id.vh_iv_back, position);
            ((PictureViewHolder) holder).tvUName.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).ivUIcon.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).ivPhoto.setTag(R.id.vh_iv_back, info.photo_info.ori_pic_url);
            ((PictureViewHolder) holder).ivPhoto.setTag(R.id.iv_tag, info.id);
            ((PictureViewHolder) holder).ivPhoto.setTag(R.id.tag_userinfo, info.user_info == null ? null : info.user_info.uid);

            ((PictureViewHolder) holder).tvActivityName.setTag(R.id.tag_item, info);

        }
    }


    /**
     * The footer holder has no bound fields, but ButterKnife.bind is still called on it.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {

    }


    /**
     * This is a non-static inner class, so its handlers can use the enclosing adapter's mContext
     * and mQueue.
     */
    class PictureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_u_icon)
        SimpleDraweeView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.iv_photo)
        SimpleDraweeView ivPhoto;
        @BindView(R.id.tv_photo_type)
        TextView tvPhotoType;
        @BindView(R.id.tv_photo_describe)
        LabelTextView tvPhotoDescribe;
        @BindView(R.id.tv_collect_num)
        TextView tvCollectNum;
        @BindView(R.id.tv_private_num)
        TextView tvPrivateNum;
        @BindView(R.id.tv_comm_num)
        TextView tvCommNum;
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;
        @BindView(R.id.lin_bott)
        LinearLayout linBott;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;
        /**
         * This is the same list object as the adapter's list; the item tap reads its row from it
         * by index.
         */
        List<RowsInfo> list;

        /**
         * Binding runs in the constructor, so every bound field and every handler is in place
         * before onBindViewHolder first fills the holder.
         */
        PictureViewHolder(View view, List<RowsInfo> list) {
            super(view);
            this.list = list;
            ButterKnife.bind(this, view);

            // Tapping the whole item hands the full list to JApplication and opens
            // FlipImageActivity at this row, with the author's uid in act_params.
            view.setOnClickListener(v -> {
                JApplication.getInstance().setPhotoList(list);
                // The index comes from the vh_iv_back tag set at bind time; for example, the third
                // row carries 2 and reads list.get(2).
                int position = (int) view.getTag(R.id.vh_iv_back);
                String act_params = "uid=" + list.get(position).user_info.uid;
                FlipImageActivity.LaunchFilpImageActivity(view.getContext(), position, "tag_my_photo", "leftright-userBig", act_params);
            });

            // This listener is set by hand rather than through @OnClick. It reads the row from the
            // tag_item tag written at bind time and opens that row's activity screen.
            tvActivityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InjoyActivity info = ((RowsInfo) v.getTag(R.id.tag_item)).activity;
                    InjoyTabActivity.LaunchActivity(v.getContext(), info);
                }
            });


        }

        /**
         * A single handler serves seven views. Each case reads its row from the R.id.iv_tag tag,
         * so it acts on whichever row was last bound to this holder.
         */
        @OnClick({R.id.iv_u_icon, R.id.tv_u_name, R.id.iv_attention, R.id.tv_collect_num, R.id.tv_private_num, R.id.tv_comm_num, R.id.tv_share_num})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_u_icon:
                // The avatar and the name both open the author's user center.
                case R.id.tv_u_name:
                    UserCenterActivity.LaunchUserCenterActivity(mContext, ((RowsInfo) view.getTag(R.id.iv_tag)).user_info.uid);
                    break;
                case R.id.iv_attention:
                    Logger.t(mContext.getClass().getSimpleName()).e("uid " + ((RowsInfo) view.getTag(R.id.iv_tag)).user_info.uid);
                    // is_follow equal to 1 means the author is already followed, so a confirmation
                    // dialog comes before cancel_follow; any other value sends follow at once.
                    if (((RowsInfo) view.getTag(R.id.iv_tag)).user_info.is_follow == 1) {
                        showDialog(((RowsInfo) view.getTag(R.id.iv_tag)).user_info.uid, (ImageView) view);
                    } else {
                        actionAttention(((RowsInfo) view.getTag(R.id.iv_tag)).user_info.uid, Constant.URL_MAIN + "Interaction/follow", (ImageView) view);
                    }
                    break;
                case R.id.tv_collect_num:
                    // With no token the user is sent to login, and the break skips the like
                    // request.
                    if(JApplication.hhz_token == null){
                        LoginActivity.LaunchActivity(view.getContext());
                        break;
                    }
                    RowsInfo rowsInfo = ((RowsInfo) view.getTag(R.id.iv_tag));
                    String url;
                    // The like acts as a toggle: a liked photo gets cancel_like and any other gets
                    // like. actionPraise later infers the direction from this URL.
                    if (rowsInfo.photo_info.is_liked == 1) {
                        url = Constant.URL_MAIN + "Interaction/cancel_like";
                    } else {
                        url = Constant.URL_MAIN + "Interaction/like";
                    }
                    actionPraise(rowsInfo, rowsInfo.id, url, (TextView) view, "leftright-userBig", "uid=" + rowsInfo.user_info.uid);
                    break;
                case R.id.tv_private_num:
                    // The same login check as for likes guards the favorite action.
                    if(JApplication.hhz_token == null){
                        LoginActivity.LaunchActivity(view.getContext());
                        break;
                    }
                    RowsInfo rowsInfo1 = ((RowsInfo) view.getTag(R.id.iv_tag));

                    // The favorite action opens ChooseIdeaBookActivity with the picture URL,
                    // remark, row id, a source label and the author's uid.
                    ChooseIdeaBookActivity.LaunchChooseIdeaBookActivity(view.getContext(), rowsInfo1.photo_info.pic_url, rowsInfo1.photo_info.remark, rowsInfo1.id, "userBig", "uid=" + rowsInfo1.user_info.uid);
                    break;
                case R.id.tv_comm_num:
                    // Tapping the comment count opens the photo details screen with the whole row.
                    PhotoDetailsActivity.LaunchPhotoDetailsActivity(view.getContext(), (RowsInfo) view.getTag(R.id.iv_tag));
                    break;
                case R.id.tv_share_num:
                    // Sharing happens only when share_info is present. Its context, type and value
                    // are filled in on the row's own object before the board opens.
                    if (((RowsInfo) view.getTag(R.id.iv_tag)).share_info != null) {
                        ((RowsInfo) view.getTag(R.id.iv_tag)).share_info.context = mContext;
                        ((RowsInfo) view.getTag(R.id.iv_tag)).share_info.type = "photo_stat";
                        ((RowsInfo) view.getTag(R.id.iv_tag)).share_info.value = ((RowsInfo) view.getTag(R.id.iv_tag)).id;
                        ShareChangeableUtil.showShareBoard(((RowsInfo) view.getTag(R.id.iv_tag)).share_info, false);
                    }
                    break;
            }
        }

        @OnLongClick(R.id.tv_photo_describe)
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no click is fired after it.
            DialogUtil.showLongClickDialog(v.getContext(), (TextView) v);
            return true;
        }

        /**
         * Posts the like or unlike and mirrors a success locally. On code 1 it reads the direction
         * from the URL and updates is_liked, counter.like and both views. For example, with 5
         * likes and is_liked 0, the like URL sets is_liked to 1 and redraws 6; cancel_like sets it
         * to 0 and redraws 4.
         */
        void actionPraise(RowsInfo rowsInfo, String obj_id, String url, TextView tv, String act_from, String act_params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("obj_type", "1");
            headers.put("obj_id", obj_id);
            headers.put("act_from", act_from);
            headers.put("act_params", act_params);
            FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST,
                    url, BaseEntity.class,
                    headers,
                    new Response.Listener<BaseEntity>() {
                        @Override
                        public void onResponse(BaseEntity response) {
                            if (response.code == 1) {
                                if (url.contains("cancel_like")) {
                                    DialogUtil.initPraise(mContext, 0, tv);
                                    rowsInfo.photo_info.is_liked = 0;
                                    rowsInfo.counter.like--;
                                } else {
                                    DialogUtil.initPraise(mContext, 1, tv);
                                    rowsInfo.photo_info.is_liked = 1;
                                    rowsInfo.counter.like++;
                                }
                                DialogUtil.initPraise(rowsInfo.counter.like, tv);
                            } else if (!response.msg.contains("m:")) {
                                ToastUtil.show(tv.getContext(), "失败！");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
            // The request joins the shared queue; Volley delivers the listener callbacks on the
            // main thread, which is why they can touch views.
            mQueue.add(fastJson);
        }

        /**
         * Works like actionPraise for favorites. The caller supplies obj_type, and the direction
         * comes from whether the URL contains cancel_favorite, which decides how is_favorited and
         * counter.favorite change.
         */
        void actionPrivate(RowsInfo rowsInfo, String obj_id, String obj_type, String url, TextView tv) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("obj_type", obj_type);
            headers.put("obj_id", obj_id);
            FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST,
                    url, BaseEntity.class,
                    headers,
                    new Response.Listener<BaseEntity>() {
                        @Override
                        public void onResponse(BaseEntity response) {
                            if (response.code == 1) {
                                if (url.contains("cancel_favorite")) {
                                    DialogUtil.initPrivate(mContext, 0, tv);
                                    rowsInfo.photo_info.is_favorited = 0;
                                    rowsInfo.counter.favorite--;
                                } else {
                                    DialogUtil.initPrivate(mContext, 1, tv);
                                    rowsInfo.photo_info.is_favorited = 1;
                                    rowsInfo.counter.favorite++;
                                }
                                DialogUtil.initPrivate(rowsInfo.counter.favorite, tv);
                            } else if (!response.msg.contains("m:")) {
                                ToastUtil.show(tv.getContext(), "失败！");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
            mQueue.add(fastJson);
        }

        /**
         * Follows or unfollows follow_uid, choosing the direction by whether url contains
         * cancel_follow. On success it redraws iv and records the change in JApplication with the
         * matching FollowFrom value.
         */
        void actionAttention(String follow_uid, String url, ImageView iv) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("befollowed_uid", follow_uid);
            FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST,
                    url, BaseEntity.class,
                    headers,
                    new Response.Listener<BaseEntity>() {
                        @Override
                        public void onResponse(BaseEntity response) {
                            if (response.code == 1) {
                                if (url.contains("cancel_follow")) {
                                    DialogUtil.initAttention(0, iv);
                                    JApplication.getInstance().addFollowUserId(follow_uid, UserOperationViewModel.FollowFrom.unfollow);
                                } else {
                                    DialogUtil.initAttention(1, iv);
                                    JApplication.getInstance().addFollowUserId(follow_uid, UserOperationViewModel.FollowFrom.follow_from_other);
                                }
                            } else if (!response.msg.contains("m:")) {
                                ToastUtil.show(iv.getContext(), "失败！");
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
            mQueue.add(fastJson);
        }

        /**
         * Builds the unfollow confirmation dialog: tv_one closes it and sends cancel_follow for
         * uid, while tv_two only closes it. It reads the adapter's mContext, so a content holder
         * must already have been created.
         */
        private void showDialog(String uid, ImageView iv) {
            final View v = View.inflate(BigPicAdapter.this.mContext, R.layout.dialog_fonfirm_title, null);
            final Dialog dialog = DialogUtil.getDialog(BigPicAdapter.this.mContext, v);
            TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
            TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
            tv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    actionAttention(uid, Constant.URL_MAIN + "Interaction/cancel_follow", iv);
                }
            });

            tv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();

        }
    }
}
