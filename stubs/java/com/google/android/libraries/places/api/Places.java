// Stand-in for Google's Places SDK (its server can't be had here): place search is done with the
// platform Geocoder by AutocompleteSupportFragment.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
