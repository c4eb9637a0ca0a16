/*
 * Checks whether each of three map apps is installed and launches a driving route in one of them.
 * Each opener builds that app's URI-scheme string, adds start parameters only when a start
 * latitude is given, and passes the string to open, which targets that app's package.
 */
package com.bravofen.sh.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bravofen.sh.app.App;

/**
 * 外部地图 App（高德、百度、腾讯）：是否已安装，以及打开到目的地的路线规划。
 * 起点纬度为 0 时不传起点，由地图 App 用当前位置。
 */
public class MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks only for basic package info. A NameNotFoundException is what signals
            // that the app is not installed.
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String enc(String s) {
        // Null becomes an empty parameter instead of the text "null". Percent-encoding stops names
        // containing spaces, '&' or '|' from breaking the query.
        return Uri.encode(s == null ? "" : s);
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package means no chooser appears. If the app is missing or cannot handle the
        // URI, startActivity throws ActivityNotFoundException, so callers should check the
        // matching isInstalled method first.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    /**
     * 高德地图驾车路线（坐标为 GCJ-02）
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=").append(enc(context.getPackageName()));
        // Example with sLat 0, dLat 31.2, dLng 121.5 and dName "A":
        // ...sourceApplication=<package>&dlat=31.2&dlon=121.5&dname=A&dev=0&t=0.
        if (sLat != 0) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLng).append("&sname=").append(enc(sName));
        }
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLng).append("&dname=").append(enc(dName))
                .append("&dev=0&t=0");
        open(context, PN_GAODE_MAP, uri.toString());
    }

    /**
     * 百度地图驾车路线，目的地坐标以字符串给出
     */
    public static void openBaiDuNavigate(Context context, double sLat, double sLng, String sName, String dLat, String dLng, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (sLat != 0) {
            // The trailing '&' separates the origin from the destination. Without an origin, the
            // query goes straight to destination after the '?'.
            uri.append("origin=latlng:").append(sLat).append(",").append(sLng).append("|name:").append(enc(sName)).append("&");
        }
        // dLat and dLng are appended as given, without encoding, so they must already be plain
        // numeric text.
        uri.append("destination=latlng:").append(dLat).append(",").append(dLng).append("|name:").append(enc(dName))
                .append("&coord_type=gcj02&mode=driving&src=").append(enc(context.getPackageName()));
        open(context, PN_BAIDU_MAP, uri.toString());
    }

    /**
     * 腾讯地图驾车路线
     */
    public static void openTencentMap(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (sLat != 0) {
            // type=drive is already in the query, so every parameter added after it begins with
            // '&'.
            uri.append("&from=").append(enc(sName)).append("&fromcoord=").append(sLat).append(",").append(sLng);
        }
        // Names are percent-encoded, but coordinates use Java's default double text; for example,
        // 31.2 stays "31.2".
        uri.append("&to=").append(enc(dName)).append("&tocoord=").append(dLat).append(",").append(dLng)
                .append("&referer=").append(enc(context.getPackageName()));
        open(context, PN_TENCENT_MAP, uri.toString());
    }
}
