package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorretec.eweixin.portalUI.file.FileBrowserActivity;

import java.io.File;

/**
 * Starts the camera, the gallery or the app's file browser for a result, and turns that result
 * back into a file path (doActivityResult).
 */
public class PhotoActivityUtil {
    public static final int REQUEST_TAKE_PHOTO = 7101;
    public static final int REQUEST_DCIM = 7102;
    public static final int REQUEST_LOCAL_FILE = 7103;

    /** Where the last takePhoto asked the camera to write. */
    private static String photoPath;

    public static void takePhoto(Activity activity, String outputFilePath) {
        photoPath = outputFilePath;
        File file = new File(outputFilePath);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public static void startDCIM(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_DCIM);
    }

    public static void chooseLocalFile(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), REQUEST_LOCAL_FILE);
    }

    /**
     * @return the path of the photo or file chosen, or null when the request is not one of these,
     * was cancelled, or gave nothing readable
     */
    public static String doActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return null;
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                return photoPath != null && new File(photoPath).exists() ? photoPath : null;
            case REQUEST_DCIM:
                return data == null ? null : pathOf(activity, data.getData());
            case REQUEST_LOCAL_FILE:
                return data == null ? null : data.getStringExtra(FileBrowserActivity.EXTRA_CHOOSE_FILE_PATH);
            default:
                return null;
        }
    }

    private static String pathOf(Activity activity, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor c = null;
        try {
            c = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception e) {
            // no path column
        } finally {
            if (c != null) c.close();
        }
        return null;
    }
}
