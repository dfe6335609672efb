/*
 * Builds the adapter over a three-designer list with null callbacks. It checks that onItemMove
 * reorders that same list in place, so the new order is read straight from it.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import static org.junit.Assert.assertEquals;

import com.entity.HZUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The team editor's rows: a designer dragged up onto the header rows becomes the first designer. */
@RunWith(RobolectricTestRunner.class)
public class EditDesignerTeamAdapterTest {

    @Test
    public void designerDraggedOntoTheHeadersGoesFirst() {
        List<HZUserInfo> team = new ArrayList<>();
        for (String uid : new String[]{"1", "2", "3"}) {
            HZUserInfo designer = new HZUserInfo();
            designer.uid = uid;
            team.add(designer);
        }
        EditDesignerTeamAdapter adapter = new EditDesignerTeamAdapter(RuntimeEnvironment.getApplication(), team, null, null, null);
        // Position 4 is the third designer, which puts two rows ahead of the designers. Moving it
        // to 0 puts it above them, so the list becomes 3, 1, 2.
        adapter.onItemMove(4, 0);
        assertEquals("3", team.get(0).uid);
        assertEquals("1", team.get(1).uid);
        assertEquals("2", team.get(2).uid);
    }
}
