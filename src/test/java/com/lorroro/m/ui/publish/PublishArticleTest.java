package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.multimedia.PhotoWallCropTest;
import com.lorroro.m.multimedia.PhotoWallCropTest.Gallery;
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.ui.h5.blankdetail.RichEditorDetailsActivity;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.me.article.ArticleAndBlankActivity;
import com.lorroro.m.ui.publish.blankArticle.PublishBlankActivity;
import com.lorroro.m.ui.publish.blankArticle.PublishBlankFragment;
import com.lorroro.m.ui.viewModel.BlankDetailViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.tencent.smtt.sdk.WebView;
import com.yalantis.ucrop.view.FrameCropImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The home screen's publish button opens the publish chooser, whose article entry opens the article editor: a cover cropped on
 * the photo wall and a body photo from the picker are uploaded and shown, and the article is published with them; 我的 › 我的文章
 * lists it and opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoWallCropTest.SelfSetMatrix.class)
public class PublishArticleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void publishButtonOpensTheChooserAndItsArticleEntryTheEditor() throws Exception {
        // a designer (whose 我的 tab, the business page, has 我的文章) with a bound phone (the chooser sends one without to the
        // phone binding first)
        Intent start = TestHost.startSignedIn();
        HZUserInfo user = TestHost.signIn("13800000004");
        user.bindPhone = "13800000004";
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        Activity home = Robolectric.buildActivity(HomepageActivity.class, start).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        home.findViewById(R.id.rlPublish).performClick();
        Intent chooser = TestHost.nextStarted();
        assertEquals(PublishHomeActivity.class.getName(), chooser.getComponent().getClassName());

        Activity publish = Robolectric.buildActivity(PublishHomeActivity.class, chooser).setup().get();
        publish.findViewById(R.id.clArticle).performClick();
        Intent editor = TestHost.nextStarted();
        assertEquals(PublishBlankActivity.class.getName(), editor.getComponent().getClassName());

        PublishBlankActivity blank = Robolectric.buildActivity(PublishBlankActivity.class, editor).setup().get();
        assertNotNull(blank.getSupportFragmentManager().findFragmentByTag(PublishBlankFragment.class.getSimpleName()));

        // a title and a text; the body's photo button opens the picker, whose picture goes into the body and is uploaded (the stand-in
        // answers it before the cover's, which is waited for)
        RecyclerView list = blank.findViewById(R.id.list_content);
        ((EditText) list.getChildAt(1).findViewById(R.id.tv_title)).setText("旧房翻新的三个月");
        ((EditText) list.getChildAt(2).findViewById(R.id.et_comment)).setText("先拆墙，再走水电");
        blank.findViewById(R.id.format_bar_button_media).performClick();
        Intent picker = TestHost.nextStarted();
        assertEquals(ChoosePhotoActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(blank).receiveResult(picker, Activity.RESULT_OK, PublishNoteTest.picked(2));

        // 添加封面 opens the photo wall: the gallery's picture, cropped on 下一步, is handed back, uploaded and shown
        Gallery.holding(0, PhotoWallCropTest.picture(7));
        list.getChildAt(0).findViewById(R.id.iv_default).performClick();
        Intent wall = TestHost.nextStarted();
        assertEquals(PhotoWallActivity.class.getName(), wall.getComponent().getClassName());
        PhotoWallActivity wallPage = Robolectric.buildActivity(PhotoWallActivity.class, wall).setup().get();
        TestHost.idleUntil(() -> ((FrameCropImageView) wallPage.findViewById(R.id.cropImageView)).getDrawable() != null);
        wallPage.findViewById(R.id.tvNext).performClick();
        TestHost.idleUntil(wallPage::isFinishing);
        shadowOf(blank).receiveResult(wall, shadowOf(wallPage).getResultCode(), shadowOf(wallPage).getResultIntent());
        TestHost.idleUntil(() -> TestHost.shown(list, "修改封面") != null);
        assertNotNull(TestHost.shown(list, "修改封面"));

        // 发布 saves and sends it; the originality dialog's button publishes it and the home screen comes back
        blank.findViewById(R.id.tvPublish).performClick();
        TestHost.idleUntil(() -> blank.getSupportFragmentManager().findFragmentByTag(AppConstants.originalDialogTag) != null);
        ((DialogFragment) blank.getSupportFragmentManager().findFragmentByTag(AppConstants.originalDialogTag))
                .requireView().findViewById(R.id.tv_me).performClick();
        assertEquals(HomepageActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());
        String[] published = TestHost.standInServer().publishedBlank("旧房翻新的三个月");
        assertTrue(published[0].contains("/uploads/"));
        assertTrue(published[1].contains("/uploads/"));

        // 我的 › 我的文章 lists it; a tap opens it: the detail holds its title and author, the page at its address its title and text
        home.findViewById(R.id.llMe).performClick();
        TestHost.idleUntil(() -> home.findViewById(R.id.rlMyArticle) != null);
        home.findViewById(R.id.rlMyArticle).performClick();
        Intent mine = TestHost.nextStarted();
        assertEquals(ArticleAndBlankActivity.class.getName(), mine.getComponent().getClassName());
        Activity articles = Robolectric.buildActivity(ArticleAndBlankActivity.class, mine).setup().get();
        TestHost.idleUntil(() -> TestHost.shown(articles.getWindow().getDecorView(), "旧房翻新的三个月") != null);
        articles.findViewById(R.id.llArticle).performClick();
        Intent opened = TestHost.nextStarted();
        assertEquals(RichEditorDetailsActivity.class.getName(), opened.getComponent().getClassName());
        RichEditorDetailsActivity detail = Robolectric.buildActivity(RichEditorDetailsActivity.class, opened).setup().get();
        BlankDetailViewModel model = new ViewModelProvider(detail).get(BlankDetailViewModel.class);
        TestHost.idleUntil(() -> model.blankDetailLiveData.getValue() != null);
        assertEquals("旧房翻新的三个月", model.blankDetailLiveData.getValue().data.blank_info.title);
        assertEquals("青木设计工作室", ((TextView) detail.findViewById(R.id.tv_user)).getText().toString());
        String address = shadowOf((android.webkit.WebView) ((WebView) detail.findViewById(R.id.webview)).getView()).getLastLoadedUrl();
        try (InputStream in = new URL(address).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("旧房翻新的三个月") && page.contains("先拆墙，再走水电"));
        }
    }
}
