package com.jalmevik.jf.civic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import backend.Store;
import me.iwf.photopicker.PhotoPickerActivity;
import start.AppDriver;

/** Drives the civic screens the way a user reaches them, against the backend stand-in. */
final class Civic {

    static final String PASSWORD = "civic-pass1";
    static final long WAIT = 20000;

    final AppDriver app = new AppDriver();

    /**
     * Starts the app from its launcher (the splash loads the configuration and routes to the
     * login screen) and logs in as a user whose registration chose the given community.
     */
    Activity start(String phone, String cellId, String cellName) {
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        app.launch(SplashActivity.class);
        assertTrue("the splash routes on", app.waitFor(() -> app.nextStarted() != null, WAIT));
        Store.User user = app.backend.store.byPhone(phone);
        if (user == null) {
            try {
                user = app.backend.store.addUser(phone, CrcUtil.MD5(PASSWORD));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        user.cellId = cellId;
        user.cellName = cellName;
        Activity main = app.login(phone, PASSWORD);
        assertNotNull("logged in", main);
        return main;
    }

    /** Taps the tile with this name on a page of the main screen and opens the screen it starts. */
    Activity module(Activity main, int page, String tile) {
        app.tapTile(main, page, tile);
        return follow();
    }

    Activity follow() {
        Activity next = app.follow(WAIT);
        assertNotNull("a screen opens", next);
        return next;
    }

    /** The next started activity's intent, waiting for it. */
    Intent started() {
        Intent[] next = new Intent[1];
        assertTrue("a screen is started", app.waitFor(() -> (next[0] = app.nextStarted()) != null, WAIT));
        return next[0];
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    void deliver(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        app.idle();
    }

    /** Picks the first count photos in the picker the screen started and hands them back to it. */
    void pickPhotos(Activity form, int count) {
        Intent request = started();
        PhotoPickerActivity picker = (PhotoPickerActivity) app.open(request);
        ListView photos = first(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < count; i++) {
            photos.performItemClick(photos.getAdapter().getView(i, null, photos), i, i);
        }
        app.tap(find(picker.getWindow().getDecorView(), "完成"));
        deliver(form, request, picker);
    }

    boolean waitFor(java.util.function.BooleanSupplier condition) {
        return app.waitFor(condition, WAIT);
    }

    boolean waitForToast(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        app.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void tap(Activity activity, int id) {
        app.tap(activity, id);
    }

    /** Taps an item of a list or grid. */
    void tapItem(Activity activity, int id, int position) {
        AdapterView<?> list = activity.findViewById(id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        app.idle();
    }

    /** The first text each item of a list or grid shows. */
    static java.util.List<String> itemTexts(Activity activity, int id) {
        AdapterView<?> list = activity.findViewById(id);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(first(list.getAdapter().getView(i, null, (ViewGroup) list), TextView.class).getText().toString());
        }
        return texts;
    }

    /** The text each row of a recycler view shows in the given view. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static java.util.List<String> rowTexts(androidx.recyclerview.widget.RecyclerView list, int textId) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Taps a shown row of a recycler view (the view with viewId inside it, or the whole row). */
    void tapRow(androidx.recyclerview.widget.RecyclerView list, int adapterPosition, int viewId) {
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(adapterPosition) != null));
        View row = list.findViewHolderForAdapterPosition(adapterPosition).itemView;
        app.tap(viewId == 0 ? row : row.findViewById(viewId));
    }

    /** The screen comes back to the front once the one it opened has closed. */
    void comeBack(Activity activity) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        app.idle();
    }

    /** Waits a second, so the next tap is not taken for a repeated one (CommonUtils.isFastClick reads the wall clock). */
    void later() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.idle();
    }

    /** Taps the view showing the text in the dialog on top. */
    void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows " + text, view);
        app.tap(view);
    }

    /** The first view showing exactly the text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts a small photo into the gallery folder the photo picker lists. */
    static File galleryPhoto(String name, int rgb) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(16, rgb));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** A solid square PNG image. */
    static byte[] png(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[raw.size() + 64];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** What the stand-in serves at an address (a page or a file), as text. */
    static String fetch(String url) {
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks the backend stand-in directly (a form POST), to see what it stored. */
    JsonObject backend(String path, String... form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(app.backend.url() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (java.io.InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The FKEY the app sends for a user name (MD5 of the name, the date and INIT_FKEY). */
    static String fkey(String userName) {
        try {
            return CrcUtil.MD5(com.jalmevik.jf.ui.global.Constant.getToken(userName));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A report filed earlier by the user (sent to the stand-in the way the report form sends it,
     * with one photo); returns its id.
     */
    String earlierReport(String phone, String type, String content, double lat, double lng) {
        Store.User user = app.backend.store.byPhone(phone);
        try {
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("FKEY", fkey(phone)).addFormDataPart("USERNAME", phone)
                    .addFormDataPart("USER_ID", user.id).addFormDataPart("EVENT_STATE", "0")
                    .addFormDataPart("EVENT_TYPE", type).addFormDataPart("EVENT_CONTENT", content)
                    .addFormDataPart("INCIDENT_ADDRESS", "金凤区").addFormDataPart("INCIDENT_LATITUDE", String.valueOf(lat))
                    .addFormDataPart("INCIDENT_LONGITUDE", String.valueOf(lng)).addFormDataPart("MOBILE", phone)
                    .addFormDataPart("NAME", "赵敏")
                    .addFormDataPart("file", "scene.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png(8, 0x44aa44)))
                    .build();
            okhttp3.Request request = new okhttp3.Request.Builder().url(app.backend.url() + "/app/getAppchaoyangreport.do").post(body).build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                return reply.getAsJsonObject("pd").get("EVENT_REPORT_M_ID").getAsString();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A community talent someone registered earlier (sent the way the add form sends it). */
    void earlierTalent(String phone, String name, String cellId, String serviceTime) {
        Store.User user = app.backend.store.byPhone(phone);
        if (user == null) {
            user = app.backend.store.addUser(phone, "x");
        }
        try {
            okhttp3.RequestBody image = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png(8, 0xcc8844));
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("USER_ID", user.id).addFormDataPart("TYPE", "add").addFormDataPart("SHEQUNENGREN_ID", "")
                    .addFormDataPart("NAME", name).addFormDataPart("SEX", "1").addFormDataPart("CELL_ID", cellId)
                    .addFormDataPart("MOBILE", phone).addFormDataPart("OCCUPATION", "退休电工")
                    .addFormDataPart("GOOD_AT", "家电维修").addFormDataPart("SERVICE_TIME", serviceTime)
                    .addFormDataPart("INTRODUCTION", "义务帮邻居修家电")
                    .addFormDataPart("photo", "head.png", image).addFormDataPart("file", "front.png", image)
                    .addFormDataPart("file1", "back.png", image).build();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(app.backend.url() + "/appfhadminserver/getAppapplyforcommunitylist.do").post(body).build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                assertTrue(response.body().string().contains("\"01\""));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
