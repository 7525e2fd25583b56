/*
 * Builds a non-cancelable alert in two steps: newInstance packs the texts and a layout flag into
 * the arguments, and onCreateDialog reads them back, picks a layout and wires the buttons. Each
 * button dismisses the dialog and then tells the listener which one was pressed.
 */
package com.alrezo.grundfos.ui.widgets;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;

/**
 * Two-button or single-close-button dialog whose texts and layout choice live in the arguments
 * bundle, so a recreated dialog shows them again; the listener lives in a field only.
 */
public class GrunfosCustomAlertDialog extends DialogFragment {

    private GrundfosAlertListener grundfosAlertListener;
    private String title;
    private String message;
    private boolean showCloseBtn = false;
    private String textCloseBtn;
    private String textLeftBtn;
    private String textRightBtn;

    public GrunfosCustomAlertDialog() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            GrundfosLog.e("GrunfosCustomAlertDialog----Exception");
        }
    }

    /**
     * After the fragment is recreated the listener field is null, so both buttons only dismiss,
     * guarded by the null checks in the click handlers.
     */
    public static GrunfosCustomAlertDialog newInstance(String title, String message, GrundfosAlertListener mOnGrundfosAlertListener, boolean showCloseBtn, String textLeftBtn, String textRightBtn, String textCloseBtn) {
        Bundle args = new Bundle();
        GrunfosCustomAlertDialog fragment = new GrunfosCustomAlertDialog();
        args.putString("title", title);
        args.putString("message", message);
        fragment.grundfosAlertListener = mOnGrundfosAlertListener;
        args.putBoolean("showCloseBtn", showCloseBtn);
        args.putString("textLeftBtn", textLeftBtn);
        args.putString("textRightBtn", textRightBtn);
        args.putString("textCloseBtn", textCloseBtn);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A fragment made with the empty constructor has no arguments, so getArguments returns
        // null and this line throws; newInstance must be used.
        title = getArguments().getString("title");
        message = getArguments().getString("message");
        showCloseBtn = getArguments().getBoolean("showCloseBtn");
        textLeftBtn = getArguments().getString("textLeftBtn");
        textRightBtn = getArguments().getString("textRightBtn");
        textCloseBtn = getArguments().getString("textCloseBtn");
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // showCloseBtn picks the single-button layout; otherwise the layout holding both btnOk and
        // btnCancel is used.
        dialog.setContentView(showCloseBtn ? R.layout.custom_dialogbox_ok_title_message : R.layout.custom_dialog_ok_cancel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        tvTitle.setText(title);
        tvMessage.setText(message);
        // Without close text, the fallback depends on the layout: "close" for the single-button
        // one, "ok" for the two-button one.
        btnOk.setText(TextUtils.isNullOrEmpty(textCloseBtn) ? getString(showCloseBtn ? R.string.close : R.string.ok) : textCloseBtn);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (grundfosAlertListener != null)
                    grundfosAlertListener.onOkClick();
            }
        });
        if (!showCloseBtn) {
            // btnCancel is looked up only in the two-button layout, which has it, and keeps the
            // layout's text when no left text is given.
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            if (!TextUtils.isNullOrEmpty(textLeftBtn))
                btnCancel.setText(textLeftBtn);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (grundfosAlertListener != null)
                        grundfosAlertListener.onCancelClick();
                }
            });
        }
        // The right-button text overrides whatever was set above, in either layout. With
        // textCloseBtn "Done" and textRightBtn "Yes", the button shows "Yes".
        if (!TextUtils.isNullOrEmpty(textRightBtn))
            btnOk.setText(textRightBtn);
        dialog.show();
        GrundfosLog.e("Alert dialog--shown");
        return dialog;
    }


    /**
     * onOkClick follows btnOk, and onCancelClick follows btnCancel, which exists only when
     * showCloseBtn is false.
     */
    public interface GrundfosAlertListener {
        public void onOkClick();

        public void onCancelClick();
    }
}
