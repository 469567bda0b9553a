/*
 * Declares the person-check layout's binding: five public views plus two bindable variables. A
 * PeopleInfoBean supplies the text shown in the layout, and a PersonCheckFragment.ClickListener
 * handles its clicks. The subclass implements setData and setListener to store each variable, flag
 * it and schedule a rebind.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnelia.personcheck.fragment.PersonCheckFragment;
import com.galnelia.personcheck.model.bean.PeopleInfoBean;

public abstract class FragmentPersonCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardPhoto;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvCheckPeopleCount;

  @NonNull
  public final TextView tvCheckResult;

  /**
   * Read by the subclass at rebind time; assign it through setData so the change is flagged and
   * the views refresh.
   */
  @Bindable
  protected PeopleInfoBean mData;

  @Bindable
  protected PersonCheckFragment.ClickListener mListener;

  protected FragmentPersonCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardPhoto, EditText etCardNum, ScrollView sv, TextView tvCheckPeopleCount,
      TextView tvCheckResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPhoto = cardPhoto;
    this.etCardNum = etCardNum;
    this.sv = sv;
    this.tvCheckPeopleCount = tvCheckPeopleCount;
    this.tvCheckResult = tvCheckResult;
  }

  public abstract void setData(@Nullable PeopleInfoBean data);

  public abstract void setListener(@Nullable PersonCheckFragment.ClickListener listener);
}
