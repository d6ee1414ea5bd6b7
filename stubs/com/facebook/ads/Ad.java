// Stand-in for the Facebook Audience Network SDK, which the registry does not serve: an ad.
package com.facebook.ads;

public interface Ad {
}
