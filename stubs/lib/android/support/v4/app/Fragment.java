// Stand-in for the Android support library's Fragment (com.android.support:support-fragment; not
// served here). zxing-android-embedded 3.6.0 (IntentIntegrator.forSupportFragment) links to it, so
// the class must exist for IntentIntegrator to load; the app uses androidx fragments and never hands
// zxing one of these. Only the members IntentIntegrator calls, behaving as an unattached fragment.
package android.support.v4.app;

import android.content.Intent;

public class Fragment {

    public final FragmentActivity getActivity() {
        return null;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    }

    public void startActivity(Intent intent) {
        throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    }
}
