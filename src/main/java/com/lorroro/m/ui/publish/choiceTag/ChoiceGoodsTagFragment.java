/*
 * Lets the user choose goods to tag onto a photo, from three tabbed lists, a keyword search
 * overlay, or a product link the user pastes or types to be parsed into a goods entry. In single
 * mode, a tapped or parsed item is returned to the host activity at once, which then finishes. In
 * multi mode, picks accumulate in the host activity's shared selectList through checkWiki, which
 * also refreshes the tab pages and the list of parsed items. The view models are bound in
 * onViewCreated after the adapters exist, and that order matters because the observers write into
 * those adapters. The tap position x/y travels from the arguments into every tag built here.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.entity.MallGoodsInfo;
import com.entity.PhotoTag;
import com.entity.content.HhzContentExtend;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.MallGoodsCache;
import com.lorroro.m.ui.publish.choiceWiki.ChoiceWikiAdapter;
import com.lorroro.m.ui.publish.video.LoadingDialog;
import com.lorroro.m.ui.viewModel.ChoiceTagViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Needs to be hosted by ChoiceTagActivity, since many paths cast getActivity() to read is_single,
 * selectList and choiceSize.
 */
public class ChoiceGoodsTagFragment extends BaseLifeCycleSupportFragment {

    public static final String ARGS_OBJ_ID = "args_obj_id";
    public static final String ARGS_OBJ_TYPE = "args_obj_type";
    ClipboardManager clipManager;
    /**
     * x and y hold -1 until arguments arrive; each tag builder overwrites the tag's center only
     * when the value is zero or more.
     */
    private float x = -1;
    private float y = -1;
    /**
     * Tab labels; their order must match GoodsAdapter.getItem, where position 0 is list type 1, 1
     * is collect type 2 and 2 is buy type 3.
     */
    private final String[] titles = new String[]{"关联过", "想买", "买过"};
    /**
     * Receives trimmed search text from etSearch and is debounced in onViewCreated, so only the
     * last keystroke within 300 ms starts a search.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();
    /**
     * Backs searchAdapter; cleared on each new keyword and appended to page by page as results
     * arrive.
     */
    private ArrayList<HhzContentExtend<MallGoodsInfo>> searchList = new ArrayList<>();
    private ChoiceWikiAdapter searchAdapter;
    /**
     * Holds goods parsed from links, newest first; checkWiki uses it to reject a second add of the
     * same id.
     */
    private ArrayList<MallGoodsInfo> copyList = new ArrayList<>();
    private ChoiceWikiAdapter copyAdapter;
    /**
     * Next page to request, reset to 1 for a new keyword and incremented after each non-empty
     * result page.
     */
    private int page = 1;
    private String keyword;
    /**
     * Server paging token taken from the latest search response and sent back with the next page
     * request.
     */
    private String cache_key = "";
    private String WIKI_SEARCH_FROM = "publish_wiki_search";
    private ChoiceTagViewModel choiceTagViewModel;
    private GenerateTagViewModel generateTagViewModel;
    /**
     * When true, the clipboard prompt in onResume appears only for text that holds one of two
     * product link fragments; when false, it appears for any new text.
     */
    private boolean isFilter = false;

