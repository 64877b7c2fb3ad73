// Stand-in for the SmartLocation library (not served here): the accuracy asked for; the stand-in
// listens on every provider the app may use whatever is asked.
package io.nlopez.smartlocation.location.config;

public final class LocationParams {
    public static final LocationParams NAVIGATION = new LocationParams();

    private LocationParams() {
    }
}
