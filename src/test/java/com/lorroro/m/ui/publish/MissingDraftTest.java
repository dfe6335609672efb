package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alvolia.commonui.widget.atedittext.AtEditText;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A draft row opened after its draft is gone. */
@RunWith(RobolectricTestRunner.class)
public class MissingDraftTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /** The publisher opens as the drafts list opens it, with a draft id that no stored draft has: it shows an empty note. */
    @Test
    public void aDraftThatIsGoneOpensAnEmptyNote() throws Exception {
        TestHost.home();
        EntryParams params = new EntryParams().setDocumentId("424242").setBackgroundPublish(true).setShow(true).setWhat(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishNoteActivity.class).putExtra("entryParams", params);
        PublishNoteActivity publisher = Robolectric.buildActivity(PublishNoteActivity.class, intent).setup().get();
        TestHost.idleUntil(() -> publisher.findViewById(R.id.etPic) != null);
        assertFalse(publisher.isFinishing());
        assertEquals("", ((AtEditText) publisher.findViewById(R.id.etPic)).getText().toString());
    }
}
