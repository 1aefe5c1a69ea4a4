/*
 * Shows a message in an alert dialog whose only button, OK, closes the hosting activity rather
 * than just the dialog. newInstance is the way to build it, because onCreateDialog reads the
 * message back from the fragment arguments.
 */
package com.priberio.decode.ui.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a message the scanner cannot go on from; OK closes the screen.
 */
public class ErrorDialog extends DialogFragment {
    private static final String ARG_MESSAGE = "message";

    /**
     * The message goes into the arguments Bundle, so the framework restores it when it recreates
     * the fragment. requireArguments in onCreateDialog throws for an instance made without them.
     */
    public static ErrorDialog newInstance(String message) {
        ErrorDialog dialog = new ErrorDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Finishing the activity also dismisses the dialog, so the user leaves the
                        // screen.
                        requireActivity().finish();
                    }
                })
                .create();
    }
}
