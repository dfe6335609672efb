/*
 * Shows a vertical list of goods that the user can pick to tag a photo, and it must be hosted by
 * ChoiceTagActivity, whose is_single and selectList it reads by casting. For TYPE_RELATED the list
 * is filled once from MallGoodsCache. For the other types it is fetched page by page through the
 * activity-scoped ChoiceTagViewModel, whose wikiResults and wikiError observers drive the list,
 * the empty or error views and the load-more helper. A tap either finishes the activity with the
 * chosen tag as its result (single-select) or passes the item to the activity's checkWiki
 * (multi-select).
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsInfo;
import com.entity.PhotoTag;
import com.entity.content.HhzContentExtend;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.MallGoodsCache;
import com.lorroro.m.ui.publish.choiceWiki.ChoiceWikiAdapter;
import com.lorroro.m.ui.viewModel.ChoiceTagViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsTagFragment extends BaseLifeCycleSupportFragment {
    public static final String ARGS_TYPE = "args_type";
    /**
     * Passed to the adapter when the view is created and only ever changed in place (clear,
     * addAll) before notifyDataSetChanged.
     */
    private List<HhzContentExtend<MallGoodsInfo>> list = new ArrayList<>();
    private ChoiceWikiAdapter goodsTagAdapter;
    private String remark;
    HHZLoadingView loadingView;
    RecyclerView rv;
    private ChoiceTagViewModel choiceTagViewModel;
    /**
     * -1 means no position; setPhotoTag overrides the tag's center coordinate only when the value
     * is >= 0.
     */
    private float x = -1;
    private float y = -1;
    public static final int TYPE_RELATED = 0;//内容关联
    public static final int TYPE_LIST = 1;//清单
    public static final int TYPE_COLLECT = 2;//想买
    public static final int TYPE_BUY = 3;//买过
    /**
     * Next page to request: starts at 1, advances by one after each non-empty result, and is reset
     * to 1 by an error while the list is empty.
     */
    private int page = 1;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private String obj_id;
    private int obj_type;
    private int type;

    public GoodsTagFragment() {
    }

    private void addAna(PhotoTag info) {
        // Analytics fire only when the tag records a non-empty fromWhere.
        if (info != null && !TextUtils.isEmpty(info.fromWhere)) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportAddPhotoTag("goods", info.fromWhere);
        }
    }

    @SuppressLint("CheckResult")
    private void bindViewModel() {
        ErrorUtils.createErrorSubject(this.bindToLifecycle(), getActivity());
        // Scoped to the hosting activity rather than this fragment, so the same instance, and its
        // LiveData, is returned to anything in that activity asking for this class.
        choiceTagViewModel = new ViewModelProvider(requireActivity()).get(ChoiceTagViewModel.class);
        HhzBizExtKt.observeSafely(choiceTagViewModel.wikiResults, getViewLifecycleOwner(), apiWrapper -> {
            loadingView.loadingComplete();
            // Results are ignored for TYPE_RELATED, whose rows come from the cache, and a null or
            // empty page leaves list and page untouched.
            if (type != TYPE_RELATED && apiWrapper.getData().list != null && apiWrapper.getData().list.size() > 0) {
                // Page 1 replaces the contents and later pages append; e.g. 20 items on page 1
                // make page 2, and 20 more give 40 rows and page 3.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(apiWrapper.getData().list);
                goodsTagAdapter.notifyDataSetChanged();
                page += 1;
                loadMorePageHelper.updateLoadState(apiWrapper.getData().is_over, page);
            }
            // Checked after every result, so an empty first answer shows the empty view with this
            // type's remark.
            if (list.size() == 0) {
                loadingView.showEmpty(R.mipmap.icon_goods_default_white, remark);
            }
            return null;
        }).onError(e -> {
            // Forwards the error to wikiError, so it reaches the observer below.
            choiceTagViewModel.postErrorTo(e, choiceTagViewModel.wikiError);
            return null;
        });

        choiceTagViewModel.wikiError.observe(getViewLifecycleOwner(), e -> {
            loadingView.loadingComplete();
            // With nothing shown, paging restarts at 1 and the retry view reloads that page; with
            // rows already shown they stay and only the load-more helper is refreshed.
            if (list.size() == 0) {
                page = 1;
                loadingView.showError(getString(R.string.error_msg), v -> choiceTagViewModel.loadWiki(type, obj_id, obj_type, page));
            } else {
                loadMorePageHelper.refresh();
            }
        });
    }

    /**
     * Packs the arguments that onCreate reads back; x and y go under ChoiceTagActivity's keys, and
     * -1 leaves the tag's center unchanged.
     */
    public static GoodsTagFragment getInstance(int type, String obj_id, int obj_type, float x, float y) {
        GoodsTagFragment fragment = new GoodsTagFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_TYPE, type);
        bundle.putFloat(ChoiceTagActivity.LOCAL_X, x);
        bundle.putFloat(ChoiceTagActivity.LOCAL_Y, y);
        bundle.putString("args_obj_id", obj_id);
        bundle.putInt("args_obj_type", obj_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(View v) {
        rv = v.findViewById(R.id.recycler_view);
        loadingView = v.findViewById(R.id.loadingView);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_goods_tag_list;
    }

    /**
     * Always returns true, so the caller's addAna call runs after every selection.
     */
    private boolean setPhotoTag(PhotoTag photoTag, MallGoodsInfo heartWiki) {
        if (x >= 0) photoTag.center_local.x = x;
        if (y >= 0) photoTag.center_local.y = y;

        Intent intent = new Intent();
        intent.putExtra("tap_pid_tag", photoTag);
        intent.putExtra("photo_wiki", heartWiki);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 (TYPE_RELATED) and x and y stay -1.
        if (getArguments() != null) {
            type = getArguments().getInt(ARGS_TYPE);
            x = getArguments().getFloat(ChoiceTagActivity.LOCAL_X);
            y = getArguments().getFloat(ChoiceTagActivity.LOCAL_Y);
            obj_id = getArguments().getString("args_obj_id");
            obj_type = getArguments().getInt("args_obj_type");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // The adapter gets the activity's selection mode and selected list here; refresh() later
        // pushes a newer selectList.
        goodsTagAdapter = new ChoiceWikiAdapter(getContext(), list, ((ChoiceTagActivity) getActivity()).is_single, ((ChoiceTagActivity) getActivity()).selectList, itemClickListener);
        rv.setAdapter(goodsTagAdapter);
        // remark is the empty-state text for this type; a type outside the four constants leaves
        // it null.
        switch (type) {
            case TYPE_RELATED:
                remark = "当前内容还没有关联过商品";
                break;
            case TYPE_LIST:
                remark = "还没「关联」过商品";
                break;
            case TYPE_COLLECT:
                remark = "还没有「想买」的商品";
                break;
            case TYPE_BUY:
                remark = "还没有「买过」的商品";
                break;
        }
        // Runs before the helper is built and before loadWiki, because both use
        // choiceTagViewModel, which is assigned there.
        bindViewModel();
        // Starts from page 1; after each result the observer passes it the next page and is_over.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(currentPage -> {
            choiceTagViewModel.loadWiki(type, obj_id, obj_type, currentPage);
        }, page);
        loadMorePageHelper.addScrollListener(rv);
        loadingView.isEnabledNestedScrolling(true);
        // TYPE_RELATED never calls loadWiki; the other types start by requesting page 1.
        if (type == TYPE_RELATED) {
            list.clear();
            list.addAll(MallGoodsCache.INSTANCE.getAllGoods());
            goodsTagAdapter.notifyDataSetChanged();
            if (list.size() == 0) {
                loadingView.showEmpty(R.mipmap.icon_goods_default_white, remark);
            }
        } else {
            choiceTagViewModel.loadWiki(type, obj_id, obj_type, page);
        }
    }

    /**
     * Re-reads the activity's selectList and rebinds every row, so selection marks match the
     * current selection.
     */
    public void refresh() {
        goodsTagAdapter.setSelectList(((ChoiceTagActivity) getActivity()).selectList);
        goodsTagAdapter.notifyDataSetChanged();
    }

    /**
     * Items flagged unSelect ignore taps. In single-select mode the item becomes a PhotoTag and is
     * returned at once; otherwise the item and this fragment's type go to checkWiki.
     */
    View.OnClickListener itemClickListener = v -> {
        MallGoodsInfo item = (MallGoodsInfo) v.getTag(R.id.tag_item);
        if (item.unSelect) return;
        if (((ChoiceTagActivity) getActivity()).is_single) {
            PhotoTag tag = MallGoodsCache.INSTANCE.toPhotoTagFromGoods(item);
            if (setPhotoTag(tag, item)) {
                addAna(tag);
            }
        } else {
            ((ChoiceTagActivity) getActivity()).checkWiki(item, type);
        }
    };

}
