package com.bratano.qa.xqpt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Files for photos, the system's crop and the turn that a photo's EXIF orientation asks for.
 */
public class TakePhotoUtils {

    /** A new file for a picture, in the folder "xqpt" of the external storage. */
    public static File getOutputImage() {
        // The result of mkdirs is ignored, so the returned file may sit in a folder that could not
        // be made.
        File dir = new File(Environment.getExternalStorageDirectory(), "xqpt");
        dir.mkdirs();
        // Named by the current millisecond, so two calls in the same millisecond give the same
        // file.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
    }

    /** Crops the camera's photo; returns the Uri of the new file that the crop writes. */
    public static Uri cropImage(Activity activity, Uri uri, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        // No read grant is added here (flags 0).
        return crop(activity, uri, aspectX, aspectY, outputX, outputY, requestCode, 0);
    }

    /** Crops a picture picked from the gallery, which the crop is allowed to read. */
    public static Uri cropImageAsPick(Activity activity, Uri uri, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        return crop(activity, uri, aspectX, aspectY, outputX, outputY, requestCode, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static Uri crop(Activity activity, Uri uri, int aspectX, int aspectY, int outputX, int outputY, int requestCode, int flags) {
        // The output file is chosen before the crop starts. Keep the returned Uri to find the
        // result when the request returns.
        Uri output = Uri.fromFile(getOutputImage());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(flags);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the crop writes to EXTRA_OUTPUT instead of putting the bitmap in
        // the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // "PNG", matching the file's .png name.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        activity.startActivityForResult(intent, requestCode);
        return output;
    }

    /** The bitmap of the photo at the file Uri, turned upright as its EXIF orientation says. */
    public static Bitmap rotateAngle(Uri uri, Bitmap bitmap) {
        // Only file Uris work, since the EXIF is read from uri.getPath().
        int degrees;
        try {
            switch (new ExifInterface(uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                // A normal or missing orientation, a flip, or any other value returns the input
                // bitmap unchanged.
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            // An unreadable file also returns the input unchanged.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new rotated bitmap, filtered for smooth edges; the input bitmap is not
        // changed.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The file of a file Uri (the crop's output, or the camera's photo). */
    public static File getFileByUri(Uri uri, Context context) {
        // Only a file Uri has a path that names a real file.
        return new File(uri.getPath());
    }
}
