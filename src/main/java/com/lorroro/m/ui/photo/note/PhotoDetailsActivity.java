/*
 * Hosts the detail screen for one note photo. Routed extras are resolved into a photo id in
 * onCreate, and that id then feeds the screenshot base class, a RecommendTagHelper and a
 * NoteDetailFragment added under its class simple name. onActivityResult uses the same tag to find
 * the fragment again to close its collect dialog or refresh it. The fragment reports back through
 * two callbacks, caching loaded details or broadcasting a refresh and closing after a delete, and
 * back navigation may post recommended content to the previous page over EventBus.
 */
package com.lorroro.m.ui.photo.note;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.event.PrePageContentEvent;
import com.lorroro.m.ui.photo.RecommendTagHelper;
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity;
import com.lorroro.m.widget.transition.TransUtils;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/photo/PhotoDetailsActivity",  name = "图片详情")
public class PhotoDetailsActivity extends SimpleScreenShotActivity implements NoteDetailFragment.OnPhotoDeleteListener, NoteDetailFragment.OnGetPhotoDetailsListener {

    public static final String ARG_PHOTO_ID = "photoId";
    public static final String ARG_PIN_ID = "pin_id";
    public static final String ARG_PHOTO_INFO = "photoInfo";
    public static final String ARG_SUGG_TAG = "sugg_tag";
    public static final String ARG_PRE_PAGE = "pre_page";
    public static final String ARG_NOTE_ID = ""; // 笔记id

    /**
     * Appended to the incoming act_from in onCreate, so a source of "home" becomes
     * "home-PhotoDetail".
     */
    private static final String FROM_NAME = "-PhotoDetail";

    // onBackPressed 的连接点，交给点击切面处理返回事件
    private static JoinPoint.StaticPart backPressedPart;

    /**
     * Built in onCreate; onBackPressed reads its content, so it is expected to exist before back
     * is handled.
     */
    public RecommendTagHelper waterAction;   // 瀑布流推荐标签流程逻辑
    public ContentInfo insertInfo;  // 瀑布流推荐数据实体类

    @com.alibaba.android.arouter.facade.annotation.Autowired
    public String photoId;
    @Autowired
    PhotoListInfo photoInfo;

    @Autowired
    FromAnalysisInfo fromAna;
    @Autowired
    String sugg_tag;
    @Autowired
    String pin_id;
    @Autowired
    String note_id;
    @Autowired
    String pre_page;
    @Autowired
    boolean isComm;
    @Autowired
    int position;

    static {
        // The join point is built once per class load, so every onBackPressed call can reuse it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PhotoDetailsActivity.java", PhotoDetailsActivity.class);
        backPressedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.photo.note.PhotoDetailsActivity", "", "", "", "void"), 133);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 with non-null data shows the returned book name and closes the collect
        // dialog whatever the result code; 0x16 refreshes the detail only on RESULT_OK.
        if (requestCode == 200 && data != null) {
            if (data.hasExtra("ideaBook_name")) {
                ToastUtil.showToastText(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(NoteDetailFragment.class.getSimpleName());
            if (fragment != null)
                ((NoteDetailFragment) fragment).closeCollectDilog();
        } else if (requestCode == 0x16 && resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(NoteDetailFragment.class.getSimpleName());
            if (fragment instanceof NoteDetailFragment)
                ((NoteDetailFragment) fragment).refreshPhotoDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // The join point is created before the try, so the finally block hands it to the aspect
        // even if the back handling throws.
        JoinPoint point = Factory.makeJP(backPressedPart, this, this);
        try {
            // 从推荐页进入时，把插入内容通知给上一页
            insertInfo = waterAction.getContentInfo();
            // Posting needs helper content, at least one new relative tag and a pre_page of
            // exactly "recommend"; the content is then stamped with this photoId as its suggest
            // reason.
            if (insertInfo != null && insertInfo.relative_tags_new.size() > 0
                    && TextUtils.equals(pre_page, "recommend")) {
                insertInfo.suggest_reason = photoId;
                EventBus.getDefault().post(new PrePageContentEvent(pre_page, insertInfo));
            }
            super.onBackPressed();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(point);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photodetails);
        TransUtils.setCheckNotchFullScreen(this);
        // A missing analysis info is replaced so that the act_from suffix can be appended.
        if (fromAna == null) fromAna = new FromAnalysisInfo();
        fromAna.act_from = fromAna.act_from + FROM_NAME;

        // 若id为空，取photo_info内的id
        if (photoInfo != null)
            photoId = TextUtils.isEmpty(photoInfo.id) ? photoInfo.photo_info.id : photoInfo.id;

        // photoId is settled before this point because the object id, the helper and the fragment
        // all receive it; with photoInfo.id "" and photo_info.id "42", "42" is used everywhere.
        super.setObjectId(photoId);
        super.setSnapshotType("1", "note");
        super.setFromAnalysisInfo(fromAna);
        if (photoInfo != null && photoInfo.share_info != null) {
            super.setShareInfo(photoInfo.share_info);
        }
        waterAction = new RecommendTagHelper(photoId, pre_page, position, this);
        NoteDetailFragment.Companion companion = NoteDetailFragment.Companion;
        // The tag is the fragment's simple class name, which onActivityResult relies on to look it
        // up.
        addFragment(R.id.fl_content,
                companion.newInstance(photoId, pin_id, sugg_tag, photoInfo, fromAna,
                        companion.getLayoutType(), isComm, pre_page),
                NoteDetailFragment.class.getSimpleName());
    }

    @Override
    public void onDelete() {
        // Receivers of this action get should_refresh set to true, and then this screen closes.
        Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
        intent.putExtra("should_refresh", true);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onGetPhotoDetail(PhotoListInfo photoInfo) {
        // Replaces the routed photoInfo with the latest details loaded by the fragment.
        this.photoInfo = photoInfo;
    }
}
