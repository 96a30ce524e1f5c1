/*
 * Collects a user name and password, sends them as a company login request and, on success, stores
 * the returned company id in Preferences and moves on to LoginActivity. onCreate wires two click
 * listeners. The login button validates both fields and checks connectivity, then
 * callCompanyLoginRequest shows a progress dialog and hands the request to APIRequest along with
 * callBack. callBack hides that dialog on either outcome, then advances, shows an alert with the
 * server message, or does nothing when the reply has another type.
 */
package com.daltenex.locationtrackerclient.home.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Request.CompLoginDataResponce;
import com.daltenex.locationtrackerclient.api.Request.CompanyLoginRequest;
import com.daltenex.locationtrackerclient.api.Response.Companydata;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.login.activities.ForgotPasswordActivity;
import com.daltenex.locationtrackerclient.login.activities.LoginActivity;

import java.util.ArrayList;

public class Company_LoginActivity extends BaseActivity {

    EditText edtUserName,edtPassword;
    Button btnLogin;
    private Activity activity;
    TextView tvForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company__login);

        edtUserName = (EditText)findViewById(R.id.edtcmpUserName);
        edtPassword = (EditText)findViewById(R.id.edtcmpPassword);
        btnLogin = (Button)findViewById(R.id.btncmpLogin);
        tvForgotPassword = (TextView)findViewById(R.id.tvForgotcmpPassword);
        // activity is set once here and reused as the Context for dialogs, intents and network
        // checks in the listeners and in the callback.
        activity = Company_LoginActivity.this;

        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ForgotPasswordActivity.class));
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is checked first, so it is the one reported when both fields are
                // blank. Input is trimmed, so a field holding only whitespace counts as empty.
                if(!Utils.isEmpty(edtUserName.getText().toString().trim()) && edtUserName.length() > 0){

                    if(!Utils.isEmpty(edtPassword.getText().toString().trim()) && edtPassword.length() > 0){
                       // If this check fails, no request is sent and the click handler simply
                       // returns.
                       if (Utils.isNetworkAvailable(activity, true, false)) {
                           callCompanyLoginRequest();
                        }
                    }else {
                        Utils.showAlert(activity,getString(R.string.app_name),getString(R.string.alert_pass));
                    }
                }
                else {
                    Utils.showAlert(activity,getString(R.string.app_name),getString(R.string.alert_unm));
                }
            }
        });
    }
    public void callCompanyLoginRequest() {
        // The dialog shown here is dismissed only inside callBack, so every response path has to
        // reach hideProgressDialog.
        ShowProgressDialog(activity,getString(R.string.please_wait));
        CompanyLoginRequest request = new CompanyLoginRequest();
        // The company id in the request is always 1, whatever the user enters.
        request.setCompId(1);
        request.setUserName(edtUserName.getText().toString().trim());
        request.setPassword(edtPassword.getText().toString().trim());

        new APIRequest().getCmpLogin(request, callBack);
    }

    /**
     * callBack is initialised when the activity object is constructed, so it already exists when
     * callCompanyLoginRequest passes it on.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object data) {
            hideProgressDialog();

            if (data instanceof CompLoginDataResponce) {

                try {
                    CompLoginDataResponce loginDataResponce = (CompLoginDataResponce) data;
                    if (loginDataResponce.getData() != null) {

                        ArrayList<Companydata> list = loginDataResponce.getData();
                        Log.e("size==", "" + list.size());
                        // Each entry overwrites the stored company id, so with several entries the
                        // last one's id is kept. With an empty list nothing is stored, yet the
                        // user still moves on to LoginActivity.
                        for (int i = 0; i < list.size(); i++) {
                            Log.e("id==","" +list.get(i).getCmpId());
                            Preferences.setCompanyId(list.get(i).getCmpId());
                        }
                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so pressing back in LoginActivity does not
                        // return here.
                        finish();

                    } else {
                        Utils.showAlert(activity, getString(R.string.app_name), "" + loginDataResponce.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        @Override
        public void ResponseFailCallBack(Object data) {

            hideProgressDialog();
            // A failure carrying any other object type only hides the progress dialog and shows
            // nothing to the user.
            if (data instanceof CompLoginDataResponce) {
                CompLoginDataResponce cresponce = (CompLoginDataResponce) data;
                Utils.showAlert(activity, getString(R.string.app_name), "" + cresponce.getMessage());
            }
        }
    };
}
