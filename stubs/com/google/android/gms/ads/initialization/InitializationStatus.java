// Stand-in for the Google Mobile Ads SDK: no ad is fetched or shown; see README.md.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
