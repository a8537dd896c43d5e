/*
 * Hosts the four main tabs in a ViewPager, keeps a custom tab bar in step with the pager, shows
 * the controller IP from the display manager, and asks for a second back press before exiting.
 * setupViews gives each tab view an ItemHolder tag and a click listener. selectTab moves the
 * highlight from the current tab to the chosen one and refreshes the program list when tab 1 is
 * chosen. The public refresh methods reload the IP label and the fragments held in the fragments
 * array.
 */
package com.obvarix.app.lingxinled.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.sub.NetConfigBean;
import com.obvarix.app.lingxinled.codec.DisplayManager;

public class MainActivity extends SplashGuardActivity {
	/**
	 * Indexed by tab position, in the same order as tabTitles and the tab view ids in setupViews.
	 */
	static final int[] tabIconsSelected = new int[]{
		R.drawable.main_tab_screen_selected,
		R.drawable.main_tab_program_selected,
		R.drawable.main_tab_common_selected,
		R.drawable.main_tab_more_selected
	};

	static final int[] tabIconsNormal = new int[]{
		R.drawable.main_tab_screen_normal,
		R.drawable.main_tab_program_normal, 
		R.drawable.main_tab_common_normal,
		R.drawable.main_tab_more_normal
	};
	
	static final String[] tabTitles = new String[]{"屏幕", "节目", "常用", "更多"};	
	
	LinearLayout[] tabViews = new LinearLayout[4];
	/**
	 * The refresh methods cast slot 0 to ScreenListFragment and slot 1 to ProgramListFragment, so
	 * those slots must hold those types.
	 */
	Fragment[] fragments = new Fragment[4];
	ViewPager viewPager;
	private int currentTab;
	private TextView controllerIpView;
	private ImageView bannerImage;
	
	@Override
	public int getLayoutId() {
		return R.layout.main_activity;
	}

	@Override
	public void initViews() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		bannerImage = (ImageView) findViewById(R.id.control_icon);
		controllerIpView = (TextView) findViewById(R.id.controller_ip);
	}

	/**
	 * Time of the last back press that showed the exit hint; 0 means the first press always shows
	 * it.
	 */
	private long lastBackPressTime = 0;
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	      // The first back press shows a hint, and a second press within one second exits. Only
	      // the back key is consumed here; other keys get their default handling.
	      if (keyCode == KeyEvent.KEYCODE_BACK 
	    		  && event.getAction() == KeyEvent.ACTION_DOWN) {
	    	  DebugLog.logDebug("onKeyDown");
	    	  if(System.currentTimeMillis() - lastBackPressTime > 1000){
	    		  Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
	    		  lastBackPressTime = System.currentTimeMillis();
	    	  }else{
	    		  exitApp();
	    	  }
	      }
	      // Returning true for every back event, including the key-up and the first press, keeps
	      // the default back handling from closing the activity.
	      return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	  }
	
	@Override
	public void setupViews() {
		// A limit of 4 with only four pages keeps every page alive, so switching tabs does not
		// recreate fragments.
		viewPager.setOffscreenPageLimit(4);
		
		int[] tabViewIds = new int[]{R.id.home_tab, R.id.program_tab,R.id.app_tab,R.id.more_tab};
		for(int i=0; i<4; i++){
			tabViews[i] = (LinearLayout) findViewById(tabViewIds[i]);
			
			ImageView iconView = (ImageView) tabViews[i].findViewById(R.id.tab_icon);
			TextView labelView = (TextView) tabViews[i].findViewById(R.id.tab_label);
			ItemHolder itemHolder = new ItemHolder(this);
			itemHolder.index = i;
			itemHolder.icon = iconView;
			itemHolder.label = labelView;	
			
			itemHolder.label.setText(tabTitles[i]);
			// currentTab starts at 0, so the first tab is drawn selected until another is chosen.
			if(i == currentTab){
				itemHolder.label.setTextColor(getResources().getColor(R.color.tab_text_selected));
				itemHolder.icon.setImageResource(tabIconsSelected[i]);
			}else{
				itemHolder.label.setTextColor(getResources().getColor(R.color.tab_text_normal));
				itemHolder.icon.setImageResource(tabIconsNormal[i]);
			}			
			
			// selectTab reads this tag back to find the icon, label and index of a tab.
			tabViews[i].setTag(itemHolder);
			tabViews[i].setOnClickListener(new ItemClickListener(this));	
		}		
		
		MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		bannerImage.setOnClickListener(new NetConfigClickListener(this));
		
		NetConfigBean configBean = DisplayManager.getNetConfig();
		controllerIpView.setText(configBean.getControllerIP());
	}
	
	protected void onResume() {
		super.onResume();
		// Reloads the program list each time the activity comes to the front; this is skipped
		// while slot 1 is still empty.
		if(fragments[1] != null)
			((ProgramListFragment)fragments[1]).refreshProgramList();

		DebugLog.logInfo("jump-main--height==" + DisplayManager.getScreenModel().getScreenConfigBean().getScreenHeight());
	}

	void selectTab(int position){
		ItemHolder itemHolder = (ItemHolder) tabViews[position].getTag();
		// Choosing the already selected tab changes no highlight; the old tab is reset using
		// currentTab before currentTab is updated.
		if(itemHolder.index != currentTab){
			itemHolder.icon.setImageResource(tabIconsSelected[itemHolder.index]);
			itemHolder.label.setTextColor(getResources().getColor(R.color.tab_text_selected));
			
			ItemHolder previousHolder = (ItemHolder) tabViews[currentTab].getTag();
			previousHolder.icon.setImageResource(tabIconsNormal[currentTab]);
			previousHolder.label.setTextColor(getResources().getColor(R.color.tab_text_normal));
			
			currentTab = itemHolder.index;
		}

		//重新找节目数据
		if(itemHolder.index == 1 && fragments[1] != null){
			((ProgramListFragment)fragments[1]).refreshProgramList();
		}
	}

	public void refreshControllerIp(){
		NetConfigBean configBean = DisplayManager.getNetConfig();
		controllerIpView.setText(configBean.getControllerIP());
	}

	public void refreshProgramList(){
		((ProgramListFragment)fragments[1]).refreshProgramList();
	}

	public void refreshHomeFragment(){
		if(fragments[0] != null)
			((ScreenListFragment)fragments[0]).refreshList();
	}
}
