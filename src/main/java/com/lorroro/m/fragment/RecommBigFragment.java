/*
 * Shows one recommended photo, a RowsInfo passed as the "info" argument, with its author, area,
 * clickable description, campaign label and like, favorite and comment counters. onActivityCreated
 * caches the host activity and then calls onCreateBody, which reads the argument and binds every
 * view through itemView. Clicks go through one shared listener that either navigates or posts a
 * like or unlike request on the app-wide Volley queue; the response callbacks update mData and the
 * counter text in place. The screenshot observer reports an event only while both
 * isCurrentFragment (set from setUserVisibleHint) and isShowActivity (set between onResume and
 * onPause) are true.
 */
package com.lorroro.m.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.IBaseActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook.ChooseIdeaBookActivity;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.lorroro.m.ui.view.SearchTag;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.base.permission.ScreenshotDetector;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RecommBigFragment extends RxFragment implements IBaseActivity {
    /**
     * Mirrors the last setUserVisibleHint value, which says whether this fragment is the page the
     * user is looking at.
     */
    boolean isCurrentFragment;
    /**
     * True only between onResume and onPause, so it is false while another activity covers this
     * one.
     */
    boolean isShowActivity;
    /**
     * Host activity captured in onActivityCreated; DialogUtil and MTextUtils receive it, so it is
     * null before that point.
     */
    private Activity mContext;
    private RequestQueue mQueue;
    /**
     * Set in onCreateBody from the arguments; every click branch and the screenshot observer read
     * it, and the like and favorite callbacks change its flags and counters directly.
     */
    private RowsInfo mData;

    /**
     * Returning true consumes the long press, so the description does not also get a click after
     * the dialog opens.
     */
    View.OnLongClickListener LongClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            DialogUtil.showLongClickDialog(mContext, (TextView) v);
            return true;
        }
    };

    /**
     * One listener serves every clickable view and dispatches on the view id; navigation calls
     * pass this class's simple name as the source.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Avatar and name share a branch, so both open the author's user center.
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouteNavigator.toUserCenter(mData.user_info.uid, RecommBigFragment.class.getSimpleName(), null, null, null);
                    break;
                case R.id.iv_photo:
                    RouteNavigator.toPhotoDetailById(mData.id, null, false, RecommBigFragment.class.getSimpleName(), null);
                    break;
                // Without a token the user is sent to login. With one, is_liked picks the
                // endpoint: 1 gives cancel_like and any other value gives like. actionPraise later
                // checks that URL to decide which way to move the count.
                case R.id.tv_collect_num: {

                    if (JApplication.hhz_token == null) {
                        RouteNavigator.toRegisterAndLogin();
                    } else {
                        String url = "";
                        if (mData.photo_info.is_liked == 1) {
                            url = Constant.URL_MAIN + "Interaction/cancel_like";
                        } else {
                            url = Constant.URL_MAIN + "Interaction/like";
                        }
                        actionPraise(mData.id, url, (TextView) v, "feature");
                    }

                }
                break;
                // Adding to an ideabook also needs a token; it passes the first image's URL and
                // the remark, so image_list must not be empty.
                case R.id.tv_private_num: {
                    if (JApplication.hhz_token == null) {
                        RouteNavigator.toRegisterAndLogin();
                    } else {
                        ChooseIdeaBookActivity.LaunchChooseIdeaBookActivity(getActivity(), mData.photo_info.image_list.get(0).pic_url, mData.photo_info.remark,
                                mData.id, "feature", null);
                    }
                }
                break;

                case R.id.tv_comm_num:
                    RouteNavigator.toPhotoDetailById(mData.id, null, false, RecommBigFragment.class.getSimpleName(), null);
                    break;
                // Nothing happens when share_info is null; otherwise the shared object is given
                // the context, a type and the photo id before the board opens.
                case R.id.tv_share_num:
                    if (mData.share_info != null) {
                        mData.share_info.context = getActivity();
                        mData.share_info.type = "photo_stat";
                        mData.share_info.value = mData.id;
                        ShareChangeableUtil.showShareBoard(mData.share_info, false);
                    }
                    break;
                // The row is read back from the tag that itemView set on this view, rather than
                // from mData.
                case R.id.tvActivityName:
                    InjoyActivity info = ((RowsInfo) v.getTag(R.id.tag_item)).activity;
                    InjoyTabActivity.LaunchActivity(v.getContext(), info);
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(contentViewID(), container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Detection starts before onActivityCreated has set mData. That is harmless because
        // isShowActivity only turns true in onResume, which comes after mData is set.
        super.onViewCreated(view, savedInstanceState);
        // Report screenshots taken while this page is visible
        ScreenshotDetector.detect((AppCompatActivity) getActivity()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<String>bindToLifecycle()).
                subscribe(new DisposableObserver<String>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and once the stream has failed, later
                        // screenshots are not reported.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String path) {
                        // A screenshot counts only when the page is both the visible pager item
                        // and in a resumed activity; the observer runs on the main thread and
                        // bindToLifecycle disposes it with the fragment.
                        if (isCurrentFragment && isShowActivity) {
                            HashMap<String, String> param = new HashMap<String, String>();
                            param.put("uid", mData.user_info.uid);
                            param.put("photo_id", mData.id);
                            param.put("viewController", RecommBigFragment.class.getSimpleName());
                            param.put("type", "normal");
                            AnalysisUtil.clickStatic("screenShot", "1", param);
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come first, because itemView, reached through onCreateBody, passes mContext to
        // DialogUtil and MTextUtils.
        mContext = getActivity();

        initView();
        initListener();
        onCreateBody();
    }

    @Override
    public int contentViewID() {
        return R.layout.item_flip_photo;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void onCreateBody() {
        // The shared queue is used by actionPraise and actionPrivate.
        mQueue = JApplication.getInstance().getRequestQueue();
        // The arguments must hold a RowsInfo under "info", since itemView dereferences it at once.
        mData = getArguments().getParcelable("info");

        itemView(getView());

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("photo_id", mData.id);
        // One impression event is logged per bind, keyed by the photo id.
        AnalysisUtil.clickStatic("todaybest-showpic", "1", param);
    }

    /**
     * Binds every view to mData and attaches the listeners. The picture is the first of
     * photo_info.image_list, which must not be empty.
     */
    public View itemView(View view) {

        SimpleDraweeView iv_u_icon = (SimpleDraweeView) view.findViewById(R.id.iv_u_icon);
        SimpleDraweeView iv_photo = (SimpleDraweeView) view.findViewById(R.id.iv_photo);
        SearchTag iv_tag = (SearchTag) view.findViewById(R.id.tag);


        TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
        TextView tv_u_area = (TextView) view.findViewById(R.id.tv_u_area);
        TextView tv_photo_describe = (TextView) view.findViewById(R.id.tv_photo_describe);

        TextView tv_collect_num = (TextView) view.findViewById(R.id.tv_collect_num);
        TextView tv_private_num = (TextView) view.findViewById(R.id.tv_private_num);
        TextView tv_share_num = (TextView) view.findViewById(R.id.tv_share_num);
        TextView tv_comm_num = (TextView) view.findViewById(R.id.tv_comm_num);
        TextView tvActivityName = (TextView) view.findViewById(R.id.tvActivityName);

        // Every clickable view shares the same listener, which tells them apart by id.
        tv_collect_num.setOnClickListener(listener);
        tv_private_num.setOnClickListener(listener);
        tv_comm_num.setOnClickListener(listener);
        tv_share_num.setOnClickListener(listener);
        iv_photo.setOnClickListener(listener);
        iv_u_icon.setOnClickListener(listener);
        tv_u_name.setOnClickListener(listener);
        tvActivityName.setOnClickListener(listener);

        tv_photo_describe.setOnLongClickListener(LongClick);

        DensityUtil.fitViewForDisplayPart(iv_photo, 1, 1, 1);

        iv_u_icon.setImageURI(Uri.parse(mData.user_info.avatar));
        iv_photo.setImageURI(Uri.parse(mData.photo_info.image_list.get(0).pic_url));
        // The original-size URL is kept as the plain tag, while the preview URL is the one
        // displayed.
        iv_photo.setTag(mData.photo_info.image_list.get(0).ori_pic_url);

        // Stored under tag_item so the shared listener can recover the row when the campaign label
        // is tapped.
        tvActivityName.setTag(R.id.tag_item, mData);
        // The initial liked and favorited states come from the 0/1 flags; the counts are drawn at
        // the end of this method.
        DialogUtil.initPraiseWhite(mContext, mData.photo_info.is_liked, tv_collect_num);
        DialogUtil.initPrivateWhite(mContext, mData.photo_info.is_favorited, tv_private_num);

        tv_u_name.setText(mData.user_info.nick);
        DialogUtil.initUserSign(tv_u_name, mData.user_info.type);

        tv_u_area.setText(AreaUtil.getArea(mData.user_info.area));

        tv_photo_describe.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = MTextUtils.addClickablePart(mContext, mData.photo_info.remark);

        // The label shows only when activity_id is non-null. If NetRequestUtil reports the
        // campaign as still collecting, a fixed prefix goes before the title. mData.activity
        // itself must be non-null.
        if (mData.activity.activity_id != null) {
            boolean isDoing = NetRequestUtil.isActivityCollect(mData.activity.activity_id);
            tvActivityName.setVisibility(View.VISIBLE);
            if (isDoing) {
                tvActivityName.setText("正在征集 | " + mData.activity.title);
            } else {
                tvActivityName.setText(mData.activity.title);
            }
        } else {
            tvActivityName.setVisibility(View.GONE);
        }

        // The tag view is visible only for a non-empty remark_tags list, and that list must not be
        // null.
        if (mData.photo_info.remark_tags.size() != 0) {
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
        // The movement method was set earlier, so the clickable spans built by addClickablePart
        // respond to taps.
        tv_photo_describe.setText(ssb, TextView.BufferType.SPANNABLE);

        DialogUtil.initPraise(mData.counter.like, tv_collect_num);
        DialogUtil.initPrivate(mData.counter.favorite, tv_private_num);
        DialogUtil.initComment(mData.counter.comments, tv_comm_num);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Posts obj_type "1", obj_id and act_from, passed to FastJsonRequest as its headers map. On
     * code 1 the direction comes from the URL. For example, a count of 5 on cancel_like sets
     * is_liked to 0, lowers the count to 4 and redraws the icon and label. Other codes show a
     * toast unless msg contains "m:", and network errors are only logged.
     */
    void actionPraise(String obj_id, final String url, final TextView tv, String act_from) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("obj_type", "1");
        headers.put("obj_id", obj_id);
        headers.put("act_from", act_from);

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, url, BaseEntity.class, headers, new Response.Listener<BaseEntity>() {

            @Override
            public void onResponse(BaseEntity response) {
                if (response.code == 1) {
                    if (url.contains("cancel_like")) {
                        DialogUtil.initPraiseWhite(mContext, 0, tv);
                        mData.photo_info.is_liked = 0;
                        mData.counter.like--;
                    } else {
                        DialogUtil.initPraiseWhite(mContext, 1, tv);
                        mData.photo_info.is_liked = 1;
                        mData.counter.like++;
                    }
                    DialogUtil.initPraise(mData.counter.like, tv);
                } else {
                    // msg is read without a null check on every non-success code.
                    if (!response.msg.contains("m:"))
                        ToastUtil.show(getActivity(), "失败！");
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                arg0.printStackTrace();
            }
        });
        // Volley delivers both callbacks on the main thread, so they can touch tv and mData
        // directly.
        mQueue.add(fastJson);
    }

    /**
     * Works like actionPraise for favorites: the caller supplies obj_type, no act_from is sent,
     * and a URL containing cancel_favorite clears is_favorited and lowers the favorite count by
     * one.
     */
    void actionPrivate(String obj_id, String obj_type, final String url, final TextView tv) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("obj_type", obj_type);
        headers.put("obj_id", obj_id);

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, url, BaseEntity.class, headers, new Response.Listener<BaseEntity>() {

            @Override
            public void onResponse(BaseEntity response) {
                if (response.code == 1) {

                    if (url.contains("cancel_favorite")) {
                        DialogUtil.initPrivateWhite(mContext, 0, tv);
                        mData.photo_info.is_favorited = 0;
                        mData.counter.favorite--;
                    } else {
                        DialogUtil.initPrivateWhite(mContext, 1, tv);
                        mData.photo_info.is_favorited = 1;
                        mData.counter.favorite++;
                    }

                    DialogUtil.initPrivate(mData.counter.favorite, tv);

                } else {
                    if (!response.msg.contains("m:"))
                        ToastUtil.show(getActivity(), "失败！");
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                arg0.printStackTrace();
            }
        });
        mQueue.add(fastJson);
    }

    @Override
    public void addActivity(Activity activity) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager adapters call this when the page changes; it is the only place isCurrentFragment
        // changes.
        if (isVisibleToUser) {
            isCurrentFragment = true;
        } else {
            isCurrentFragment = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowActivity = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowActivity = false;
    }
}
