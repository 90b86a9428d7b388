/*
 * Turns an image Uri into a file path by testing, in order, for a DocumentsContract document URI
 * (branching on its authority), the content scheme, and the file scheme. Each branch either reads
 * the path straight from the URI or builds a content URI for getDataColumn, which asks the
 * ContentResolver for the _data column of the first row. The class keeps no state and cannot be
 * instantiated, and every unmatched case ends in null.
 */
package jalvaro.cn.utils.file;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把图片 Uri 转为文件绝对路径
 */
public class UriToPathUtil {

    /**
     * Private, so the class is used only through its static method.
     */
    private UriToPathUtil() {
    }

    /**
     * Resolves file:// URIs, DocumentsContract URIs (external storage, downloads and media
     * documents) and content:// URIs (through the _data column) to a file path; null when the
     * URI cannot be resolved.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // Document URIs are tested first because they also carry the content scheme and would
        // otherwise reach the generic _data query below.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form type:id, so "image:42" splits into ["image", "42"]; an id
            // without a colon gives a one-element array, which the length checks below guard.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(authority)) {
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    // For example the id "primary:DCIM/a.jpg" becomes the external storage
                    // directory plus "/DCIM/a.jpg"; volumes other than primary fall through to
                    // null.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id already holds the path, so the four-character prefix is dropped:
                // "raw:/storage/x.jpg" gives "/storage/x.jpg".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Any other download id must parse as a number to be appended to the public
                    // downloads URI; a non-numeric id lands in the catch and yields null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The type prefix picks the MediaStore table and the part after the colon becomes
                // the _ID selection argument; any other prefix yields null.
                return contentUri == null ? null
                        : getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            // Reached for unknown authorities and for the branches above whose id did not match.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Google Photos hands out a content URI whose last segment is the file path.
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                return uri.getLastPathSegment();
            }
            // Other content URIs are queried as they are, with no selection.
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /** The _data column of the first row the query returns, or null. */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Only the _data column is projected; a null cursor or an empty result falls through
            // to the final null.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider lacks the column, and the catch
                // below turns that into a null result.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally runs on the early return inside the try too, so the cursor is closed on
            // every path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
