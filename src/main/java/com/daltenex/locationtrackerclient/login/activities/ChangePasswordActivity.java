/*
 * Lets a signed-in user change their password. onChangePasswordClick checks the three fields in
 * order, stopping at the first failure, then the network; only then does callChangePasswordRequest
 * send user id, old and new password through APIRequest. The shared callBack field receives the
 * outcome, hides the progress dialog shown before the request, and shows the server message, using
 * showAlertWithFinish on success and a plain alert on failure.
 */
package com.daltenex.locationtrackerclient.login.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.ChangePasswordRequest;
import com.daltenex.locationtrackerclient.api.Response.ChangePasswordResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.edtOldPassword)
    EditText edtOldPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.btnChangePassword)
    Button btnChangePassword;
    /**
     * Kept as the context for every alert and the progress dialog.
     */
    private Activity activity;
    private Toolbar toolbar;
    private TextView tvTitle;
    Unbinder unBind;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        unBind.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        unBind = ButterKnife.bind(this);
        activity = this;
        setupToolBar();
    }

    public void setupToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);
        // The default title is hidden because tvTitle shows the screen title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(getString(R.string.title_change_pass));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.btnChangePassword)
    public void onChangePasswordClick() {
        // Order of checks is old, new, confirm, match, network; only the first failing one shows
        // an alert.
        if (Utils.isEmpty(edtOldPassword.getText().toString().trim()) && edtOldPassword.length() <= 0) {
            Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_old_pass));
        } else if (Utils.isEmpty(edtNewPassword.getText().toString().trim()) && edtNewPassword.length() <= 0) {
            Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_new_pass));
        } else if (Utils.isEmpty(edtConfirmPassword.getText().toString().trim()) && edtConfirmPassword.length() <= 0) {
            Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_confirm_pass));
        } else if (!edtNewPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
            Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_password_no_match));
        } else if (Utils.isNetworkAvailable(activity, true, false)) {
            callChangePasswordRequest();
        }
    }

    /**
     * Shared by every request from this screen; both paths hide the progress dialog first.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseBean) {
            hideProgressDialog();
            // Responses of any other type are ignored apart from hiding the dialog.
            if (responseBean instanceof ChangePasswordResponse) {
                try {
                    ChangePasswordResponse response = (ChangePasswordResponse) responseBean;
                    // Appending "" means a null message shows as the text "null".
                    Utils.showAlertWithFinish(activity, getString(R.string.app_name), response.getMessage() + "", true);
                } catch (Exception e) {
                    // An exception while showing the alert is printed, not rethrown.
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void ResponseFailCallBack(Object responseBean) {
            hideProgressDialog();
            if (responseBean instanceof ChangePasswordResponse) {
                ChangePasswordResponse response = (ChangePasswordResponse) responseBean;
                Utils.showAlert(activity, getString(R.string.app_name), response.getMessage() + "");
            }
        }
    };

    public void callChangePasswordRequest() {
        // Nothing is sent, and no progress dialog is shown, when the stored user id is empty after
        // trimming.
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            // Shown before the request; each callback path hides it.
            ShowProgressDialog(activity, getString(R.string.please_wait));
            ChangePasswordRequest request = new ChangePasswordRequest();
            request.setUser_id(Preferences.getUserId());
            // Passwords are sent untrimmed; the confirm field is not sent since it already matched
            // the new password.
            request.setOld_password(edtOldPassword.getText().toString());
            request.setNew_password(edtNewPassword.getText().toString());
            new APIRequest().getChangePassword(request, callBack);
        }
    }
}
