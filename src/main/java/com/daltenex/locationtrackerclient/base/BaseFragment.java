/*
 * Base fragment with static helpers for one blocking progress dialog, plus helpers that toggle a
 * view with id R.id.progress inside the fragment's own layout.
 */
package com.daltenex.locationtrackerclient.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import com.daltenex.locationtrackerclient.R;

public class BaseFragment extends Fragment {

    /**
     * Static and shared by all subclasses, but separate from BaseActivity's dialog; hiding one
     * does not hide the other.
     */
    public static ProgressDialog dialog;
    public static ProgressBar progressBar;

    /**
     * Dismisses any current dialog before creating a non-cancelable one. Exceptions while showing
     * are printed and swallowed.
     */
    public static void ShowProgressDialog(Activity activity, String message) {
        if (dialog != null) {
            dialog.dismiss();
        }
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
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Looks up R.id.progress each call. It does nothing when getView() is null, which happens
     * before the view is created or after it is destroyed, or when the layout has no such id.
     */
    public void showLoader() {
        if (getView() != null) {
            View view = getView().findViewById(R.id.progress);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the progress view stops taking layout space.
     */
    public void hideLoader() {
        if (getView() != null) {
            View progress = getView().findViewById(R.id.progress);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }
}
