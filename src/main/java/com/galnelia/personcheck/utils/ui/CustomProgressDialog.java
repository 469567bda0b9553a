/*
 * A progress dialog with no title and a transparent window background, whose content is replaced
 * by the define_progress_msg layout.
 */
package com.galnelia.personcheck.utils.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.galnelia.personcheck.R;

/**
 * <p> 自定义ProgressDialog
* @ClassName: CustomProgressDialog
*/

public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Window features must be requested before super.onCreate installs the content, or
        // requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示title部分
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.define_progress_msg);
    }
}
