/*
 * Checks the screens under 我的举报 that show a user's past reports: the history list with a handled
 * report's detail, the reward records and the recharges. Each test seeds reports with
 * civic.earlierReport and marks some handled through a backend endpoint, with a result and an
 * optional fee. It then walks from the 事件上报 module through myReports to the screen under test.
 */
package com.jalmevik.jf.civic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.BigImageAc;
import com.jalmevik.jf.ui.activity.EntranceActivity;
import com.jalmevik.jf.ui.activity.JFMassesActivity;
import com.jalmevik.jf.ui.activity.MyReportActivity;
import com.jalmevik.jf.ui.activity.MyReportDetailActivity;
import com.jalmevik.jf.ui.activity.RechargeAc;
import com.jalmevik.jf.ui.activity.RewardAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;

/** The report history with a report's detail, the reward records and the recharges. */
@RunWith(RobolectricTestRunner.class)
public class ReportRecordsTest {

    private final Civic civic = new Civic();

    /** 金凤群众 → 我的举报 */
    private EntranceActivity myReports(Activity main) {
        // Position 0 of the module grid must open the 金凤群众 page; the cast checks it.
        JFMassesActivity masses = (JFMassesActivity) civic.module(main, 0, "事件上报");
        civic.later();
        civic.tap(masses, R.id.my_report);
        return (EntranceActivity) civic.follow();
    }

    @Test
    public void historyListsReportsAndShowsHandledOne() {
        Activity main = civic.start("13900002001", "C105", "金凤花园");
        // earlierReport returns the new report's id, which the handle call below needs. The type
        // code zdjy is listed as 占道经营.
        String handled = civic.earlierReport("13900002001", "zdjy", "北京中路人行道被小摊占用", 38.4858, 106.2288);
        // EVENT_STATE 1 is listed as 办理完结. The fee of 5 is shown as 5元 on the detail.
        civic.backend("/stub/civic/report/handle", "EVENT_REPORT_M_ID", handled, "EVENT_STATE", "1",
                "BANLIRESULT", "已劝离", "ENDNOTE", "城管已到场清理", "AMOUNTFEE", "5");
        // The second report is left unhandled, so the list shows it as 处理中.
        civic.earlierReport("13900002001", "zsrm", "夜间工地施工噪声", 38.4866, 106.2273);

        civic.tap(myReports(main), R.id.history);
        MyReportActivity history = (MyReportActivity) civic.follow();
        ListView rows = history.findViewById(R.id.report_history);
        assertTrue(civic.waitFor(() -> rows.getAdapter() != null));
        assertEquals(2, rows.getAdapter().getCount());
        List<String> texts = AppDriver.texts(history);
        assertTrue(texts.toString(), texts.containsAll(List.of("举报历史记录", "噪声扰民", "处理中", "占道经营", "办理完结")));

        // Index 1 opens the handled report, which was filed first, so the list puts the later
        // report on top.
        civic.tapItem(history, R.id.report_history, 1);
        MyReportDetailActivity detail = (MyReportDetailActivity) civic.follow();
        texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("赵敏", "办理完结", "5元")));
        // further down the page
        assertEquals("北京中路人行道被小摊占用", Civic.text(detail, R.id.report_content));
        assertEquals("已劝离", Civic.text(detail, R.id.show_close_judge));
        assertEquals("城管已到场清理", Civic.text(detail, R.id.show_close_opinion));
        // The second image slot is hidden, while the first can be tapped.
        assertEquals(View.GONE, detail.findViewById(R.id.show_img2).getVisibility());
        civic.tap(detail, R.id.show_img1);
        Intent big = civic.started();
        assertEquals(BigImageAc.class.getName(), big.getComponent().getClassName());
        String url = big.getStringExtra("bitmap");
        // The big-image screen gets a full URL built from the backend address and the stored
        // upload path.
        assertTrue(url, url.startsWith(civic.app.backend.url() + "/files/civic/upload/"));
        // Opening the intent checks that the big-image screen can start with that URL.
        civic.app.open(big);
    }

    @Test
    public void rewardRecordsAndRecharges() {
        Activity main = civic.start("13900002002", "C102", "宝湖湾");
        String rewarded = civic.earlierReport("13900002002", "rkzs", "宝湖公园发现走失老人", 38.4706, 106.2445);
        // Handled with a fee of 20, so this report earns a reward.
        civic.backend("/stub/civic/report/handle", "EVENT_REPORT_M_ID", rewarded, "EVENT_STATE", "1",
                "BANLIRESULT", "已找到", "AMOUNTFEE", "20");
        String closed = civic.earlierReport("13900002002", "ljdj", "楼下垃圾没人清", 38.4712, 106.2419);
        // Handled without AMOUNTFEE, so this report earns no reward; the reward list below has one
        // row.
        civic.backend("/stub/civic/report/handle", "EVENT_REPORT_M_ID", closed, "EVENT_STATE", "1", "BANLIRESULT", "已清运");

        EntranceActivity entrance = myReports(main);
        civic.tap(entrance, R.id.reward);
        RewardAc rewards = (RewardAc) civic.follow();
        ListView list = rewards.findViewById(R.id.reward_list);
        assertTrue(civic.waitFor(() -> list.getAdapter() != null));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(AppDriver.texts(rewards).containsAll(List.of("奖励记录", "宝湖公园发现走失老人", "+20元")));

        // Taps the entrance screen kept from before, without going back through the module.
        civic.tap(entrance, R.id.reward_cecharge);
        RechargeAc recharge = (RechargeAc) civic.follow();
        // The recharges load after the screen opens, so the wait covers the total of 20元 and the
        // line naming the report's category.
        assertTrue(civic.waitFor(() -> AppDriver.texts(recharge).containsAll(List.of("20元", "举报奖励：人口走失", "+20元"))));
    }
}
