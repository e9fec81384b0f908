package com.telvovex.x.youtube.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Each check returns true when the permission is already held (or not needed on this Android
 * version). Otherwise it asks for it with the request code, whose answer arrives in the
 * activity's onRequestPermissionsResult, and returns false.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean checkStoragePermissions(Activity activity, int requestCode) {
        // From Android 10 on, downloads go to shared storage without this permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        return check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode);
    }

    public static boolean checkPostNotificationsPermission(Activity activity, int requestCode) {
        // Notifications need no runtime permission before Android 13.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
        return check(activity, Manifest.permission.POST_NOTIFICATIONS, requestCode);
    }

    private static boolean check(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
