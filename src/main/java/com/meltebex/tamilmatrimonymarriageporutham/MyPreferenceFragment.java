/*
 * Builds the settings screen from the preferences XML resource and wires three entries to actions:
 * opening the privacy policy in an in-app web view, composing a feedback email, and turning push
 * notifications on or off through a Firebase Messaging topic. All wiring happens once in onCreate,
 * after the XML has been inflated, because each listener is attached to a Preference found by its
 * key. The notification path also asks Google Play Services whether it is usable, and it may close
 * the host activity when it is not.
 */
package com.meltebex.tamilmatrimonymarriageporutham;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meltebex.tamilmatrimonymarriageporutham.ui.CustomWebView;

public class MyPreferenceFragment extends PreferenceFragment {
    private static final String TAG = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findPreference call. Each key looked up below must exist in
        // this XML, otherwise findPreference returns null and attaching the listener throws a
        // NullPointerException.
        addPreferencesFromResource(R.xml.preferences);

        Preference privacyPolicy = findPreference("privacy_policy");
        privacyPolicy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                String privacypolicy = getResources().getString(R.string.privacypolicy);
                // The web view screen receives three extras: the title, the URL read from string
                // resources, and a FromActivity value of 1.
                Intent intent = new Intent(getActivity(), CustomWebView.class);
                intent.putExtra("title", getResources().getString(R.string.privacy));
                intent.putExtra("openURL", privacypolicy);
                intent.putExtra("FromActivity", 1);
                startActivity(intent);
                // Returning true marks the click as handled, so no default handling follows.
                return true;
            }
        });

        Preference email = findPreference("mail_feedback");
        email.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle email.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback of our apps " + getActivity().getPackageName());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "body of email");
                // If no app can take the intent, the exception is only printed and the click still
                // counts as handled.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });

        Preference toggleNotifications = findPreference("pref_enable_push_notifications");
        toggleNotifications.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The cast assumes the preference stores a Boolean, and a value of any other type
                // would throw a ClassCastException.
                if ((boolean) newValue) {
                    Toast.makeText(getActivity(), "User CAN receive notifications ", Toast.LENGTH_SHORT).show();
                    checkPlayServices();
                    // The subscription request is sent whatever checkPlayServices returned.
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("global");
                    Toast.makeText(getActivity(), "User CANNOT receive notifications",
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }

    /**
     * Returns true only when Play Services reports SUCCESS. A resolvable error shows the library's
     * error dialog with request code 1000, and any other error logs a message and finishes the
     * host activity. Both failure cases return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(getActivity(), resultCode, 1000).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                getActivity().finish();
            }
            return false;
        }
        return true;
    }
}
