/*
 * Goes from home through a designer link to the designer chooser, finds the studio's name, climbs
 * to its card and taps it, then checks the user page it opens: loading hidden, the name in the
 * head, a house work, the city and the chat entry. The test then publishes a note as the studio by
 * a direct HTTP POST to the server, opens the page's search, submits a word through the keyboard
 * search action, and checks that only the studio's matching note is listed. shown finds a visible
 * view by id and exact text; texts joins the visible texts one per line.
 */
package com.lorroro.m.ui.userCenter.bydesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.ui.chooseDesigner.ChooseDesignerActivity;
import com.lorroro.m.ui.search.SearchUserContentActivity;
import com.lorroro.m.ui.userCenter.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A designer's card in the designer chooser opens the designer's page: their name in its head, a work of theirs among its sections;
 *  the page's search finds the designer's own notes that hold a word. */
@RunWith(RobolectricTestRunner.class)
public class DesignerPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aDesignersCardOpensTheirPageWithTheirWorks() throws Exception {
        Activity home = TestHost.home();
        // The link's JSON payload carries the city name and its id, which the chooser uses to pick
        // designers.
        InteriorRouter.checkLink(home, "hhz://designer:{\"city_name\":\"上海\",\"lid\":\"310100\"}", "", null, null);
        Activity chooser = Robolectric.buildActivity(ChooseDesignerActivity.class, TestHost.nextStarted()).setup().get();
        View[] name = new View[1];
        // The assignment inside the condition keeps the matched name view for the climb below.
        TestHost.idleUntil(() -> (name[0] = shown(chooser.getWindow().getDecorView(), R.id.tv_name, "青木设计工作室")) != null);
        View card = name[0];
        // Climbs from the name to the rl_designer card, the view that opens the page.
        while (card.getId() != R.id.rl_designer) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(UserCenterActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits on a work's title, since the works section fills after the page's first layout.
        TestHost.idleUntil(() -> shown(root, R.id.tvHouseTitle, "日式三居，榻榻米做进书房") != null);
        // Once the works are shown, the loading view must be hidden.
        assertFalse(page.findViewById(R.id.loading).isShown());
        assertTrue(shown(root, R.id.tvDesignerName, "青木设计工作室") != null);
        assertTrue(shown(root, R.id.tvHouseTitle, "日式三居，榻榻米做进书房") != null);
        assertEquals("上海", ((TextView) page.findViewById(R.id.tv_info_1)).getText().toString());
        assertTrue(page.findViewById(R.id.flChat).isShown());

        // the page's search: of the notes that hold 客厅, only the designer's own
        HttpURLConnection publish = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + "note/publish").openConnection();
        // Element 1 of the account entry is sent as the hhz_token cookie, so the note is published
        // as the studio account.
        publish.setRequestProperty("Cookie", "hhz_token=" + TestHost.standInServer().account("13800000004")[1]);
        // setDoOutput makes the request a POST; the body is form-encoded: a title, a remark and an
        // empty image list.
        publish.setDoOutput(true);
        publish.getOutputStream().write("title=客厅的长桌&remark=八人位&image_list_json=[]".getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request; a 200 means the note exists before the search runs.
        assertEquals(200, publish.getResponseCode());
        page.findViewById(R.id.tvSearch).performClick();
        Activity search = Robolectric.buildActivity(SearchUserContentActivity.class, TestHost.nextStarted()).setup().get();
        TextView field = search.findViewById(R.id.etSearch);
        field.setText("客厅");
        // Calling onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search
        // key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.idleUntil(() -> texts(search.getWindow().getDecorView()).contains("客厅的长桌"));
        String found = texts(search.getWindow().getDecorView());
        // The second title also holds 客厅, so its absence shows that the results are kept to the
        // designer's own notes.
        assertTrue(found, found.contains("客厅的长桌") && !found.contains("客厅无主灯"));
    }

    /** The texts that the shown views under view show, one a line. */
    private static String texts(View view) {
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // text in hidden sections is left out.
        StringBuilder out = new StringBuilder(view.isShown() && view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The shown view of that id under view whose text is text, or null. */
    private static View shown(View view, int id, String text) {
        // Every view with the id is expected to be a TextView; the cast runs only after the id
        // matches.
        if (view.getId() == id && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
