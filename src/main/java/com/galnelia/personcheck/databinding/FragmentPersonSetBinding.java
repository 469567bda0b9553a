/*
 * Declares the binding for a layout with one public LinearLayout and one bindable
 * PersonSetFragment.ClickListener. The subclass implements setListener to store the listener and
 * schedule the rebind that wires the layout's clickable views.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelia.personcheck.fragment.PersonSetFragment;

public abstract class FragmentPersonSetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @Bindable
  protected PersonSetFragment.ClickListener mListener;

  protected FragmentPersonSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }

  public abstract void setListener(@Nullable PersonSetFragment.ClickListener listener);
}
