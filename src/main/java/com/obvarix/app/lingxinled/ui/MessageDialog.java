/*
 * Shows a dialog fragment in one of two forms: a status icon with a message (loading, warning,
 * success or failure), or the files in a LingxinLED folder on external storage that DisplayManager
 * accepts. The factories store the flag and message as fragment arguments, and onCreateView reads
 * them back to choose the layout. A dialog shown through showWithRestore with true stays open
 * through onPause; otherwise onPause dismisses it. From onPause until onResume every dismiss call
 * is ignored, and any pending message 101 is dropped from the shared handler.
 */
package com.obvarix.app.lingxinled.ui;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageDialog extends DialogFragment{

	public static final int FLAG_LOADING = 1;
	public static final int FLAG_WARNING = 2;
	public static final int FLAG_SUCCESS = 3;
	public static final int FLAG_FAILURE = 4;
	public static final int FLAG_FILE_LIST = 5;
	
	private ImageView iconView;
	
	private TextView messageView;
	
	/**
	 * Read from the arguments in createMessageView; stays null for the file-list form, so the log
	 * lines then begin with "null".
	 */
	private String message;
	
	/**
	 * Set only by showWithRestore; when false, onPause dismisses the dialog.
	 */
	private boolean restoreOnShow = false;
	
	private boolean paused = false;
	
	private DialogDismissHandler handler = new DialogDismissHandler(this);
	
	/**
	 * Keeping flag and message in the arguments rather than in fields lets them be read again when
	 * the fragment is recreated.
	 */
	public static MessageDialog newInstance(int flag, String message) {
		MessageDialog dialog = new MessageDialog();
		Bundle bundle = new Bundle();
		
		bundle.putInt("key_flag", flag);
		bundle.putString("key_message", message);
		
		dialog.setArguments(bundle);
		
		return dialog;
	}
	
	/**
	 * No "key_message" is stored, so message stays null for this form.
	 */
	public static MessageDialog newFileListInstance() {
		MessageDialog dialog = new MessageDialog();
		
		Bundle bundle = new Bundle();
		bundle.putInt("key_flag", FLAG_FILE_LIST);
		
		dialog.setArguments(bundle);
		
		return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = null;
		int flag = getArguments().getInt("key_flag");
		
		if(FLAG_FILE_LIST == flag) {
			view = createFileListView(inflater, container);
		} else {
			view = createMessageView(inflater, container);
		}

		return view;
	}
	
	/**
	 * Creates the folder if it is missing, then keeps only the files that
	 * DisplayManager.isVersionMatch accepts for this activity. With at least one match it shows
	 * the list; with none it inflates the message layout instead, with a warning icon and fixed
	 * text.
	 */
	private View createFileListView(LayoutInflater inflater,
			ViewGroup container) {
		
		View view = inflater.inflate(R.layout.history_syncdialog_layout, container, false);
		
		ListView listView = (ListView) view.findViewById(R.id.list_list);
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "LingxinLED/");
		
		if(!file.exists()) {
			boolean flag = file.mkdirs();
			DebugLog.logDebug("make dir "+ file.getAbsolutePath() + ", " + (flag ? "success" : "unsuccess"));
		}
		
		// A newly created or empty folder yields no matches, which leads to the warning branch
		// below.
		File[] files = file.listFiles();
		List<File> list = new ArrayList<File>();
		// listFiles() returns null when the directory cannot be read
		if(files != null) {
			for(File check : files) {
				if(DisplayManager.isVersionMatch(getActivity(), check.getAbsolutePath())) {
					list.add(check);
				}
			}
		}
		
		if(list.size() > 0) {
			listView.setAdapter(new FileListAdapter(this, list));
			listView.setOnItemClickListener(new FileItemClickListener(this));
		} else {
			 // Replaces the list view, so the ListView found above is never shown in this case.
			 view = inflater.inflate(R.layout.progress_dailog_layout, container, false);
			 iconView = (ImageView) view.findViewById(R.id.progress_bar);
			 messageView = (TextView) view.findViewById(R.id.loading_tv);
			 iconView.setImageResource(R.drawable.icon_warning);
			 messageView.setText("抱歉,SD卡内不存在配置文件");
		}
		
		// Requested before the view is returned, so the dialog window is created without a title
		// bar.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		return view;
	}
	
	private View createMessageView(LayoutInflater inflater,
			ViewGroup container) {
		
			View view = inflater.inflate(R.layout.progress_dailog_layout, container, false);
			
			iconView = (ImageView) view.findViewById(R.id.progress_bar);
			messageView = (TextView) view.findViewById(R.id.loading_tv);
			
			message = getArguments().getString("key_message");
			int flag = getArguments().getInt("key_flag");
			
			// A flag outside 1 to 4 matches no case, so the layout shows its default icon and text
			// and the dialog stays cancelable.
			switch (flag) {
			case FLAG_LOADING:
				showLoading(view, message);
				break;
			case FLAG_WARNING:
				showWarning(view, message);
				break;
			case FLAG_SUCCESS:
				showSuccess(view, message);
				break;
			case FLAG_FAILURE:
				showFailure(view, message);
				break;
			}
			
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			return view;
	}
	
	private void showLoading(View view, String message) {
		iconView.setImageResource(R.drawable.loading_indicator);
		messageView.setText(message);
		Animation anim =AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
		iconView.startAnimation(anim);
		// A loading dialog cannot be dismissed by the user; it closes only through dismiss().
		setCancelable(false);
	}
	
	private void showWarning(View view, String message) {
		iconView.setImageResource(R.drawable.icon_warning);
		messageView.setText(message);
		setCancelable(false);
	}
	
	private void showSuccess(View view, String message) {
		iconView.setImageResource(R.drawable.icon_success);
		messageView.setText(message);
		setCancelable(false);
	}
	
	private void showFailure(View view, String message) {
		iconView.setImageResource(R.drawable.icon_failure);
		messageView.setText(message);
		setCancelable(false);
	}
	
	/**
	 * The DialogDismissHandler holds this dialog; callers get it here to post messages to it.
	 */
	public Handler getHandler() {
		return handler;
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
		DebugLog.logDebug(message + "dialog show, no restore");
	}
	
	/**
	 * restoreOnShow is set after super.show, so the flag chosen here decides whether the next
	 * onPause dismisses the dialog.
	 */
	public void showWithRestore(FragmentManager manager, String tag, boolean restoreOnResume) {
		super.show(manager, tag);
		DebugLog.logDebug(message + "dialog show, " + (restoreOnResume ? "with restore" : "no restore"));
		this.restoreOnShow = restoreOnResume;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		DebugLog.logDebug(message + "dialog onsaveInstanceState");
		super.onSaveInstanceState(outState);
	}
	

	@Override
	public void dismiss() {
		DebugLog.logDebug(message + "dialog dismiss");
		
		// From onPause until onResume, paused is true and calls do nothing.
		if(!paused) {
			super.dismiss();
		}
	}

	@Override
	public void onPause() {
		DebugLog.logDebug(message + "dialog onPause");
		
		if(!restoreOnShow) {
			// Must run before paused is set below, because dismiss() does nothing while paused is
			// true.
			dismiss();
		}
		
		paused = true;
		// Drops any queued message 101 so the handler does not receive it while the fragment is
		// paused.
		handler.removeMessages(101);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
	}
}
