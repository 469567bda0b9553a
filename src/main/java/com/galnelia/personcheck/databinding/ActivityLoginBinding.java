/*
 * Gives typed, final access to four views of the login layout: a button, two edit fields and a
 * text view. A subclass constructor finds them in the inflated tree and hands them in once, while
 * the ViewDataBinding base keeps the root view and the binding component.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvForgetPassword;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etPassword, EditText etUserName, TextView tvForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.tvForgetPassword = tvForgetPassword;
  }
}
