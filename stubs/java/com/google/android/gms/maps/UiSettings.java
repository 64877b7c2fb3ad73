// Stand-in for the Google Maps SDK (needs the Play services app, which no machine here has).
package com.google.android.gms.maps;

public final class UiSettings {
    public void setScrollGesturesEnabled(boolean enabled) {
    }
}
