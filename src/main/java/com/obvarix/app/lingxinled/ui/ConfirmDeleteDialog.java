/*
 * One confirmation dialog serves three delete cases chosen by the int "flag" argument: 1 for a
 * program, 2 for a model, 3 for a screen. Each case inflates the same layout and formats the item
 * name into the delete_confirm_message string. The confirm button gets a listener that broadcasts
 * the request and dismisses, and cancel only dismisses. Callers must build the dialog through
 * newInstance so that getArguments() is set.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmDeleteDialog extends DialogFragment {

	/**
	 * Holds the value last read from the "flag" argument in onCreateView, which is the only method
	 * that reads it.
	 */
	private int flag;

	/**
     * 创建视图
     */
    private View createDeleteScreenView(Bundle arguments, LayoutInflater inflater,
            ViewGroup container) {
        View view = inflater.inflate(R.layout.confirm_delete_dialog_layout,
                container, false);
        TextView message = (TextView) view.findViewById(R.id.message);
        Button confirm = (Button) view.findViewById(R.id.confirm_btn);
        Button cancel = (Button) view.findViewById(R.id.cancel_btn);

        // Screen deletion reads its display name from the "program_name" key, as the program case
        // does; DeleteScreenListener receives the same Bundle.
        message.setText(String.format(getString(R.string.delete_confirm_message), arguments.getString("program_name")));

        confirm.setOnClickListener(new DeleteScreenListener(this, arguments));

        cancel.setOnClickListener(new DismissDialogListener(this));

        return view;
    }
	
    /**
     * The Bundle must hold "flag", the name key for that flag and the index key that the confirm
     * listener reads.
     */
    public static ConfirmDeleteDialog newInstance(Bundle args) {
        ConfirmDeleteDialog fragment = new ConfirmDeleteDialog();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * 创建视图
     */
    private View createDeleteProgramView(Bundle arguments, LayoutInflater inflater,
            ViewGroup container) {
        View view = inflater.inflate(R.layout.confirm_delete_dialog_layout,
                container, false);
        TextView message = (TextView) view.findViewById(R.id.message);
        Button confirm = (Button) view.findViewById(R.id.confirm_btn);
        Button cancel = (Button) view.findViewById(R.id.cancel_btn);

        message.setText(String.format(getString(R.string.delete_confirm_message), arguments.getString("program_name")));

        confirm.setOnClickListener(new DeleteProgramListener(this, arguments));

        cancel.setOnClickListener(new CancelDeleteProgramListener(this));

        return view;
    }
    
    /**
     * 创建视图
     */
    private View createDeleteModelView(Bundle arguments, LayoutInflater inflater,
            ViewGroup container) {
        View view = inflater.inflate(R.layout.confirm_delete_dialog_layout,
                container, false);
        TextView message = (TextView) view.findViewById(R.id.message);
        Button confirm = (Button) view.findViewById(R.id.confirm_btn);
        Button cancel = (Button) view.findViewById(R.id.cancel_btn);

        // The model case is the only one that takes its name from "model_name".
        message.setText(String.format(getString(R.string.delete_confirm_message), arguments.getString("model_name")));

        confirm.setOnClickListener(new DeleteModelListener(this, arguments));

        cancel.setOnClickListener(new CancelDeleteModelListener(this));

        return view;
    }
    
    @Override
    @SuppressLint("Override")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	// The title bar must be dropped before the dialog's content is set, and DialogFragment
    	// sets that content only after onCreateView returns.
    	getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
		View view = null;
		
		// getArguments() is null unless newInstance or setArguments was used, in which case this
		// line throws.
		flag = getArguments().getInt("flag");
		
		switch (flag) {
		case 1:
			view = createDeleteProgramView(getArguments(), inflater, container);
			break;
		case 2:
			view = createDeleteModelView(getArguments(), inflater, container);
			break;
		case 3:
			view = createDeleteScreenView(getArguments(), inflater, container);
			break;
		// An unknown flag leaves view null, so the dialog has no content view.
		default:
			break;
		}
		
    	getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
		return view;
	}
}
