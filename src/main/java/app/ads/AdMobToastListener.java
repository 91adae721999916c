package app.ads;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

public class AdMobToastListener extends AdListener {
    public AdMobToastListener(AdManager host) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Toast.makeText(AdManager.context, "onAdFailedToLoad---==============>" + i, Toast.LENGTH_SHORT).show();
    }
}
