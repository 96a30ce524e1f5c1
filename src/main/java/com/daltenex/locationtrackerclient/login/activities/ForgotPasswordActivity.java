/*
 * Sends a password reset request for an email address. onSendClick checks that the trimmed email
 * is non-empty, then valid, then that the network is available; callForgotPasswordRequest then
 * shows a progress dialog and posts the email through APIRequest. The shared callBack hides the
 * dialog and shows the server message, using showAlertWithFinish when the response carries data
 * and a plain alert otherwise.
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
import com.daltenex.locationtrackerclient.api.Request.ForgotPasswordRequest;
import com.daltenex.locationtrackerclient.api.Response.ForgotPasswordResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Utils;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.btnSend)
    Button btnSend;
    private Activity activity;
    Unbinder unbinder;
    private Toolbar toolbar;
    private TextView tvTitle;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        unbinder = ButterKnife.bind(this);
        activity = this;
        setupToolbar();
    }

    @OnClick(R.id.btnSend)
    public void onSendClick() {
        // Trimming makes an input of only spaces count as empty.
        String email = edtEmail.getText().toString().trim();

        if (email.isEmpty() && email.length() <= 0) {
            Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_email));
        } else if (!Utils.isValidEmail(email)) {
            Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_email_invalid));
        } else if (Utils.isNetworkAvailable(activity, true, false)) {
            callForgotPasswordRequest();
        }
    }

    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseBean) {
            hideProgressDialog();
            if (responseBean instanceof ForgotPasswordResponse) {
                try {
                    ForgotPasswordResponse response = (ForgotPasswordResponse) responseBean;
                    // A non-null data object picks the finish path; a success without data only
                    // shows the message.
                    if (response.getData() != null) {
                        Utils.showAlertWithFinish(activity, getString(R.string.app_name), response.getMessage(), true);
                    } else {
                        // Appending "" means a null message shows as the text "null".
                        Utils.showAlert(activity, getString(R.string.app_name), response.getMessage() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object responseBean) {
            // Responses of any other type are ignored apart from hiding the dialog.
            hideProgressDialog();
            if (responseBean instanceof ForgotPasswordResponse) {
                ForgotPasswordResponse response = (ForgotPasswordResponse) responseBean;
                Utils.showAlert(activity, getString(R.string.app_name), response.getMessage() + "");
            }
        }
    };

    public void callForgotPasswordRequest() {
        ShowProgressDialog(activity, getString(R.string.please_wait));
        ForgotPasswordRequest request = new ForgotPasswordRequest();
        // The email is read and trimmed again here, giving the same value onSendClick validated.
        request.setEmail(edtEmail.getText().toString().trim());
        new APIRequest().getForgotPassword(request, callBack);
    }

    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        setSupportActionBar(toolbar);
        // The default title is hidden because tvTitle shows the screen title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(getString(R.string.title_forgot_password));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
