// Stand-in for the Facebook Audience Network SDK, which the registry does not serve: native ad callbacks.
package com.facebook.ads;

/**
 * Lacks onMediaDownloaded, which the SDK's listener declares.
 */
public interface NativeAdListener extends AdListener {
}
