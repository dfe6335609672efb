/*
 * Answers a text renderer's time queries over a fixed list of cues, stored alongside a sorted
 * array of event times. getCues binary-searches for the last event at or before the query time.
 * Unless that slot is Cue.EMPTY, it lets collectCues gather every adjacent start/end pair that
 * covers that time. The other methods expose the raw times so the player can schedule updates.
 */
package cn.jzvd.jzTextRenderer;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CueSubtitle implements Subtitle {

    private final Cue[] cues;
    private final long[] eventTimesUs;

    public CueSubtitle(Cue[] cues, long[] eventTimesUs) {
        this.cues = cues;
        this.eventTimesUs = eventTimesUs;
    }


    // Collects all cues (in steps of two) around startIndex whose time range contains timeUs.
    private List<Cue> collectCues(int startIndex, long timeUs) {
        List<Cue> result = new ArrayList<Cue>();
        int firstIndex = startIndex;
        // Walks back two slots at a time while the earlier pair still covers timeUs; the forward
        // loop below mirrors this, bounded by cues.length.
        while (true) {
            if (firstIndex - 2 < 0) {
                break;
            }
            if (eventTimesUs[firstIndex - 2] <= timeUs && eventTimesUs[firstIndex - 2 + 1] >= timeUs) {
                firstIndex -= 2;
            } else {
                break;
            }
        }
        int lastIndex = startIndex;
        while (true) {
            if (lastIndex + 2 >= cues.length) {
                break;
            }
            if (eventTimesUs[lastIndex + 2] <= timeUs && eventTimesUs[lastIndex + 2 + 1] >= timeUs) {
                lastIndex += 2;
            } else {
                break;
            }
        }
        for (int i = firstIndex; i <= lastIndex; i += 2) {
            result.add(cues[i]);
        }
        return result;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // First event strictly after timeUs: with times {1000, 2000}, a query at 1000 gives 1, and
        // 2500 falls past the end and returns -1.
        int index = Util.binarySearchCeil(eventTimesUs, timeUs, false, false);
        return index >= eventTimesUs.length ? -1 : index;
    }


    @Override
    public List<Cue> getCues(long timeUs) {
        // Last event at or before timeUs, or -1 before the first one; with times {1000, 2000}, a
        // query at 500 yields an empty list.
        int startIndex = Util.binarySearchFloor(eventTimesUs, timeUs, true, false);
        if (startIndex != -1 && cues[startIndex] != Cue.EMPTY) {
            return collectCues(startIndex, timeUs);
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.eventTimesUs.length);
        return this.eventTimesUs[index];
    }

    @Override
    public int getEventTimeCount() {
        return this.eventTimesUs.length;
    }

}
