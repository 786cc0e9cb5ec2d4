/*
 * Launches PrivacyAgreementAc fresh for each test and drives its buttons and links through
 * AppDriver. Agreeing stores a read date and routes on: to LoginActivity, or to MainActivity when
 * login params are stored. The screen then finishes. Disagreeing finishes it with nothing started.
 * The message text holds two clickable spans, each of which starts WebActivity with its own
 * push_url.
 */
package com.jalmevik.jf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.PrivacyAgreementAc;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

/** The privacy agreement: agree, disagree, and its two links. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest {

    private AppDriver app;
    /**
     * Launched anew in setUp, so each test taps a screen nothing else has touched.
     */
    private PrivacyAgreementAc agreement;

    @Before
    public void setUp() {
        app = new AppDriver();
        agreement = app.launch(PrivacyAgreementAc.class);
    }

    @Test
    public void agreeStoresDateAndOpensLogin() {
        // The read date stored here is one of the values AppStartTest sets to get the splash past
        // the agreement.
        app.tap(agreement, R.id.agree_to_main);
        assertNotNull(SharedPreferencesUtils.getReadDate(app.app));
        Intent next = app.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void agreeWithStoredUserOpensMain() {
        // Login params stored before the tap change the route from login to main.
        SharedPreferencesUtils.setLoginParams(app.app, "7", "13800000000", null, null, null);
        app.tap(agreement, R.id.agree_to_main);
        assertEquals(MainActivity.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void disagreeCloses() {
        // Disagreeing closes the screen without opening another.
        app.tap(agreement, R.id.no_agree);
        assertTrue(agreement.isFinishing());
        assertEquals(null, app.nextStarted());
    }

    @Test
    public void linksOpenTheAgreementPages() {
        TextView text = agreement.findViewById(R.id.message_click);
        // The two links are ClickableSpans inside the Spanned text, not separate views, so they
        // are fetched from the text and clicked directly.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Span 0 opens the user agreement and span 1 the privacy agreement, told apart by how
        // push_url ends.
        links[0].onClick(text);
        Intent user = app.nextStarted();
        assertEquals(WebActivity.class.getName(), user.getComponent().getClassName());
        assertTrue(user.getStringExtra("push_url").endsWith("AppUserAgreement.html"));
        links[1].onClick(text);
        assertTrue(app.nextStarted().getStringExtra("push_url").endsWith("AppPrivacyAgreement.html"));
        // the page opens
        app.open(user);
    }
}
