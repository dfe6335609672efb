/*
 * Checks under Robolectric that binding a new Counter to ModelCenter copies its mapped count into
 * an earlier Counter with the same primary key and calls that copy's listener, while a Counter
 * with another id leaves it alone. The update is awaited by polling, so it is expected to arrive
 * after bind returns.
 */
package com.lorroro.vmmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorroro.vmmapping.annotation.Mappable;
import com.lorroro.vmmapping.annotation.MappableKey;
import com.lorroro.vmmapping.annotation.PrimaryKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A count changed on one copy of a content item reaches the other copies with the same id, and their listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelCenterTest {

    @Mappable(mappingSpaces = "content")
    public static class Counter {
        @PrimaryKey
        String id;
        @MappableKey("content_like")
        int likeCount;

        Counter(String id, int likeCount) {
            this.id = id;
            this.likeCount = likeCount;
        }
    }

    @Test
    public void bindCopiesMappedFieldsAndNotifiesListeners() throws Exception {
        Counter shown = new Counter("42", 0);
        List<Object> changed = new ArrayList<>();
        // Records each object the center reports as changed, so the asserts can tell which copy
        // was notified.
        OnDataChangeListener listener = changed::add;
        ModelCenter.addListener(shown, listener);

        ModelCenter.bind(new Counter("42", 7), null);
        ModelCenter.bind(new Counter("43", 9), null);

        // Polls for up to five seconds. Idling the main looper runs whatever the center posted
        // there, and the sleep gives other threads time to post it.
        long deadline = System.currentTimeMillis() + 5000;
        while (changed.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(7, shown.likeCount);
        // One entry means the bind of id 43 reached neither shown's field nor its listener.
        assertEquals(1, changed.size());
        assertSame(shown, changed.get(0));
    }
}
