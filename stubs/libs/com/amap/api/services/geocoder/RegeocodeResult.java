// Stand-in for the AMap SDK (small replacement): the answer to a RegeocodeQuery.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) { this.address = address; }
    public RegeocodeAddress getRegeocodeAddress() { return address; }
}
