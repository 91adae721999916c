/*
 * Keeps the Context passed to its constructor in a PlaceHolderView-annotated class whose
 * onResolved hook has an empty body.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.adapters;

import android.content.Context;

import com.mindorks.placeholderview.annotations.Layout;

@Layout
public class TestHeadView {
    private Context mContext;

    public TestHeadView(Context context) {
        mContext = context;
    }

    private void onResolved() {

    }

}
