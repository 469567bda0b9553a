/*
 * Holds the alarm remind screen's toolbar and RecyclerView as final fields, set once by the
 * subclass.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ActivityAlarmIsRemindBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityAlarmIsRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, Toolbar toolbar) {
    // Passes the observable-field count up; for this layout it is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }
}
