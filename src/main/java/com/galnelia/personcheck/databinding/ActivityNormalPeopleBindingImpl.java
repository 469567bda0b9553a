/*
 * Locates the nine views of the person-detail layout by id and hands them to the abstract binding
 * in its parameter order. It keeps the dirty-flag cycle even though the layout binds no values:
 * one flag is set on invalidate and cleared on execute.
 */
package com.galnelia.personcheck.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnelia.personcheck.R;

public class ActivityNormalPeopleBindingImpl extends ActivityNormalPeopleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 9 here; slot 0 is reserved for the root LinearLayout read in the
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.iv_cardPhoto, 3);
        sViewsWithIds.put(R.id.tv_name_sex_nation_birthday, 4);
        sViewsWithIds.put(R.id.tv_idcard, 5);
        sViewsWithIds.put(R.id.tv_xzdaddress, 6);
        sViewsWithIds.put(R.id.tv_djr, 7);
        sViewsWithIds.put(R.id.tv_djsj, 8);
        sViewsWithIds.put(R.id.tv_cjlx, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNormalPeopleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNormalPeopleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters. For example, tvCjlx
        // sits in slot 9 but is passed fourth, so renumbering an id means editing both the map and
        // this list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view; setRootTag then records this binding on root so
        // the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending flag, so hasPendingBindings is true until the first
        // executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        synchronized(this) {
            // Only resets the flags; with no expressions, no view is touched.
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
