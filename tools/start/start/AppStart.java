package start;

import android.app.Activity;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The start command (see README): starts the backend stand-in, then runs the app from its
 * launcher activity under Robolectric and follows the app's own flow, printing each screen it
 * reaches and writing a PNG of it to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int shots;

    private void show(Activity activity) throws IOException {
        File file = new File("target/start", String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        AppDriver.png(activity, file);
        System.out.println("SCREEN " + AppDriver.describe(activity));
        System.out.println("       picture: " + file.getPath());
    }

    @Test
    public void start() throws IOException {
        AppDriver app = new AppDriver();
        File[] old = new File("target/start").listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        System.out.println("backend stand-in at " + app.backend.url());

        // First run: the splash, then the privacy agreement
        show(app.launch(SplashActivity.class));
        Activity agreement = app.follow(20000);
        show(agreement);

        // 同意: no user is stored yet, so the login screen opens
        app.tap(agreement, R.id.agree_to_main);
        Activity login = app.follow(10000);
        show(login);
        login.finish();

        // A user of the stand-in logs in; a later start finds the stored user: the main screen
        show(app.login("13800000000", "jf123456"));
        show(app.launch(SplashActivity.class));
        Activity main = app.follow(20000);
        show(main);
        for (int tab : new int[]{R.id.main_tab_community, R.id.main_tab_news, R.id.main_tab_mine, R.id.main_tab_home_page, R.id.main_tab_home}) {
            app.tap(main, tab);
            app.waitFor(() -> false, 1500);
            show(main);
        }
    }
}
