// Stand-in for the Android support library's FragmentActivity (com.android.support:support-fragment;
// not served here): the type Fragment.getActivity returns, which zxing-android-embedded 3.6.0's
// IntentIntegrator passes on as an Activity. See Fragment.java.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
