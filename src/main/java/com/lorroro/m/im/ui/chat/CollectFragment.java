/*
 * Lets the user pick collected content (photos, two kinds of articles, or answers) and return it
 * to the hosting activity as an ImCostomInfo result under the "costomInfo" extra. A drop-down
 * dialog opened from the title switches among four child fragments, which are created lazily and
 * shown or hidden inside frame_content by tag. Selections arrive as TabDataDispatcher events on
 * the EventBus. Photo selections collect in photoList and go out with the send button, while a
 * selection on any other tab opens a share confirmation whose confirm finishes the activity with
 * the result. The strings "photo", "all_house", "blank" and "answer" act at once as fragment tags,
 * dialog view tags and event tab keys.
 */
package com.lorroro.m.im.ui.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.entity.ImCostomInfo;
import com.entity.PhotoListInfo;
import com.entity.ShareBean;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.TabDataDispatcher;
import com.lorroro.m.logicwidget.shareWidget.OnConfirmShareListener;
import com.lorroro.m.logicwidget.shareWidget.ShareHelper;
import com.lorroro.m.ui.homepage.me.favorite.allhouse.FavoriteArticleFragment;
import com.lorroro.m.ui.homepage.me.favorite.answer.FavoriteListFragment;
import com.lorroro.mobile.utils.DialogUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseLifeCycleSupportFragment {
    TextView backView;
    TextView titleView;
    ImageButton triangleBtn;
    TextView sendView;
    FrameLayout flMain;
    /**
     * Key of the tab last shown; it starts null, so the first showFragment call from onViewCreated
     * never returns early.
     */
    private String currentTab;

    /**
     * Pending result, rebuilt on each incoming event; the send button and the share confirmation
     * both return it, and cancelling the confirmation sets it back to null.
     */
    private ImCostomInfo resultInfo;

    /**
     * Photos selected on the photo tab; the same list instance is put into resultInfo.imlist, so
     * later additions and removals show up in the result too.
     */
    private List<ShareBean> photoList = new ArrayList<>();
    private CollectPhotoFragment photoFragment;
    private FavoriteArticleFragment allHouseFragment;
    private FavoriteArticleFragment blankFragment;
    private FavoriteListFragment answerFragment;

    public static Fragment getInstance() {
        return new CollectFragment();
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_im_collect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy so processingData stops
        // receiving events once the fragment is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        backView.setOnClickListener(v -> getActivity().finish());
        titleView.setOnClickListener(v -> showFilterDialog());
        triangleBtn.setOnClickListener(v -> showFilterDialog());
        // Does nothing until an event has built resultInfo; otherwise returns it as RESULT_OK and
        // closes the activity.
        sendView.setOnClickListener(v -> {
            if (resultInfo != null) {
                Intent intent = new Intent();
                intent.putExtra("costomInfo", resultInfo);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        // Opens on the photo tab, which also sets the title and the send button state.
        showFragment("photo");
    }

    private void initView(View ref) {
        backView = ref.findViewById(R.id.tvBack);
        titleView = ref.findViewById(R.id.tvTitle);
        triangleBtn = ref.findViewById(R.id.ib_triangle);
        sendView = ref.findViewById(R.id.tvComplete);
        flMain = ref.findViewById(R.id.frame_content);
    }

    /**
     * Jumps to the start angle at once, then animates to the end angle over 250 ms; the dialog
     * rotates the triangle from 0 to -180 on open and back on dismiss.
     */
    private void rotateTriangle(float start, float end) {
        ViewCompat.setRotation(triangleBtn, start);
        ViewCompat.animate(triangleBtn).rotation(end).setDuration(250).start();
    }

    private void showFilterDialog() {
        rotateTriangle(0, -180);
        View view = View.inflate(getActivity(), R.layout.dialog_collect_filter, null);
        Dialog dialog = DialogUtil.showGravityDialog(getActivity(), view, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        TextView tvPhoto = dialog.findViewById(R.id.tvPhoto);
        TextView tvAllHouse = dialog.findViewById(R.id.tvAllHouse);
        TextView tvBlank = dialog.findViewById(R.id.tvBlank);
        TextView tvAnswer = dialog.findViewById(R.id.tvAnswer);
        // Marks the entry of the tab now shown as selected in the drop-down.
        switch (currentTab) {
            case "photo":
                tvPhoto.setSelected(true);
                break;
            case "all_house":
                tvAllHouse.setSelected(true);
                break;
            case "blank":
                tvBlank.setSelected(true);
                break;
            case "answer":
                tvAnswer.setSelected(true);
                break;
        }
        // One listener serves all four entries and tells them apart by the tab key stored as each
        // view's tag.
        View.OnClickListener click = v -> {
            String tab = (String) v.getTag();
            if (!TextUtils.isEmpty(tab)) {
                // Leaving the photo tab with photos selected asks first, because switching drops
                // the selection.
                if (TextUtils.equals(currentTab, "photo") && !TextUtils.equals(tab, currentTab) && photoList.size() > 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("切换后将清除当前已选内容")
                            .setPositiveButton("切换", (dialog1, which) -> {
                                photoList.clear();
                                if (photoFragment != null) {
                                    photoFragment.clearStatus();
                                }
                                showFragment(tab);
                            }).setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss())
                            .create();
                    alertDialog.show();
                } else {
                    showFragment(tab);
                }
            }
            // The drop-down closes right away, even while the confirmation alert is still open;
            // cancel also dismisses, so the dismiss listener turns the triangle back.
            dialog.cancel();
        };
        dialog.setOnDismissListener(dialog1 -> rotateTriangle(-180, 0));
        tvPhoto.setTag("photo");
        tvAllHouse.setTag("all_house");
        tvBlank.setTag("blank");
        tvAnswer.setTag("answer");
        // Observable.just emits the four views synchronously, so each gets the shared click
        // listener before this method returns.
        Observable.just(tvPhoto, tvAllHouse, tvBlank, tvAnswer).subscribe(textView -> textView.setOnClickListener(click));
    }

    /**
     * Reuses child fragments the child fragment manager already holds under their tab tags (for
     * example after recreation) and creates new instances only for the missing ones.
     */
    private void initFragment() {
        photoFragment = (CollectPhotoFragment) getChildFragmentManager().findFragmentByTag("photo");
        if (photoFragment == null) {
            photoFragment = CollectPhotoFragment.getInstance();
        }
        allHouseFragment = (FavoriteArticleFragment) getChildFragmentManager().findFragmentByTag("all_house");
        if (allHouseFragment == null) {
            allHouseFragment = FavoriteArticleFragment.Companion.newInstance(6, true);
        }
        blankFragment = (FavoriteArticleFragment) getChildFragmentManager().findFragmentByTag("blank");
        if (blankFragment == null) {
            blankFragment = FavoriteArticleFragment.Companion.newInstance(5, true);
        }
        answerFragment = (FavoriteListFragment) getChildFragmentManager().findFragmentByTag("answer");
        if (answerFragment == null) {
            answerFragment = FavoriteListFragment.Companion.newInstance("4", true);
        }

    }

    private void showFragment(String tab) {
        // Runs before the same-tab check so all four fields are non-null when the transaction
        // hides them below.
        initFragment();
        // Picking the tab already shown changes nothing, including the send button state.
        if (TextUtils.equals(tab, currentTab)) {
            return;
        }
        currentTab = tab;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = findFragment(tab);
        if (fragment != null) {
            if (!fragment.isAdded()) {
                // Added only the first time, under its tab key, so initFragment can find it by tag
                // later.
                transaction.add(R.id.frame_content, fragment, tab);
            }

            // Hides all four and shows the chosen one; commitAllowingStateLoss lets the switch
            // commit without throwing even if the fragment state has already been saved.
            transaction.hide(photoFragment)
                    .hide(allHouseFragment)
                    .hide(blankFragment)
                    .hide(answerFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }

        // The send button shows only on the photo tab and is enabled only when at least one photo
        // is selected; after a confirmed switch clears the list, coming back to photos leaves it
        // disabled.
        if (!TextUtils.equals(tab, "photo")) {
            sendView.setVisibility(View.GONE);
        } else {
            sendView.setVisibility(View.VISIBLE);
            sendView.setEnabled(photoList.size() > 0);
        }
    }

    /**
     * Sets the title as a side effect; an unknown key returns null, so showFragment skips the
     * transaction even though currentTab has already changed.
     */
    private Fragment findFragment(String tab) {
        Fragment fragment = null;
        switch (tab) {
            case "photo":
                titleView.setText(getResources().getString(R.string.im_collect_photo));
                fragment = photoFragment;
                break;
            case "all_house":
                titleView.setText(getResources().getString(R.string.im_collect_all_house));
                fragment = allHouseFragment;
                break;
            case "blank":
                titleView.setText(getResources().getString(R.string.im_collect_blank));
                fragment = blankFragment;
                break;
            case "answer":
                titleView.setText(getResources().getString(R.string.im_collect_answer));
                fragment = answerFragment;
                break;
        }
        return fragment;
    }


    /**
     * Handled on the main thread because it updates sendView and may open a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processingData(TabDataDispatcher data) {
        TabDataDispatcher.TabState tabState = data.getTabState();

        switch (tabState.tab) {
            case "photo":
                PhotoListInfo photoListInfo = tabState.photoList;
                if (photoListInfo != null) {
                    // A visible state adds the photo's share item and any other state removes it;
                    // removal matches by equals, and an event without photo data still rebuilds
                    // the result below.
                    if (tabState.visible) {
                        photoList.add(photoListInfo.share_info.im);
                    } else {
                        photoList.remove(photoListInfo.share_info.im);
                    }
                }

                // For photos a fresh ImCostomInfo wraps the whole current list; with one photo
                // selected the send button turns on, and removing it turns the button off again.
                resultInfo = new ImCostomInfo();
                resultInfo.type = ImCostomInfo.TYPE_COSTOM_PHOTO;
                resultInfo.imlist = photoList;
                if (photoList.size() <= 0) {
                    sendView.setEnabled(false);
                } else {
                    sendView.setEnabled(true);
                }
                break;
            case "all_house":
                resultInfo = new ImCostomInfo();
                resultInfo.type = ImCostomInfo.TYPE_COSTOM_ART;
                resultInfo.im = data.getTabState().discovery.article.share_info.im;
                break;
            case "blank":
                resultInfo = new ImCostomInfo();
                resultInfo.type = ImCostomInfo.TYPE_COSTOM_BLANK;
                // A guide takes precedence over a blank; if neither is set, resultInfo.im stays
                // null.
                if (data.getTabState().discovery.guide != null) {
                    resultInfo.im = data.getTabState().discovery.guide.share_info.im;
                } else if (data.getTabState().discovery.blank != null) {
                    resultInfo.im = data.getTabState().discovery.blank.share_info.im;
                }
                break;
            case "answer":
                resultInfo = new ImCostomInfo();
                resultInfo.type = ImCostomInfo.TYPE_COSTOM_ANSWER;
                resultInfo.im = data.getTabState().photoList.share_info.im;
                break;
        }

        // Every non-photo selection asks for confirmation at once with the item's share info;
        // confirming returns the result the same way the send button does, and cancelling drops
        // the pending result.
        if (!TextUtils.equals(tabState.tab, "photo") && resultInfo != null) {
            ShareHelper.showConfirmShareDialog(requireContext(), resultInfo.im, new OnConfirmShareListener() {
                @Override
                public void onCancel() {
                    resultInfo = null;
                }

                @Override
                public void onConfirm() {
                    Intent intent = new Intent();
                    intent.putExtra("costomInfo", resultInfo);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }

    }


}
