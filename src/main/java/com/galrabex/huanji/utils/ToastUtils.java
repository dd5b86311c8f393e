/*
 * Shows short toasts with the application context from any thread.
 */
package com.galrabex.huanji.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galrabex.huanji.MyApp;

public final class ToastUtils {
    /**
     * Bound to the main looper, so posted toasts run on the UI thread where Toast must be shown.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Shows a short toast; from another thread it is posted to the main thread.
     */
    public static void show(final String text) {
        // Compared by identity; a worker thread without a looper gets null here and takes the
        // posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
