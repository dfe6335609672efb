package com.lorroro.analysis.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventLogDatabaseTest {

    private static ScanPageRecord record(String id, String session) {
        return new ScanPageRecord(id, "1", "v", session, "Page", "", "", "", "", "", "", "", "");
    }

    @Test
    public void pageRecordsAreReadAndDeletedOneSessionAtATime() {
        EventLogDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventLogDatabase.class)
                .allowMainThreadQueries().build();
        ScanPageRecordDao dao = db.scanPageRecordDao();
        dao.insert(record("a", "s1"));
        dao.insert(record("b", "s1"));
        dao.insert(record("c", "s2"));

        List<String> sessions = dao.queryAllSession();
        assertEquals(2, sessions.size());
        List<ScanPageRecord> pages = dao.queryEventBySession("s1");
        assertEquals(2, pages.size());

        dao.deleteAll(pages.toArray(new ScanPageRecord[0]));
        assertTrue(dao.queryEventBySession("s1").isEmpty());
        assertEquals(1, dao.queryEventBySession("s2").size());
        db.close();
    }
}
