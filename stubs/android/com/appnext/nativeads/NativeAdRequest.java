// Stand-in for the Appnext SDK's NativeAdRequest: an empty request.
package com.appnext.nativeads;

public class NativeAdRequest {
}
