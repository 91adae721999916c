// Stand-in for the Appnext SDK's AppnextAdCreativeType: the kind of a loaded ad (no ad ever loads here).
package com.appnext.core;

public enum AppnextAdCreativeType {
}
