/*
 * Shows a titleless dialog with a password field and two buttons. The send button is wired to
 * PasswordConfirmListener, which gets the EditText, and the cancel button to
 * PasswordCancelListener. The dialog keeps no state of its own; the screen to configure comes from
 * DisplayManager.selectedIndex, set by the caller before showing it.
 */
package com.obvarix.app.lingxinled.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.obvarix.app.lingxinled.R;

public class PasswordDialogFragment extends android.support.v4.app.DialogFragment {


    /**
     * Creates the dialog without an arguments bundle; createView receives getArguments() but does
     * not read it.
     */
    public static PasswordDialogFragment newInstance() {
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        return fragment;

    }

    private View createView(Bundle arguments, LayoutInflater inflater,
                            ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_password_dialog, container, false);
        final EditText password = (EditText) rootView.findViewById(R.id.password);
        final Button cancel = (Button) rootView.findViewById(R.id.screenBack);
        Button send = (Button) rootView.findViewById(R.id.send);
        send.setOnClickListener(new PasswordConfirmListener(this, password));
        
        cancel.setOnClickListener(new PasswordCancelListener(this));

        return rootView;
    }

    /**
     * The no-title feature is requested on the dialog before any content view exists, since a
     * window feature cannot be requested once content has been added.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //隐藏Dialog标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return createView(getArguments(), inflater, container);
    }

}
