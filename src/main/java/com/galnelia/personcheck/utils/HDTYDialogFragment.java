/*
 * A loading dialog that cannot be cancelled, shown by DialogFragmentFactory. onCreateDialog builds
 * a plain styled Dialog from a layout holding a message and a progress bar, on a transparent
 * window.
 */
package com.galnelia.personcheck.utils;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnelia.personcheck.R;

/**
 * 加载进度对话框
 */
public class HDTYDialogFragment extends DialogFragment {

	public static HDTYDialogFragment newInstance() {
		return new HDTYDialogFragment();
	}

	public HDTYDialogFragment() {
		super();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {		
		final Dialog dialog = new Dialog(getActivity(),R.style.progress_dialog);
		dialog.setContentView(R.layout.layout_progress_dialog);
		// Neither the back key nor a touch outside closes it, so it stays until code removes the
		// fragment, e.g. DialogFragmentFactory.cancel().
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView tv = dialog.findViewById(R.id.id_tv_loadingmsg);
        ProgressBar progress = dialog.findViewById(R.id.pro_bar);
        // The custom indeterminate drawable is set only on API 21 and above; older devices keep
        // the one from the layout or style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progress.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.progress_drawable_white));
        }
		tv.setText("正在加载中...");
		return dialog;
	}
}
