// Ads stand-in (no ad network here): banner sizes.
package com.amazon.device.ads;

public enum AdSize {
	SIZE_300x50, SIZE_600x90
}
