/*
 * Checks that FrontPageAc sets its title from the "source" extra and waits for the real-name
 * reply. That reply decides where the sure button leads. A certified user's ID number is stored
 * from the reply, the button reads 确定, and tapping it starts the source's screen and finishes the
 * landing page. An uncertified user gets a certification button that opens CertificationTypeAc and
 * keeps the landing page open.
 */
package com.jalmevik.jf.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.certification.CertificationTypeAc;
import com.jalmevik.jf.ui.activity.FrontPageAc;
import com.jalmevik.jf.ui.activity.PartyBuildWebActivity;
import com.jalmevik.jf.ui.party.PartyActivities;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

/** The party landing page (FrontPageAc) decides from the real-name reply where 确定 leads. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    private FrontPageAc open(AppDriver app, String source) {
        // The "source" extra picks both the page title and the screen the button starts.
        return app.launch(FrontPageAc.class, new Intent(app.app, FrontPageAc.class).putExtra("source", source));
    }

    @Test
    public void certifiedUserGoesOnToActivitiesAndLearning() {
        AppDriver app = new AppDriver();
        Party.start(app, "13700000101", "李红", "640106199007150022", null);
        // certified since the last visit: nothing stored yet, the realnameinfo reply decides
        SharedPreferencesUtils.setPrefString(app.app, SharedPreferencesUtils.ID_NUMBER, null);
        FrontPageAc front = open(app, "party_activities");
        Button sure = front.findViewById(R.id.sure_button);
        assertEquals("金凤党建", ((TextView) front.findViewById(R.id.front_name)).getText().toString());
        // The button text changes only after the reply arrives, which also stores the ID number.
        assertTrue(app.waitFor(() -> "确定".contentEquals(sure.getText()), 10000));
        assertEquals("640106199007150022", SharedPreferencesUtils.getIdCardNum(app.app));
        app.tap(sure);
        assertEquals(PartyActivities.class.getName(), app.nextStarted().getComponent().getClassName());
        // Going on to the target screen finishes the landing page.
        assertTrue(front.isFinishing());

        FrontPageAc learn = open(app, "party_learn");
        // A second source shows its own title with the same stored certification.
        assertEquals("共产党员网", ((TextView) learn.findViewById(R.id.front_name)).getText().toString());
        app.tap(learn, R.id.sure_button);
        assertEquals(PartyBuildWebActivity.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void uncertifiedUserIsSentToCertification() {
        AppDriver app = new AppDriver();
        Party.start(app, "13700000102", null, null, null);
        FrontPageAc front = open(app, "pm_checkIn");
        Button sure = front.findViewById(R.id.sure_button);
        // There is no state to wait on, so half a second passes to let the reply arrive.
        app.waitFor(() -> false, 500);
        assertEquals("实名认证", sure.getText().toString());
        app.tap(sure);
        assertEquals(CertificationTypeAc.class.getName(), app.nextStarted().getComponent().getClassName());
        // The certification path keeps the landing page open.
        assertFalse(front.isFinishing());
    }
}
