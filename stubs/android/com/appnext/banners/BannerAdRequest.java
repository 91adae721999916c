// Stand-in for the Appnext SDK's BannerAdRequest: an empty request.
package com.appnext.banners;

public class BannerAdRequest {
}
