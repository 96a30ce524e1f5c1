/*
 * Base activity with static helpers for one blocking progress dialog, plus per-call helpers that
 * show or hide a given ProgressBar.
 */
package com.daltenex.locationtrackerclient.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so every subclass shares this one dialog, separate from BaseFragment's own field; a
     * new show replaces whatever was there.
     */
    public static ProgressDialog dialog;

    public static void ShowProgressDialog(Activity activity, String message) {
        // Dismisses any earlier dialog first, so at most one is on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        // If building or showing fails, the exception is printed and swallowed, and the field may
        // still hold the new, unshown dialog.
        try {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void hideProgressDialog() {
        // The isShowing check makes repeated hide calls, or calls before any show, do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showLoader(ProgressBar bar) {
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoader(ProgressBar bar) {
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }
}
