// Stand-in for the StartApp SDK's Ad: what its callbacks name.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
