package com.jalmevik.jf.cert;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.certification.CertificationTypeAc;

import org.robolectric.shadows.ShadowAlertDialog;

import start.AppDriver;

/** Steps the certification tests share: reaching the chooser and a method the way a user does. */
final class CertFlow {

    private CertFlow() {
    }

    /** Taps the home screen's card, which opens the chooser for a user without a real name. */
    static CertificationTypeAc openChooser(AppDriver app, Activity main) {
        app.tap(main, R.id.card_place);
        CertificationTypeAc chooser = (CertificationTypeAc) app.follow(5000);
        RecyclerView list = chooser.findViewById(R.id.cert_way_recycler_view);
        app.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0, 10000);
        return chooser;
    }

    /** Taps the chooser's tile with this title. */
    static void tapTile(AppDriver app, CertificationTypeAc chooser, String title) {
        RecyclerView list = chooser.findViewById(R.id.cert_way_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            if (title.equals(((TextView) tile.findViewById(R.id.cert_title)).getText().toString())) {
                app.tap(tile);
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** Logs in, opens the chooser and the method with this title. */
    static Activity openMethod(AppDriver app, String phone, String title) {
        CertificationTypeAc chooser = openChooser(app, app.login(phone, "cert1234"));
        tapTile(app, chooser, title);
        return app.follow(5000);
    }

    /** A small photo as the camera would give it (JPEG or PNG). */
    static byte[] photo(String format, java.awt.Color color) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, format, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The first shown view under root of this type. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The message of the newest dialog (MyInfoDialog), and closes it with its OK button. */
    static String dialogMessage(AppDriver app) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle();
        return message;
    }
}
