/*
 * Checks in a user who is not yet a party member. From the front page's check-in entry, the
 * confirm button opens the MemberCheckIn form. Save is tapped between fillings so that each
 * missing field is reported by its own toast, in a fixed order. Wheel and date dialogs go through
 * the two helpers, the branch through a two-level selection dialog, and the photo through the
 * shared picker step. After the form finishes, the record the backend stored is read back by ID
 * number and checked against the choices made.
 */
package com.jalmevik.jf.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.FrontPageAc;
import com.jalmevik.jf.ui.party.MemberCheckIn;
import com.jalmevik.jf.ui.unitWidget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/**
 * A certified user who is not yet a member checks in from the landing page: member type,
 * education and position from the shipped dictionary, the branch through SelectDialog level 2
 * (tree from the stand-in, branches from the shipped table), dates, nation, phone and photo.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCheckInTest {

    /**
     * Opens the wheel dialog behind a form field, turns it to a zero-based row and confirms with
     * the dialog's ok button, so row 1 picks the second entry.
     */
    private static void pick(AppDriver app, MemberCheckIn form, int field, int row) {
        app.tap(form, field);
        Dialog dialog = Party.dialog(app);
        WheelView wheel = dialog.findViewById(R.id.wheel_view);
        wheel.setCurrentItem(row);
        app.tap(dialog.findViewById(R.id.ok));
    }

    /**
     * Sets the dialog to the first day of month 6 of the given year. DatePickerDialog months count
     * from zero, so 6 is July and the field then reads the year followed by -07-01.
     */
    private static void date(AppDriver app, MemberCheckIn form, int field, int year) {
        app.tap(form, field);
        DatePickerDialog dialog = (DatePickerDialog) Party.dialog(app);
        dialog.updateDate(year, 6, 1);
        app.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(MemberCheckIn form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void memberChecksInToABranch() throws Exception {
        AppDriver app = new AppDriver();
        // Camera and storage are granted up front so the photo step runs without a permission
        // prompt.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The null cell leaves the user without a cell.
        Party.start(app, "13700000201", "张伟", "640106198503120039", null);
        FrontPageAc front = app.launch(FrontPageAc.class,
                new Intent(app.app, FrontPageAc.class).putExtra("source", "pm_checkIn"));
        // Waits for the confirm button's label to become 确定 before tapping it.
        assertTrue(app.waitFor(() -> "确定".contentEquals(((TextView) front.findViewById(R.id.sure_button)).getText()), 10000));
        app.tap(front, R.id.sure_button);
        MemberCheckIn form = (MemberCheckIn) app.follow(1000);
        assertEquals("张伟同志,", text(form, R.id.member_name_text));

        // An empty save is refused first for the member type.
        app.tap(form, R.id.save_btn);
        assertEquals("请选择报到党员类型", ShadowToast.getTextOfLatestToast());
        pick(app, form, R.id.member_type, 1);
        assertEquals("在职党员", text(form, R.id.member_type));
        app.tap(form, R.id.save_btn);
        // With the type chosen, the next refusal names the branch, which shows the checks run in
        // order.
        assertEquals("请选择要报到的党组织", ShadowToast.getTextOfLatestToast());

        app.tap(form, R.id.select_branch);
        Dialog select = Party.dialog(app);
        // Waits for at least 5 rows in the first-level list and taps position 1, which picks a
        // community and reveals the second-level list.
        Party.tapRow(app, select.findViewById(R.id.recycler_list), 5, 1);
        assertEquals("福园社区", ((TextView) select.findViewById(R.id.neighbor)).getText().toString());
        RecyclerView branches = select.findViewById(R.id.recycler_list2);
        assertEquals(View.VISIBLE, branches.getVisibility());
        // The chosen community has two branches; position 1 picks the second, whose name the
        // dialog writes back into the form.
        assertEquals(2, branches.getAdapter().getItemCount());
        Party.tapRow(app, branches, 2, 1);
        assertEquals("福园社区第二党支部", text(form, R.id.select_branch));

        app.tap(form, R.id.save_btn);
        // Once the branch is set, the next refusal is for the join date.
        assertEquals("请选择入党日期", ShadowToast.getTextOfLatestToast());
        date(app, form, R.id.select_join_time, 2010);
        // The positive date is one year after joining, and the stored record's positiveDate checks
        // it.
        date(app, form, R.id.select_positive_time, 2011);
        assertEquals("2010-07-01", text(form, R.id.select_join_time));
        // Education row 2 and position row 3 come back as 大学本科 and 组织委员 in the stored record.
        pick(app, form, R.id.select_education, 2);
        pick(app, form, R.id.party_position, 3);
        app.tap(form, R.id.select_nation);
        Dialog nations = Party.dialog(app);
        ((WheelView) nations.findViewById(R.id.area_wheel)).setCurrentItem(2);
        // The nation dialog has its own area_wheel and area_ok ids, so the pick helper cannot
        // drive it.
        app.tap(nations.findViewById(R.id.area_ok));
        assertEquals("回族", text(form, R.id.select_nation));
        ((EditText) form.findViewById(R.id.member_phone_num)).setText("13700000201");
        ((EditText) form.findViewById(R.id.hobby)).setText("摄影");

        app.tap(form, R.id.member_photo);
        // Returns a 40×30 JPEG through the picker; the ImageView is filled asynchronously, hence
        // the wait.
        Party.pickPhoto(app, form, "checkin.jpg");
        ImageView photo = form.findViewById(R.id.member_photo);
        assertTrue(app.waitFor(() -> photo.getDrawable() != null, 10000));

        app.tap(form, R.id.save_btn);
        // The form closes itself after a successful save, so isFinishing marks the end of the
        // upload.
        assertTrue(app.waitFor(form::isFinishing, 10000));
        // Reads the stored record back by ID number with a plain GET; exactly one match is
        // expected.
        JsonArray found = Party.get(app, "/szjf/api/collect/ApiPartyBuildingAction.do?actionType=queryByPersonalPerno"
                + "&personalPerno=640106198503120039").getAsJsonArray();
        assertEquals(1, found.size());
        JsonObject member = found.get(0).getAsJsonObject();
        assertEquals("6401060030202", member.get("partybranchId").getAsString());
        assertEquals("福园社区第二党支部", member.get("partybranchname").getAsString());
        // Member-type wheel row 1 is stored as the code 1.
        assertEquals("1", member.get("typesOfPartyMembers").getAsString());
        assertEquals("男", member.get("personalSex").getAsString());
        assertEquals("大学本科", member.get("educationBackground").getAsString());
        assertEquals("组织委员", member.get("duty").getAsString());
        assertEquals("回族", member.get("personalNation").getAsString());
        assertEquals("2011-07-01", member.get("positiveDate").getAsString());
        assertEquals("摄影", member.get("speciality").getAsString());
        // The photo is stored inline as a base64 JPEG data URI.
        assertTrue(member.get("ossid").getAsString().startsWith("data:image/jpeg;base64,"));
        // directId must be present; its value is not checked.
        assertNotNull(member.get("directId").getAsString());
    }
}
