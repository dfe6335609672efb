/*
 * Shows one article in detail: its header with author, cover and house facts, a list of its
 * photos, and a footer with Q&A, the author's follow button, share buttons and comments. The
 * article id comes from a view-intent URI or from an extra. A Volley POST fetches the article and
 * a Retrofit/Rx call fetches the comments; the two run independently. The article response stores
 * mData and fills the header, the photo adapter and the footer, and every later click handler
 * reads mData. Preview mode hides the interactive parts, and each click handler checks isPreview
 * first, so clicks do nothing in that mode.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.adapter.ArticleDetailsAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ArticleDetailsEntity;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.entity.HotNewCommmentInfo;
import com.lorroro.m.ui.acitivty.PublicCommentActivity;
import com.lorroro.m.ui.acitivty.publishArticle.EditHouseInfoActivity;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.m.ui.utils.PriceUtils;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewHolder.CommentHolder;
import com.lorroro.m.ui.viewModel.DeleteArticleViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.TimeUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener for the author avatar, the counters and the overflow icon, and
 * onClick dispatches on the view id.
 */
public class ArticleDetailsActivity extends BaseActivity implements View.OnClickListener {

    private final Context                                                                                                                               mContext = this;
    /**
     * Fallback article id, used only when the launching intent carries no id.
     */
    private       String                                                                                                                                article_id = "000006r010000981";
    private       RequestQueue                                                                                                                          mQueue;
    private       LayoutInflater mInflater;
    public        List<CommentInfo>                                                                                                                 comments = new ArrayList<CommentInfo>();
    private       ArticleDetailsAdapter mAdapter;

    /**
     * Flat list of every picture across all photo groups; it backs ArticleDetailsAdapter and is
     * cleared and rebuilt on each successful load.
     */
    private final List<ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo> photoListData = new ArrayList<ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo>();
    private       ListView                  listView;
    private       SwipeRefreshLayout        swipeLayout;
    private       HHZLoadingView            loadingView;
    /**
     * Stays null until the first article response with code 1. Several click handlers test it
     * before use.
     */
    private       ArticleDetailsEntity.ArticleDetails mData;

    private TextView      tv_private;
    private TextView      tv_comm;
    private TextView      tv_share;
    private ImageView     vh_iv_right;
    /**
     * The header and footer are inflated once in onCreateBody and reused on every refresh; the
     * fill methods only rewrite their children.
     */
    private LinearLayout  headerView;
    private LinearLayout  footView;
    /**
     * Set from the footer in initFootUserInfo so that the follow-success subscriber can redraw the
     * icon.
     */
    private ImageView     iv_attention;
    private LinearLayout  lin_comment;

    /**
     * Sent to the detail endpoint as my_home; it is "0" unless the intent has an "is_my" extra.
     */
    private String   isMy;

    private static final String PARAM_ARTICLEID   = "article_id";
    private static final String PARAM_IS_CAN_EDIT = "canEdit";
    private static final String PARAM_IS_PREVIEW  = "isPreview";

    private UserOperationViewModel   userOperationViewModel;
    private DeleteArticleViewModel deleteArticleViewModel;

    /**
     * Request code for the edit screen; onActivityResult reloads the article when that screen
     * returns RESULT_OK.
     */
    private static final int REQUEST_EDIT_ARTICLE = 0x00;

    private boolean canEdit;
    private boolean isPreview;

