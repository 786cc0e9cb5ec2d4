/*
 * Drives the dog licence hub from the main screen. openHub writes three small JPEGs for the photo
 * picker, signs in and waits for the hub's three menu entries. Each test calls it first, because
 * it sets the app, hub and menu fields the helpers read. The first test applies with photos,
 * checks the entry under review, and marks the record approved thirteen months back by editing the
 * backend's stored map. It then checks the certificate page, a yearly inspection and a
 * cancellation. The second checks that a bad phone blocks submission and that the ID card grid
 * stops at two photos.
 */
package com.jalmevik.jf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.DogLicenseAc;
import com.jalmevik.jf.ui.activity.DogLicenseListAc;
import com.jalmevik.jf.ui.activity.GovAndDogAc;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;
import start.AppDriver;

/** Dog licences: the hub, applying with photos, my licences (open, inspect, cancel), and the form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DogLicenceTest {

    private AppDriver app;
    private GovAndDogAc hub;
    private RecyclerView menu;

    private void openHub(String phone) throws IOException {
        app = new AppDriver();
        // The picker lists these files, and pick selects them by position.
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        gallery.mkdirs();
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(gallery, "photo" + i + ".jpg"))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        Activity main = Services.start(app, phone);
        hub = (GovAndDogAc) Services.open(app, main, "犬证办理");
        menu = hub.findViewById(R.id.function_list);
        // 办理进度, 申请办理, 一键不见面 from government_module.json
        assertTrue(app.waitFor(() -> menu.getChildCount() == 3, 10000));
    }

    @Test
    public void applyThenOpenInspectAndCancel() throws IOException {
        openHub("13930000301");
        // With no licence yet, menu entry 0 shows an alert instead of the list.
        app.tap(menu.getChildAt(0));
        assertEquals("没有查询到相关的内容，请先申请办理", alertMessage());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        app.tap(menu.getChildAt(1));
        DogLicenseAc form = (DogLicenseAc) app.follow(5000);
        fill(form, "13930000301");
        // Two ID card photos and one dog photo, which the backend stores under CARD_ID_PHOTO and
        // DOG_PHOTO.
        pick(form, R.id.dog_owner_id_card_img, 2);
        pick(form, R.id.dog_stand_pic, 1);
        app.tap(form, R.id.submit_license_msg);
        assertTrue(Services.toast(app, "提交成功"));
        assertTrue(form.isFinishing());
        // Reads the licences the backend holds for the signed-in user's id.
        List<Map<String, Object>> held = Services.backend(app).dogLicences(SharedPreferencesUtils.getUserId(app.app));
        assertEquals(1, held.size());
        Map<String, Object> licence = held.get(0);
        assertEquals("张伟", licence.get("NAME"));
        // The address joins the community chosen in fill with the building, unit and house numbers
        // and their labels.
        assertEquals("阅海万家楼号3单元2门牌号301", licence.get("ADDRESS"));
        assertEquals("公", licence.get("MALE"));
        String id = (String) licence.get("DOGMANAGER_ID");
        assertEquals(2, Services.backend(app).dogPhotos(id).get("CARD_ID_PHOTO").size());
        assertEquals(1, Services.backend(app).dogPhotos(id).get("DOG_PHOTO").size());

        RecyclerView rows = openList();
        // The rows' context is the list activity, whose texts are read in full.
        assertTrue(AppDriver.texts((Activity) rows.getContext()).containsAll(Arrays.asList("犬主姓名: 张伟", "犬证编号: " + licence.get("BIANMA"))));
        // under review: its state; and the inspection is not due yet
        app.tap(rows.getChildAt(0).findViewById(R.id.line_group));
        assertEquals("申请已提交，等待审核", alertMessage());
        assertEquals("提示:审核中", String.valueOf(shadowOf(alert()).getTitle()));
        alert().dismiss();
        // An unapproved licence is not due for inspection, so it shows an alert and starts
        // nothing.
        app.tap(rows.getChildAt(0).findViewById(R.id.yearly_inspection));
        assertTrue(app.waitFor(() -> alert() != null && alert().isShowing(), 5000));
        assertEquals("当前犬证未到年检时间", String.valueOf(shadowOf(alert()).getTitle()));
        alert().dismiss();
        // nextStarted returns null when no activity was started.
        assertEquals(null, app.nextStarted());

        // the office approved it 13 months ago
        Calendar approved = Calendar.getInstance();
        approved.add(Calendar.MONTH, -13);
        // The stored map is edited in place. More than twelve months since approval makes the
        // inspection due.
        licence.put("BZ", "通过");
        licence.put("UPDATETIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(approved.getTime()));
        // The list is reopened so its row reflects the edited record.
        rows = openList();
        app.tap(rows.getChildAt(0).findViewById(R.id.line_group));
        // An approved licence opens its certificate page in WebActivity, keyed by DOGMANAGER_ID.
        Intent page = app.nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("犬只准养证", page.getStringExtra("name"));
        String pageUrl = app.backend.url() + "/zhjf/dogcard/dogcard.html?DOGMANAGER_ID=" + id;
        assertEquals(pageUrl, page.getStringExtra("dog_url"));
        // Opening the intent confirms that WebActivity loads dog_url exactly as given.
        WebActivity web = (WebActivity) app.open(page);
        assertEquals(pageUrl, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // rows belongs to the list activity, still open beneath WebActivity.
        app.tap(rows.getChildAt(0).findViewById(R.id.yearly_inspection));
        // The inspection reuses DogLicenseAc, told by bian_ma which licence it is for.
        DogLicenseAc inspection = (DogLicenseAc) app.follow(5000);
        assertEquals(licence.get("BIANMA"), inspection.getIntent().getStringExtra("bian_ma"));
        fill(inspection, "13930000301");
        app.tap(inspection, R.id.submit_license_msg);
        assertTrue(Services.toast(app, "提交成功"));
        // An inspection updates the existing record instead of adding one, leaving one licence
        // with its remark and state set to under review.
        assertEquals(1, Services.backend(app).dogLicences(SharedPreferencesUtils.getUserId(app.app)).size());
        assertEquals("年检已提交，等待审核", licence.get("REMAEK"));
        assertEquals("审核中", licence.get("BZ"));

        // cancel: one request, one row gone
        app.tap(rows.getChildAt(0).findViewById(R.id.btn_cancellation));
        assertTrue(app.waitFor(() -> alert() != null && alert().isShowing(), 5000));
        // The alert's positive button sends the cancel.
        app.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Services.toast(app, "注销成功"));
        // Copied into an effectively final local so the lambda can read it, because rows was
        // reassigned above.
        RecyclerView shown = rows;
        assertTrue(app.waitFor(() -> shown.getAdapter().getItemCount() == 0, 10000));
        // Exactly one cancel request is sent, for this licence's id, and the backend no longer
        // holds the record.
        assertEquals(Arrays.asList(id), Services.backend(app).cancelRequests);
        assertEquals(null, Services.backend(app).dogLicence(id));
    }

    @Test
    public void formRefusesAWrongPhoneAndExtraPhotos() throws IOException {
        openHub("13930000302");
        app.tap(menu.getChildAt(1));
        DogLicenseAc form = (DogLicenseAc) app.follow(5000);
        // Ten digits starting with 2 fail the phone check, so nothing is stored.
        fill(form, "2390000030");
        app.tap(form, R.id.submit_license_msg);
        assertTrue(Services.toast(app, "请填写正确手机号"));
        assertTrue(Services.backend(app).dogLicences(SharedPreferencesUtils.getUserId(app.app)).isEmpty());

        pick(form, R.id.dog_owner_id_card_img, 2);
        ViewGroup cards = form.findViewById(R.id.dog_owner_id_card_img);
        // After two photos the last cell is still the add cell; tapping it toasts the limit and
        // opens no picker.
        app.tap(cards.getChildAt(cards.getChildCount() - 1));
        assertTrue(Services.toast(app, "最多上传2张图片"));
        assertEquals(null, app.nextStarted());
    }

    private RecyclerView openList() {
        app.tap(menu.getChildAt(0));
        DogLicenseListAc list = (DogLicenseListAc) app.follow(10000);
        RecyclerView rows = list.findViewById(R.id.dog_license_list);
        assertTrue(app.waitFor(() -> rows.getChildCount() == 1, 10000));
        return rows;
    }

    /**
     * Fills every text field the form needs and answers the community screen by hand.
     */
    private void fill(DogLicenseAc form, String phone) {
        type(form, R.id.dog_owner_name, "张伟");
        type(form, R.id.dg_owner_phone, phone);
        app.tap(form, R.id.choose_owner_address);
        // the community screen answers with the chosen community (result code = its request code)
        Intent community = app.nextStarted();
        assertEquals(81, community.getIntExtra("code", -1));
        // The screen is started with code 81, so the result goes back with 81 as its result code,
        // along with the cell id and name.
        shadowOf(form).receiveResult(community, 81, new Intent().putExtra("cell_id", "C101").putExtra("cell_name", "阅海万家"));
        type(form, R.id.building_no, "3");
        type(form, R.id.unit_no, "2");
        type(form, R.id.house_no, "301");
        type(form, R.id.dog_name, "旺财");
        type(form, R.id.dog_kind, "柯基");
        type(form, R.id.dog_age, "2");
        type(form, R.id.dog_color, "黄白");
        type(form, R.id.dog_height, "30");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the grid's add cell, ticks photos in the picker and brings them back compressed. */
    private void pick(DogLicenseAc form, int grid, int count) {
        ViewGroup cells = form.findViewById(grid);
        int before = cells.getChildCount();
        // The last cell is the add cell, so before is its index plus one.
        app.tap(cells.getChildAt(before - 1));
        PhotoPickerActivity picker = (PhotoPickerActivity) app.follow(5000);
        // The picker's root layout is the first child of the content frame.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView gallery = null;
        View done = null;
        // Keeps the root's ListView as the gallery and takes the root's last child as the done
        // button.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListView) {
                gallery = (ListView) root.getChildAt(i);
            }
            done = root.getChildAt(i);
        }
        for (int i = 0; i < count; i++) {
            // Ticks the first count images in order.
            gallery.performItemClick(gallery.getChildAt(i), i, i);
        }
        app.tap(done);
        // Robolectric does not deliver the picker's result, so it is handed to the form with the
        // intent that started the picker.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Each chosen photo adds exactly one cell.
        assertTrue(app.waitFor(() -> cells.getChildCount() == before + count, 10000));
    }

    /**
     * The latest alert of the run, or null if none; it may already be dismissed, hence the
     * isShowing checks.
     */
    private static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String alertMessage() {
        // Waits up to 10000 ms for an alert to show, then reads its message.
        assertTrue(app.waitFor(() -> alert() != null && alert().isShowing(), 10000));
        return String.valueOf(shadowOf(alert()).getMessage());
    }
}
