/*
 * Turns AdMob and StartApp native ads into views and puts them into a container. Each ad source
 * has its own method, and the render overloads choose between them by argument type. Both paths
 * inflate the same layout and clear the container before adding the new view, so the newest ad
 * always replaces the last.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;

/**
 * Puts a loaded native ad into its container, replacing what the container held. AdMob and
 * StartApp ads use the ads_nativ_startapp views; an AdMob ad is wrapped in a UnifiedNativeAdView
 * so the SDK sees which view shows which asset. Native and native-banner places share this
 * compact form.
 */
public class NativeAdRenderer {
    /**
     * Used for every inflate and for the AdMob wrapper view; it is fixed for the renderer's life.
     */
    private final Context context;

    public NativeAdRenderer(Context context) {
        this.context = context;
    }

    /**
     * The AdMob overload of render; the call chosen depends only on the argument type.
     */
    public void render(UnifiedNativeAd nativeAd, ViewGroup container) {
        showAdmobNative(nativeAd, container);
    }

    /**
     * Does the same as render for an AdMob ad; the banner place gets no separate layout.
     */
    public void showAdmobNativeBanner(UnifiedNativeAd nativeAd, ViewGroup container) {
        showAdmobNative(nativeAd, container);
    }

    public void showAdmobNative(UnifiedNativeAd nativeAd, ViewGroup container) {
        // A new wrapper is made per ad, so an earlier ad's view is never reused.
        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
        // The view is inflated against the wrapper for its layout parameters but not attached. The
        // next line attaches it, so it is added only once.
        View content = LayoutInflater.from(context).inflate(R.layout.ads_nativ_startapp, adView, false);
        adView.addView(content);
        // The two large image views are hidden for AdMob because only the icon is filled here.
        // Otherwise they would keep the layout's own content.
        content.findViewById(R.id.imgtop).setVisibility(View.GONE);
        content.findViewById(R.id.imgbot).setVisibility(View.GONE);

        ImageView icon = content.findViewById(R.id.native_ad_icon);
        TextView title = content.findViewById(R.id.native_ad_title);
        TextView body = content.findViewById(R.id.native_ad_body);
        Button callToAction = content.findViewById(R.id.native_ad_call_to_action);
        // TextView shows a null as empty text, so a missing headline, body or call to action
        // leaves a blank field rather than failing.
        title.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // An AdMob native ad may come without an icon.
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        // The asset views are registered before setNativeAd so the SDK knows each view when it
        // binds the ad and tracks clicks on them.
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setNativeAd(nativeAd);

        // The container is cleared first, so a repeated load swaps the ad rather than stacking a
        // second one.
        container.removeAllViews();
        // The container may have been hidden before an ad came; it is made visible each time one
        // is placed.
        container.setVisibility(View.VISIBLE);
        container.addView(adView);
    }

    public void render(ArrayList<NativeAdDetails> ads, ViewGroup container) {
        showStartAppNative(ads, container);
    }

    /** Only the first received ad is shown, as in AdManager.loadStartAppNative. */
    public void showStartAppNative(ArrayList<NativeAdDetails> ads, ViewGroup container) {
        // With no ads the container is left as it was, with no clearing and no change to its
        // visibility.
        if (ads.isEmpty()) {
            return;
        }
        NativeAdDetails ad = ads.get(0);
        // Inflated against the container for its layout parameters, and attached only at the end.
        View adView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_startapp, container, false);
        ImageView banner = adView.findViewById(R.id.imgtop);
        ImageView background = adView.findViewById(R.id.imgbot);
        ImageView icon = adView.findViewById(R.id.native_ad_icon);
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // The same main image fills both image views, and the secondary image becomes the icon.
        banner.setImageBitmap(ad.getImageBitmap());
        background.setImageBitmap(ad.getImageBitmap());
        icon.setImageBitmap(ad.getSecondaryImageBitmap());
        title.setText(ad.getTitle());
        body.setText(ad.getDescription());
        // Every shown view, the button included, is registered, so a tap anywhere on the ad counts
        // as a click. The button's text is not set here, so it keeps the layout's text.
        ad.registerViewForInteraction(icon);
        ad.registerViewForInteraction(title);
        ad.registerViewForInteraction(body);
        ad.registerViewForInteraction(callToAction);
        ad.registerViewForInteraction(banner);
        ad.registerViewForInteraction(background);

        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        container.addView(adView);
    }
}
