/*
 * Lets the user pick a tag for a photo: it shows recently added tags as chips, searches tags and
 * goods as the user types, and hands the chosen tag back to the host activity as a result.
 * onViewCreated binds the views, sets up the guide and result list, and wires text changes into a
 * debounced search. It then binds the activity-scoped view models and starts loading recent tags.
 * LiveData results flow into initResult for the chip row and initSearch for the list. Chip and
 * list clicks end in setPhotoTag, which records history, applies the tap position passed to
 * newInstance and finishes the activity.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsInfo;
import com.entity.MergedTabList;
import com.entity.PhotoTag;
import com.entity.RecommendPhotoTags;
import com.entity.content.HhzContentExtend;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.MallGoodsCache;
import com.lorroro.m.ui.viewModel.ChoiceTagViewModel;
import com.lorroro.m.ui.viewModel.PhotoTagHistoryViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChoiceNormalTagFragment extends BaseLifeCycleSupportFragment {
    /**
     * Join-point descriptors, one per click lambda, built once by ajc$preClinit; each lambda
     * passes its descriptor and the clicked view to ViewOnClickListenerAspectj in a finally block
     * after the handler body runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    ChoiceTagViewModel choiceTagViewModel;

    AutoCompleteTextView etSearch;
    Flow2Layout flRecent;
    ImageView ivCancel;
    ImageView ivClear;
    ImageView ivClose;
    RecyclerView listRecommend;
    HHZLoadingView loadingView;
    LinearLayoutManager recommendLinearLayoutManager;

    RelativeLayout rlGuide;

    TextView tvTitle;


    TagAdapter recommedAdapter;
    /**
     * Backing list for the search results adapter, which is constructed with this same list;
     * initSearch refills it in place and then notifies the adapter.
     */
    List<PhotoTag> searchResultList = new ArrayList();

    PhotoTagHistoryViewModel historyViewModel;

    /**
     * Receives trimmed, non-empty search text from the text watcher; onViewCreated debounces it
     * before any request goes out.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();

    /**
     * Tap position taken from the arguments; -1 means no position, and setPhotoTag then keeps the
     * tag's own center_local coordinate.
     */
    private float x = -1.0f;
    private float y = -1.0f;

    static {
        ajc$preClinit();
    }

    /**
     * Reports only when the tag records where it was picked from; tag_type 13 reports as brand, 15
     * as goods and any other type as normal, with fromWhere (History or Search in this class) as
     * the source.
     */
    private void addAna(PhotoTag info) {
        if (info != null && !TextUtils.isEmpty(info.fromWhere)) {
            String key;
            switch (info.tag_type) {
                case 13:
                    key = "brand";
                    break;
                case 15:
                    key = "goods";
                    break;
                default:
                    key = "normal";
                    break;
            }
            AnalysisProxyFactory.create(AnalysisAPI.class).reportAddPhotoTag(key, info.fromWhere);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceNormalTagFragment.java", ChoiceNormalTagFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$bindViewModel$11", "com.lorroro.m.ui.publish.choiceTag.ChoiceNormalTagFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$bindViewModel$9", "com.lorroro.m.ui.publish.choiceTag.ChoiceNormalTagFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$4", "com.lorroro.m.ui.publish.choiceTag.ChoiceNormalTagFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$3", "com.lorroro.m.ui.publish.choiceTag.ChoiceNormalTagFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$2", "com.lorroro.m.ui.publish.choiceTag.ChoiceNormalTagFragment", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Must run before anything uses choiceTagViewModel, because the field is assigned here.
     * ViewModelProvider on the activity returns the activity-scoped instance, and every observer
     * follows the view lifecycle. Recent-tag failures go to activityError and search failures go
     * to wikiError, and each shows a network error with its own retry.
     */
    private void bindViewModel() {
        this.choiceTagViewModel = new ViewModelProvider(requireActivity()).get(ChoiceTagViewModel.class);
        this.historyViewModel = new ViewModelProvider(requireActivity()).get(PhotoTagHistoryViewModel.class);
        HhzBizExtKt.observeSafely(this.choiceTagViewModel.recentTagResults, getViewLifecycleOwner(), res -> {
            this.loadingView.loadingComplete();
            initResult(res.data);
            return null;
        }).onError(error -> {
            ChoiceTagViewModel choiceTagViewModel = this.choiceTagViewModel;
            choiceTagViewModel.postErrorTo(error, this.choiceTagViewModel.activityError);
            return null;
        });
        HhzBizExtKt.observeSafely(this.choiceTagViewModel.recentTagResults, getViewLifecycleOwner(), res -> {
            this.loadingView.loadingComplete();
            initResult(res.data);
            return null;
        }).onError(error -> {
            ChoiceTagViewModel choiceTagViewModel = this.choiceTagViewModel;
            choiceTagViewModel.postErrorTo(error, this.choiceTagViewModel.activityError);
            return null;
        });
        // Retry loading the recent tags
        this.choiceTagViewModel.activityError.observe(getViewLifecycleOwner(), throwable -> {
            this.loadingView.showError("网络异常", view -> {
                JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view);
                try {
                    VdsAgent.lambdaOnClick(view);
                    this.choiceTagViewModel.loadRecentTagList();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
                }
            });
        });
        // Retry the search with the current input
        this.choiceTagViewModel.wikiError.observe(getViewLifecycleOwner(), throwable -> {
            this.loadingView.showError("网络异常", view -> {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                try {
                    VdsAgent.lambdaOnClick(view);
                    this.choiceTagViewModel.searchTags(this.etSearch.getText().toString().trim());
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
                }
            });
        });
        HhzBizExtKt.observeSafely(this.choiceTagViewModel.searchResults, getViewLifecycleOwner(), res -> {
            // Drops replies for text that is no longer in the field: if the user searched for sofa
            // and then typed sofa bed, a late reply tagged sofa is ignored and the loading view is
            // left as it is.
            if (TextUtils.equals(this.etSearch.getText().toString().trim(), res.data.search_tag)) {
                this.loadingView.loadingComplete();
                initSearch(res.data.list, res.data.goods_list, res.data.search_tag);
            }
            return null;
        }).onError(error -> {
            ChoiceTagViewModel choiceTagViewModel = this.choiceTagViewModel;
            choiceTagViewModel.postErrorTo(error, this.choiceTagViewModel.wikiError);
            return null;
        });
    }

    /**
     * Builds one chip for the recent row and stores the tag under tag_item so clickListener can
     * read it back. The first chip gets a 20dp left margin and later chips get 10dp; only the last
     * gets a 20dp right margin. Three chips therefore get left margins 20, 10, 10 and right
     * margins 0, 0, 20, and a single chip gets 20 on both sides.
     */
    private View getView(PhotoTag info, OnClickListener listener, boolean isFirst, boolean isLast) {
        int marginSmall = DisplayUtils.dipToPx(getContext(), 10.0f);
        int marginBig = DisplayUtils.dipToPx(getContext(), 20.0f);
        int paddingNarmal = DisplayUtils.dipToPx(getContext(), 15.0f);
        int paddingSmall = DisplayUtils.dipToPx(getContext(), 8.0f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius((float) DisplayUtils.dipToPx(getContext(), 3.0f));
        drawable.setColor(getContext().getResources().getColor(R.color.app_backgroud));
        TextView view = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(isFirst ? marginBig : marginSmall, 0, isLast ? marginBig : 0, 0);
        view.setPadding(paddingNarmal, paddingSmall, paddingNarmal, paddingSmall);
        view.setLayoutParams(params);
        // The text follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        view.setTextColor(view.getResources().getColor(R.color.comm_color));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundDrawable(drawable);
        view.setTag(R.id.tag_item, info);
        view.setOnClickListener(listener);
        switch (info.tag_type) {
            case 12:
            case 13:
                view.setText(info.tag_name);
                break;
            case 15:
                String name = info.goods_info.getGoodsName();
                // Goods names longer than 10 characters keep only their first and last three
                // characters, so the 12-character name ABCDEFGHIJKL shows as ABC...JKL.
                if (name.length() > 10) {
                    view.setText(name.substring(0, 3) + "..." + name.substring(name.length() - 3, name.length()));
                } else {
                    view.setText(name);
                }
                view.setCompoundDrawablePadding(DisplayUtils.dipToPx(view.getContext(), 6.0f));
                view.setCompoundDrawablesWithIntrinsicBounds(view.getResources().getDrawable(R.mipmap.ich_add_goods), null, null, null);
                break;
        }
        return view;
    }

    /**
     * With no history, the keyboard opens on the search box, the title hides and the empty state
     * shows. The chip row is cleared in both cases, so old chips never remain.
     */
    private void initResult(MergedTabList data) {
        List<PhotoTag> tagList = new ArrayList();
        if (data.add_tag_history == null || data.add_tag_history.list == null || data.add_tag_history.list.size() == 0) {
            KeyboardUtils.showSoftInput(getContext());
            this.etSearch.requestFocus();
            this.tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.tvTitle, View.GONE);
            this.loadingView.showEmpty(R.mipmap.empty_search, "没有最近添加的标签");
        } else {
            this.tvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.tvTitle, View.VISIBLE);
            tagList.addAll(data.add_tag_history.list);
        }
        this.flRecent.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            // Marks the source so that addAna reports these picks as History.
            tagList.get(i).fromWhere = "History";
            this.flRecent.addView(getView(tagList.get(i), this.clickListener, i == 0, i == tagList.size() - 1));
        }
    }

    /**
     * Rebuilds the list with the search tags first. Only if goods came back does it append one
     * type-99 entry, then one type-15 entry per goods item, so 3 tags and 2 goods give 6 entries:
     * 3 tags, 99, 15, 15. The adapter is reattached if a different one was set, and the input goes
     * to it for the add-this-text entry.
     */
    private void initSearch(List<PhotoTag> result, List<HhzContentExtend<MallGoodsInfo>> goodsInfoList, String input) {
        this.searchResultList.clear();
        this.searchResultList.addAll(result);
        for (PhotoTag tag : this.searchResultList) {
            tag.fromWhere = "Search";
        }
        if (this.listRecommend.getAdapter() != this.recommedAdapter) {
            this.listRecommend.setAdapter(this.recommedAdapter);
        }
        PhotoTag line;
        int i;
        PhotoTag info;
        if (goodsInfoList.size() > 0) {
            line = new PhotoTag();
            line.tag_type = 99;
            this.searchResultList.add(line);
            for (i = 0; i < goodsInfoList.size(); i++) {
                info = new PhotoTag();
                info.tag_type = 15;
                info.goods = goodsInfoList.get(i).getContent();
                this.searchResultList.add(info);
            }
        }
        this.recommedAdapter.setLayoutMode(0);
        this.recommedAdapter.setAddTexts(input, input);
        this.recommedAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the view fields, so it must run before the no-argument initView, which uses rlGuide,
     * ivClose and listRecommend. Cancel and clear both route to onClick.
     */
    private void initView(View view) {
        this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        this.loadingView = (HHZLoadingView) view.findViewById(R.id.loadView);
        this.flRecent = (Flow2Layout) view.findViewById(R.id.flRecommendSearch);
        this.ivClose = (ImageView) view.findViewById(R.id.ivClose);
        this.rlGuide = (RelativeLayout) view.findViewById(R.id.rlGuide);
        this.listRecommend = (RecyclerView) view.findViewById(R.id.list_recommend);
        this.ivClear = (ImageView) view.findViewById(R.id.ivClear);
        this.etSearch = (AutoCompleteTextView) view.findViewById(R.id.et_search);
        this.ivCancel = (ImageView) view.findViewById(R.id.ivCancel);
        view.findViewById(R.id.ivCancel).setOnClickListener(this::onClick);
        view.findViewById(R.id.ivClear).setOnClickListener(this::onClick);
    }

    /**
     * Stores the tap position under the activity's LOCAL_X and LOCAL_Y keys, which onCreate reads
     * back.
     */
    public static ChoiceNormalTagFragment newInstance(float posX, float posY) {
        Bundle args = new Bundle();
        ChoiceNormalTagFragment fragment = new ChoiceNormalTagFragment();
        args.putFloat(ChoiceTagActivity.LOCAL_X, posX);
        args.putFloat(ChoiceTagActivity.LOCAL_Y, posY);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * History is uploaded before the position is applied, so the uploaded JSON carries the tag's
     * own center_local. This method always returns true.
     */
    private boolean setPhotoTag(PhotoTag photoTag) {
        this.historyViewModel.uploadHistoryTag(GsonFactory.getSingletonGson().toJson(photoTag));
        if (this.x >= 0.0f) {
            photoTag.center_local.x = this.x;
        }
        if (this.y >= 0.0f) {
            photoTag.center_local.y = this.y;
        }
        // The chosen tag goes back to the caller under tap_pid_tag with RESULT_OK, and then the
        // activity closes.
        Intent intent = new Intent();
        intent.putExtra("tap_pid_tag", photoTag);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return true;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        VdsAgent.lambdaOnClick(v);
        int id = v.getId();
        if (id == R.id.ivCancel) {
            getActivity().finish();
        } else if (id == R.id.ivClear) {
            // Clearing the text makes textChanges emit an empty string, which hides the result
            // list and the clear icon.
            this.etSearch.setText("");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choice_normal_tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, x and y keep their -1 defaults.
            this.x = getArguments().getFloat(ChoiceTagActivity.LOCAL_X);
            this.y = getArguments().getFloat(ChoiceTagActivity.LOCAL_Y);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the views are bound, then the adapter is built, then the text watcher
        // starts. The first load is requested only after bindViewModel has set choiceTagViewModel.
        initView(view);
        initView();
        // Searches only after 300 ms pass with no new input, so typing sofa quickly sends one
        // request rather than four; the subscription ends with the fragment lifecycle.
        this.searchObs.debounce(300, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(keyword -> {
            if (!TextUtils.isEmpty(keyword)) {
                this.choiceTagViewModel.searchTags(keyword);
            }
        });
        // textChanges emits the current text on subscribe, so an empty field starts with the list
        // and the clear icon hidden.
        RxTextView.textChanges(this.etSearch).subscribe(txt -> {
            if (txt.toString().trim().length() == 0) {
                this.listRecommend.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this.listRecommend, View.GONE);
                this.ivClear.setVisibility(View.GONE);
            } else if (txt.toString().trim().length() > 15) {
                // Input is limited to 15 characters
                this.listRecommend.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this.listRecommend, View.VISIBLE);
                ToastUtil.showToastText(getActivity(), getActivity().getResources().getString(R.string.tag_size));
                this.ivClear.setVisibility(View.VISIBLE);
                // Cutting the text back to 15 characters fires another change event. That event
                // falls into the last branch and starts the search, so the overlong text itself is
                // never searched.
                this.etSearch.setText(txt.subSequence(0, 15));
                this.etSearch.setSelection(15);
            } else {
                this.listRecommend.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this.listRecommend, View.VISIBLE);
                this.ivClear.setVisibility(View.VISIBLE);
                this.searchObs.onNext(txt.toString().trim());
            }
        });
        bindViewModel();
        this.choiceTagViewModel.loadRecentTagList();
    }

    /**
     * Only valid after onViewCreated, because choiceTagViewModel stays null until bindViewModel
     * runs.
     */
    public void refresh() {
        this.choiceTagViewModel.loadRecentTagList();
    }

    private void initView() {
        // The guide shows until its close button is tapped. That tap stores false under
        // show_generate_tag, so the guide stays hidden on later visits.
        if (SpUtils.getBoolean(getContext(), "show_generate_tag", true)) {
            this.rlGuide.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.rlGuide, View.VISIBLE);
        } else {
            this.rlGuide.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.rlGuide, View.GONE);
        }
        this.ivClose.setOnClickListener(v -> {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                this.rlGuide.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this.rlGuide, View.GONE);
                SpUtils.putBoolean(getContext(), "show_generate_tag", false);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
        this.recommendLinearLayoutManager = new LinearLayoutManager(getActivity());
        // Result rows use clickListener to pick an existing tag or goods item and
        // addSearchListener to add the typed text as a new tag.
        this.recommedAdapter = new TagAdapter(getActivity(), this.searchResultList, this.clickListener, null, this.addSearchListener);
        this.listRecommend.setLayoutManager(this.recommendLinearLayoutManager);
        this.listRecommend.setAdapter(this.recommedAdapter);
    }

    /**
     * Picks a tag from a chip or a result row. Goods rows carry only goods data, so MallGoodsCache
     * turns them into a full tag before it is returned.
     */
    OnClickListener clickListener = view -> {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            if (view.getTag(R.id.tag_item) != null) {
                PhotoTag info = (PhotoTag) view.getTag(R.id.tag_item);
                if (info.tag_type == 15) {
                    info = MallGoodsCache.INSTANCE.toPhotoTagFromGoods(info.goods);
                }
                if (setPhotoTag(info)) {
                    addAna(info);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };
    /**
     * Adds the typed text as a new normal tag (type 12) only when the view's tag_item and
     * tag_keyword strings are equal; otherwise it shows an error toast and returns nothing.
     */
    OnClickListener addSearchListener = view -> {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            PhotoTag info = new PhotoTag();
            String tag = (String) view.getTag(R.id.tag_item);
            if (TextUtils.equals(tag, (String) view.getTag(R.id.tag_keyword))) {
                info.tag_name = tag;
                info.tag_type = 12;
                info.fromWhere = "Search";
                if (setPhotoTag(info)) {
                    addAna(info);
                }
            } else {
                ToastUtil.showToastText(getActivity(), getString(R.string.add_tag_error));
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };
}
