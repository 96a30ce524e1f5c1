/*
 * Finds the email field and the send button in the source view and stores them in the activity's
 * fields. It keeps the button so unbind can remove its click listener. unbind may run only once:
 * it drops the target first, then clears the fields and the listener.
 */
package com.daltenex.locationtrackerclient.login.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltenex.locationtrackerclient.R;

/**
 * Binds the email field and the send button, and routes button clicks to onSendClick.
 */
public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131296296;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    // Found first as a plain View, so the same reference can be cast into btnSend and kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSendClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    view2131296296 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.btnSend = null;

    // Detaching the listener stops the button from calling into the activity after unbinding.
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
  }
}
