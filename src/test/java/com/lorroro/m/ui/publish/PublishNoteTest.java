package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.entity.PicEntity;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.alvolia.commonui.widget.atedittext.AtEditText;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.publish.publishPhoto.EditPhotoListActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The publish chooser's note entry opens the note publisher; a note with pictures and a topic is published. */
@RunWith(RobolectricTestRunner.class)
public class PublishNoteTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /** The chooser's 笔记 opens the note publisher, as a signed-in user with a bound phone. */
    static PublishNoteActivity openPublisher() throws Exception {
        Activity home = TestHost.home();
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        user.bindPhone = "13800000000";
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        home.findViewById(R.id.rlPublish).performClick();
        Activity chooser = Robolectric.buildActivity(PublishHomeActivity.class, TestHost.nextStarted()).setup().get();
        chooser.findViewById(R.id.clNote).performClick();
        Intent publisher = TestHost.nextStarted();
        assertEquals(PublishNoteActivity.class.getName(), publisher.getComponent().getClassName());
        return Robolectric.buildActivity(PublishNoteActivity.class, publisher).setup().get();
    }

    /**
     * Two pictures picked on the photo wall, a title and a text with a topic: 发布 hands the note to the home screen, which
     * uploads the pictures and publishes it; the stand-in lists it on the user's page and in the feed.
     */
    @Test
    public void aNoteWithPicturesAndATopicIsPublished() throws Exception {
        PublishNoteActivity publisher = openPublisher();
        int notes = userInfo().getAsJsonObject("counter").get("photo").getAsInt();
        // an empty note is refused by the check before the upload
        publisher.findViewById(R.id.tvPublish).performClick();
        TestHost.idleUntil(() -> "请添加图片或文字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请添加图片或文字", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // 发布 takes one tap in two seconds

        RecyclerView photos = publisher.findViewById(R.id.rvChoosedPhoto);
        TestHost.idleUntil(() -> photos.getChildCount() > 0);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.flAdd).performClick();
        Intent picker = TestHost.nextStarted();
        assertEquals(ChoosePhotoActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(publisher).receiveResult(picker, Activity.RESULT_OK, picked(1, 2));
        // the picked pictures open the picture editor at the first new one; its 完成 hands the list back
        Intent edit = TestHost.nextStarted();
        assertEquals(EditPhotoListActivity.class.getName(), edit.getComponent().getClassName());
        EditPhotoListActivity editor = Robolectric.buildActivity(EditPhotoListActivity.class, edit).setup().get();
        TestHost.idleUntil(() -> editor.findViewById(R.id.tv_page) != null);
        assertEquals("1 / 2", ((android.widget.TextView) editor.findViewById(R.id.tv_page)).getText().toString());
        // the first picture is decoded from its file and takes the loading view's place
        TestHost.idleUntil(() -> editor.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, editor.findViewById(R.id.loading_view).getVisibility());
        editor.findViewById(R.id.tv_confirm).performClick();
        assertTrue(editor.isFinishing());
        ArrayList<PicEntity> edited = shadowOf(editor).getResultIntent().getParcelableArrayListExtra("photo_list");
        assertEquals(2, edited.size());
        assertTrue(edited.get(1).picFileInfo.filePath.endsWith("/2.png"));
        shadowOf(publisher).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestHost.idleUntil(() -> photos.getAdapter().getItemCount() > 2);

        ((EditText) publisher.findViewById(R.id.etTitle)).setText("客厅翻新记");
        AtEditText text = publisher.findViewById(R.id.etPic);
        text.getText().insert(text.getSelectionStart(), "刷了新漆 #客厅改造 ");
        publisher.findViewById(R.id.tvPublish).performClick();
        // handed over for background publishing: the home screen comes back and publishes it
        assertEquals(HomepageActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());
        StandInServer server = TestHost.standInServer();
        TestHost.idleUntil(() -> server.noteId("客厅翻新记") != null);
        String id = server.noteId("客厅翻新记");
        // on the user's page (its note count) and first in the feed, with both pictures as uploaded and the topic
        assertEquals(notes + 1, userInfo().getAsJsonObject("counter").get("photo").getAsInt());
        JsonObject first = JsonParser.parseString(post("recommend/getlist", "page=1&refresh_type=1")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("photo");
        assertEquals(id, first.get("id").getAsString());
        JsonObject info = first.getAsJsonObject("photo_info");
        assertEquals("刷了新漆 #客厅改造 ", info.get("remark").getAsString());
        assertEquals(2, info.getAsJsonArray("image_list").size());
        assertTrue(info.getAsJsonArray("image_list").get(0).getAsJsonObject().get("pic_url").getAsString().contains("/uploads/"));
    }

    static JsonObject userInfo() throws Exception {
        return JsonParser.parseString(post("member/getUserInfo", "uid=" + HHZAccountKitKt.currentUserInfo().uid))
                .getAsJsonObject().getAsJsonObject("data");
    }

    static String post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The photo wall's result: the picked pictures as picture files, as it hands a photo just taken (a gallery's content
     * URI gives this host's ExifInterface a file descriptor that it can't dup, and the editor decodes files).
     */
    static Intent picked(int... pics) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int n : pics) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + n + ".png");
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(System.getProperty("lorroro.server") + "pics/" + n + ".png").openStream()) {
                Files.write(file.toPath(), in.readAllBytes());
            }
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setRealPath(file.getPath());
            m.setMimeType("image/png");
            media.add(m);
        }
        return new Intent().putParcelableArrayListExtra("result_data_mutipart_pic_list", media);
    }
}
