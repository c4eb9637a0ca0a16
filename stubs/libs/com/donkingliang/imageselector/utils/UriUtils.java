// Stand-in for ImageSelector's Uri helper (small replacement): picked path -> Uri (a MediaStore
// content Uri when the store knows the file, else a file Uri) and Uri -> a readable File (the file
// itself, the store's file, or a copy of the content in the cache directory).
package com.donkingliang.imageselector.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    public static Uri getImageContentUri(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        Uri store = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor c = null;
        try {
            c = context.getContentResolver().query(store, new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
            if (c != null && c.moveToFirst()) {
                return ContentUris.withAppendedId(store, c.getLong(0));
            }
        } catch (RuntimeException ignored) {
            // no media store here: fall back to the file itself
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return Uri.fromFile(new File(path));
    }

    public static File uriToFile(Uri uri, Context context) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("no uri");
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                File f = new File(c.getString(0));
                if (f.canRead()) {
                    return f;
                }
            }
        } catch (RuntimeException ignored) {
            // no DATA column: copy the content below
        } finally {
            if (c != null) {
                c.close();
            }
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        File out = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
        return out;
    }
}
