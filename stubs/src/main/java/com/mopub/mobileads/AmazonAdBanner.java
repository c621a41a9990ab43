// Ads stand-in (no ad network here): the local-extras key of the banner size.
package com.mopub.mobileads;

public class AmazonAdBanner {
	public static final String STR_ADSIZE = "amazon_ad_size";
}
