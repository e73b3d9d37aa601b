/*
 * Turns Android content and document Uris into file system paths, and decodes image files
 * downsampled to a requested size. getPath picks a branch by document authority or Uri scheme. It
 * then either builds the path from the document id or reads one column through queryColumn.
 * getFilePath queries directly below KitKat and delegates to getPath otherwise. All matching
 * strings come from StringDecoder, and every unmatched case returns null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FilePathUtil {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri) {

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // The document id is split on a decoded separator, and the path is built only when the
            // first part matches; the id must contain the separator for split[1] to exist.
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.get(""));
                final String type = split[0];

                if (StringDecoder.get("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.get("") + split[1];
                }
            }
            else if (isNumericIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // Non-digit ids return null before Long.valueOf can reject them.
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                // The numeric id is appended to a decoded base Uri, and the queryColumn value from
                // that row is returned.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.get("")), Long.valueOf(id));

                return queryColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.get(""));
                final String type = split[0];

                Uri contentUri = null;
                // The first part of the id selects the images, video or audio collection; any
                // other value returns null below.
                if (StringDecoder.get("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.get("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.get("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                if (contentUri == null) {
                    return null;
                }
                final String selection = StringDecoder.get("");
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                // split[1], the part after the separator, is passed as the only selection
                // argument.
                return queryColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.get("").equalsIgnoreCase(uri.getScheme())) {

            // For one authority the last path segment is returned without any query.
            if (isLastSegmentPathUri(uri))
                return uri.getLastPathSegment();

            return queryColumn(context, uri, null, null);
        }
        else if (StringDecoder.get("").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * @return The value of the queried column in the first row, or null.
     */
    public static String queryColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        // Only one decoded column is projected, and getColumnIndexOrThrow throws
        // IllegalArgumentException if the provider omits it.
        Cursor cursor = null;
        final String column = StringDecoder.get("");
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor or a cursor with zero rows both give null.
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Each authority check compares the Uri authority with one decoded string, exactly and
        // case-sensitively.
        return StringDecoder.get("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        return StringDecoder.get("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.get("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        return StringDecoder.get("").equals(uri.getAuthority());
    }

    public static String getFilePath(Context context, Uri mImageCaptureUri) {
        String path = null;
        boolean lessThanSdk19 = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
        if (lessThanSdk19) {
            if (mImageCaptureUri != null) {
                String img = mImageCaptureUri.toString();
                // Uri strings shorter than ten characters make substring throw; those whose
                // remainder after ten characters starts with a decoded prefix return null.
                if (img.substring(10, img.length()).startsWith(StringDecoder.get(""))) {
                    return null;
                }
            }

            String[] proj = {StringDecoder.get("")};
            ContentResolver cr = context.getContentResolver();
            // Below KitKat the Uri is queried directly for one decoded column.
            Cursor cursor = cr.query(mImageCaptureUri, proj, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(proj[0]);
                path = cursor.getString(column_index);
                //断开游标
                cursor.close();
            }
        } else {
            path = getPath(context, mImageCaptureUri);
        }
        return path;
    }

    /**
     * 压缩图片
     *
     * @param pathName 完整路径
     * @param reqWidth 尺寸
     * @param reqHight 尺寸
     * @return bitmap
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHight) {
        try {
            File file = new File(pathName);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int sampleSize = 1;
            opts.inJustDecodeBounds = true;    //只返回宽、高信息
            BitmapFactory.decodeStream(new FileInputStream(file), null, opts);
            // 在宽高减半后仍不小于目标尺寸时继续加倍采样率
            while (opts.outWidth / sampleSize / 2 >= reqWidth && opts.outHeight / sampleSize / 2 >= reqHight) {
                sampleSize *= 2;
            }
            BitmapFactory.Options sampleOpts = new BitmapFactory.Options();
            sampleOpts.inSampleSize = sampleSize;
            // Second pass reopens the file and decodes it with the chosen power-of-two sample
            // size.
            Bitmap sample = BitmapFactory.decodeStream(new FileInputStream(file), null, sampleOpts);    //返回真正的bitmap
            return sample;
        } catch (FileNotFoundException e) {
            // Only a missing file is caught; its trace is printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }
}