    /**
     * Reports only tags that carry a non-empty fromWhere; the link-parse path reports on its own
     * without this check.
     */
    private void addAna(PhotoTag info) {
        if (info != null && !TextUtils.isEmpty(info.fromWhere)) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportAddPhotoTag("goods", info.fromWhere);
        }
    }

    /**
     * Both view models are scoped to the activity, so the pager pages and this fragment see the
     * same instances. The tag result is observed with the fragment as owner, and the search
     * results with the view lifecycle owner.
     */
    private void bindViewModel() {
        choiceTagViewModel = new ViewModelProvider(requireActivity()).get(ChoiceTagViewModel.class);
        generateTagViewModel = new ViewModelProvider(requireActivity()).get(GenerateTagViewModel.class);
        // Fires when a pasted link has been parsed. The loading dialog is closed first, so it also
        // goes away when data is null.
        HhzBizExtKt.observeSafely(generateTagViewModel.tagResult, this, model -> {
            LoadingDialog.dismissLoading();
            if (model.data != null) {
                PhotoTag photoTag = MallGoodsCache.INSTANCE.toPhotoTag(model.data);
                // Same override as in setPhotoTag: keeps the parsed tag at the tapped spot instead
                // of its default center.
                if (x >= 0) photoTag.center_local.x = x;
                if (y >= 0) photoTag.center_local.y = y;
                photoTag.goods_info = model.data;
                MallGoodsInfo goodsInfo = MallGoodsCache.INSTANCE.toMallGoodsInfo(model.data);
                // Single mode returns both the tag and the goods info and closes the activity;
                // multi mode marks the item selected and sends it through checkWiki as type 4,
                // which adds it to copyList.
                if (((ChoiceTagActivity) getActivity()).is_single) {
                    Intent intent = new Intent();
                    intent.putExtra("tap_pid_tag", photoTag);
                    intent.putExtra("photo_wiki", goodsInfo);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    goodsInfo.isSelect = true;
                    checkWiki(goodsInfo, 4);
                }
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportAddPhotoTag("goods", photoTag.fromWhere);
            }
            return null;
        }).onError(e->{
            generateTagViewModel.postErrorTo(e,generateTagViewModel.generateTagError);
            return null;
        });
        HhzBizExtKt.observeSafely(generateTagViewModel.generateTagError, this, model -> {
            LoadingDialog.dismissLoading();
            return null;
        });
        // Handles each page of search results for the current keyword.
        HhzBizExtKt.observeSafely(choiceTagViewModel.searchWikiResults, getViewLifecycleOwner(), responseData -> {
            if (responseData.data != null && responseData.data.list != null) {
                LogUtils.error("dev_user", responseData.data.list.toString());
            }
            loadingView.loadingCompleteFullScreen();
            // Read before addAll, so it is true only for the first page after a clear, and only
            // that page scrolls the list back to the top.
            boolean isEmptyList = searchList.size() == 0;
            if (responseData.data != null && responseData.data.list != null && responseData.data.list.size() > 0) {
                searchList.addAll(responseData.data.list);
                cache_key = responseData.data.cache_key;
                if (isEmptyList) ((LinearLayoutManager) rvSearch.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                // Example: the first page arrives while page is 1, so page becomes 2 and the
                // helper is told page 2 is next unless is_over is set. An empty page leaves page
                // and cache_key untouched.
                loadMorePageHelper.updateLoadState(responseData.data.is_over, ++page);
            }
            // Runs even when nothing was added, so the adapter can show its empty state for a
            // keyword with no hits.
            searchAdapter.notifyDataSetChanged();
            return null;
        }).onError(e->{
            choiceTagViewModel.postErrorTo(e,choiceTagViewModel.wikiError);
            return null;
        });
        // On a search error, the load-more helper is refreshed.
        choiceTagViewModel.wikiError.observe(getViewLifecycleOwner(), responseThrowable -> {
            loadMorePageHelper.refresh();
        });
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Sends the text of etAdd to be parsed, then shows a blocking loading dialog that the
     * tagResult or generateTagError observers close.
     */
    private void generateTag() {
        generateTagViewModel.generateTag(etAdd.getText().toString(),null);
        LoadingDialog.showLoadingInternal(getContext(), "努力解析中...", false);
    }

    /**
     * Must run after goodsAdapter is built: setupWithViewPager creates one tab per adapter page,
     * and each tab then gets a custom ChoiceGoodsTabItem view. The listener casts every tab's
     * custom view back to that type.
     */
    private void initView() {
        viewPager.setAdapter(goodsAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setCustomView(new ChoiceGoodsTabItem(getContext()).create(i, titles[i]));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ChoiceGoodsTabItem view = (ChoiceGoodsTabItem) tab.getCustomView();
                view.setSetSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ChoiceGoodsTabItem view = (ChoiceGoodsTabItem) tab.getCustomView();
                view.setSetSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    AutoCompleteTextView etSearch;
    RelativeLayout rlSearch;
    HhzRecyclerView rvSearch;
    HhzRecyclerView rvCopy;
    public boolean showSearch = false;
    /**
     * Shared by searchAdapter and copyAdapter; each row carries its MallGoodsInfo under
     * R.id.tag_item.
     */
    View.OnClickListener searchItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, ChoiceGoodsTagFragment.this, ChoiceGoodsTagFragment.this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                MallGoodsInfo goodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
                // Rows flagged unSelect ignore taps. The listener does not change isSelect itself,
                // so checkWiki acts on whatever state the item holds at the moment of the tap.
                if (!goodsInfo.unSelect) {
                    if (((ChoiceTagActivity) getActivity()).is_single) {
                        PhotoTag photoTag = MallGoodsCache.INSTANCE.toPhotoTagFromGoods(goodsInfo);
                        if (setPhotoTag(photoTag, goodsInfo)) {
                            addAna(photoTag);
                        }
                    } else {
                        // Type 0 refreshes all three tab pages and the copy list after updating
                        // the selection.
                        checkWiki(goodsInfo, 0);
                    }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        }
    };

    /**
     * Returns the single picked tag to the caller and finishes. It always returns true, so its
     * caller always reports the tag afterwards.
     */
    private boolean setPhotoTag(PhotoTag photoTag, MallGoodsInfo goodsInfo) {
        if (x >= 0) photoTag.center_local.x = x;
        if (y >= 0) photoTag.center_local.y = y;
        Intent intent = new Intent();
        intent.putExtra("tap_pid_tag", photoTag);
        intent.putExtra("photo_wiki", goodsInfo);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return true;
    }

    /**
     * Gives copyAdapter the activity's current selection list before redrawing, so copy rows
     * reflect picks made on any tab or in search.
     */
    private void refreshCopy() {
        copyAdapter.setSelectList(((ChoiceTagActivity) getActivity()).selectList);
        copyAdapter.notifyDataSetChanged();
    }

    /**
     * Drives paging of the search list; it is created at the end of onViewCreated with page 1 and
     * calls searchWiki with the saved keyword and cache_key for each later page.
     */
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    TabLayout tabLayout;
    ViewPager viewPager;
    HhzImageView ivBanner;
    TextView tvAdd;
    TextView tvCommit;
    EditText etAdd;
    ImageView ivCancel;
    ImageView ivClear;
    TextView tvReturn;
    LinearLayout llHead;
    LinearLayout llAddWikiLayout;
    HHZLoadingView loadingView;
    private String obj_id;
    private int obj_type;
    private GoodsAdapter goodsAdapter;

    /**
     * Packs the tap position, the filter flag and the object id and type into arguments, so they
     * survive fragment recreation and are read back in onCreate.
     */
    public static ChoiceGoodsTagFragment newInstance(float x, float y, String obj_id, int obj_type, boolean isFilter) {
        Bundle args = new Bundle();

        ChoiceGoodsTagFragment fragment = new ChoiceGoodsTagFragment();
        args.putFloat(ChoiceTagActivity.LOCAL_X, x);
        args.putFloat(ChoiceTagActivity.LOCAL_Y, y);
        args.putBoolean(ChoiceTagActivity.IS_FILTER, isFilter);
        args.putString(ARGS_OBJ_ID, obj_id);
        args.putInt(ARGS_OBJ_TYPE, obj_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry that opens the search overlay; used by the search box's touch listener.
     */
    static void openSearchBar(ChoiceGoodsTagFragment choiceGoodsTagFragment){
        choiceGoodsTagFragment.showSearch();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceGoodsTagFragment.java", ChoiceGoodsTagFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$12", "com.lorroro.m.ui.publish.choiceTag.ChoiceGoodsTagFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onViewCreated$4", "com.lorroro.m.ui.publish.choiceTag.ChoiceGoodsTagFragment", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getFloat returns 0 for a missing key, but newInstance always writes both keys, so
            // the -1 field defaults only matter without arguments.
            x = getArguments().getFloat(ChoiceTagActivity.LOCAL_X);
            y = getArguments().getFloat(ChoiceTagActivity.LOCAL_Y);
            obj_id = getArguments().getString(ARGS_OBJ_ID);
            obj_type = getArguments().getInt(ARGS_OBJ_TYPE);
            isFilter = getArguments().getBoolean(ChoiceTagActivity.IS_FILTER);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choice_goods_tag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the decor view so the clipboard read runs after onResume returns instead of
        // inside it.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {

                // clipManager is set in onViewCreated; the guard covers a resume that runs before
                // that.
                if (clipManager == null) return;
                ClipData clipData = clipManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence sequence = clipData.getItemAt(0).getText();
                    if (sequence != null) {
                        // The last text offered is stored in preferences, so the same clipboard
                        // content prompts only once, even across visits to this screen.
                        if (TextUtils.equals(SpUtils.getString(getContext(), AppConstants.KEY_LAST_CLIPBOARD, ""), sequence.toString())) {
                            return;
                        }
                        if (TextUtils.isEmpty(sequence.toString())) return;
                        // Saved before the filter check, so text that the filter rejects is also
                        // remembered and never offered again.
                        SpUtils.putString(getContext(), AppConstants.KEY_LAST_CLIPBOARD, sequence.toString());
                        if (!isFilterEnabled(ChoiceGoodsTagFragment.this) || sequence.toString().contains("m.tb.cn") || sequence.toString().contains("item.m.jd.com/product/")) {
                            AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                                    .setTitle("您有待粘贴的文本信息")
                                    .setMessage(sequence.toString())
                                    .setNegativeButton("取消", (dialog1, which) -> {
                                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                                        dialog1.dismiss();
                                    })
                                    .setPositiveButton("粘贴", (dialog1, which) -> {
                                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                                        // Filling etAdd fires its text watcher, which enables the
                                        // generate button; parsing still waits for the user to tap
                                        // it.
                                        etAdd.setText(sequence.toString());
                                        dialog1.dismiss();
                                    })
                                    .setPositiveButton("粘贴", (dialog1, which) -> {
                                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                                        etAdd.setText(sequence.toString());
                                        dialog1.dismiss();
                                    })
                                    .create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                            // Limits the preview to four lines with an ellipsis, so a long
                            // clipboard text does not stretch the dialog.
                            TextView message = (TextView) dialog.findViewById(android.R.id.message);
                            message.setLines(4);
                            message.setEllipsize(TextUtils.TruncateAt.END);
                            dialog.setCanceledOnTouchOutside(false);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        clipManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Each distinct non-empty keyword resets paging and clears old results before asking for
        // page 1. cache_key is not cleared here, so the token from the previous keyword is sent
        // along with it.
        searchObs.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    if (!TextUtils.isEmpty(charSequence)) {
                        page = 1;
                        loadMorePageHelper.reset();
                        keyword = charSequence;
                        searchList.clear();
                        LogUtils.error("dev_user", keyword);
                        choiceTagViewModel.searchWiki(charSequence, cache_key, page,WIKI_SEARCH_FROM);
                    }
                });

        // Returning false lets the text box still handle the touch, including focus and cursor
        // placement, after the overlay opens.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                openSearchBar(ChoiceGoodsTagFragment.this);
                return false;
            }
        });
        // Empty text hides the clear button. Text over 15 characters after trimming shows a toast
        // and is cut back to its first 15 characters, which fires this watcher again. Example:
        // typing a 16th character sets 15 characters, and the new emission takes the search
        // branch. Anything else shows the full-screen loader and feeds the debounced search.
        RxTextView.textChanges(etSearch).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence.toString().trim().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                } else if (charSequence.toString().trim().length() > 15) {
                    ToastUtil.showToastText(getActivity(), getActivity().getResources().getString(R.string.tag_size));
                    ivClear.setVisibility(View.VISIBLE);
                    etSearch.setText(charSequence.subSequence(0, 15));
                    etSearch.setSelection(15);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    loadingView.showLoadingFullScreen();
                    searchObs.onNext(charSequence.toString().trim());
                }
            }
        });

        // The generate button stays disabled while etAdd holds only whitespace.
        RxTextView.textChanges(etAdd).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence.toString().trim().length() == 0) {
                    tvAdd.setEnabled(false);
                } else {
                    tvAdd.setEnabled(true);
                }
            }
        });

        // Both list adapters get the activity's is_single flag and its live selectList, so rows
        // can draw their picked state from the shared list.
        searchAdapter = new ChoiceWikiAdapter(getContext(), searchList, ((ChoiceTagActivity) getActivity()).is_single, ((ChoiceTagActivity) getActivity()).selectList, searchItemClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvSearch.setLayoutManager(manager);
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setEmptyState(true, "找不到商品。换个词再试一下？");


        copyAdapter = new ChoiceWikiAdapter(getContext(), copyList, ((ChoiceTagActivity) getActivity()).is_single, ((ChoiceTagActivity) getActivity()).selectList, searchItemClickListener);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.VERTICAL);
        rvCopy.setLayoutManager(manager1);
        rvCopy.setAdapter(copyAdapter);
        goodsAdapter = new GoodsAdapter(getChildFragmentManager(), titles, x, y, obj_id, obj_type);
        // Keeps all three pages alive, so GoodsAdapter holds all three fragments and checkWiki can
        // refresh any of them.
        viewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        bindViewModel();
        showHome();
        initView();
        llAddWikiLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llAddWikiLayout, View.VISIBLE);
        // Empty text only shows a toast. On the first use, a one-time notice about the parse time
        // is shown, and parsing starts when it is confirmed. The preference flag is cleared before
        // the dialog shows, so a notice closed by the back key is not shown again, and that
        // attempt does not parse.
        tvAdd.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                if (TextUtils.isEmpty(etAdd.getText().toString())) {
                    ToastUtil.showToastText(getContext(), "链接不能为空");
                    return;
                } else if (SpUtils.getBoolean(getContext(), "show_generate_tag", true)) {
                    SpUtils.putBoolean(getContext(), "show_generate_tag", false);
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage("获取商品信息可能需要花费一定时间，在此期间你可以正常发布或进行其他操作。")
                            .setPositiveButton(getString(R.string.i_know), (dialog1, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                dialog1.dismiss();
                                generateTag();
                            })
                            .create();
                    alertDialog.show();
                    VdsAgent.showDialog(alertDialog);
                } else {
                    generateTag();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });


        // The helper passes in the page number it wants, and the request reuses the current
        // keyword and cache_key; the starting page is 1 here.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> choiceTagViewModel.searchWiki(keyword, cache_key, integer,WIKI_SEARCH_FROM), page);
        loadMorePageHelper.addScrollListener(rvSearch);
    }

    static boolean isFilterEnabled(ChoiceGoodsTagFragment choiceGoodsTagFragment) {
        return choiceGoodsTagFragment.isFilter;
    }
    /**
     * Finds every view the fragment uses and routes the return, commit, cancel, clear and header
     * clicks to onClick.
     */
    private void initViewAndClick(@NonNull View view) {
        rlSearch = view.findViewById(R.id.rlSearch);
        loadingView = view.findViewById(R.id.loading);
        tvAdd = view.findViewById(R.id.tvGenerate);
        etAdd = view.findViewById(R.id.etGenerate);
        llAddWikiLayout = view.findViewById(R.id.llAddWikiMain);
        etSearch = view.findViewById(R.id.et_search);
        ivCancel = view.findViewById(R.id.ivCancel);
        rvSearch = view.findViewById(R.id.rvSearch);
        rvCopy = view.findViewById(R.id.rvCopy);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        ivBanner = view.findViewById(R.id.ivBanner);
        tvCommit = view.findViewById(R.id.tvCommit);
        ivClear = view.findViewById(R.id.ivClear);
        tvReturn = view.findViewById(R.id.tvReturn);
        llHead = view.findViewById(R.id.llHead);
        tvReturn.setOnClickListener(this::onClick);
        tvCommit.setOnClickListener(this::onClick);
        ivCancel.setOnClickListener(this::onClick);
        ivClear.setOnClickListener(this::onClick);
        llHead.setOnClickListener(this::onClick);
    }

    /**
     * Keeps the activity's selectList in step with one item's isSelect flag, then refreshes the
     * views that show it. A deselect removes every entry with the same id. A select of type 4
     * first rejects an id already in copyList, with a toast and no changes. It carries over an
     * unSelect flag from a matching selected entry, and puts the item at the head of copyList.
     * Every select then appends to selectList. The final pass drops all unSelect entries, so a
     * type 4 item flagged that way is appended and removed again in the same call.
     */
    public void checkWiki(MallGoodsInfo info, int type) {
        if (!info.isSelect) {
            Iterator<MallGoodsInfo> selectIterator = ((ChoiceTagActivity) getActivity()).selectList.iterator();
            while (selectIterator.hasNext()) {
                if (selectIterator.next().id.equals(info.id)) {
                    //这里把selectList中当前移除掉的对象删除
                    selectIterator.remove();
                }
            }
        } else {
            if (type == 4) {
                for (MallGoodsInfo copy : copyList) {
                    if (copy.id.equals(info.id)) {
                        ToastUtil.showToastText(getContext(), "请勿重复添加");
                        return;
                    }
                }
                //这里需要判断selectList中是否存在unSelect的Item,将复位copyList的
                for (MallGoodsInfo selectInfo : ((ChoiceTagActivity) getActivity()).selectList) {
                    if (selectInfo.id.equals(info.id) && selectInfo.unSelect) {
                        info.unSelect = true;
                        break;
                    }
                }
                copyList.add(0, info);
                copyAdapter.notifyItemChanged(0);
            }
            ((ChoiceTagActivity) getActivity()).selectList.add(info);

        }
        // Types 1 to 3 each refresh the two tab pages other than their own, judging by the
        // adapter's page types; types 0 and 4 refresh all three. Every listed type also refreshes
        // copyList, and any other type refreshes nothing. These calls assume the pages have been
        // instantiated.
        if (type == 1) {
            GoodsAdapter.getBuyFragment(goodsAdapter).refresh();
            GoodsAdapter.getCollectFragment(goodsAdapter).refresh();
            refreshCopy();
        } else if (type == 2) {
            GoodsAdapter.getBuyFragment(goodsAdapter).refresh();
            GoodsAdapter.getListFragment(goodsAdapter).refresh();
            refreshCopy();
        } else if (type == 3) {
            GoodsAdapter.getListFragment(goodsAdapter).refresh();
            GoodsAdapter.getCollectFragment(goodsAdapter).refresh();
            refreshCopy();
        }
        else if (type == 4) {
            GoodsAdapter.getBuyFragment(goodsAdapter).refresh();
            GoodsAdapter.getListFragment(goodsAdapter).refresh();
            GoodsAdapter.getCollectFragment(goodsAdapter).refresh();
            refreshCopy();
        }else if (type == 0) {
            GoodsAdapter.getBuyFragment(goodsAdapter).refresh();
            GoodsAdapter.getListFragment(goodsAdapter).refresh();
            GoodsAdapter.getCollectFragment(goodsAdapter).refresh();
             refreshCopy();
        }

        ArrayList<MallGoodsInfo> selectList = ((ChoiceTagActivity) getActivity()).selectList;
        Iterator<MallGoodsInfo> it = selectList.iterator();
        while (it.hasNext()) {
            MallGoodsInfo info1 = it.next();
            if (info1.unSelect) {
                it.remove();
            }
        }
        // The commit button shows the remaining count, for example three kept picks give
        // "确认添加(3)", and hides when none remain.
        if (selectList.size() == 0) {
            tvCommit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvCommit, View.GONE);
        } else {
            tvCommit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvCommit, View.VISIBLE);
            tvCommit.setText("确认添加(" + selectList.size() + ")");
        }
    }


    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        VdsAgent.lambdaOnClick(view);
        switch (view.getId()) {
            case R.id.tvReturn:
                showHome();
                break;
            case R.id.ivClear:
                // Clearing the text fires the search watcher's empty branch, which hides this
                // button; the list is emptied here because that branch does not clear results.
                etSearch.setText("");
                searchList.clear();
                searchAdapter.notifyDataSetChanged();
                break;
            case R.id.ivCancel:
                getActivity().finish();
                break;
            case R.id.tvCommit:
                setPhotoTagList();
                break;
        }
    }

    /**
     * Trims the selection to the album limit minus goods already linked (choiceSize), drops
     * unSelect entries, and returns the list. Example: a limit of 10, 7 linked and 5 picked gives
     * 10 < 12, so only the first 3 picks are kept; with 12 linked the room is -2 and all picks are
     * cleared. Trimming happens before unSelect entries are removed, so flagged entries still take
     * up room in the cut.
     */
    private void setPhotoTagList() {
        int vendorLimit = AppConfigCache.getInstance().getAppConfig().getAlbum_wiki_limit();
        /*已关联商品*/
        int choiceSize = ((ChoiceTagActivity) getActivity()).choiceSize;
        if (vendorLimit < choiceSize + ((ChoiceTagActivity) getActivity()).selectList.size()) {
            ToastUtil.showToastText(getActivity(), "商品数量超过限制");
            /*开始截取赋值*/
            vendorLimit = vendorLimit - choiceSize;
            if (vendorLimit > 0) {
                ((ChoiceTagActivity) getActivity()).selectList = new ArrayList<>(((ChoiceTagActivity) getActivity()).selectList.subList(0, vendorLimit));
            } else {
                ((ChoiceTagActivity) getActivity()).selectList.clear();
            }
        }
        //在关联商品完成后，要离开页面之前再check下，去除掉使用{info.unSelect}操作完成的Item
        Iterator<MallGoodsInfo> iterator = ((ChoiceTagActivity) getActivity()).selectList.iterator();
        while (iterator.hasNext()) {
            MallGoodsInfo next = iterator.next();
            if (next.unSelect) {
                iterator.remove();
            }
        }
        Intent resultIntent = new Intent();
        // Passes the activity's current list object, which may be the trimmed copy assigned above.
        resultIntent.putParcelableArrayListExtra("photo_wiki_list", ((ChoiceTagActivity) getActivity()).selectList);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();

    }

    /**
     * Returns to the tabbed home view. It wipes the search text and results, and hides the return
     * button, the clear button and the search overlay while showing the cancel button.
     */
    public void showHome() {
        etSearch.setText("");
        searchList.clear();
        searchAdapter.notifyDataSetChanged();
        showSearch = false;
        ivClear.setVisibility(View.GONE);
        ivCancel.setVisibility(View.VISIBLE);
        tvReturn.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvReturn, View.GONE);
        rlSearch.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlSearch, View.GONE);
    }

    /**
     * Opens the search overlay over the tabs and swaps the cancel button for the return button; it
     * leaves search text and results as they are.
     */
    private void showSearch() {
        KeyboardUtils.toggleSoftInput(getContext());
        showSearch = true;
        ivCancel.setVisibility(View.GONE);
        tvReturn.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvReturn, View.VISIBLE);
        rlSearch.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlSearch, View.VISIBLE);
    }

    /**
     * Serves the three goods pages, built lazily through GoodsTagFragment.getInstance with a page
     * type of 1, 2 or 3 plus the shared object id and tap position. It also keeps its own
     * references so the host can refresh a page directly.
     */
    public static class GoodsAdapter extends FragmentPagerAdapter {
        private float x = -1;
        private float y = -1;
        private GoodsTagFragment buyFragment;
        private GoodsTagFragment listFragment;
        private GoodsTagFragment collectFragment;
        private String[] tabs;
        private String obj_id;
        private int obj_type;

        public GoodsAdapter(@NonNull FragmentManager fm, String[] tabs, float x, float y, String obj_id, int obj_type) {
            super(fm);
            this.tabs = tabs;
            this.x = x;
            this.y = y;
            this.obj_id = obj_id;
            this.obj_type = obj_type;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Position 0 maps to listFragment (type 1), position 1 to collectFragment
                    // (type 2) and position 2 to buyFragment (type 3), matching the order of
                    // titles.
                    return listFragment == null ? listFragment = GoodsTagFragment.getInstance(1, obj_id, obj_type, x, y) : listFragment;
                case 1:
                    return collectFragment == null ? collectFragment = GoodsTagFragment.getInstance(2, obj_id, obj_type, x, y) : collectFragment;
                case 2: return buyFragment == null ? buyFragment = GoodsTagFragment.getInstance(3, obj_id, obj_type, x, y) : buyFragment;
            }
            return null;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0: listFragment = (GoodsTagFragment) item; break;
                case 1: collectFragment = (GoodsTagFragment) item; break;
                case 2: buyFragment = (GoodsTagFragment) item; break;
            }
            return item;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        /**
         * Returns null until the pager has instantiated the page.
         */
        static GoodsTagFragment getListFragment(GoodsAdapter adapter) {
            return adapter.listFragment;
        }

        static GoodsTagFragment getCollectFragment(GoodsAdapter adapter) {
            return adapter.collectFragment;
        }

        static GoodsTagFragment getBuyFragment(GoodsAdapter adapter) {
            return adapter.buyFragment;
        }
    }

}
