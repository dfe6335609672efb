package com.lorroro.m.ui.publish;

import static com.lorroro.m.ui.publish.PublishHouseTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.UploadPicInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.entity.UploadImgInfo;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.multimedia.PhotoWallCropTest;
import com.lorroro.m.multimedia.PhotoWallCropTest.Gallery;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.ui.main.article.articleDetail.ArticleDetailsActivity;
import com.lorroro.m.ui.model.UploadPicModel;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseInfoActivity;
import com.lorroro.m.ui.publish.publishAllHouse.EditSpacePicActivity;
import com.lorroro.m.ui.publish.publishAllHouse.PublishHousePicFragment;
import com.lorroro.m.ui.publish.publishAllHouse.SpacePicAdapter;
import com.lorroro.mobile.utils.AppConstants;
import com.yalantis.ucrop.view.FrameCropImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * A designer's house article gets its pictures and cover and is published: the editor's final step; its page gives the size entered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoWallCropTest.SelfSetMatrix.class)
public class PublishHouseFinalTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /**
     * Six pictures added to the living room (its page's add row opens the note publisher, whose result comes back with
     * the pictures uploaded at the upload host), a cover picked from the gallery on the picture wall and uploaded, then published: the
     * originality dialog's button sends it; the editor opened on it again edits a published article.
     */
    @Test
    public void sixSpacePicturesAndACoverPublishTheHouse() throws Exception {
        FragmentActivity home = (FragmentActivity) TestHost.home();
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        user.bindPhone = "13800000000";
        user.type = "2";
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        PublishHouseTest.wizardThroughSpend(home);
        EditHouseInfoActivity editor = Robolectric.buildActivity(EditHouseInfoActivity.class, TestHost.nextStarted()).setup().get();
        // the pictures page lists the wizard's spaces and has saved their order for the article (the publish counts
        // the pictures over the spaces that the order names)
        TestHost.idleUntil(() -> editor.articleId != null && page(editor, PublishHousePicFragment.class) != null
                && ((RecyclerView) page(editor, PublishHousePicFragment.class).requireView().findViewById(R.id.rvSpace)).getAdapter().getItemCount() > 3
                && page(editor, PublishHousePicFragment.class).isSaved());
        PublishHousePicFragment pics = page(editor, PublishHousePicFragment.class);
        RecyclerView spaces = pics.requireView().findViewById(R.id.rvSpace);

        // the living room's row opens its pictures page
        spaces.scrollBy(0, 10000);
        spaceRow(spaces, "客厅").findViewById(R.id.llSpace).performClick();
        Intent spaceIntent = TestHost.nextStarted();
        EditSpacePicActivity space = Robolectric.buildActivity(EditSpacePicActivity.class, spaceIntent).setup().get();
        RecyclerView spacePics = space.findViewById(R.id.rvSpacePic);
        TestHost.idleUntil(() -> spacePics.getChildCount() > 1);
        spacePics.getChildAt(spacePics.getChildCount() - 1).performClick(); // the add row
        Intent publisher = TestHost.nextStarted();
        assertEquals(PublishNoteActivity.class.getName(), publisher.getComponent().getClassName());
        PhotoInfo picked = new PhotoInfo();
        picked.remark = "客厅一角";
        for (int i = 1; i <= 6; i++) {
            ApiModel<UploadImgInfo> uploaded = new UploadPicModel().uploadPic(picture(i), null).blockingFirst();
            PicEntity pic = new PicEntity();
            pic.pic_id = uploaded.data.crop_pic_id;
            pic.thumb_pic_url = uploaded.data.crop_sq_thumb_url;
            picked.image_list.add(pic);
        }
        shadowOf(space).receiveResult(publisher, Activity.RESULT_OK, new Intent().putExtra("spacePicInfo", picked));
        space.onBackPressed();
        TestHost.idleUntil(space::isFinishing);
        shadowOf(editor).receiveResult(spaceIntent, shadowOf(space).getResultCode(), shadowOf(space).getResultIntent());
        assertTrue(pics.upLoadMinPicCount());

        // the head's cover row opens the picture wall: the gallery's picture, cropped on 下一步, is handed back and uploaded
        Gallery.holding(0, PhotoWallCropTest.picture(7));
        spaces.scrollBy(0, -10000);
        spaces.getChildAt(0).findViewById(R.id.llEditCover).performClick();
        Intent wall = TestHost.nextStarted();
        assertEquals(PhotoWallActivity.class.getName(), wall.getComponent().getClassName());
        PhotoWallActivity wallPage = Robolectric.buildActivity(PhotoWallActivity.class, wall).setup().get();
        TestHost.idleUntil(() -> wallPage.findViewById(R.id.cropImageView) != null
                && ((FrameCropImageView) wallPage.findViewById(R.id.cropImageView)).getDrawable() != null);
        wallPage.findViewById(R.id.tvNext).performClick();
        TestHost.idleUntil(wallPage::isFinishing);
        shadowOf(editor).receiveResult(wall, shadowOf(wallPage).getResultCode(), shadowOf(wallPage).getResultIntent());
        TestHost.idleUntil(() -> pics.upLoadCover() && pics.isSaved());

        editor.findViewById(R.id.tvPublish).performClick();
        TestHost.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag(AppConstants.ORIGINAL_FRAGMENT_TAG) != null);
        ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(AppConstants.ORIGINAL_FRAGMENT_TAG))
                .requireView().findViewById(R.id.tv_me).performClick();
        TestHost.idleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());

        EditHouseInfoActivity.LaunchActivityForResult("test", home, editor.articleId, 1);
        EditHouseInfoActivity reopened = Robolectric.buildActivity(EditHouseInfoActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> reopened.isEditMode && page(reopened, PublishHousePicFragment.class) != null
                && ((RecyclerView) page(reopened, PublishHousePicFragment.class).requireView().findViewById(R.id.rvSpace)).getAdapter().getItemCount() > 3);
        assertEquals(reopened.getString(R.string.save), ((TextView) reopened.findViewById(R.id.tvPublish)).getText().toString());
        RecyclerView kept = page(reopened, PublishHousePicFragment.class).requireView().findViewById(R.id.rvSpace);
        kept.scrollBy(0, 10000);
        assertEquals("6张", ((TextView) spaceRow(kept, "客厅").findViewById(R.id.tvSpacePicCount)).getText().toString());

        // the published article's page gives the house's size as entered in the wizard
        RouteNavigator.toArticleDetail("test", null, editor.articleId, new FromAnalysisInfo(), false);
        Activity article = Robolectric.buildActivity(ArticleDetailsActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> TestHost.shown(article.getWindow().getDecorView(), "78.5m²") != null);
        assertNotNull(TestHost.shown(article.getWindow().getDecorView(), "78.5m²"));

        // the living room's first picture dragged down three rows at once: the rows it passed hold their new places, so
        // the second row's delete removes the second picture
        ((SpacePicAdapter) spacePics.getAdapter()).onItemMove(1, 4);
        TestHost.idleUntil(() -> !spacePics.hasPendingAdapterUpdates());
        assertEquals(1, spacePics.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivDeleteSpacePic).getTag(R.id.tag_position));
    }

    /** The list's row that shows the space of that name. */
    private static View spaceRow(RecyclerView spaces, String name) {
        for (int i = 0; i < spaces.getChildCount(); i++) {
            TextView text = spaces.getChildAt(i).findViewById(R.id.tvSpaceName);
            if (text != null && name.contentEquals(text.getText())) {
                return spaces.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A picture on the phone, as the picker hands its file on (one of the stand-in's plain pictures, saved). */
    private static UploadPicInfo picture(int n) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + n + ".png");
        try (InputStream in = new URL(System.getProperty("lorroro.server") + "pics/" + n + ".png").openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        UploadPicInfo info = new UploadPicInfo();
        info.filePath = file.getPath();
        return info;
    }
}

