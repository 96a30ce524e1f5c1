/*
 * Stand-in for the device's geocoding service, which Robolectric does not have: a shadow of
 * android.location.Geocoder, registered for every run in robolectric.properties. It answers with
 * the stand-in server's seed place (data/seed.json) nearest to the asked point: its name up to the
 * last comma as the address line, the rest as the locality, and its state and country.
 */
package com.daltenex.standin;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PlaceGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        JsonObject nearest = StandInServer.nearestPlace(StandInServer.readJson("seed.json").getAsJsonObject(), latitude, longitude);
        String name = nearest.get("name").getAsString();
        int comma = name.lastIndexOf(", ");
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, name.substring(0, comma));
        address.setLocality(name.substring(comma + 2));
        address.setAdminArea(nearest.get("state").getAsString());
        address.setCountryName(nearest.get("country").getAsString());
        return Collections.singletonList(address);
    }
}
