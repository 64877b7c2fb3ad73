// Stand-in for Google's Places SDK (its server can't be had here).
package com.google.android.libraries.places.api.net;

public final class PlacesClient {
}
