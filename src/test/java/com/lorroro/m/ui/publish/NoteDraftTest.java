/*
 * Saves a draft and reopens it. Text is typed into the publisher that
 * PublishNoteTest.openPublisher builds, back is pressed and the dialog's positive button is
 * chosen. The drafts list is then routed to, and its first row is checked for the text and
 * clicked. The publisher that starts must show the same text.
 */
package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.commonui.widget.atedittext.AtEditText;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.me.draft.DraftActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The note publisher's drafts. */
@RunWith(RobolectricTestRunner.class)
public class NoteDraftTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /** A note left with 保存 is kept as a draft: the drafts list shows it, and it reopens in the publisher. */
    @Test
    public void aNoteLeftUnpublishedIsKeptAsADraft() throws Exception {
        PublishNoteActivity publisher = PublishNoteTest.openPublisher();
        AtEditText text = publisher.findViewById(R.id.etPic);
        // The text is inserted at the cursor, as typing would insert it, so the edit text's
        // listeners see the change.
        text.getText().insert(text.getSelectionStart(), "还没写完的厨房笔记");
        // The condition never holds, so the main looper is idled for the whole wait before back is
        // pressed, letting work queued by the edit run first.
        TestHost.idleUntil(() -> false);
        // Back is expected to show the dialog read next; its positive button keeps the note as a
        // draft.
        publisher.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the publisher to finish makes sure the draft is stored before the list is
        // opened.
        TestHost.idleUntil(publisher::isFinishing);

        RouteNavigator.toDraftList("test", true);
        DraftActivity drafts = Robolectric.buildActivity(DraftActivity.class, TestHost.nextStarted()).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // The one-element array lets the lambda hand out the found list for use after the wait.
        TestHost.idleUntil(() -> (list[0] = drafts.findViewById(R.id.rvDraft)) != null && list[0].getChildCount() > 0);
        View row = list[0].getChildAt(0);
        assertEquals("还没写完的厨房笔记", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        // llDraftPhoto is the part of the row whose click reopens the draft in the publisher.
        row.findViewById(R.id.llDraftPhoto).performClick();
        Intent reopened = TestHost.nextStarted();
        assertEquals(PublishNoteActivity.class.getName(), reopened.getComponent().getClassName());
        PublishNoteActivity again = Robolectric.buildActivity(PublishNoteActivity.class, reopened).setup().get();
        AtEditText kept = again.findViewById(R.id.etPic);
        // The draft's text loads into the reopened editor asynchronously, so a non-empty text is
        // awaited before it is compared.
        TestHost.idleUntil(() -> kept.getText().length() > 0);
        assertEquals("还没写完的厨房笔记", kept.getText().toString());
    }
}
