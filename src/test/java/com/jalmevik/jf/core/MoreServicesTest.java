/*
 * A Robolectric test checks that MoreActionActivity shows the module catalogue and also stores it
 * through DaoManager, and that FunctionSearchAc searches that stored copy. The test writes login
 * values straight into shared preferences instead of signing in. It opens the catalogue, checks
 * the group and item labels and the stored row count, then follows the search box. The count of 12
 * appears twice, as the stored rows and as the unfiltered search results, which ties the search
 * screen to the stored catalogue. A one-character query then filters the list, colours the match,
 * and routes a tapped result to FrontPageAc.
 */
package com.jalmevik.jf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.FrontPageAc;
import com.jalmevik.jf.ui.activity.FunctionSearchAc;
import com.jalmevik.jf.ui.activity.MoreActionActivity;
import com.jalmevik.jf.ui.activity.NewNoticeActivity;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;

/** The module catalogue (kept for the offline search) and the search over it. */
@RunWith(RobolectricTestRunner.class)
public class MoreServicesTest {

    @Test
    public void catalogueIsCachedSearchedAndRouted() {
        AppDriver app = CoreApp.driver();
        // Login values are written directly, so the screen runs as a signed-in user without the
        // splash or login flow.
        SharedPreferencesUtils.setLoginParams(app.app, "1001", "13900000701", "C101", "阅海万家", null);
        // the router's "manybutton" opens it with no extras
        MoreActionActivity more = app.launch(MoreActionActivity.class);
        RecyclerView groups = more.findViewById(R.id.recycler_view);
        assertTrue(app.waitFor(() -> CoreApp.texts(groups).containsAll(List.of("政务服务", "社区服务", "智慧党建")), 20000));
        assertTrue(CoreApp.texts(groups).containsAll(List.of("社保查询", "邻里守望", "支部信息")));
        // After the catalogue loads, 12 item rows are expected in the child-bean table.
        assertEquals(12, DaoManager.getChildBeansDao().count());

        app.tapText(groups, "通知公告");
        assertEquals(NewNoticeActivity.class.getName(), CoreApp.startedClass(app.nextStarted()));

        app.tap(more, R.id.search_str);
        Intent searchIntent = app.nextStarted();
        assertEquals(FunctionSearchAc.class.getName(), CoreApp.startedClass(searchIntent));
        // Opening the started Intent builds the search activity, so its views can be read.
        FunctionSearchAc search = (FunctionSearchAc) app.open(searchIntent);
        RecyclerView found = search.findViewById(R.id.search_result_list);
        // With the query still empty, every stored entry is listed.
        assertEquals(12, found.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.search_str)).setText("党");
        // Idling lets the text watcher run the filter before the list is read.
        app.idle();
        assertEquals(List.of("党员活动", "党课学习"), CoreApp.texts(found));
        CharSequence shown = AppDriver.withText(found, "党课学习").getText();
        ForegroundColorSpan[] marked = ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, marked.length);
        // The match in "党课学习" is the first character, so the only colour span runs from 0 to 1.
        assertEquals(1, ((Spanned) shown).getSpanEnd(marked[0]));

        app.tapText(found, "党课学习");
        Intent party = app.nextStarted();
        assertEquals(FrontPageAc.class.getName(), CoreApp.startedClass(party));
        // The tapped result opens FrontPageAc with source "party_learn".
        assertEquals("party_learn", party.getStringExtra("source"));
    }
}
