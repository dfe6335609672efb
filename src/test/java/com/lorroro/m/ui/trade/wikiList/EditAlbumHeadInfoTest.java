/*
 * Opens the info editor of one album, saves a new title and recommendation, then opens the editor
 * again and reads both back. The open helper routes, builds the activity from the started intent
 * and waits until the title field is filled, which marks the album's info as loaded.
 */
package com.lorroro.m.ui.trade.wikiList;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An album's info editor (/wiki_list/edit_info) saves its maker's new title and recommendation, which it shows when opened again. */
@RunWith(RobolectricTestRunner.class)
public class EditAlbumHeadInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theNewTitleAndRecommendationAreSavedAndShownAgain() throws Exception {
        TestHost.home();
        // Asks the server for the id of the album with this title under that account; the editor
        // below must first show this title.
        String albumId = TestHost.standInServer().albumId("13800000001", "我家客厅用了三年的东西");
        EditAlbumHeadInfoActivity editor = open(albumId);
        assertEquals("我家客厅用了三年的东西", ((EditText) editor.findViewById(R.id.etTitle)).getText().toString());
        ((EditText) editor.findViewById(R.id.etTitle)).setText("客厅三年好物");
        ((EditText) editor.findViewById(R.id.etDesc)).setText("沙发、茶几和落地灯");
        editor.findViewById(R.id.tvComplete).performClick();
        // The editor finishes after saving, so waiting on it keeps the reopened editor from
        // reading the old values.
        TestHost.idleUntil(editor::isFinishing);
        assertEquals(true, editor.isFinishing());

        EditAlbumHeadInfoActivity again = open(albumId);
        assertEquals("客厅三年好物", ((EditText) again.findViewById(R.id.etTitle)).getText().toString());
        assertEquals("沙发、茶几和落地灯", ((EditText) again.findViewById(R.id.etDesc)).getText().toString());
    }

    private static EditAlbumHeadInfoActivity open(String albumId) throws Exception {
        RouteNavigator.openEditAlbumInfo(albumId);
        Intent next = TestHost.nextStarted();
        EditAlbumHeadInfoActivity editor = Robolectric.buildActivity(EditAlbumHeadInfoActivity.class, next).setup().get();
        EditText title = editor.findViewById(R.id.etTitle);
        // The fields are filled asynchronously; a non-empty title marks the info as loaded, so an
        // album with an empty title would never meet this condition.
        TestHost.idleUntil(() -> title.length() > 0);
        return editor;
    }
}
