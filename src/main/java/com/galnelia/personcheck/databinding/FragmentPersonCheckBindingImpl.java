/*
 * Fills the person-check screen from a PeopleInfoBean and wires four clickable views to a
 * PersonCheckFragment.ClickListener. setData and setListener store a variable, set its dirty bit
 * and request a rebind. executeBindings then takes the bits: when data changed it copies the
 * bean's six strings into text views, and when the listener changed it points the click targets at
 * cached stub listeners. Bit 0x4 stands for everything and is set by invalidateAll, so the first
 * pass does both halves.
 */
package com.galnelia.personcheck.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnelia.personcheck.BR;
import com.galnelia.personcheck.R;

public class FragmentPersonCheckBindingImpl extends FragmentPersonCheckBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id, in slots 11 to 13. Slots 1 to 10 are views the
        // layout binds values or clicks to, and slot 0 is the root.
        sViewsWithIds.put(R.id.sv, 11);
        sViewsWithIds.put(R.id.tv_check_result, 12);
        sViewsWithIds.put(R.id.tv_check_people_count, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is the view in slot N. Slots 1 to 4, 6 and 7 show bean text, and slots 9
     * and 10 take click listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Button mboundView9;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mListenerCardPhotoAndroidViewViewOnClickListener;
    /**
     * Like the card-photo stub above, these stubs are created lazily in executeBindings and reused
     * across rebinds; setValue swaps the ClickListener they forward to.
     */
    private OnClickListenerImpl1 mListenerCardNumAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerNoCardCheckAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerClearMsgAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentPersonCheckBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, ten layout-bound views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPersonCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardPhoto and etCardNum come from slots 5 and 8, which is why there is no mboundView5 or
        // mboundView8 field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Tags left on the bound views are cleared; setRootTag afterwards records this binding on
        // the root.
        this.cardPhoto.setTag(null);
        this.etCardNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the all-values bit 0x4. Both masks in executeBindings (0x5 and 0x6)
            // include it, so the next pass refreshes texts and listeners alike.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a data, listener or all-values bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two ids this layout declares; any other id changes nothing and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.galnelia.personcheck.model.bean.PeopleInfoBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.galnelia.personcheck.model.bean.PeopleInfoBean Data) {
        // The bean is stored before the bit is set under the lock, so a rebind that snapshots the
        // bit reads the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own bindable data property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setListener(@Nullable com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener Listener) {
        // Same pattern as setData, using bit 0x2; a null listener is accepted and later removes
        // all four click handlers.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setter called during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataSexName = null;
        java.lang.String dataNationName = null;
        java.lang.String dataBirthdayName = null;
        java.lang.String dataAddress = null;
        java.lang.String dataCardnumShow = null;
        // Each variable is read once into a local, so the whole pass uses one consistent bean and
        // listener.
        com.galnelia.personcheck.model.bean.PeopleInfoBean data = mData;
        android.view.View.OnClickListener listenerCardPhotoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerCardNumAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerNoCardCheckAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerClearMsgAndroidViewViewOnClickListener = null;
        com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener listener = mListener;

        // 0x5 means data (0x1) or all (0x4). For example, after setData alone the flags are 0x1:
        // 0x1 & 0x5 = 1, so the texts refresh, while 0x1 & 0x6 = 0 leaves the listeners alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean, all six strings stay null and are still pushed to the views below.
            if (data != null) {
                // read data.name
                dataName = data.getName();
                // read data.sexName
                dataSexName = data.getSexName();
                // read data.nationName
                dataNationName = data.getNationName();
                // read data.birthdayName
                dataBirthdayName = data.getBirthdayName();
                // read data.address
                dataAddress = data.getAddress();
                // read data.cardnumShow
                dataCardnumShow = data.getCardnumShow();
            }
        }
        // 0x6 means listener (0x2) or all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null listener, the four locals stay null, so the views' click listeners are
            // set to null and removed.
            if (listener != null) {
                // read listener::cardPhoto
                listenerCardPhotoAndroidViewViewOnClickListener = (((mListenerCardPhotoAndroidViewViewOnClickListener == null) ? (mListenerCardPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerCardPhotoAndroidViewViewOnClickListener).setValue(listener));
                // read listener::cardNum
                listenerCardNumAndroidViewViewOnClickListener = (((mListenerCardNumAndroidViewViewOnClickListener == null) ? (mListenerCardNumAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerCardNumAndroidViewViewOnClickListener).setValue(listener));
                // read listener::noCardCheck
                listenerNoCardCheckAndroidViewViewOnClickListener = (((mListenerNoCardCheckAndroidViewViewOnClickListener == null) ? (mListenerNoCardCheckAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerNoCardCheckAndroidViewViewOnClickListener).setValue(listener));
                // read listener::clearMsg
                listenerClearMsgAndroidViewViewOnClickListener = (((mListenerClearMsgAndroidViewViewOnClickListener == null) ? (mListenerClearMsgAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerClearMsgAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.cardPhoto.setOnClickListener(listenerCardPhotoAndroidViewViewOnClickListener);
            this.etCardNum.setOnClickListener(listenerCardNumAndroidViewViewOnClickListener);
            // Slots 9 and 10 are the two buttons; each stub is its own class because each forwards
            // to a different ClickListener method.
            this.mboundView9.setOnClickListener(listenerNoCardCheckAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(listenerClearMsgAndroidViewViewOnClickListener);
        }
        // Texts are applied with the same mask as the read phase, so these views are touched only
        // when the bean or everything changed.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataSexName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataNationName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBirthdayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataCardnumShow);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The ClickListener this stub forwards to; a reused stub gets a new value on each listener
         * rebind.
         */
        private com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener value;
        public OnClickListenerImpl setValue(com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, so a view never receives a stub whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to ClickListener.cardPhoto.
            this.value.cardPhoto(arg0);
        }
    }
    /**
     * Forwards clicks on the card-number field to cardNum.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener value;
        public OnClickListenerImpl1 setValue(com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cardNum(arg0);
        }
    }
    /**
     * Forwards clicks on the slot-9 button to noCardCheck.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener value;
        public OnClickListenerImpl2 setValue(com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.noCardCheck(arg0);
        }
    }
    /**
     * Forwards clicks on the slot-10 button to clearMsg.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener value;
        public OnClickListenerImpl3 setValue(com.galnelia.personcheck.fragment.PersonCheckFragment.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearMsg(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
