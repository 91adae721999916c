/*
 * Builds a WebView in code and loads the HTML string from its arguments, with no base address.
 */
package app.match.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * One stats page: shows the HTML body that MatchStatsFragment passes under "webViewData".
 */
public class WebViewFragment extends Fragment {
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        String body = getArguments() != null ? getArguments().getString("webViewData") : null;
        // A missing argument bundle or key loads an empty page instead of passing null to
        // loadDataWithBaseURL.
        webView.loadDataWithBaseURL(null, body == null ? "" : body, "text/html", "utf-8", null);
        return webView;
    }
}
