// Stand-in for the Google Mobile Ads SDK: no ad is fetched or shown; see README.md.
package com.google.android.gms.ads;

/** A size in dp; a negative width takes the whole width. The colour is the placeholder's. */
public final class AdSize {
	/**
	 * Always 50 dp high here; the SDK's smart banner height adapts to the screen.
	 */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50, 0xFF2E7D32);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, 0xFF1565C0);

	final int width;
	final int height;
	final int color;

	private AdSize(int width, int height, int color) {
		this.width = width;
		this.height = height;
		this.color = color;
	}
}
