/*
 * Lists the user's idea books so a photo can be collected into one (type 0), or handled in the
 * move case (any other type), or put into a new idea book created from a dialog. newInstance
 * stores the mode and ids in the arguments, and onCreate reads them back. onViewCreated builds the
 * adapter, binds the view model and requests the list. The observers in bindViewModel fill the
 * list and show errors. After a successful collect or create they post an AddToIdeaBookEvent on
 * the RxBus, naming the book held in ideaBookName.
 */
package com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook;

import com.lorroro.lib.web.exception.HHZToastException;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.UserGuideActivity;
import com.entity.FromAnalysisInfo;
import com.entity.IdeaBookInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.CreateAndCollectToIdeaBookViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.ui.ideabook.chooseIdeaBook.AddToIdeaBookEvent;
import com.lorroro.m.utils.RxBus;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ChooseIdeaBookFragment extends BaseLifeCycleSupportFragment{
    public static final String ARG_COLLECT_TYPE = "collect_type";
    public static final String ARG_COLLECT_IMAGE_URL = "collect_image_url";
    public static final String ARG_COLLECT_PHOTO_ID = "collect_photo_id";
    public static final String ARG_COLLECT_IMAGE_DESC = "collect_image_desc";
    public static final String ARG_COLLECT_IDEABOOK_ID = "collect_ideabook_id";

    /**
     * Read once in onCreate. 0 picks the collect adapter and sends photoId with the list request.
     * Any other value filters out ideabookId and sends null instead.
     */
    private int type;//0:收藏作品 1:移动作品
    private String imageUrl;
    private String imageDesc;
    private String photoId;
    /**
     * Read from the arguments only when type is not 0; otherwise it stays 0.
     */
    private long ideabookId;

    private String actFrom;
    private String actParams;

    @BindView(R.id.rvIdeaBook)
    RecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.flAddIdeaBook)
    FrameLayout flAddIdeaBook;

    WrapContentLinearLayoutManager linearLayoutManager;
    ChooseIdeaBookAdapter chooseIdeaBookAdapter;

    private List<IdeaBookInfo> ideaBookInfos = new ArrayList<>();

    RxBus _rxBus;

    private CreateAndCollectToIdeaBookViewModel createAndCollectToIdeaBookViewModel;

    /**
     * Set just before each collect or create request and read by onCollectSuccess, so the event
     * names the book chosen last.
     */
    String ideaBookName;

    /**
     * 这个构造方法是收藏作品到自己的作品集时使用
     * @param imageUrl 作品图Url
     * @param imageDesc 作品描述
     * @param imageId 作品Id
     * @param act_params act相关参数
     * @return 返回ChooseIdeaBookFragment类实例
     */
    public static ChooseIdeaBookFragment newInstance(String imageUrl, String imageDesc, String imageId, String act_from, String act_params){
        ChooseIdeaBookFragment fragment = new ChooseIdeaBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COLLECT_IMAGE_URL, imageUrl);
        args.putString(ARG_COLLECT_IMAGE_DESC, imageDesc);
        args.putString(ARG_COLLECT_PHOTO_ID, imageId);
        // type is fixed at 0 here, so onCreate reads the image url and description and never reads
        // an ideabook id.
        args.putInt(ARG_COLLECT_TYPE, 0);
        args.putString("act_from", act_from);
        args.putString("act_params", act_params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 这个构造方法是作品移动到自己的作品集时使用
     * @param imageId 作品id
     * @param ideabookId 作品集id
     * @param type 类型
     * @param act_from 所在页面
     * @param act_params act参数
     * @return 返回ChooseIdeaBookFragment类实例
     */
    public static ChooseIdeaBookFragment newInstance(String imageId, long ideabookId, int type, String act_from, String act_params){
        ChooseIdeaBookFragment fragment = new ChooseIdeaBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COLLECT_PHOTO_ID, imageId);
        args.putInt(ARG_COLLECT_TYPE, type);
        // No image url or description is written, so with type 0 onCreate would read null for
        // both.
        args.putLong(ARG_COLLECT_IDEABOOK_ID, ideabookId);
        args.putString("act_from", act_from);
        args.putString("act_params", act_params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing type defaults to 0, the collect mode.
            type = getArguments().getInt(ARG_COLLECT_TYPE, 0);
            photoId = getArguments().getString(ARG_COLLECT_PHOTO_ID);
            actFrom = getArguments().getString("act_from");
            actParams = getArguments().getString("act_params");
            if(type == 0){
                imageUrl = getArguments().getString(ARG_COLLECT_IMAGE_URL);
                imageDesc = getArguments().getString(ARG_COLLECT_IMAGE_DESC);
            }else{
                ideabookId = getArguments().getLong(ARG_COLLECT_IDEABOOK_ID);
            }
        }
        _rxBus = RxBus.getRxBus();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_idea_book;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIdeaBook.setLayoutManager(linearLayoutManager);
        if(type == 0){
            // In collect mode the adapter also gets the photo's image and description. A click on
            // a book that already includes the photo only shows a toast and sends no request.
            chooseIdeaBookAdapter = new ChooseIdeaBookAdapter(getActivity(), imageUrl, imageDesc, ideaBookInfos, v -> {
                // The clicked row carries its IdeaBookInfo under the tag_item tag.
                IdeaBookInfo ideaBookInfo = (IdeaBookInfo) v.getTag(R.id.tag_item);
                if(ideaBookInfo.is_include){
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_collect_to_ideabook_already_include));
                }else {
                    ideaBookName = ideaBookInfo.name;
                    createAndCollectToIdeaBookViewModel.collectPhotoToIdeaBook(photoId, ideaBookInfo, fromAnalysisInfo(), 0);
                }
            });
        }else{
            // This branch has no is_include check, so any listed book sends a collect request.
            chooseIdeaBookAdapter = new ChooseIdeaBookAdapter(getActivity(), ideaBookInfos, v -> {
                IdeaBookInfo ideaBookInfo = (IdeaBookInfo) v.getTag(R.id.tag_item);
                ideaBookName = ideaBookInfo.name;
                createAndCollectToIdeaBookViewModel.collectPhotoToIdeaBook(photoId, ideaBookInfo, fromAnalysisInfo(), 0);
            });
        }
        rvIdeaBook.setAdapter(chooseIdeaBookAdapter);
        // bindViewModel must run before the list request below, because it assigns the view model
        // field that the request and both click lambdas use.
        bindViewModel();
        loadingView.showLoading();
        if(type == 0){
            // In collect mode photoId goes with the request; the move case sends null.
            createAndCollectToIdeaBookViewModel.getNewIdeaBook(photoId, "1", 0);
        }else{
            createAndCollectToIdeaBookViewModel.getNewIdeaBook(null, "1", 0);
        }
    }

    /** The page and its act parameters, as the collect requests send them. */
    private FromAnalysisInfo fromAnalysisInfo() {
        // Splits actParams on '&' and then on the first '='; for example "a=1&b" gives a→"1" and
        // b→"".
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = actFrom;
        if (!TextUtils.isEmpty(actParams)) {
            for (String pair : actParams.split("&")) {
                // The limit of 2 keeps any later '=' inside the value, so "k=v=w" maps k to "v=w".
                String[] kv = pair.split("=", 2);
                info.act_params.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return info;
    }

    private void bindViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, and the observers use
        // the view lifecycle so they stop when the view is destroyed.
        createAndCollectToIdeaBookViewModel = new ViewModelProvider(this).get(CreateAndCollectToIdeaBookViewModel.class);
        /*
        Exception
         */
        createAndCollectToIdeaBookViewModel.getToastEvent().observe(getViewLifecycleOwner(), exc -> {
            // Only when LaunchLogin returns false does the loading state end and the exception
            // message appear as a toast.
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), exc.getMessage());
            }
        });
        createAndCollectToIdeaBookViewModel.errorLiveData.observe(getViewLifecycleOwner(), exc -> {
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), exc.getMessage());
            }
        });

        /*
        collect success (into an idea book, or into a new one)
         */
        createAndCollectToIdeaBookViewModel.collectResultLiveData.observe(getViewLifecycleOwner(), data -> onCollectSuccess());
        createAndCollectToIdeaBookViewModel.createResultLiveData.observe(getViewLifecycleOwner(), data -> onCollectSuccess());

        /*
        get ideabook List
         */
        createAndCollectToIdeaBookViewModel.ideaBookListLiveData.observe(getViewLifecycleOwner(), data -> {
            // Copying into a new list lets the removal below leave the view model's data
            // untouched.
            ArrayList<IdeaBookInfo> src = new ArrayList<>(data.data.list);
            // In move mode the source ideabook is left out of the list.
            if (type != 0) {
                List<IdeaBookInfo> source = new ArrayList<>();
                for (IdeaBookInfo info : src) {
                    // For example, with ideabookId 5, every entry whose ideabook_id is 5 is
                    // collected and then dropped.
                    if (info.ideabook_id == ideabookId) {
                        source.add(info);
                    }
                }
                // The matches are gathered first and removed afterwards, which avoids changing src
                // while iterating over it.
                src.removeAll(source);
            }
            int[] createIdeaBookLocation = new int[2];
            // The add button's screen position is passed to the guide screen. That screen opens
            // while the SHOWIDEABOOKGUIDE flag is true, and the flag reads as true when it was
            // never set.
            flAddIdeaBook.getLocationOnScreen(createIdeaBookLocation);
            if(SharedPrefenceUtil.getBoolean(getActivity(), JApplication.SHOWIDEABOOKGUIDE, true)){
                UserGuideActivity.LaunchActivity(getActivity(), 1, createIdeaBookLocation[0], createIdeaBookLocation[1]);
            }
            // A non-empty result is appended to the list the adapter holds and the adapter is
            // refreshed. An empty result shows the empty placeholder, and the loading view is not
            // marked complete.
            if (src.size() > 0) {
                ideaBookInfos.addAll(src);
                loadingView.loadingComplete();
                chooseIdeaBookAdapter.notifyDataSetChanged();
            } else {
                loadingView.showEmpty(R.mipmap.pic_ideabook, getString(R.string.ideabook_no_ideabook));
            }
        });

    }

    private void onCollectSuccess() {
        // When nothing subscribes to the bus, both the event and the SHOWCOLLECTSUCCESS flag are
        // skipped.
        if(_rxBus.hasObservers()){
            AddToIdeaBookEvent event = new AddToIdeaBookEvent();
            event.addSuccess = true;
            event.ideaBookName = ideaBookName;
            _rxBus.send(event);
            SharedPrefenceUtil.insertBoolean(getActivity(), JApplication.SHOWCOLLECTSUCCESS, true);
        }
    }


    @OnClick({R.id.ivLeft, R.id.flAddIdeaBook})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ivLeft:
                getActivity().finish();
                break;
            case R.id.flAddIdeaBook:
                final LayoutInflater inflater = getActivity().getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.dialog_create_ideabook, null);
                EditText etIdeaBookTitle = (EditText) dialogView.findViewById(R.id.etIdeaBookTitle);
                EditText etIdeaBookDesc = (EditText) dialogView.findViewById(R.id.etIdeaBookDesc);
                TextView tvDescNum = (TextView) dialogView.findViewById(R.id.tvDescNum);
                TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
                TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tvConfirm);

                // Confirm stays disabled until the title has at least one non-blank character.
                tvConfirm.setEnabled(false);
                RxTextView.textChanges(etIdeaBookTitle).subscribe(src -> {
                    tvConfirm.setEnabled(src.toString().trim().length() > 0);
                    // For example, pasting 35 characters cuts the title to 30 and puts the cursor
                    // at the end. setText then emits again with length 30, which passes this
                    // check.
                    if(src.length() > 30){
                        etIdeaBookTitle.setText(src.subSequence(0, 30));
                        etIdeaBookTitle.setSelection(30);
                        ToastUtil.show(getActivity(), getString(R.string.ideabook_reach_max_length));
                    }
                });
                RxTextView.textChanges(etIdeaBookDesc).subscribe(src -> {
                    if(src.length() <= 200) {
                        // Shows a running count against the 200-character limit. An overlong text
                        // is cut instead, and the resulting change updates the count.
                        tvDescNum.setText(src.length() + "/200");
                    }else{
                        etIdeaBookDesc.setText(src.subSequence(0, 200));
                        etIdeaBookDesc.setSelection(200);
                        ToastUtil.show(getActivity(), getString(R.string.ideabook_info_max_length));
                    }
                });

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setView(dialogView)
                        .create();
                tvCancel.setOnClickListener(view1 -> alertDialog.dismiss());

                tvConfirm.setOnClickListener(view1 -> {
                    // This tests the untrimmed length, but the button can only be enabled when the
                    // trimmed title is non-empty.
                    if(etIdeaBookTitle.getText().toString().length() > 0) {
                        alertDialog.dismiss();
                        ideaBookName = etIdeaBookTitle.getText().toString();
                        // An empty description is sent as "".
                        createAndCollectToIdeaBookViewModel.createAndCollectPhotoToIdeaBook(photoId, TextUtils.isEmpty(etIdeaBookDesc.getText().toString())?"":etIdeaBookDesc.getText().toString(), etIdeaBookTitle.getText().toString(), 0, fromAnalysisInfo(), 0);
                    }
                });

                // Hides the soft keyboard when the dialog closes. The null check covers a fragment
                // that is no longer attached to its activity.
                alertDialog.setOnDismissListener(dialogInterface -> {
                    if (getActivity() != null)
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                });
                // Raises the keyboard when the dialog opens, so the title can be typed at once.
                alertDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                alertDialog.show();
                break;
            default:
                break;
        }
    }

}
