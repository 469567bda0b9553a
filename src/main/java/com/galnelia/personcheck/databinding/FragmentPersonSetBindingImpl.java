/*
 * Wires four text views of the person-set layout to a PersonSetFragment.ClickListener through
 * cached stub listeners. setListener stores the listener, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets the all-values bit 0x2. When either bit is set, executeBindings points
 * each text view at a stub forwarding to changePassword, alarmSet, about or loginOut. If the
 * listener is null, it clears those handlers instead.
 */
package com.galnelia.personcheck.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnelia.personcheck.BR;

public class FragmentPersonSetBindingImpl extends FragmentPersonSetBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five slots come from views the layout binds, with slot 0
        // being llContent.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Each mboundViewN is the text view in slot N; slots 1 to 4 receive the change-password,
     * alarm-set, about and login-out handlers, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mListenerChangePasswordAndroidViewViewOnClickListener;
    /**
     * Stubs are created on first use in executeBindings and then kept, so later rebinds only
     * change the listener they forward to.
     */
    private OnClickListenerImpl1 mListenerAlarmSetAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerLoginOutAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentPersonSetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: llContent at 0 and the four clickable text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPersonSetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root is llContent, so the public field doubles as the root view whose tag is
        // cleared below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llContent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all-values bit; the mask 0x3 in executeBindings includes it, so the first
            // pass wires every click handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.listener is accepted; any other id returns false and changes nothing, and a
        // value that is not a ClickListener fails the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener Listener) {
        this.mListener = Listener;
        // The bit is set under the lock before the rebind is requested, so the scheduled pass is
        // sure to see it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's bindable listener property before scheduling
        // executeBindings.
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
        // Takes and resets the bits atomically, so a setListener racing with this pass gets a pass
        // of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listenerChangePasswordAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerAlarmSetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerAboutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerLoginOutAndroidViewViewOnClickListener = null;
        // Read once, so all four handlers come from the same listener.
        com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener listener = mListener;

        // 0x3 covers listener (0x1) and all (0x2). For example, invalidateAll leaves 0x2, and 0x2
        // & 0x3 = 2, so the handlers are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener, the locals stay null and the setOnClickListener calls below
            // remove the handlers.
            if (listener != null) {
                // read listener::changePassword
                listenerChangePasswordAndroidViewViewOnClickListener = (((mListenerChangePasswordAndroidViewViewOnClickListener == null) ? (mListenerChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerChangePasswordAndroidViewViewOnClickListener).setValue(listener));
                // read listener::alarmSet
                listenerAlarmSetAndroidViewViewOnClickListener = (((mListenerAlarmSetAndroidViewViewOnClickListener == null) ? (mListenerAlarmSetAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerAlarmSetAndroidViewViewOnClickListener).setValue(listener));
                // read listener::about
                listenerAboutAndroidViewViewOnClickListener = (((mListenerAboutAndroidViewViewOnClickListener == null) ? (mListenerAboutAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerAboutAndroidViewViewOnClickListener).setValue(listener));
                // read listener::loginOut
                listenerLoginOutAndroidViewViewOnClickListener = (((mListenerLoginOutAndroidViewViewOnClickListener == null) ? (mListenerLoginOutAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerLoginOutAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(listenerChangePasswordAndroidViewViewOnClickListener);
            // Each text view in slots 1 to 4 gets its own stub, or null when no listener is set.
            this.mboundView2.setOnClickListener(listenerAlarmSetAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(listenerAboutAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(listenerLoginOutAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener value;
        public OnClickListenerImpl setValue(com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener value) {
            this.value = value;
            // Null in gives null out, so a view is never given a stub without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to ClickListener.changePassword.
            this.value.changePassword(arg0);
        }
    }
    /**
     * Forwards clicks on the slot-2 view to alarmSet.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener value;
        public OnClickListenerImpl1 setValue(com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.alarmSet(arg0);
        }
    }
    /**
     * Forwards clicks on the slot-3 view to about.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener value;
        public OnClickListenerImpl2 setValue(com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.about(arg0);
        }
    }
    /**
     * Forwards clicks on the slot-4 view to loginOut.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener value;
        public OnClickListenerImpl3 setValue(com.galnelia.personcheck.fragment.PersonSetFragment.ClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginOut(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
