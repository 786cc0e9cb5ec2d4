/*
 * Checks the branch information page, PartyBranchStyle, for a user placed in a cell. The page
 * starts at the cell's branch, with its introduction, title and member roster with photos. Picking
 * another place through the selection dialog reloads the page, and a place with no branch empties
 * it. The check-in form's branch button opens the same page for the form's own department. shows
 * waits on both the introduction and the first member row, since they load asynchronously.
 */
package com.jalmevik.jf.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.party.MemberCheckIn;
import com.jalmevik.jf.ui.party.PartyBranchStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

/**
 * Branch information (PartyBranchStyle) of the user's cell with its members' photos, from
 * the party grid or the router (no extras), another place through SelectDialog level 1, and the
 * check-in form's 查看支部.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchInfoTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the result of waiting up to 10 s for the introduction and the first member's name to
     * match together; the row count check keeps getChildAt(0) from being null.
     */
    private static boolean shows(AppDriver app, Activity page, String intro, String firstMember) {
        RecyclerView members = page.findViewById(R.id.branch_member);
        return app.waitFor(() -> intro.equals(text(page, R.id.branch_introduce)) && members.getChildCount() > 0
                && firstMember.equals(((TextView) members.getChildAt(0).findViewById(R.id.m_name)).getText().toString()), 10000);
    }

    @Test
    public void showsTheCellsBranchAndChangesPlace() {
        AppDriver app = new AppDriver();
        // The last argument places the user in cell C108, which picks the branch the page opens
        // with.
        Party.start(app, "13700000301", null, null, "C108");
        PartyBranchStyle page = app.launch(PartyBranchStyle.class);
        assertTrue(shows(app, page, "康居社区党支部现有党员42名，以“邻里守望”为特色组织党员服务居民。", "赵德明"));
        assertEquals("康居社区", text(page, R.id.dept_title));
        // the member photos the roster names load from the media host
        ImageView photo = ((RecyclerView) page.findViewById(R.id.branch_member)).getChildAt(0).findViewById(R.id.m_photo);
        // Photos load after the rows, so the drawable is awaited separately.
        assertTrue(app.waitFor(() -> photo.getDrawable() != null, 10000));

        app.tap(page, R.id.change_place);
        Dialog select = Party.dialog(app);
        // The branch level is hidden in this selection dialog.
        assertEquals(View.GONE, select.findViewById(R.id.branch).getVisibility());
        Party.tapRow(app, select.findViewById(R.id.recycler_list), 5, 4);
        // A pick closes the dialog before the page reloads.
        assertTrue(!select.isShowing());
        assertTrue(shows(app, page, "丽景社区党支部成立于2015年，现有党员35名，设党员先锋岗5个。", "周丽"));
        assertEquals("您所选择的丽景社区", text(page, R.id.text1));
        TextView member = ((RecyclerView) page.findViewById(R.id.branch_member)).getChildAt(0).findViewById(R.id.star);
        // Member rows for the new place also show a star rating.
        assertEquals("星级 4", member.getText().toString());

        // the check-in form's 查看支部 hands on its department
        MemberCheckIn form = app.launch(MemberCheckIn.class);
        app.tap(form, R.id.call_branch);
        // follow returns the screen the tap started, here another branch page.
        Activity branch = app.follow(1000);
        assertTrue(shows(app, branch, "福园社区党委下设两个党支部，共有党员86名，常年开展“党员进小区”志愿服务。", "王建国"));
    }

    @Test
    public void aPlaceWithoutMembersEmptiesTheGrid() {
        AppDriver app = new AppDriver();
        Party.start(app, "13700000302", null, null, "C108");
        PartyBranchStyle page = app.launch(PartyBranchStyle.class);
        assertTrue(shows(app, page, "康居社区党支部现有党员42名，以“邻里守望”为特色组织党员服务居民。", "赵德明"));

        // the street above the communities has no introduction and no members of its own
        app.tap(page, R.id.change_place);
        // Picking the street above the communities selects a place with no branch data.
        Party.tapRow(app, Party.dialog(app).findViewById(R.id.recycler_list), 5, 0);
        assertEquals("您所选择的黄河东路街道", text(page, R.id.text1));
        // With nothing to show, the data container is hidden.
        assertTrue(app.waitFor(() -> page.findViewById(R.id.data_container).getVisibility() == View.GONE, 10000));
        RecyclerView members = page.findViewById(R.id.branch_member);
        // A missing adapter and an empty one both count as an empty grid.
        assertTrue(app.waitFor(() -> members.getAdapter() == null || members.getAdapter().getItemCount() == 0, 5000));
        assertTrue(!AppDriver.texts(page).contains("赵德明"));
    }
}