    /**
     * Records the caller's simple class name under "pre_page". An empty or null id is not put in
     * the intent, so the default id is used.
     */
    public static void LaunchActivity(Context context, String article_id) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        if (!TextUtils.isEmpty(article_id)) {
            intent.putExtra(PARAM_ARTICLEID, article_id);
        }
        context.startActivity(intent);
    }

    /**
     * Same as LaunchActivity, but it also sets canEdit, which gives the author the edit and delete
     * entries in the overflow menu.
     */
    public static void LaunchActivityCanEdit(Context context,String article_id){
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        if (!TextUtils.isEmpty(article_id)) {
            intent.putExtra(PARAM_ARTICLEID, article_id);
        }
        intent.putExtra(PARAM_IS_CAN_EDIT, true);
        context.startActivity(intent);
    }

    /**
     * isPreview is read once in onCreateBody and then gates every click handler in this class.
     */
    public static void LaunchActivity(Context context, boolean isPreview, String article_id) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        if (!TextUtils.isEmpty(article_id)) {
            intent.putExtra(PARAM_ARTICLEID, article_id);
        }
        intent.putExtra(PARAM_IS_PREVIEW, isPreview);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    }

    @Override
    public int contentViewID() {
        return R.layout.activity_article_details;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.vh_tv_title)).setText("");
		// The overflow icon starts visible. It is hidden later in preview mode, or when the viewer
		// is the author and canEdit is false.
		vh_iv_right=(ImageView)findViewById(R.id.vh_iv_right);
        vh_iv_right.setVisibility(View.VISIBLE);
        tv_private = (TextView) findViewById(R.id.tv_private);
        tv_comm = (TextView) findViewById(R.id.tv_comm);
        tv_share = (TextView) findViewById(R.id.tv_share);

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // Pull-to-refresh calls onRefresh below, which repeats both requests.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.main_blue_color);

        listView = (ListView) findViewById(R.id.listview);
        listView.setDivider(null);

        loadingView = (HHZLoadingView) findViewById(R.id.loadingView);

    }

    @Override
    public void initListener() {
		vh_iv_right.setOnClickListener(this);
        // Tapping the title bar scrolls the list back to its first row; this does nothing in
        // preview.
        findViewById(R.id.rela_head).setOnClickListener(v -> {
            if (!isPreview) {
                listView.setSelectionFromTop(0, 0);
            }
        });
    }

    @Override
    public void onCreateBody() {
        // The header and footer are inflated with no parent so that they can be added to the
        // ListView later as a header and a footer.
        mQueue = JApplication.getInstance().getRequestQueue();
        mInflater = LayoutInflater.from(mContext);
        headerView = (LinearLayout) mInflater.inflate(R.layout.item_articles_details_head, null);
        footView = (LinearLayout) mInflater.inflate(R.layout.item_comm_sum, null);

        lin_comment = (LinearLayout) footView
                .findViewById(R.id.lin_comment);

        // Stores the screen size in JApplication's static fields before any content is bound.
        initDisplayMetrics();

        Intent intent = getIntent();
        String action = intent.getAction();
        // For a view intent, the id is the "article_id" query parameter of the data URI. If the
        // URI lacks that parameter, getQueryParameter returns null and that null replaces the
        // default id.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                article_id = uri.getQueryParameter(PARAM_ARTICLEID);
            }
        } else {
            if (intent.hasExtra(PARAM_ARTICLEID)) {
                article_id = intent.getStringExtra(PARAM_ARTICLEID);
            }
        }
        if (intent.hasExtra("is_my")) {
            isMy = intent.getStringExtra("is_my");
        } else {
            isMy = "0";
        }

        isPreview = intent.getBooleanExtra(PARAM_IS_PREVIEW, false);

        canEdit = intent.getBooleanExtra(PARAM_IS_CAN_EDIT,false);

        // The article request ends the loading view, whether it succeeds or fails; the comment
        // request never touches it.
        loadingView.showLoading();

        // The article and comment requests run in parallel with no ordering between them. The
        // comment rows read mData only when clicked.
        request(article_id, isMy);

        reqFootComment(JApplication.hhz_token, article_id);

        // The view models are created here, before any footer click can call followPhotoUser or
        // deleteArticle.
        bindViewModel();

        initPreview(isPreview);

        NetRequestUtil.addPageStatic(intent, this);
    }

    /**
     * In preview, the overflow icon is removed and lin_base is pushed 48dp down with MATCH_PARENT
     * params (-1, -1). The footer's statement, author block, share title, share board and
     * more-comments row are hidden, along with the bottom action bar.
     */
    private void initPreview(boolean isPreview) {
        if (isPreview) {
            this.vh_iv_right.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            int marTop = DensityUtil.dip2px(this, 48);
            params.setMargins(0, marTop, 0, 0);
            LinearLayout lin_base = (LinearLayout) findViewById(R.id.lin_base);
            lin_base.setLayoutParams(params);

            this.footView.findViewById(R.id.tv_statement_content)
                    .setVisibility(View.GONE);
            this.footView.findViewById(R.id.base_user_info).setVisibility(
                    View.GONE);
            this.findViewById(R.id.lin_article_bottom).setVisibility(
                    View.GONE);

            this.footView.findViewById(R.id.tv_share_title).setVisibility(
                    View.GONE);
            this.footView.findViewById(R.id.lin_share_board).setVisibility(
                    View.GONE);

            TextView see_more_comm = (TextView) footView
                    .findViewById(R.id.see_more_comm);
            // Hiding the parent of see_more_comm hides the whole row, not just the text.
            View v = (View) see_more_comm.getParent();
            v.setVisibility(View.GONE);
        }
    }

    private void bindViewModel() {
        userOperationViewModel = new UserOperationViewModel();
        deleteArticleViewModel = new DeleteArticleViewModel();

        // Errors from both view models go through one handler. ReLoginUtils.LaunchLogin gets the
        // first chance at each one, and the message is toasted only when it returns false.
        Observable.merge(userOperationViewModel.toastExceptionObs
                        , deleteArticleViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, this)) {
                        ToastUtil.show(this, exc.getMessage());
                    }
                });

        // After a successful follow, the local user_info is marked as followed, the icon is
        // redrawn and the followed uid (data.second) is recorded app-wide.
        userOperationViewModel.followPhotoUserObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>((Pair data) -> {
                    mData.user_info.is_follow = 1;
                    DialogUtil.initArticleAttent(iv_attention, false, 1);
                    JApplication.getInstance().addFollowUserId((String) data.second, UserOperationViewModel.FollowFrom.follow_from_feed);
                }, CustomErrorAction.recordError(throwable -> userOperationViewModel.toastExceptionObs.onNext(throwable))));

        // A successful delete shows a toast and closes the screen.
        deleteArticleViewModel.deleteArticleObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>((ApiModel data) -> {
                    ToastUtil.show(this,"删除文章成功");
                    finish();
                }, CustomErrorAction.recordError(throwable -> deleteArticleViewModel.toastExceptionObs.onNext(throwable))));
    }

    /**
     * 评论
     * */

    private void reqFootComment(String token, String obj_id){

        Observable<ApiModel<HotNewCommmentInfo>>  httpObs = RetrofitFactory.createFastJsonClass(Api.Article.class)
                .getFootComment(token,obj_id)
                .subscribeOn(Schedulers.newThread());

        httpObs.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(this::initFootComment, (Throwable e) -> {
                    if (!ReLoginUtils.LaunchLogin(e, this)) {
                        if (e instanceof HttpInit.HHZNetWorkException) {
                            ToastUtil.show(context, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Joins the hot comments and then the new comments into one list; hotNum marks where the new
     * ones begin. A section label is shown on row 0, and again on row hotNum. Example: 2 hot and 3
     * new gives rows 0 to 4, with the hot label on row 0 and the new label on row 2. With no hot
     * comments hotNum is 0, so only row 0 gets a label, the new one, because the i == 0 branch is
     * checked first.
     */
    private void initFootComment(ApiModel<HotNewCommmentInfo> response){

        ArrayList<CommentInfo> comments = new ArrayList<>();
        int hotNum = 0;

        if(response.data.hot_comments!= null && response.data.hot_comments.size()>0){
            hotNum = response.data.hot_comments.size();
            comments.addAll(response.data.hot_comments);
        }

        if(response.data.new_comments!=null && response.data.new_comments.size()>0) {
            comments.addAll(response.data.new_comments);
        }

        // The old rows are cleared so that a refresh does not stack a second copy of the comments.
        lin_comment.removeAllViews();
        for (int i = 0; i < comments.size(); i++) {
            View view = mInflater.inflate(R.layout.item_image_details_comm, null, false);
            // Tapping any comment opens the comment page for the whole article; this reads mData,
            // which only the article request sets.
            CommentHolder holder = new CommentHolder(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isPreview) {
                        Intent intent = new Intent(v.getContext(),
                                PublicCommentActivity.class);
                        intent.putExtra("mainId", mData.article_id);
                        intent.putExtra("fromType", "article_id");
                        intent.putExtra("uid", mData.user_info.uid);
                        intent.putExtra("isComm",true);
                        startActivity(intent);
                    }
                }
            }, null, null, null);
            if(i == 0){
                holder.llType.setVisibility(View.VISIBLE);
                if(hotNum > 0){

                    holder.tvType.setText("热门评论");
                }else{

                    holder.tvType.setText("最新评论");
                }

            }else if(i == hotNum){
                holder.llType.setVisibility(View.VISIBLE);
                holder.tvType.setText("最新评论");
            }else{
                holder.llType.setVisibility(View.GONE);
            }
            holder.setCommentInfo(comments.get(i));
            lin_comment.addView(view);
        }
    }

    /**
     * Flattens show_photo_info groups into photoListData and copies each group's name and a_p_id
     * onto every picture in it. Example: group A with 2 pictures and group B with 1 gives 3
     * entries, and the first two carry A's name and id. A new adapter is built on every call.
     */
    private void initSpaceShowView() {
        this.photoListData.clear();
        List<ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto> show_photo_info
                = mData.article_info.show_photo_info;
        for (int i = 0; i < show_photo_info.size(); i++) {
            ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto articleDetailsPhoto
                    = show_photo_info.get(i);
            for (int j = 0; j < articleDetailsPhoto.show_pics.size(); j++) {
                ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo articleDetailsPhotoInfo
                        = articleDetailsPhoto.show_pics
                        .get(j);
                articleDetailsPhotoInfo.name = articleDetailsPhoto.name;
                articleDetailsPhotoInfo.a_p_id = articleDetailsPhoto.a_p_id;
                this.photoListData.add(articleDetailsPhotoInfo);
            }

        }
        // The count checks make sure the header and footer are added only once across refreshes;
        // both are added before setAdapter, as older ListView versions require.
        if (listView.getHeaderViewsCount() == 0) {
            listView.addHeaderView(headerView, null, false);
        }
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footView, null, false);
        }
        mAdapter = new ArticleDetailsAdapter(this.mContext,
                this.photoListData, isPreview);
        listView.setAdapter(mAdapter);
    }



    /**
     * Hooks up the bottom counters and labels them. The more-comments row is hidden when there are
     * fewer than 4 comments; for example, 3 hides it and 4 keeps it.
     */
    private void initHeadInfo() {

        tv_private.setOnClickListener(this);
        tv_comm.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        if(mData.counter.comment<4){
            TextView see_more_comm = (TextView) footView
                    .findViewById(R.id.see_more_comm);
            View v = (View) see_more_comm.getParent();
            v.setVisibility(View.GONE);
        }

        // A zero count shows the text label instead of the number, and the same applies to shares
        // below.
        if (mData.counter.comment > 0) {
            tv_comm.setText(String.valueOf(mData.counter.comment));
        } else {
            tv_comm.setText("评论");
        }
        if (mData.counter.share > 0) {
            tv_share.setText(String.valueOf(mData.counter.share));
        } else {
            tv_share.setText("分享");
        }


        initArticlePrivate(tv_private, mData.article_info.is_favorited, mData.counter.favorite);
    }

    /**
     * Shows the favorite count, or a text label when the count is 0 or less. is_favorited == 0
     * selects the unfocused star and grey text, and any other value selects the focused star and
     * blue text.
     */
    private void initArticlePrivate(TextView tv, int is_favorited, int favorite) {
        if (favorite > 0) {
            tv.setText(String.valueOf(favorite));
        } else {
            tv.setText("收藏");
        }

        int resId;
        int tvColor;
        if (is_favorited == 0) {
            resId = R.mipmap.star_unfocus;
            tvColor = R.color.comm_color;
        } else {
            tvColor = R.color.main_blue_color;
            resId = R.mipmap.star_focus;
        }

        Drawable drawableLeft = context.getResources().getDrawable(resId);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tv.setTextColor(getResources().getColor(tvColor));
    }

    /**
     * Fills the header: author name and sign, recommendation line, description, publish time,
     * title, avatar and cover image.
     */
    private void initUserInfo(View view) {

        TextView tv_reason = (TextView) view.findViewById(R.id.tv_reason);
        TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
        TextView tv_u_area = (TextView) view.findViewById(R.id.tv_u_area);
        TextView tv_u_time = (TextView) view.findViewById(R.id.tv_u_time);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        SimpleDraweeView iv_u_icon = (SimpleDraweeView) view
                .findViewById(R.id.iv_u_icon);
        SimpleDraweeView  iv_cover_bg = (SimpleDraweeView) view
                .findViewById(R.id.iv_cover_bg);

        DensityUtil.fitViewForDisplayPart(iv_cover_bg,2, 1, 1);
        // Forces the cover to a square aspect ratio.
        iv_cover_bg.setAspectRatio(1.0F/1.0F);

        iv_u_icon.setOnClickListener(this);

        tv_u_name.setText(mData.user_info.nick);
        DialogUtil.initUserSign(tv_u_name,
                mData.user_info.type);

        // The recommendation row and the description row below are each hidden as a whole when
        // their text is null or empty.
        String recommReason = mData.article_info.head_info.operation_title;
        if (recommReason != null && recommReason.length() > 0) {
            tv_u_area.setText(recommReason);
            ((View) tv_u_area.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) tv_u_area.getParent()).setVisibility(View.GONE);
        }

        final String description = mData.article_info.head_info.description;
        if (description != null && description.length() > 0) {
            tv_content.setText(description);
            ((View) tv_content.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) tv_content.getParent()).setVisibility(View.GONE);
        }

        tv_u_time.setText(TimeUtil.getStringToDate2(mData.article_info.head_info.addtime) + " 发布");
        tv_reason.setText(mData.article_info.head_info.title);
        iv_u_icon.setImageURI(Uri.parse(mData.user_info.avatar));

        // Prefers cover_pic_2_0_url and falls back to cover_pic_url when it is empty. The chosen
        // URL is also stored as the view's tag, even when it is null.
        final String cover_pic_url;
        if(TextUtils.isEmpty(mData.article_info.head_info.cover_pic_2_0_url)){
            cover_pic_url = mData.article_info.head_info.cover_pic_url;
        }else{
            cover_pic_url = mData.article_info.head_info.cover_pic_2_0_url;
        }
        if (cover_pic_url != null) {
            iv_cover_bg.setImageURI(Uri.parse(cover_pic_url));
        }

        iv_cover_bg.setTag(cover_pic_url);

    }

    /**
     * Fills the house facts. Each goes through setContent, so any that comes out empty hides its
     * whole row.
     */
    private void initHouseInfo(View view) {
        TextView tv_address = (TextView)view.findViewById(R.id.tv_address_user);
        TextView tv_size = (TextView)view.findViewById(R.id.tv_size);
        TextView tv_design_organization = (TextView)view.findViewById(R.id.tv_design_organization);
        TextView tv_take = (TextView)view.findViewById(R.id.tv_take);
        TextView tv_house_type = (TextView)view.findViewById(R.id.tv_house_type);

        // An empty house_construction is read as "0". Integer.valueOf throws NumberFormatException
        // for any other text that is not a whole number.
        setContent(tv_house_type, MTextUtils.num2word(Integer.valueOf(!TextUtils.isEmpty(mData.article_info.house_info.house_construction) ?
                mData.article_info.house_info.house_construction : "0")));
        setContent(tv_address, DialogUtil.getArea(mData.article_info.house_info.area));

        // An empty house_size is read as "0".
        float houseSize = Float.parseFloat(
                TextUtils.isEmpty(mData.article_info.house_info.house_size) ? "0" : mData.article_info.house_info.house_size);
        setContent(tv_size, PriceUtils.getPriceOrSize(houseSize) + "平米");



        // house_stuff is divided by 10000 so that it can be shown in units of 万; for example,
        // "250000" becomes 25.0 before PriceUtils formats it.
        float houseStuff = Float.parseFloat(
                TextUtils.isEmpty(mData.article_info.house_info.house_stuff) ? "0" : mData.article_info.house_info.house_stuff);
        houseStuff /= 10000;
        String take = "";
        take += PriceUtils.getPriceOrSize(houseStuff) + "万元";

        setContent(tv_take, take);
        setContent(tv_design_organization, mData.article_info.house_info.design_organization);

    }

    /**
     * Adds one title/answer block per question item, each with a 16dp top padding, after clearing
     * the old ones. When the list is empty, the whole question container is hidden instead.
     * question_info.content must be non-null.
     */
    private void initQuestionView() {
        ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleQuestionInfo question_info = mData.article_info.question_info;
        int quesSize =  question_info.content.size();
        if(quesSize > 0){
            LinearLayout lin_question = (LinearLayout) footView.findViewById(R.id.lin_question);
            lin_question.removeAllViews();
            for(int i = 0; i < quesSize; i++){
                ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleQuestionInfo.QuestionInfo questionInfo = question_info.content.get(i);
                LinearLayout questionItem = (LinearLayout) mInflater.inflate(R.layout.article_question, null);
                TextView tv_title = (TextView)questionItem.findViewById(R.id.tv_title);
                TextView tv_answer = (TextView)questionItem.findViewById(R.id.tv_answer);
                tv_title.setText(questionInfo.title);
                tv_answer.setText(questionInfo.text);
                questionItem.setPadding(0,DensityUtil.dip2px(lin_question.getContext(),16),0,0);
                lin_question.addView(questionItem);
            }
        }else{
            LinearLayout lin_question_container = (LinearLayout)footView.findViewById(R.id.lin_question_container);
            lin_question_container.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text and shows the parent row, or hides the parent row when the content is null or
     * empty.
     */
    private void setContent(TextView tv, String content) {
        if (!TextUtils.isEmpty(content)) {
            tv.setText(content);
            ((View) tv.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) tv.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Posts article_id and my_home to the article detail endpoint through Volley.
     */
    private void request(String article_id, String is_my) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("article_id", article_id);
        headers.put("my_home", is_my);

        FastJsonRequest<ArticleDetailsEntity> fastJson = new FastJsonRequest<ArticleDetailsEntity>(
                Request.Method.POST, Constant.URL_MAIN
                + "Article/article_detail2_0", ArticleDetailsEntity.class,
                headers, response -> {
                    // Only code 1 counts as success; any other code, or a network error, goes to
                    // loadError.
                    if (response.code == 1) {
                        swipeLayout.setRefreshing(false);
                        // mData must be set before the calls below, because every one of them
                        // reads it. The header is filled before initSpaceShowView attaches it to
                        // the list, and the footer is filled after.
                        mData = response.data;

                        initUserInfo(headerView);

                        initHouseInfo(headerView);

                        initSpaceShowView();

                        addFootView(footView);

                        loadingView.loadingComplete();

                        // The author sees the overflow icon only when opened through
                        // LaunchActivityCanEdit.
                        if(mData.user_info.uid.equals(JApplication.uid) && !canEdit){
                            vh_iv_right.setVisibility(View.GONE);
                        }
                    } else {
                        loadError();
                    }
                }, error -> {
            error.printStackTrace();
            swipeLayout.setRefreshing(false);
            loadError();
        });
        mQueue.add(fastJson);
    }

    /**
     * Fills the footer author block: white background, 10dp padding, name, sign and avatar. The
     * second argument of initArticleAttent is true when the viewer is the author.
     */
    private void initFootUserInfo(LinearLayout view) {
        final RelativeLayout base_user_info = (RelativeLayout) view
                .findViewById(R.id.base_user_info);
        SimpleDraweeView iv_u_icon = (SimpleDraweeView) view
                .findViewById(R.id.iv_u_icon);
        TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
        this.iv_attention = (ImageView) view
                .findViewById(R.id.iv_attention);

        base_user_info.setBackgroundColor(getResources().getColor(
                R.color.white));
        int padd = DensityUtil.dip2px(this, 10);
        base_user_info.setPadding(padd, padd, padd, padd);

        tv_u_name.setText(mData.user_info.nick);
        DialogUtil.initUserSign(tv_u_name, mData.user_info.type);

        iv_u_icon.setImageURI(Uri.parse(mData.user_info.avatar));

        if (!mData.user_info.uid.equals(JApplication.uid)) {
            DialogUtil.initArticleAttent(iv_attention,
                    false, mData.user_info.is_follow);
        } else {
            DialogUtil.initArticleAttent(iv_attention,
                    true, mData.user_info.is_follow);
        }
        // Tapping the author block opens that user's page, except in preview.
        base_user_info.setOnClickListener(v -> {
            if (!isPreview) {
                UserCenterActivity.LaunchUserCenterActivity(v.getContext(), mData.user_info.uid);
            }
        });

        // The follow listener is attached only when the author is not yet followed; a successful
        // follow then updates the icon through bindViewModel.
        if (mData.user_info.is_follow == 0) {
            iv_attention.setOnClickListener(v -> {
                if (!isPreview) {
                    userOperationViewModel.followPhotoUser(JApplication.hhz_token, mData.user_info.uid, "articleDetail", "");
                }
            });
        }

    }

    /**
     * Builds the footer in this order: questions, author block, counters. It then wires one shared
     * listener to every share button and to the more-comments link.
     */
    private void addFootView(LinearLayout footView) {

        // 问题页面
        this.initQuestionView();

        this.initFootUserInfo(footView);

        initHeadInfo();


        View.OnClickListener listener = v -> {
            if (!isPreview) {
                // share_info is shared state, so its context, type and value are rewritten before
                // each share board opens. The integer passed with each button id selects the
                // target inside ShareChangeableUtil.
                mData.share_info.context = v
                        .getContext();
                mData.share_info.type = "article_stat";
                mData.share_info.value = mData.article_id;
                if (v.getId() == R.id.lin_wx) {
                    ShareChangeableUtil
                            .showShareBoard(mData.share_info,
                                    0);
                } else if (v.getId() == R.id.lin_wxcircle) {
                    ShareChangeableUtil
                            .showShareBoard(mData.share_info,
                                    1);
                } else if (v.getId() == R.id.lin_sina) {
                    ShareChangeableUtil
                            .showShareBoard(mData.share_info,
                                    2);
                } else if (v.getId() == R.id.lin_qq) {
                    ShareChangeableUtil
                            .showShareBoard(mData.share_info,
                                    3);
                }else if(v.getId() == R.id.lin_wxcircle_pic){
                    ShareChangeableUtil.showShareBoard(mData.share_info, 6);
                } else if(v.getId() == R.id.see_more_comm){

                    Intent intent = new Intent(v.getContext(),
                            PublicCommentActivity.class);
                    intent.putExtra("mainId", mData.article_id);
                    intent.putExtra("fromType", "article_id");
                    intent.putExtra("uid", mData.user_info.uid);
                    intent.putExtra("isComm",true);
                    startActivity(intent);
                }
            }
        };
        footView.findViewById(R.id.lin_wx).setOnClickListener(
                listener);
        footView.findViewById(R.id.lin_wxcircle)
                .setOnClickListener(listener);
        footView.findViewById(R.id.lin_sina).setOnClickListener(
                listener);
        footView.findViewById(R.id.lin_qq).setOnClickListener(
                listener);
        footView.findViewById(R.id.lin_wxcircle_pic).setOnClickListener(
                listener);

        // The lin_wxcircle_pic button is shown only when share_info has a cut_pic with a non-empty
        // URL.
        if(mData.share_info.cut_pic != null && !TextUtils.isEmpty(mData.share_info.cut_pic.url)){
            footView.findViewById(R.id.lin_wxcircle_pic).setVisibility(View.VISIBLE);
        }

        TextView see_more_comm = (TextView) footView
                .findViewById(R.id.see_more_comm);
        see_more_comm.setOnClickListener(listener);

    }

    /**
     * Hides the loading view and then calls loadData, which shows it again until the article
     * request finishes.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingView.loadingComplete();
        loadData();
    }

    /**
     * Repeats the two requests from onCreateBody with the same id and my_home value.
     */
    private void loadData(){
        loadingView.showLoading();

        request(article_id, isMy);

        reqFootComment(JApplication.hhz_token, article_id);
    }

    private void initDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        JApplication.displayWidth = dm.widthPixels;
        JApplication.displayHeight = dm.heightPixels;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every branch is ignored in preview.
     */
    @Override
    public void onClick(View v) {
        if (!isPreview) {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                    UserCenterActivity.LaunchUserCenterActivity(v.getContext(),
                            mData.user_info.uid);
                    break;
                // Without a token this opens login. Otherwise the endpoint is chosen from the
                // current state: cancel when is_favorited is 1, favorite for any other value. The
                // request is sent with obj_type "2".
                case R.id.tv_private:
                    if (mData != null) {
                        if (JApplication.hhz_token == null) {
                            LoginActivity.LaunchActivity(v
                                    .getContext());
                        } else {
                            String url;
                            if (mData.article_info.is_favorited == 1) {
                                url = Constant.URL_MAIN
                                        + "Interaction/cancel_favorite";
                            } else {
                                url = Constant.URL_MAIN
                                        + "Interaction/favorite";
                            }
                            actionPrivate(mData.article_id, "2", url, (TextView) v);
                        }
                    }
                    break;
                case R.id.tv_comm:
                    if (mData != null) {
                        Intent intent = new Intent(v.getContext(),
                                PublicCommentActivity.class);
                        intent.putExtra("mainId", mData.article_id);
                        intent.putExtra("fromType", "article_id");
                        intent.putExtra("uid", mData.user_info.uid);
                        intent.putExtra("isComm", true);
                        startActivity(intent);
                    }
                    break;
                // This call uses the boolean overload of showShareBoard.
                case R.id.tv_share:
                    if (mData != null && mData.share_info != null) {
                        mData.share_info.context = v
                                .getContext();
                        mData.share_info.type = "article_stat";
                        mData.share_info.value = mData.article_id;
                        ShareChangeableUtil
                                .showShareBoard(mData.share_info, true);
                    }
                    break;
                // The author with canEdit gets edit and delete entries; everyone else gets report.
                // onOtherOperationClickListener switches on these same icon resource ids, so each
                // icon also serves as the key for its action.
                case R.id.vh_iv_right:
                    if(mData != null && mData.user_info != null && mData.share_info != null){
                        mData.share_info.context = v
                                .getContext();
                        mData.share_info.type = "article_stat";
                        mData.share_info.value = mData.article_id;

                        final ArrayList<Integer> picList = new ArrayList<>();
                        final ArrayList<String> titleList = new ArrayList<>();
                        if ( mData.user_info.uid.equals(JApplication.uid) && canEdit){
                            titleList.add(getResources().getString(R.string.image_edit_house));
                            picList.add(R.mipmap.share_edit_ideabook);
                            titleList.add(getResources().getString(R.string.image_delete_house));
                            picList.add(R.mipmap.icon_delete);
                            ShareChangeableUtil.showShareBoardWithOperation(mData.share_info, titleList,picList,onOtherOperationClickListener,true);
                        }else {
                            titleList.add(getResources().getString(R.string.image_report));
                            picList.add(R.mipmap.share_report);
                            ShareChangeableUtil.showShareBoardWithOperation(mData.share_info, titleList,picList,onOtherOperationClickListener,true);
                        }

                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the Integer stored under R.id.tag_item on the clicked item and matches it against the
     * icon ids added in onClick.
     */
    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        if (!isPreview) {
            switch ((Integer) otherOperationItemView.getTag(R.id.tag_item)) {
                case R.mipmap.share_edit_ideabook:
                    // Edit opens for a result, so onActivityResult can reload the article after a
                    // successful save.
                    EditHouseInfoActivity.LaunchActivityForResult(this,article_id,REQUEST_EDIT_ARTICLE);
                    break;
                case R.mipmap.share_report:
                    ReportActivity.LaunchActivity(context, "article_id:" + mData.article_id);
                    break;
                case R.mipmap.icon_delete:
                    // Delete asks for confirmation first. The result arrives through
                    // deleteArticleObs in bindViewModel, which closes the screen on success.
                    AlertDialog alertDialog = new AlertDialog.Builder(this,R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt).setMessage(R.string.delete_article)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {dialog.dismiss();})
                            .setPositiveButton(R.string.delete, (dialog, which) -> {
                                deleteArticleViewModel.deleteArticle(article_id);}).create();
                    alertDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts obj_type and obj_id to the favorite or cancel URL. On code 1 it flips is_favorited,
     * moves the count by one and redraws the counter. Example: a count of 5 becomes 4 after a
     * cancel. Other codes do nothing, and network errors are only printed.
     */
    private void actionPrivate(String obj_id, String obj_type, String url,
                               final TextView iv) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("obj_type", obj_type);
        headers.put("obj_id", obj_id);

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(
                Request.Method.POST, url, BaseEntity.class, headers,
                response -> {
                    if (response.code == 1) {
                        // The branch is picked by the URL text rather than by the stored state, so
                        // it follows whichever request was actually sent.
                        if (url.contains("cancel_favorite")) {
                            mData.article_info.is_favorited = 0;
                            mData.counter.favorite--;
                            initArticlePrivate(iv, mData.article_info.is_favorited, mData.counter.favorite);
                        } else {
                            ToastUtil.show(this, "收藏成功");
                            mData.article_info.is_favorited = 1;
                            mData.counter.favorite++;
                            initArticlePrivate(iv, mData.article_info.is_favorited, mData.counter.favorite);
                        }
                        // Sets an app-wide flag telling the saved-items screen to refresh.
                        JApplication.getInstance().setNeedRerreshMyCollect(true);
                    }

                }, error -> error.printStackTrace());
        mQueue.add(fastJson);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, the spinner is shown and the same reload as a pull-to-refresh
        // runs.
        if(requestCode == REQUEST_EDIT_ARTICLE && resultCode == RESULT_OK ){
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }
}
