package com.lorroro.m.ui.publish.record;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** 发布 tapped twice while the record saves: the diary book gets the record once (a class of its own, as a second sign-in in one JVM is refused). */
@RunWith(RobolectricTestRunner.class)
public class CreatRecordTwiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aSecondTapWhileTheRecordSavesAddsNoSecondRecord() throws Exception {
        Activity home = TestHost.home();
        String book = TestHost.standInServer().diaryBookOf("13800000001");
        int before = recordsIn(book);
        Activity page = Robolectric.buildActivity(CreatRecordActivity.class,
                new Intent(home, CreatRecordActivity.class).putExtra("diary_book_id", book)).setup().get();
        ViewGroup stages = page.findViewById(R.id.flow_layout);
        TestHost.idleUntil(() -> stages.getChildCount() > 0);
        stages.getChildAt(1).findViewById(R.id.tvTag).performClick();
        ((EditText) page.findViewById(R.id.etRemark)).setText("卧室刷好了墙");
        page.findViewById(R.id.tvCreat).performClick();
        page.findViewById(R.id.tvCreat).performClick();

        TestHost.idleUntil(page::isFinishing);
        // a second save, had it been sent, lands at about the same time as the first
        Thread.sleep(1000);
        assertEquals(before + 1, recordsIn(book));
    }

    /** The number of records in a diary book, as the book's page reads it. */
    private static int recordsIn(String book) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + "DiaryBook/MainBookInfo").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("diary_book_id=" + book).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("dec_diarybook_info").get("num").getAsInt();
        }
    }
}
