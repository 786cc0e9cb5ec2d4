/*
 * Drives one checked-in member through the party pages. The front page's check-in entry looks the
 * member up, and its confirm button opens PartyActivities. From that page the test opens the
 * branch page, the activity list with one activity's detail, and the member info page. Each step
 * taps a view, follows the activity it started, and asserts the class and the texts the replies
 * filled in. The page activity stays the launch point for every later tap.
 */
package com.jalmevik.jf.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.FrontPageAc;
import com.jalmevik.jf.ui.party.PartyActivities;
import com.jalmevik.jf.ui.party.PartyActivitiesDetail;
import com.jalmevik.jf.ui.party.PartyBranchStyle;
import com.jalmevik.jf.ui.party.PartyMemberActivities;
import com.jalmevik.jf.ui.party.PartyMemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import start.AppDriver;

/**
 * A member who has checked in reaches his page from 党员报到, then his branch's information
 * (PartyBranchStyle), its activities (PartyMemberActivities → PartyActivitiesDetail) and his member
 * info (PartyMemberInfo). He is a 流动党员 whose branch is not in the community of his cell.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberActivitiesTest {

    /**
     * Reads a view's text by id; fails with ClassCastException if the view is not a TextView, or
     * NullPointerException if the activity has no such view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void memberSeesBranchActivitiesAndInfo() {
        AppDriver app = new AppDriver();
        Party.start(app, "13909510003", "杨明", "640106198204170019", "C108");
        FrontPageAc front = app.launch(FrontPageAc.class,
                new Intent(app.app, FrontPageAc.class).putExtra("source", "pm_checkIn"));
        // the member lookup has replied
        assertTrue(app.waitFor(() -> ReflectionHelpers.getField(front, "partyMemberId") != null, 10000));
        app.tap(front, R.id.sure_button);
        Activity page = app.follow(1000);
        assertEquals(PartyActivities.class, page.getClass());
        RecyclerView list = page.findViewById(R.id.activities_list);
        // Waiting for the adapter gives the page's replies time to land before its header texts
        // are read.
        assertTrue(app.waitFor(() -> list.getAdapter() != null, 10000));
        assertEquals("流动党员", text(page, R.id.personal_type));
        assertEquals("福园社区第一党支部", text(page, R.id.query_branch_name));
        // act_value is the activity count; the list opened below is waited on until it holds at
        // least that many rows.
        assertEquals("2", text(page, R.id.act_value));

        app.tap(page, R.id.query_branch_name);
        Activity branch = app.follow(1000);
        assertEquals(PartyBranchStyle.class, branch.getClass());
        // The introduction arrives after the page opens, so its text is polled instead of being
        // read once.
        assertTrue(app.waitFor(() -> "福园社区党委下设两个党支部，共有党员86名，常年开展“党员进小区”志愿服务。"
                .equals(text(branch, R.id.branch_introduce)), 10000));

        // The tap goes to page, not branch: page is still alive beneath the branch screen and
        // serves as the launch point for each section.
        app.tap(page, R.id.act);
        Activity activities = app.follow(1000);
        assertEquals(PartyMemberActivities.class, activities.getClass());
        RecyclerView rows = activities.findViewById(R.id.activity_list);
        // Waits for at least 2 rows, then taps adapter position 1, the second row.
        Party.tapRow(app, rows, 2, 1);
        // The tapped row's title must match the title the detail page shows below.
        assertEquals("党员进小区志愿服务", ((TextView) rows.getChildAt(1).findViewById(R.id.activities_name)).getText().toString());
        Activity detail = app.follow(1000);
        assertEquals(PartyActivitiesDetail.class, detail.getClass());
        assertEquals("党员进小区志愿服务", text(detail, R.id.detail_name));
        assertEquals("2026-04-12 08:30 至 2026-04-12 11:30", text(detail, R.id.detail_time));
        assertEquals("福园小区中心广场", text(detail, R.id.detail_address));

        app.tap(page, R.id.personal_msg);
        Activity info = app.follow(1000);
        assertEquals(PartyMemberInfo.class, info.getClass());
        assertTrue(AppDriver.texts(info).containsAll(java.util.Arrays.asList(
                "杨明", "640106198204170019", "男", "大学专科", "回族", "甘肃天水", "2006-06-01")));
    }
}
