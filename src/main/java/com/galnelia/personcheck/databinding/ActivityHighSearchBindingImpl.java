/*
 * Binds the high search layout. Twelve ids map to slots 1 to 12, with slot 0 for the root
 * LinearLayout, and the constructor casts each slot into the parent's fields. The layout has no
 * variables, so the one dirty bit only tracks a pending pass.
 */
package com.galnelia.personcheck.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnelia.personcheck.R;

public class ActivityHighSearchBindingImpl extends ActivityHighSearchBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this table, so changing an entry means changing the matching cast
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.cx_man, 4);
        sViewsWithIds.put(R.id.cx_woman, 5);
        sViewsWithIds.put(R.id.et_nation, 6);
        sViewsWithIds.put(R.id.et_idcard, 7);
        sViewsWithIds.put(R.id.checktimeMin, 8);
        sViewsWithIds.put(R.id.checktimeMax, 9);
        sViewsWithIds.put(R.id.cx_is_alarm, 10);
        sViewsWithIds.put(R.id.cx_is_no_alarm, 11);
        sViewsWithIds.put(R.id.btn_sure, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHighSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHighSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: btnSure, the first parameter, is slot 12 from R.id.btn_sure. checktimeMax is slot
        // 9 and checktimeMin slot 8, the reverse of table order, because the parameters go
        // alphabetically.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view for later retrieval.
        setRootTag(root);
        // Queues the first pass with flag 0x1 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: the layout declares no variables, so every id is reported as unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is touched because the layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // no binding expressions
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
