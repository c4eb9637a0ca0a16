// Stand-in for the AMap SDK (small replacement): the answer to a forward geocode (only named by the
// listener; this stand-in does no forward geocoding).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
