package com.telvovex.x.youtube.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Shows a dialog with a title, a message and two buttons.
     */
    public static void show(Context context, String title, String message,
                            String positiveText, DialogInterface.OnClickListener onPositive,
                            String negativeText, DialogInterface.OnClickListener onNegative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onPositive)
                .setNegativeButton(negativeText, onNegative)
                .show();
    }
}
