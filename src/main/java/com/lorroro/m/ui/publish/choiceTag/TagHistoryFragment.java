/*
 * Shows one of three tag lists, chosen by the type set through setType before the view is created:
 * 1 for recently added, 2 for recommended, 3 for bought goods. onViewCreated first subscribes to
 * the activity-scoped view models and then has initView reset the list and request the first page.
 * Results reach updateData, which appends them and, for paged types, advances the page. Tapping a
 * tag uploads it as history, copies the stored x and y into its center, and finishes the activity
 * with it as the result. Tapping remove records the tag by position and asks for deletion, and the
 * row goes only after a reply with code 1.
 */
package com.lorroro.m.ui.publish.choiceTag;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.HhzBizExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.PhotoTag;
import com.entity.RecommendPhotoTags;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.PhotoTagHistoryViewModel;
import com.lorroro.m.ui.viewModel.ChoiceTagViewModel;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagHistoryFragment extends BaseLifeCycleSupportFragment {

	@BindView(R.id.iv_cancel)	ImageView ivCancel;
	@BindView(R.id.list_history)	RecyclerView listHistory;
	@BindView(R.id.titleView)	TextView titleView;
	@BindView(R.id.loadingView)	HHZLoadingView loadingView;
	@BindView(R.id.rl_titleView)	RelativeLayout rlTitleView;
    ChoiceTagViewModel choiceTagViewModel;
    PhotoTagHistoryViewModel photoTagHistoryViewModel;
    LinearLayoutManager linearLayoutManager;
    TagAdapter historyAdapter;
	List<PhotoTag> mList = new ArrayList<>();
	/**
	 * Keyed by the adapter position at click time. A second remove click at the same position
	 * before a reply replaces the earlier tag.
	 */
	private final Map<Integer, PhotoTag> pendingRemovals = new HashMap<>();
	private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
	/**
	 * Next page to request for types 2 and 3. It starts at 1 and grows only when updateData
	 * receives a non-empty page.
	 */
	private int page = 1;
	private int type;
    /**
     * -1 means no coordinate, so setPhotoTag copies only non-negative values into the chosen tag.
     */
    private float x = -1;
    private float y = -1;
	private String from;
	/**
	 * The coordinates go into the arguments and are read back in onCreate. type is not stored
	 * here, so setType must still be called.
	 */
	public static TagHistoryFragment newInstance(float x, float y) {
		Bundle args = new Bundle();
		TagHistoryFragment fragment = new TagHistoryFragment();
		args.putFloat(ChoiceTagActivity.LOCAL_X, x);
		args.putFloat(ChoiceTagActivity.LOCAL_Y, y);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_tag_history;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            x = getArguments().getFloat(ChoiceTagActivity.LOCAL_X);
            y = getArguments().getFloat(ChoiceTagActivity.LOCAL_Y);
        }
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Observers subscribe and capture any replayed value before initView makes the first
		// request.
		bindViewModel();
		initView();
	}

	private void bindViewModel() {
		photoTagHistoryViewModel = new ViewModelProvider(requireActivity()).get(PhotoTagHistoryViewModel.class);
        choiceTagViewModel = new ViewModelProvider(requireActivity()).get(ChoiceTagViewModel.class);
		// All three sources feed updateData. Only the list matching type is ever requested here,
		// so only one of them answers.
		for (androidx.lifecycle.MutableLiveData<com.lorroro.lib.web.ApiModel<RecommendPhotoTags>> results : new androidx.lifecycle.MutableLiveData[]{
				choiceTagViewModel.getHistoryTagResults(), choiceTagViewModel.getActivityResults(), choiceTagViewModel.getGoodsTagResults()}) {
			// A value already held from an earlier view is replayed on subscribe and is ignored,
			// since initView requests the first page again.
			final Object stale = results.getValue();
			HhzBizExtKt.observeSafely(results, getViewLifecycleOwner(), listApiModel -> {
				if (listApiModel == stale) return null;
				loadingView.loadingComplete();
				updateData(listApiModel.data.list, listApiModel.data.is_over);
				return null;
			}).onError(throwable -> {
				ToastUtil.show(getActivity(), throwable.getMessage());
				return null;
			});
		}

        // When rows are already shown, only paged types mark load-more as failed. With an empty
        // list, a retry view is shown that reloads from page 1.
        choiceTagViewModel.activityError.observe(getViewLifecycleOwner(), throwable -> {

                if (historyAdapter.getContentItemCount() > 0) {
                    if (type != 1) loadMorePageHelper.loadFailed();
                } else {
                    loadingView.showError(getString(R.string.network_look), new View.OnClickListener() {
                        @Override
                        public void onClick(View retryView) {
                            loadingView.showLoading();
                            refresh();
                        }
                    });
                }
        });
		photoTagHistoryViewModel.getTagResult().observe(getViewLifecycleOwner(), apiModelIntegerPair -> {
				// The item is removed only when the response code is 1, looking up the tag
				// captured when the remove view was clicked at its current position.
				PhotoTag removed = pendingRemovals.remove(apiModelIntegerPair.second);
				// Looking the tag up again in mList gives its index after earlier removals have
				// shifted rows. When it is not found, the result is -1 and nothing is removed.
				int current = removed != null ? mList.indexOf(removed) : -1;
				if (apiModelIntegerPair.first.code == 1 && current >= 0) {
					historyAdapter.removeItem(current);
				}
		});
	}

	private void initView() {
        // The fragment can outlive its view, so a new view starts from an empty list and page 1.
        // The adapter is given mList itself, so later additions show after notifyDataSetChanged.
        mList.clear();
		loadingView.showLoading();
		linearLayoutManager = new LinearLayoutManager(getActivity());
		historyAdapter = new TagAdapter(getActivity(), mList, checkHistoryListener, removeHistoryListener, null);
		listHistory.setLayoutManager(linearLayoutManager);
		listHistory.setAdapter(historyAdapter);
		page = 1;
		// The load-more callback requests nothing for type 1, because the history list is loaded
		// once without a page number.
		loadMorePageHelper = new HhzLoadMorePageHelper<>(pages -> {
				if (type== 1) {
				} else if (type == 2) {
					choiceTagViewModel.loadActivityList(pages);
				} else if (type == 3) {
					choiceTagViewModel.loadGoodsTagList(pages);
				}
		}, page);
		loadMorePageHelper.addScrollListener(listHistory);

        if (type== 1) {
			historyAdapter.setLayoutMode(2);
			choiceTagViewModel.loadHistoryTagList();
			titleView.setText("最近添加");
			from = "HistoryList";
		} else if (type == 2) {
			historyAdapter.setLayoutMode(1);
			choiceTagViewModel.loadActivityList(page);
			titleView.setText("推荐");
			from = "RecommendList";
        } else if (type == 3) {
			historyAdapter.setLayoutMode(1);
            choiceTagViewModel.loadGoodsTagList(page);
			titleView.setText("已购买的商品");
			from = "BoughtList";
        }
		// Consumes clicks on the title bar so they do nothing.
		rlTitleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
	@Override
	public void onDestroy() {
		loadMorePageHelper.removeScrollListener(listHistory);
		super.onDestroy();
	}

	/**
	 * Resets the page, and also the load-more helper for paged types, before requesting the first
	 * page again.
	 */
	private void refresh(){
        page = 1;
        if (type== 1) {
            choiceTagViewModel.loadHistoryTagList();
        } else if (type == 2) {
			loadMorePageHelper.reset();
            choiceTagViewModel.loadActivityList(page);
        } else if (type == 3) {
			loadMorePageHelper.reset();
            choiceTagViewModel.loadGoodsTagList(page);
        }
	}

	@OnClick(R.id.iv_cancel)
	public void onClick() {
		getActivity().onBackPressed();
	}


	View.OnClickListener checkHistoryListener = new View.OnClickListener() {
		@Override
        public void onClick(View v) {
			// The adapter puts the row's tag under key_data. A view without one is ignored.
			PhotoTag photoTag = (PhotoTag) v.getTag(R.id.key_data);
			if (photoTag != null) {
				// setPhotoTag always returns true. from is set only for types 1 to 3, so other
				// types skip tracking.
				if(setPhotoTag(photoTag)){
					if(!TextUtils.isEmpty(from)){
						String fromType = "";
						// Admin tags and any unknown type are all tracked as normal.
						switch (photoTag.tag_type){
							case PhotoTag.TAG_ADMIN:
								fromType = "normal";
								break;
							case PhotoTag.TAG_BRAND:
								fromType = "brand";
								break;
							case PhotoTag.TAG_WIKI:
								fromType = "goods";
								break;
							default:
								fromType = "normal";
						}
						AnalysisFactory.create(AnalysisAPI.class).addPhotoTag(fromType, from);
					}
				}

			}
		}
	};

	View.OnClickListener removeHistoryListener = new View.OnClickListener() {
		@Override
        public void onClick(View v) {
			PhotoTag photoTag = (PhotoTag) v.getTag(R.id.key_data);
			// Unboxing needs tag_position to be set on the view. The same position is echoed back
			// as the second value of the delete result.
			int position = (int) v.getTag(R.id.tag_position);
			pendingRemovals.put(position, photoTag);
			photoTagHistoryViewModel.delHistoryTag(new Gson().toJson(photoTag), position);
		}
	};

	private boolean setPhotoTag(PhotoTag newTag){
		// The tag is serialised before its center is changed, so the uploaded history keeps the
		// original coordinates.
		String jsonTag = new Gson().toJson(newTag);
		photoTagHistoryViewModel.uploadHistoryTag(jsonTag);
		
        // For example, with x = 120 and y = -1, only center_local.x is overwritten, and y keeps
        // the tag's own value.
        if (x >= 0 ) {
        	newTag.center_local.x = x;
        }
        
        if (y >= 0) {
        	newTag.center_local.y = y;
        }
		Intent intent= new Intent();
		// The chosen tag returns to the caller under the "tap_pid_tag" extra, and the activity
		// then closes.
		intent.putExtra("tap_pid_tag", newTag);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
		return true;
	}

	// 1: recently added, 2: recommended, 3: bought goods
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * For type 2, a first page of 20 tags is appended and page goes from 1 to 2, and that 2 is
	 * passed with isOver to the load-more helper. An empty or null page changes neither the page
	 * nor the load state.
	 */
	private void updateData(List<PhotoTag> phoneTags, int isOver){
		if(null != phoneTags && phoneTags.size() > 0) {
            mList.addAll(phoneTags);
			historyAdapter.notifyDataSetChanged();
            if (type != 1){
				page++;
				loadMorePageHelper.updateLoadState(isOver, page);
			}
        }
		// The empty view appears only when nothing has been loaded at all, not when a later page
		// comes back empty.
		if(mList.size() == 0){
			loadingView.showEmpty(2131624046, "");
		}
	}

}
