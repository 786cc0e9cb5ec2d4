package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.fragment.NewsFragmentFactory;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Runs the app under Robolectric the way a user moves through it: starts activities, follows
 * the ones the app starts, lets the main looper and the network run, and shows what is on screen.
 * Used by the start command (AppStart) and by the tests.
 */
public final class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();
    public final StubServer backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** The screens every AppDriver of this JVM opened; a new one takes those of the last away. */
    private static final List<ActivityController<?>> EARLIER = new ArrayList<>();

    /** A new app process pointed at the backend stand-in through the app's server setting. */
    public AppDriver() {
        // On Android, Retrofit hands each reply to the main thread. It tells Android from the VM's
        // name, which Robolectric's JVM doesn't give, so it decides once with that name in place.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            backend = StubServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The screens of the app before (an earlier test's) leave the window manager: a late
        // reply or image for them would otherwise lay them out against this app's fresh state.
        for (ActivityController<?> earlier : EARLIER) {
            View decor = earlier.get().getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                // a traversal it had scheduled went with the earlier looper's queue
                ReflectionHelpers.setField(decor.getParent(), "mTraversalScheduled", false);
                earlier.get().getWindowManager().removeViewImmediate(decor);
            }
        }
        EARLIER.clear();
        // The app keeps its preference file and config map in static fields, which outlive one
        // Robolectric application: open them again for this one.
        ReflectionHelpers.setStaticField(SharedPreferencesUtils.class, "sharedPreferencesUtils", null);
        ReflectionHelpers.setStaticField(SharedPreferencesUtils.class, "mPreferences", null);
        SharedPreferencesUtils.getInstance(app);
        SplashActivity.map.clear();
        // Other static state starts fresh as in a new process too: EventBus's default instance
        // (an earlier app's home fragments stay subscribed and would reload on this app's login),
        // the news page's fragment cache and the time of the last tap (CommonUtils.isFastClick).
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(NewsFragmentFactory.class, "fragmentCache", new HashMap<>());
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
        SharedPreferencesUtils.setIP(app, backend.url());
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        EARLIER.add(controller);
        idle();
        return controller.get();
    }

    /** Runs what is due on the main looper, 50 ms of app time. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets the app run (main looper and network) until the condition holds; false on timeout. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The next activity the app started, or null. */
    public Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and opens it, as Android would. */
    public Activity follow(long millis) {
        Intent[] started = new Intent[1];
        if (!waitFor(() -> (started[0] = nextStarted()) != null, millis)) {
            return null;
        }
        return open(started[0]);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in through the login screen as a user of the backend stand-in (made there first if it
     * doesn't exist yet, as a registration would) and returns the main screen the login opens.
     */
    public Activity login(String phone, String password) {
        try {
            if (backend.store.byPhone(phone) == null) {
                backend.store.addUser(phone, CrcUtil.MD5(password));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // a user opens the app at its launcher, which loads the configuration the screens read
        if (SplashActivity.map.isEmpty()) {
            launch(SplashActivity.class);
            waitFor(() -> nextStarted() != null, 20000);
            waitFor(() -> SplashActivity.map.containsKey("FILE_SERVER"), 20000);
        }
        return login(launch(LoginActivity.class), phone, password);
    }

    /** Logs in on a login screen the app opened; returns the main screen the login opens. */
    public Activity login(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_edt1).findViewById(R.id.message_edit_text)).setText(phone);
        ((EditText) login.findViewById(R.id.message_password)).setText(password);
        tap(login, R.id.login_button);
        Activity main = follow(20000);
        waitFor(() -> SharedPreferencesUtils.getJWT() != null, 20000);
        return main;
    }

    /** Clicks a view as a user's tap would, then lets the app run. */
    public void tap(View view) {
        view.performClick();
        idle();
    }

    public void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the tile showing this name on a page of the main screen (0 首页, 1 社区, 4 服务) as a
     * user does: opens the page's tab, waits until the page's menus show the tile, and taps it.
     */
    public void tapTile(Activity main, int page, String name) {
        int[] tabs = {R.id.main_tab_home, R.id.main_tab_community, R.id.main_tab_news, R.id.main_tab_mine, R.id.main_tab_home_page};
        tap(main, tabs[page]);
        View pageView = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + page).getView();
        waitFor(() -> withText(pageView, name) != null, 20000);
        tapText(pageView, name);
    }

    /** Taps the text as a finger would: the nearest view that handles clicks gets the tap. */
    public void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The text view under the view that shows this text, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // shown, and not scrolled out of the window (e.g. a pager's neighbouring pages)
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if (shown.length() == 0 && view instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (shown.length() > 0) {
                texts.add(shown.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(activity));
    }

    /** Writes what the activity's window shows to a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
