// Stand-in for Google's Places SDK (its server can't be had here): a search field whose text is
// looked up with the platform Geocoder when the search key is pressed.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    /** The search field. */
    public EditText a;

    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a = new EditText(inflater.getContext());
        a.setSingleLine(true);
        a.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        a.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString());
                return true;
            }
        });
        return a;
    }

    /**
     * Ignores the fields asked for, so each Place here carries only a LatLng, while the Places SDK
     * fills in the fields named here.
     */
    public void setPlaceFields(List<Place.Field> fields) {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    private void search(String text) {
        if (listener == null) return;
        try {
            List<Address> found = new Geocoder(requireContext()).getFromLocationName(text, 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                listener.onPlaceSelected(new Place(new LatLng(address.getLatitude(), address.getLongitude())));
                return;
            }
        } catch (Exception ignored) {
        }
        listener.onError(new Status(CommonStatusCodes.ERROR));
    }
}
