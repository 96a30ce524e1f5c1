/*
 * The login button checks the username, then the password, then the network, in that order. The
 * first failure shows its alert, and nothing is sent. callLoginRequest shows a progress dialog and
 * sends the request with callBack, and both callback methods hide the dialog before reading the
 * data. Only a LoginDataResponse carrying a profile moves on to Home. A success without a profile
 * shows the server message. A response of any other type is ignored without an alert.
 */
package com.daltenex.locationtrackerclient.login.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.LoginRequest;
import com.daltenex.locationtrackerclient.api.Response.LoginDataResponse;
import com.daltenex.locationtrackerclient.api.Response.LoginResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.home.activities.HomeActivity;

/**
 * User login screen, opened after the company login. It checks both fields and sends a login
 * request for the stored company. On success it stores the profile and the user id and opens
 * HomeActivity.
 */
public class LoginActivity extends BaseActivity {

    EditText edtUserName, edtPassword;
    Button btnLogin;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        edtUserName = (EditText) findViewById(R.id.edtUserName);
        edtPassword = (EditText) findViewById(R.id.edtPassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        activity = LoginActivity.this;

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a username of only spaces reaches Utils.isEmpty as
                // an empty string.
                if (!Utils.isEmpty(edtUserName.getText().toString().trim())) {
                    if (!Utils.isEmpty(edtPassword.getText().toString().trim())) {
                        // When Utils.isNetworkAvailable returns false, no request is sent and no
                        // progress dialog appears.
                        if (Utils.isNetworkAvailable(activity, true, false)) {
                            callLoginRequest();
                        }
                    } else {
                        Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_pass));
                    }
                } else {
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_unm));
                }
            }
        });
    }

    public void callLoginRequest() {
        ShowProgressDialog(activity, getString(R.string.please_wait));
        LoginRequest request = new LoginRequest();
        // Preferences must already hold the company id; this screen reads it but never sets it.
        request.setCompId(Preferences.getCompany_id());
        request.setUserName(edtUserName.getText().toString().trim());
        // Both values are sent trimmed, the same way they were checked, so a password with leading
        // or trailing spaces is sent without them.
        request.setPassword(edtPassword.getText().toString().trim());

        new APIRequest().getLogin(request, callBack);
    }

    /**
     * Kept in a field, so the same callback object serves every login attempt.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object data) {
            hideProgressDialog();

            if (data instanceof LoginDataResponse) {
                try {
                    LoginDataResponse loginDataResponse = (LoginDataResponse) data;
                    LoginResponse profile = loginDataResponse.getData();
                    if (profile != null) {
                        // The profile and user id are stored before HomeActivity starts, so they
                        // are already in Preferences when the next screen opens.
                        Preferences.setUserProfile(profile);
                        Preferences.setUserId(profile.getUserId());
                        startActivity(new Intent(activity, HomeActivity.class));
                        // Finishing takes the login screen off the back stack, so pressing back
                        // from Home does not return here.
                        finish();
                    } else {
                        // A null profile counts as a refused login, and the response message is shown.
                        Utils.showAlert(activity, getString(R.string.app_name), "" + loginDataResponse.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception here leaves the user on this screen with the dialog hidden and
                    // no alert.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object data) {
            hideProgressDialog();
            if (data instanceof LoginDataResponse) {
                // The "" + prefix turns a null message into the text "null" instead of throwing.
                Utils.showAlert(activity, getString(R.string.app_name), "" + ((LoginDataResponse) data).getMessage());
            }
        }
    };
}
