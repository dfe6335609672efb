/*
 * Shows one tab of saved drafts from a list of Document objects handed in through the fragment
 * arguments. Clicking a row opens the editor that matches the draft's type. Article drafts first
 * pass through a lock check in PublishHouseViewModel. Deleting asks for confirmation and then
 * calls DraftViewModel, whose deletedIndexResult emission removes the row and posts a
 * TypeCountEvent carrying the new count. onCreate must read the arguments before onViewCreated
 * builds the adapter, and removePublishedItem relies on the editPosition recorded by the last item
 * click.
 */
package com.lorroro.m.ui.homepage.me.draft;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.BannerArticle;
import com.entity.BlankInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.TypeCountEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.viewModel.DraftViewModel;
import com.lorroro.m.ui.viewModel.PublishHouseViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DraftTabFragment extends BaseLifeCycleSupportFragment {
    /**
     * Filled from the "draftData" argument; rows are removed from it in place, and the adapter is
     * notified after each change.
     */
    private ArrayList<Document> documents;
    private HhzRecyclerView rvDraft;
    DraftListAdapter draftListAdapter;

    /**
     * Index of the most recently clicked draft, or -1 when none is pending; it is set by
     * itemClickListener and reset by removePublishedItem after the removal.
     */
    private int editPosition = -1;
    private HHZLoadingView loadAnimationView;
    private DraftViewModel draftListViewModel;
    private PublishHouseViewModel publishHouseViewModel;
    private String tab;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_draft;
    }

    /**
     * The bundle keys "draftData" and "draftType" must match the keys read back in onCreate.
     */
    public static DraftTabFragment newInstance(ArrayList<Document> documents, String tab) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("draftData", documents);
        args.putString("draftType", tab);
        DraftTabFragment fragment = new DraftTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, documents and tab stay null; checkIsEmpty treats a null list as
        // empty.
        if (getArguments() != null) {
            documents = getArguments().getParcelableArrayList("draftData");
            tab = getArguments().getString("draftType");
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        bindView(rootView);
        // Runs in onViewCreated because the lock-state observer needs getViewLifecycleOwner, which
        // only exists once the view has been created.
        bindViewHolder();

        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDraft.setLayoutManager(layoutManager);

        // The same itemClickListener fills two of the adapter's listener slots, so both routes
        // reach the same type-based dispatch.
        draftListAdapter = new DraftListAdapter(getActivity(), documents, itemClickListener, deleteClickListener, itemClickListener, onCloseGuideListener);
        rvDraft.setAdapter(draftListAdapter);
        checkIsEmpty();
    }

    private void bindViewHolder() {
        // The error subject is tied to this fragment's lifecycle and is handed to DraftViewModel,
        // which reports failures into it.
        PublishSubject<Throwable> errorSubject5 = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        draftListViewModel = new DraftViewModel(errorSubject5);
        publishHouseViewModel = new ViewModelProvider(this).get(PublishHouseViewModel.class);
        // response.first carries the lock flag and response.second the id passed on to the editor;
        // only is_locked == 0 opens the article editor, and any other value shows an "in edit"
        // notice instead.
        publishHouseViewModel.getLockStateLiveData().observe(getViewLifecycleOwner(), response -> {
            if (response.first.data.is_locked == 0) {
                RouteNavigator.openArticlePublish("draftBox", response.second, false);
            } else {
                AlertDialog dialog =
                        new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setMessage(getString(R.string.web_is_edit)).setNegativeButton(getString(R.string.web_sure), null).create();
                dialog.show();
                VdsAgent.showDialog(dialog);
            }

        });
        // Emits the position that was given to deleteDraft once the view model reports the
        // deletion.
        draftListViewModel.deletedIndexResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(index -> {

                            // The cast forces List.remove(int), so the row at that index is
                            // removed; without it the boxed value would call remove(Object) and
                            // remove nothing.
                            documents.remove((int) index);
                            draftListAdapter.notifyDataSetChanged();

                            // Switches to the empty view when the last draft has just been
                            // deleted.
                            if (documents.size() == 0) {
                                loadAnimationView.showEmpty(R.mipmap.empty_article, getString(R.string.un_release_draft));
                            }
                            // Posts the tab name and remaining count so that listeners can update
                            // that tab's count.
                            EventBus.getDefault().post(new TypeCountEvent(tab, documents.size()));
                        },

                        SafeConsumer.wrapErrorConsumer(throwable -> draftListViewModel.reportErrorTo(throwable, draftListViewModel.errorSubject5))));

        // Subscribed only so that reported errors are consumed while this fragment is alive.
        draftListViewModel.errorSubject5
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Errors are intentionally ignored here.
                });
    }

    private void bindView(View rootView) {
        rvDraft = rootView.findViewById(R.id.rvDraft);
        loadAnimationView = rootView.findViewById(R.id.loadAnimationView);
    }

    /**
     * Stores false under SHOW_DRAFT_GUIDE, then redraws the list so the rows are bound again.
     */
    View.OnClickListener onCloseGuideListener = v -> {
        SpUtils.putBoolean(getContext(), AppConstants.SHOW_DRAFT_GUIDE, false);
        draftListAdapter.notifyDataSetChanged();
    };

    /**
     * The Document and its position are read from view tags under tag_item and tag_position, and
     * the delete request is sent only when the positive button is pressed.
     */
    View.OnClickListener deleteClickListener = view -> {
        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.delete, (dialog1, which) -> {
                    Document document = (Document) view.getTag(R.id.tag_item);

                    int position = (int) view.getTag(R.id.tag_position);
                    draftListViewModel.deleteDraft(document, position);

                })
                .setNegativeButton(R.string.cancel, (dialog12, which) -> dialog12.cancel())
                .create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    };

    View.OnClickListener itemClickListener = itemView -> {
        // Stops before anything else, including recording editPosition, when DialogUtil reports
        // that a phone binding is required.
        if (DialogUtil.checkBindPhoneRequired(getActivity())) {
            return;
        }

        Document document = (Document) itemView.getTag(R.id.tag_item);
        editPosition = (Integer) itemView.getTag(R.id.tag_position);
        // Type 4 opens the note editor with the document id, request code 1. Type 2 parses the
        // stored JSON as BannerArticle and asks for its lock state. Type 3 parses BlankInfo and
        // opens the blank editor. Any other type only records editPosition.
        if (document.getType() == 4) {

            ApiProxyFactory.getProxy(GioApi.class).trackSimpleEvent("drafts_visit");

            EntryParams entryParams = new EntryParams()
                    .setDocumentId(document.getId().toString())
                    .setBackgroundPublish(true)
                    .setShow(true)
                    .setWhat(3);
            RouteNavigator.openPublishNoteWithPermission("draftBox", entryParams, getActivity(), this, 1);

        } else if (document.getType() == 2) {
            BannerArticle articleList = GsonFactory.getSingletonGson().fromJson(document.getDocument(), BannerArticle.class);
            // Uses article_id and falls back to aid when article_id is empty; for example, an
            // empty article_id with aid "12" checks "12".
            publishHouseViewModel.fetchLockState(TextUtils.isEmpty(articleList.article_info.article_id) ? articleList.article_info.aid : articleList.article_info.article_id);
        } else if (document.getType() == 3) {
            BlankInfo blankInfo = GsonFactory.getSingletonGson().fromJson(document.getDocument(), BlankInfo.class);
            // Same fallback: blank_id is used unless it is empty, in which case bid is used.
            RouteNavigator.openPublishBlank("draftBox", TextUtils.isEmpty(blankInfo.blank_info.blank_id) ?
                    blankInfo.blank_info.bid : blankInfo.blank_info.blank_id, true, getActivity(), 1);
        }
    };


    /**
     * Shows the empty view for a null list as well as a list of size zero; it never hides that
     * view again.
     */
    private void checkIsEmpty() {
        if (null == documents || documents.size() <= 0) {
            loadAnimationView.showEmpty(R.mipmap.empty_article, getString(R.string.un_release_draft));
        }
    }


    /**
     * Redraws the rows only when the adapter exists, but checks for emptiness either way.
     */
    public void refresh() {
        if (draftListAdapter != null) {
            draftListAdapter.notifyDataSetChanged();
        }
        checkIsEmpty();
    }

    /**
     * Removes the row at editPosition only when it is in range: with 3 drafts and editPosition 2,
     * the third draft is removed and editPosition returns to -1. The count event is posted whether
     * or not a row was removed.
     */
    public void removePublishedItem() {
        if (editPosition >= 0 && documents.size() > editPosition) {
            documents.remove(editPosition);
            draftListAdapter.notifyDataSetChanged();
            editPosition = -1;
        }
        EventBus.getDefault().post(new TypeCountEvent(tab, documents.size()));
    }
}
