package com.lorroro.m.ui.photo.note;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.entity.FromAnalysisInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.transitionalPage.TransitionalPageActivity;
import com.lorroro.m.ui.publish.note.NotePublishApi;
import com.lorroro.piclooker.ui.HHZImageBrowseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A note's pictures pulled past the last open the big-image browser, which pages between them. */
@RunWith(RobolectricTestRunner.class)
public class NoteImageBrowseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void pullingPastTheLastPictureOpensTheBrowser() throws Exception {
        TestHost.home();
        PhotoInfo three = new PhotoInfo();
        three.title = "三张图的笔记";
        three.remark = "客厅、餐厅和卧室";
        ArrayList<PicEntity> pics = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            PicEntity pic = new PicEntity();
            pic.pic_id = System.getProperty("lorroro.server") + "pics/" + n + ".png";
            pics.add(pic);
        }
        // blockingFirst waits for the publish response, so the note exists before its id is looked
        // up by title.
        new NotePublishApi().publishPhotoInfo(three, pics).blockingFirst();
        // The route only queues an intent; nextStarted takes it, and Robolectric builds the
        // activity from it.
        RouteNavigator.toPhotoDetailSimple(TestHost.standInServer().noteId("三张图的笔记"), false, "test", new FromAnalysisInfo());
        Activity note = Robolectric.buildActivity(PhotoDetailsActivity.class, TestHost.nextStarted()).setup().get();
        JellyLayout[] jelly = new JellyLayout[1];
        // Waits until the layout has a width, because the scroll below uses the measured width of
        // the side view's parent.
        TestHost.idleUntil(() -> (jelly[0] = note.findViewById(R.id.jellyLayout)) != null
                && jelly[0].findViewById(R.id.tvLookMore) != null && jelly[0].getWidth() > 0);

        // the pictures pulled past the last one: the side view fully out when the finger lifts
        jelly[0].scrollTo(((View) jelly[0].findViewById(R.id.tvLookMore).getParent()).getWidth(), 0);
        // The reset listener is invoked directly, as a finger lift would invoke it; with the
        // scroll at the side view's full width, the pull counts as past the last picture.
        jelly[0].getOnResetListener().invoke(jelly[0]);
        Intent next = TestHost.nextStarted();
        assertEquals(HHZImageBrowseActivity.class.getName(), next.getComponent().getClassName());
        HHZImageBrowseActivity browser = Robolectric.buildActivity(HHZImageBrowseActivity.class, next).setup().get();
        RecyclerView photos = browser.findViewById(com.lorroro.piclooker.R.id.rv_photos);
        TestHost.idleUntil(() -> photos.getChildCount() > 0);
        // One page for each of the three published pictures.
        assertEquals(3, photos.getAdapter().getItemCount());
        TextView number = browser.findViewById(R.id.tv_image_num); // the note's top cover counts the pages
        // Index 2 is the third picture; the counter updates asynchronously, so its leading 3 is
        // awaited before the full text is checked.
        photos.smoothScrollToPosition(2);
        TestHost.idleUntil(() -> number.getText().toString().startsWith("3"));
        assertEquals("3/3", number.getText().toString());
    }

    @Test
    public void aPhotoWithoutItsUserOpensOnTheBigImagePage() throws Exception {
        TestHost.home();
        // user_info is left unset, so the page has to open without an author.
        PhotoListInfo photo = new PhotoListInfo();
        photo.photo_info = new PhotoInfo();
        photo.photo_info.id = "p1";
        photo.photo_info.image_list = new ArrayList<>();
        PicEntity pic = new PicEntity();
        pic.pic_id = "1";
        pic.pic_url = System.getProperty("lorroro.server") + "pics/1.png";
        photo.photo_info.image_list.add(pic);
        // The transitional page is started directly, with the photo as its extra, rather than
        // through a route.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TransitionalPageActivity.class)
                .putExtra(TransitionalPageActivity.ARG_PHOTO_PIC, photo);
        Activity page = Robolectric.buildActivity(TransitionalPageActivity.class, open).setup().get();
        ViewPager pictures = page.findViewById(R.id.vpBigImg);
        TestHost.idleUntil(() -> pictures.getChildCount() > 0);
        // A single entry in image_list gives a single pager child.
        assertEquals(1, pictures.getChildCount());
    }
}
