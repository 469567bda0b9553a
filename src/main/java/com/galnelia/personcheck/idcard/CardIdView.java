/*
 * Dialog for typing an ID card number, built in code without a layout file. A vertical panel holds
 * an edit field prefilled with the current number, above a row of two equal-width buttons. Each
 * button first dismisses the dialog and then calls the listener: ok receives the trimmed text, and
 * cancel receives nothing.
 */
package com.galnelia.personcheck.idcard;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 身份证号码输入框：以当前号码预填，确定时把输入的号码交给OnClickListener.ok
 */
public class CardIdView extends Dialog {
    private final EditText etCardNum;
    private final OnClickListener listener;

    public CardIdView(Context context, String cardNum, OnClickListener listener) {
        super(context);
        this.listener = listener;
        setTitle("请输入身份证号码");

        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px of padding on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        etCardNum = new EditText(context);
        etCardNum.setHint("请输入身份证号码");
        etCardNum.setSingleLine(true);
        // Text input with the caps flag, so letters can be typed and default to upper case.
        etCardNum.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        etCardNum.setText(cardNum);
        // Puts the cursor after the prefilled number; a null cardNum leaves the field empty with
        // the cursor at 0.
        etCardNum.setSelection(etCardNum.getText().length());
        root.addView(etCardNum, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(context);
        btnCancel.setText("取消");
        Button btnOk = new Button(context);
        btnOk.setText("确定");
        // Zero width with a weight of 1 on each button splits the row evenly between them.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog any other way, such as with back, calls neither listener
                // method.
                dismiss();
                // The text is trimmed, so surrounding spaces never reach ok; an empty field gives
                // an empty string, not null.
                CardIdView.this.listener.ok(etCardNum.getText().toString().trim());
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CardIdView.this.listener.cancel();
            }
        });
    }

    public interface OnClickListener {
        void ok(String result);

        void cancel();
    }
}
