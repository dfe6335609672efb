/*
 * Screen for picking an idea book to file a photo into. It hosts ChooseIdeaBookFragment in
 * fl_content and closes itself when an add succeeds. Two launchers fill the intent: type 0 carries
 * the image URL and description, while other types carry an idea book id and start it for a
 * result. onCreate picks the fragment factory by type, then listens on the RxBus for
 * AddToIdeaBookEvent. The handler closes the screen and flags the idea book list for refresh.
 */
package com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.ideabook.chooseIdeaBook.AddToIdeaBookEvent;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.RxBus;
import com.lorroro.m.utils.ToastUtil;

public class ChooseIdeaBookActivity extends BaseLifyCycleActivity {

    private int type;
    private String imageUrl;
    private String imageDesc;
    private String photoId;
    private long ideabookId;
    private String actFrom;
    private String actParams;

    /**
     * Starts with collect_type 0 by plain startActivity, so the RESULT_OK set on success goes to
     * no caller.
     */
    public static void LaunchChooseIdeaBookActivity(Context context, String imageUrl, String imageDesc,
                                                    String pic_id, String act_from, String act_params) {
        Intent intent = new Intent(context, ChooseIdeaBookActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("collect_image_url", imageUrl);
        intent.putExtra("collect_image_desc", imageDesc);
        intent.putExtra("collect_photo_id", pic_id);
        intent.putExtra("collect_type", 0);
        intent.putExtra("act_from", act_from);
        intent.putExtra("act_params", act_params);
        context.startActivity(intent);
    }

    /**
     * Result-based launch. The image URL and description are not sent, and act_from/act_params are
     * blank strings, not null.
     */
    public static void LaunchChooseIdeaBookActivity(Fragment fragment, int type, long ideaBookId, String photoId, int requestCode,
                                                    OpenActivityForResultHelper.ResultListener resultListener) {
        Intent intent = new Intent(fragment.getActivity(), ChooseIdeaBookActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("collect_photo_id", photoId);
        intent.putExtra("collect_type", type);
        intent.putExtra("collect_ideabook_id", ideaBookId);
        intent.putExtra("act_from", "");
        intent.putExtra("act_params", "");
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, requestCode, intent,resultListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        type = intent.getIntExtra("collect_type", 0);
        photoId = intent.getStringExtra("collect_photo_id");
        actFrom=intent.getStringExtra("act_from");
        actParams=intent.getStringExtra("act_params");
        // Type 0 feeds the fragment image details, and any other type feeds it the idea book id
        // and the type instead.
        if (type ==0) {
            imageUrl = intent.getStringExtra("collect_image_url");
            imageDesc = intent.getStringExtra("collect_image_desc");
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, ChooseIdeaBookFragment.newInstance(imageUrl, imageDesc, photoId,actFrom,actParams)).commit();
        } else {
            // A missing id reads as 0.
            ideabookId = intent.getLongExtra("collect_ideabook_id", 0);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, ChooseIdeaBookFragment.newInstance(photoId, ideabookId, type,actFrom,actParams)).commit();
        }
        // compose(bindToLifecycle()) ends this subscription with the activity's lifecycle, so the
        // handler is not called on a destroyed activity.
        RxBus.getRxBus().eventWith(AddToIdeaBookEvent.class)
                .compose(bindToLifecycle())
                .subscribe(this::onAddToIdeaBookEvent);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    final void onAddToIdeaBookEvent(AddToIdeaBookEvent addToIdeaBookEvent) {
        // Failed adds are ignored here, and the screen stays open.
        if (addToIdeaBookEvent.addSuccess) {
            ToastUtil.show(ChooseIdeaBookActivity.this, getString(R.string.ideabook_collect_to_ideabook_success, addToIdeaBookEvent.ideaBookName));
            // Sets an app-wide flag so the idea book list reloads when it is next shown.
            JApplication.getInstance().setNeedRefreshIdeaBookList(true);
            // setResult comes before finish so the result is delivered to a caller waiting through
            // startActivityForResult.
            setResult(RESULT_OK);
            finish();
        }
    }
}
