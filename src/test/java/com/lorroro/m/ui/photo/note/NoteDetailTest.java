package com.lorroro.m.ui.photo.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.HZUserInfo;
import com.entity.PicEntity;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.ui.photo.note.viewholder.PicImgViewHolder;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter;
import com.lorroro.m.ui.userCenter.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A note card of the home feed opens the note's page, which shows what the API server stand-in holds for it and its author, whose page it opens, and lists its related notes; a like there is kept; its share board's 复制链接 copies its address with the user's share id, which serves its page. */
@RunWith(RobolectricTestRunner.class)
public class NoteDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void feedCardOpensTheNoteWithItsTitleAndText() throws Exception {
        Activity home = TestHost.home();
        RecyclerView[] feed = new RecyclerView[1];
        TestHost.idleUntil(() -> (feed[0] = home.findViewById(R.id.rv)) != null && feed[0].getChildCount() > 1);
        ContentInfo card = ((FeedRecommendWaterFallAdapter) feed[0].getAdapter()).getDataList()
                .get(feed[0].getChildAdapterPosition(feed[0].getChildAt(0)));

        feed[0].getChildAt(0).performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(PhotoDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity note = Robolectric.buildActivity(PhotoDetailsActivity.class, next).setup().get();
        TextView title = note.findViewById(R.id.tvTitle);
        TestHost.idleUntil(() -> title.getText().length() > 0);
        assertEquals(card.photo.photo_info.title, title.getText().toString());
        assertEquals(card.photo.photo_info.remark, ((TextView) note.findViewById(R.id.tv_desc)).getText().toString());

        // under it the related notes: the others that share a tag with it (衣帽间: #收纳 #卧室), not the rest
        RecyclerView rows = note.findViewById(R.id.rvPhotoComment);
        TestHost.idleUntil(() -> rows.getAdapter().getItemCount() > 5);
        assertTrue(showsInRows(rows, "小户型厨房收纳"));
        assertTrue(showsInRows(rows, "卧室改造前后"));
        assertFalse(showsInRows(rows, "阳台小花园"));

        // the header names the note's author, and a tap there opens the author's page
        View header = note.findViewById(R.id.head_tabLayout);
        assertEquals(card.photo.user_info.nick, ((TextView) header.findViewById(R.id.tv_user)).getText().toString());
        assertTrue(header.findViewById(R.id.tv_user).isShown());
        header.findViewById(R.id.ll_user).performClick();
        Intent author = TestHost.nextStarted();
        assertEquals(UserCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(card.photo.user_info.uid, author.getStringExtra("uid"));

        // the like (Interaction/like) counts at once, and the note opened again shows it liked
        note.findViewById(R.id.cl_private).performClick();
        TextView likes = note.findViewById(R.id.tv_private_num);
        TestHost.idleUntil(() -> "1".equals(likes.getText().toString()));
        assertEquals("1", likes.getText().toString());
        Activity again = Robolectric.buildActivity(PhotoDetailsActivity.class, next).setup().get();
        TextView likesAgain = again.findViewById(R.id.tv_private_num);
        TestHost.idleUntil(() -> "1".equals(likesAgain.getText().toString()));
        assertEquals("1", likesAgain.getText().toString());
        assertTrue(again.findViewById(R.id.iv_private_icon).isSelected());

        // the head's share: the board's 复制链接 copies the note's address with the user's opaque id (the login's encrypt_uid),
        // where the stand-in serves its page
        header.findViewById(R.id.iv_right).performClick();
        View[] copy = new View[1];
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && (copy[0] = TestHost.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接")) != null);
        ((View) copy[0].getParent()).performClick();
        String link = ((ClipboardManager) note.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(link, link.startsWith(System.getProperty("lorroro.server") + "share/" + card.photo.photo_info.id + "?"));
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        assertTrue(user.encrypt_uid, user.encrypt_uid != null && !user.encrypt_uid.equals(user.uid));
        assertTrue(link, link.contains("&hz_share_uid=" + user.encrypt_uid + "&"));
        try (InputStream page = new URL(link).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains(card.photo.photo_info.remark));
        }
    }

    @Test
    public void aLandscapePictureOfTheNoteFillsTheScreenWidth() {
        // a 1000x750 picture, its size in its address, is laid out at the screen's width and 3/4 of it high
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        View item = LayoutInflater.from(page).inflate(R.layout.image_item, null, false);
        PicEntity pic = new PicEntity();
        pic.pic_url = "http://localhost/photo/a1.jpg/w=1000&h=750";
        pic.o_500_url = pic.pic_url;
        pic.showTag = 0;
        new PicImgViewHolder(item, null).bind(0, pic, null, null, 1000f / 750f, false);
        ViewGroup.LayoutParams size = item.findViewById(R.id.imgView).getLayoutParams();
        int screen = DisplayUtils.getScreenWidth();
        assertEquals(screen, size.width, 2);
        assertEquals(screen * 3 / 4, size.height, 2);
    }

    /** Whether a row of the list shows text, each row scrolled to. */
    private static boolean showsInRows(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (shows(list, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
