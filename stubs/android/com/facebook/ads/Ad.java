// Stand-in for the Facebook Audience Network SDK's Ad: what its callbacks name.
package com.facebook.ads;

public interface Ad {
}
