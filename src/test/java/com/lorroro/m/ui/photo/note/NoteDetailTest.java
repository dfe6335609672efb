package com.lorroro.m.ui.photo.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A note card of the home feed opens the note's page, which shows what the API server stand-in holds for it; a like there is kept. */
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
    }
}
