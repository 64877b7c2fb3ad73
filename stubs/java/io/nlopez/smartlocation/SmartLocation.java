// Stand-in for the SmartLocation library (not served here): one location fix from the platform
// LocationManager, and reverse geocoding with the platform Geocoder.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import io.nlopez.smartlocation.location.config.LocationParams;

import java.util.ArrayList;
import java.util.List;

public final class SmartLocation {

    private final Context context;

    private SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl();
    }

    public GeocodingControl geocoding() {
        return new GeocodingControl();
    }

    public final class LocationControl {
        private boolean oneFix;

        /**
         * The params are ignored, and every enabled provider is used, whereas SmartLocation
         * chooses providers and update intervals from the params.
         */
        public LocationControl config(LocationParams params) {
            return this;
        }

        public LocationControl oneFix() {
            oneFix = true;
            return this;
        }

        /**
         * Listens on every enabled provider that the app may use; with oneFix only the first fix
         * is reported.
         */
        public void start(final OnLocationUpdatedListener listener) {
            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (oneFix) manager.removeUpdates(this);
                    listener.onLocationUpdated(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : manager.getProviders(true)) {
                try {
                    manager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
                } catch (SecurityException ignored) {
                }
            }
        }
    }

    public final class GeocodingControl {
        public void reverse(Location location, OnReverseGeocodingListener listener) {
            List<Address> addresses = new ArrayList<>();
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null) addresses.addAll(found);
            } catch (Exception ignored) {
            }
            listener.onAddressResolved(location, addresses);
        }
    }
}
