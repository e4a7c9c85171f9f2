package com.meltebex.tamilmatrimonymarriageporutham;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    /**
     * Kept so the connectivity service can be looked up on every check.
     */
    private Context _context;

    /**
     *
     * @param context <br/>
     *            This is Context of your Activity class from where this class
     *            constructor will be called. Or your Application context.
     *
     */
    public ConnectionDetector(Context context) {
        this._context = context;
    }

    /**
     *
     * @return 'true' if device is connected to Internet else 'false'
     */
    @SuppressWarnings("deprecation")
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        // No active network returns false, and so does one that exists but is not yet connected.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
            return true;
        return false;
    }

}
