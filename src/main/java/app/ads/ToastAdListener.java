/*
 * Reports a failed ad load as a short toast with the error code, shown on AdManager's shared
 * context.
 */
package app.ads;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {

    public ToastAdListener(AdManager manager){

    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(AdManager.context, "onAdFailedToLoad---==============>" + errorCode, Toast.LENGTH_SHORT).show();
    }

}
