/*
 * Bottom-sheet picker that lists idea books page by page and collects obj_id into the one tapped,
 * or sends the user to create a new one. onCreateDialog builds the adapter and load-more helper,
 * subscribes to the view model and requests page 1. Each list response is filtered in initData and
 * appended to mList, which the adapter shares. A row tap goes through ChoiceIdeaBookListener to
 * collectPhotoToIdeaBook. The collect, create and error results observed in bindViewModel all
 * dismiss the dialog, and collect and create also refresh the host when it is a known screen.
 * bookType switches titles, analytics and the value passed to the view model.
 */
package com.lorroro.m.logicwidget.collectWidget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.entity.ApiList;
import com.entity.FromAnalysisInfo;
import com.entity.IdeaBookInfo;
import com.google.gson.annotations.SerializedName;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCollectPhotoBinding;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.collect.activity.CollectionListActivity;
import com.lorroro.m.ui.collect.activity.UserCollectActivity;
import com.lorroro.m.ui.homepage.me.favorite.all.FavoriteActivity;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoActivity;
import com.lorroro.m.ui.main.ideabook.ideaBookDetail.CollectionDetailActivity;
import com.lorroro.m.ui.viewModel.CreateAndCollectToIdeaBookViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.SnackBarUtils;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionDialog extends RxDialogFragment {
    public static final String ARG_OBJ_ID = "obj_id";
    public static final String ARG_REQUEST_CODE = "request_code";
    public static final String ARG_FROM_TYPE = "from_type";
    public static final String ARG_FRAGMENT_NAME = "fragment_name";
    public static final String ARG_FRAGMENT_MANAGER = "fragment_tag";
    public static final int TYPE_FROM_COMMON = 0;
    public static final int TYPE_FROM_DIALOG = 1;


    /**
     * Handed to CollectionAdapter by reference in initView. New pages only show if this list is
     * appended to rather than reassigned.
     */
    private List<IdeaBookInfo> mList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    CollectionAdapter mAdapter;

    String obj_id;
    int requestCode = 0;
    String ideabokName;
    String mIdeaBookid;
    CreateAndCollectToIdeaBookViewModel mViewModel;

    int type = 0;

    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private View view;

    private OnDismissListener onDismissListener;
    private FragmentCollectPhotoBinding fragmentCollectPhotoBinding;
    /**
     * Next page to request, starting at 1. It is incremented after each list response is handled,
     * so inside initData a value of 1 means the first page.
     */
    private int mPage = 1;
    /**
     * Read from the "book_type" argument. The five-argument newInstance never stores it, so
     * Bundle.getInt yields 0 in that case.
     */
    private int bookType = 0;
    /**
     * Replaced in onCreate by a clone of the passed analysis info, or by a fresh instance when
     * cloning fails.
     */
    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(CreateAndCollectToIdeaBookViewModel.class);
        // Each page is filtered into the list before mPage advances. The helper then receives the
        // server's is_over flag and the new page number as its next key.
        HhzBizExtKt.observeSafely(mViewModel.ideaBookListLiveData, this, ideabooks -> {
            initData(ideabooks.data.list);
            mPage++;
            loadMorePageHelper.updateLoadState(ideabooks.data.is_over, ((mPage) + ""));
            return null;
        }).onError(e -> {
            // Errors from the list stream are passed to the view model's handleError.
            mViewModel.handleError(e);
            return null;
        });

        HhzBizExtKt.observeSafely(mViewModel.createResultLiveData, this, integerIdeaBookInfoPair -> {
            // A successful create closes the picker. Only three host activity types are refreshed;
            // any other host gets no callback.
            dismissAllowingStateLoss();
            if (getActivity() instanceof AllCollectPhotoActivity) {
                ((AllCollectPhotoActivity) getActivity()).checkAndsetRefresh();
            } else if (getActivity() instanceof FavoriteActivity) {
                ((FavoriteActivity) getActivity()).checkAndsetRefresh();
            } else if (getActivity() instanceof CollectionDetailActivity) {
                ((CollectionDetailActivity) getActivity()).checkAndsetRefresh();
            }
            getArguments().putBoolean(ARG_REQUEST_CODE, true);
            return null;
        }).onError(e -> {
            mViewModel.handleError(e);
            return null;
        });
        mViewModel.collectResultLiveData.observe(this, intIdeaBookInfoPair -> {
            // Collecting refreshes five possible host types, two more than the create path covers.
            // It shows a snackbar with the pair's second value only when setView supplied an
            // anchor view.
            dismissAllowingStateLoss();

            if (getActivity() instanceof AllCollectPhotoActivity) {
                ((AllCollectPhotoActivity) getActivity()).checkAndsetRefresh();
            } else if (getActivity() instanceof FavoriteActivity) {
                ((FavoriteActivity) getActivity()).checkAndsetRefresh();
            } else if (getActivity() instanceof CollectionDetailActivity) {
                ((CollectionDetailActivity) getActivity()).checkAndsetRefresh();
            } else if (getActivity() instanceof UserCollectActivity) {
                ((UserCollectActivity) getActivity()).checkAndsetRefresh();
            } else if (getActivity() instanceof CollectionListActivity) {
                ((CollectionListActivity) getActivity()).checkAndsetRefresh();
            }
            if (view != null) {
                SnackBarUtils.showIdeaBookSnackbar(view, intIdeaBookInfoPair.second);
            }
            getArguments().putBoolean(ARG_REQUEST_CODE, true);
        });
        // Any error posted here closes the dialog.
        mViewModel.errorLiveData.observe(this, errorInfo -> {
            dismissAllowingStateLoss();
        });
    }

    private void initClick() {
        fragmentCollectPhotoBinding.viewClose.setOnClickListener(this::onViewClicked);
        fragmentCollectPhotoBinding.clCreate.setOnClickListener(this::onViewClicked);
    }

    /**
     * Drops entries whose ideabook_id, as a string, equals mIdeaBookid, so the current book is not
     * offered as a target. The list passed in is itself modified by removeAll.
     */
    private void initData(ArrayList<IdeaBookInfo> data) {
        //去掉与当前收藏夹相同的项
        List<IdeaBookInfo> repeat = new ArrayList<>();
        Stream.of(data)
                .filter(
                        (it) -> TextUtils.equals(String.valueOf(it.ideabook_id), mIdeaBookid)
                )
                .forEach((it) -> repeat.add(it));
        data.removeAll(repeat);
        // An empty first page after filtering opens the create screen with request code 200 and
        // closes the picker. The method then still runs on and appends the empty list. Example:
        // page 1 returns only the current book, it is removed, size becomes 0, and the create
        // screen opens.
        if (data.size() == 0 && mPage == 1) {
            if (bookType == 1) {
                ApiProxyFactory.getProxy(GioApi.class).trackBasicEvent("create_collection");
            }
            RouteNavigator.openCreateIdeaBook(obj_id, getContext(), 200, null, fromAnalysisInfo, bookType);
            dismiss();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragmentCollectPhotoBinding.rlIdeas.getLayoutParams();

        // Height is fixed only for a first page that still has at least five entries after
        // filtering. Six returned with one removed leaves five and fixes it at 360dp; five with
        // one removed leaves four, so the declared height stays.
        if (data.size() >= 5 && mPage == 1) {
            layoutParams.height = DisplayUtils.dipToPxSystem(360);
            fragmentCollectPhotoBinding.rlIdeas.setLayoutParams(layoutParams);
        }
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // Resets the shared chosen flag, which ChoiceIdeaBookListener and CollectionAllDialog set
        // to true.
        SpUtils.putBoolean(getContext(), AppConstants.COLLECT_IDEABOOK_CHOSEN, false);

        linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new CollectionAdapter(getContext(), mList, new ChoiceIdeaBookListener());
        fragmentCollectPhotoBinding.rlIdeas.setAdapter(mAdapter);
        fragmentCollectPhotoBinding.rlIdeas.setLayoutManager(linearLayoutManager);

        // The callback ignores the key it receives and requests the current mPage. It reads
        // mViewModel only when invoked, so creating it here before bindViewModel runs works.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(key -> {
            mViewModel.getNewIdeaBook(obj_id, (mPage) + "", bookType);
        }, "");
        loadMorePageHelper.addScrollListener(fragmentCollectPhotoBinding.rlIdeas);
    }

    /**
     * Six-argument form that also stores book_type. "ideaBook_name" carries the id of the idea
     * book that initData excludes.
     */
    public static CollectionDialog newInstance(String obj_id, int requestCode, String ideabookName, int type, FromAnalysisInfo fromAnalysisInfo, int bookType) {
        Bundle args = new Bundle();
        args.putString(ARG_OBJ_ID, obj_id);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString("ideaBook_name", ideabookName);
        args.putParcelable("fromAna", fromAnalysisInfo);
        args.putInt("from_type", type);
        args.putInt("book_type", bookType);
        CollectionDialog fragment = new CollectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            obj_id = getArguments().getString(ARG_OBJ_ID);
            requestCode = getArguments().getInt(ARG_REQUEST_CODE);
            // initData compares this value with ideabook_id, so the "ideaBook_name" argument must
            // hold an id.
            mIdeaBookid = getArguments().getString("ideaBook_name");
            type = getArguments().getInt(ARG_FROM_TYPE);
            bookType = getArguments().getInt("book_type");
            try {
                // A missing or uncloneable parcelable falls back to a new FromAnalysisInfo.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        fragmentCollectPhotoBinding = FragmentCollectPhotoBinding.inflate(LayoutInflater.from(getActivity()));
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(fragmentCollectPhotoBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true); //外部点击取消

        final Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.AnimBottom);
        // With no window background and MATCH_PARENT width, the sheet spans the bottom edge from
        // side to side.
        win.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        win.setAttributes(lp);
        ideabokName = "";


        // The order matters here. initView creates the adapter and loadMorePageHelper that the
        // list observer uses. initClick needs the inflated binding. bindViewModel creates
        // mViewModel before the page-1 request on the next line.
        initView();
        initClick();
        bindViewModel();
        mViewModel.getNewIdeaBook(obj_id, mPage + "", bookType);
        // For bookType 1, the title reads "Add to collection" and the button "New content
        // collection". Any other value uses favorites-folder wording.
        if (bookType == 1) {
            fragmentCollectPhotoBinding.tvDialogTitle.setText("添加至合集");
            fragmentCollectPhotoBinding.tvCreate.setText("新建内容合集");
        } else {
            fragmentCollectPhotoBinding.tvDialogTitle.setText("添加至收藏夹");
            fragmentCollectPhotoBinding.tvCreate.setText("新建收藏夹");
        }
        return dialog;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called after the fragment's own dismissal handling, and only if setOnDismissListener was
        // called.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                dismissAllowingStateLoss();
                break;
            case R.id.clCreate:

                // Creation proceeds only when checkBindPhoneRequired returns false.
                if (!DialogUtil.checkBindPhoneRequired(getActivity())) {
                    if (bookType == 1) {
                        ApiProxyFactory.getProxy(GioApi.class).trackBasicEvent("create_collection");
                    }

                    // The caller's request code is used unless it is 0, in which case 200 is used,
                    // the same value initData passes. For example, requestCode 0 opens the create
                    // screen with 200.
                    if (requestCode != 0) {
                        dismissAllowingStateLoss();

                        RouteNavigator.openCreateIdeaBook(obj_id, getContext(), requestCode, null, fromAnalysisInfo, bookType);
                    } else {
                        dismissAllowingStateLoss();

                        RouteNavigator.openCreateIdeaBook(obj_id, getContext(), 200, null, fromAnalysisInfo, bookType);
                    }
                }

                break;

        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Anchor view for the snackbar shown after a successful collect; without it, no snackbar
     * appears.
     */
    public void setView(View view) {
        this.view = view;
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Gson body mapping photoId and fromAnalysisInfo to the JSON keys "photo_id" and
     * "fromAnalysisInfo".
     */
    public static class PhotoCollectBody {
        @SerializedName("photo_id")
        public String photoId;

        @SerializedName("fromAnalysisInfo")
        public FromAnalysisInfo fromAnalysisInfo;
    }

    /**
     * Five-argument form that stores no book_type, so onCreate reads bookType 0 and the
     * favorites-folder wording and behaviour apply.
     */
    public static CollectionDialog newInstance(String obj_id, int requestCode, String ideabookName, int type, FromAnalysisInfo fromAnalysisInfo) {
        Bundle args = new Bundle();
        args.putString(ARG_OBJ_ID, obj_id);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString("ideaBook_name", ideabookName);
        args.putParcelable("fromAna", fromAnalysisInfo);
        args.putInt("from_type", type);
        CollectionDialog fragment = new CollectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created by initView and attached by CollectionAdapter to every data row.
     */
    public class ChoiceIdeaBookListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Reads the entry from the tag set in CollectionAdapter.onBindViewHolder. The dialog
            // stays open until collectResultLiveData or errorLiveData fires.
            IdeaBookInfo ideaBrookInfo = (IdeaBookInfo) view.getTag(R.id.tag_item);
            ideabokName = ideaBrookInfo.name;
            mViewModel.collectPhotoToIdeaBook(obj_id, ideaBrookInfo, fromAnalysisInfo, bookType);
            SpUtils.putBoolean(view.getContext(), AppConstants.COLLECT_IDEABOOK_CHOSEN, true);

        }
    }


}
