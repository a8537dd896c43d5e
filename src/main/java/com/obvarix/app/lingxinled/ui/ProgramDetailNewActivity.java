/*
 * Shows one program, chosen by the program_index intent extra, as a scaled preview of the screen
 * above a four-tab ViewPager for subtitles, dial, clock and program settings. setupViews loads the
 * program, sizes the preview and registers it as the display manager's preview renderer, then
 * wires the tab bar to the pager. onStart registers the renderer again and redraws the program.
 * onStop removes the renderer and saves the display config, so edits made in the tabs are saved
 * each time the screen leaves view.
 */
package com.obvarix.app.lingxinled.ui;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.DensityUtil;
import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.bean.zone.AnalogClockModel;
import com.obvarix.app.lingxinled.bean.zone.DigitClockModel;
import com.obvarix.app.lingxinled.bean.zone.MixModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import java.util.List;

public class ProgramDetailNewActivity extends SplashGuardActivity {
    private RelativeLayout rootLayout;
    private HorizontalScrollView scrollView;
    private TextView titleView;
    private LinearLayout backLayout;

    /**
     * tabViews, fragments and the icon and title arrays are all indexed by tab position 0 to 3.
     */
    LinearLayout[] tabViews = new LinearLayout[4];
    Fragment[] fragments = new Fragment[4];
    ViewPager viewPager;
    private int currentTab;

    static final int[] tabIconsSelected = new int[]{
            R.drawable.detail_tab_subtitle_selected,
            R.drawable.detail_tab_dial_selected,
            R.drawable.detail_tab_clock_selected,
            R.drawable.detail_tab_program_selected
    };

    static final int[] tabIconsNormal = new int[]{
            R.drawable.detail_tab_subtitle_normal,
            R.drawable.detail_tab_dial_normal,
            R.drawable.detail_tab_clock_normal,
            R.drawable.detail_tab_program_normal
    };

    static final String[] tabTitles = new String[]{"字幕", "表盘", "时钟", "节目"};

    private List<MixModel> mixModels;
    int programIndex;
    private ProgramModel program;
    private ScreenConfigBean screenConfig;
    private DigitClockModel digitClockModel;
    private AnalogClockModel analogClockModel;

    @Override
    public int getLayoutId() {
        return R.layout.program_detail_activity;
    }

    @Override
    public void initViews() {
        scrollView = (HorizontalScrollView) findViewById(R.id.program_canvas_scroll_view);
        rootLayout = (RelativeLayout) findViewById(R.id.multi_wrapper_detail);
        titleView = (TextView) findViewById(R.id.title_center);
        backLayout = (LinearLayout) findViewById(R.id.title_back_layout);
        backLayout.setOnClickListener(new ProgramDetailCloseListener(this));
        viewPager = (ViewPager) findViewById(R.id.detail_view_pager);
    }


    @Override
    public void setupViews() {
        viewPager.setOffscreenPageLimit(4);

        programIndex = getIntent().getIntExtra("program_index", -1);

        program = DisplayManager.getProgramModel(programIndex);

        if (program == null) {
            // finish() does not return, so the tab bar and pager below are still set up; program
            // stays null in that case.
            finish();
            ToastUtil.showToastOnCurrent("节目不存在");
        } else {
            titleView.setText(program.getName());

            adjustScreenLayout();

            if(programIndex>=0){
                mixModels = DisplayManager.getProgramModel(programIndex)
                        .getmMixModels();
                analogClockModel = DisplayManager.getProgramModel(programIndex).getmAnalogclockModel();
                digitClockModel = DisplayManager.getProgramModel(programIndex).getmDigitClockModel();

            }
        }


        // View ids are in the same order as tabTitles and the icon arrays.
        int[] tabViewIds = new int[]{R.id.subtitle_tab, R.id.time_tab, R.id.date_tab, R.id.program_tab};
        for (int i = 0; i < 4; i++) {
            tabViews[i] = (LinearLayout) findViewById(tabViewIds[i]);

            ImageView iconView = (ImageView) tabViews[i].findViewById(R.id.tab_icon);
            TextView labelView = (TextView) tabViews[i].findViewById(R.id.tab_label);

            DetailItemHolder itemHolder = new DetailItemHolder(this);
            itemHolder.index = i;
            itemHolder.icon = iconView;
            itemHolder.title = labelView;

            itemHolder.title.setText(tabTitles[i]);

            // Only the icon marks the selected tab; labels keep one color.
            if (i == currentTab) {
                itemHolder.icon.setImageResource(tabIconsSelected[i]);
            } else {
                itemHolder.icon.setImageResource(tabIconsNormal[i]);
            }

            tabViews[i].setTag(itemHolder);
            tabViews[i].setOnClickListener(new DetailItemClickListener(this));
        }

        DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new DetailPageChangeListener(this));
    }

    /**
     * Swaps icons between the old and new tab, using currentTab for the old one before updating
     * it; choosing the current tab does nothing.
     */
    void setTabSelected(int position) {
        DetailItemHolder itemHolder = (DetailItemHolder) tabViews[position].getTag();
        if (itemHolder.index != currentTab) {
            itemHolder.icon.setImageResource(tabIconsSelected[itemHolder.index]);
            ((DetailItemHolder) tabViews[currentTab].getTag()).icon.setImageResource(tabIconsNormal[currentTab]);
            currentTab = itemHolder.index;
        }
    }


    private void adjustScreenLayout() {
        // Registers a renderer drawing into rootLayout for this program; onStart registers a fresh
        // one and onStop clears it.
        IndicatorContainer indicatorContainer
                = new IndicatorContainer(rootLayout, programIndex);
        DisplayManager.setPreviewRenderer(this, indicatorContainer);

        screenConfig = DisplayManager.getScreenModel().getScreenConfigBean();

        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();

        // The screen's width and height go through dpToPx, and the same results size both the root
        // layout and the inner multi_wrapper view.
        int width = DensityUtil.dpToPx(this, screenConfig.getScreenWidth());
        int height = DensityUtil.dpToPx(this, screenConfig.getScreenHeight());
        params.width = width;
        params.height = height;
        View multiWrapper = rootLayout.findViewById(R.id.multi_wrapper);
        RelativeLayout.LayoutParams multiWrapperParams = (RelativeLayout.LayoutParams) multiWrapper
                .getLayoutParams();
        multiWrapperParams.width = width;
        multiWrapperParams.height = height;
        DebugLog.logInfo("NewActivity==width" + multiWrapperParams.width);
        DebugLog.logInfo("NewActivity==height" + multiWrapperParams.height);
        multiWrapper.setLayoutParams(multiWrapperParams);
        int frameH = getResources().getDimensionPixelSize(R.dimen.preview_frame_height);
        int padding = 0;
        // A preview shorter than the frame is centred vertically: with height 64 and a 200 px
        // frame, the top padding is (200 - 64) / 2 = 68.
        if (height < frameH) {
            padding = (frameH - height) / 2;
        }

        scrollView.setPadding(0, padding, 0, 0);

        // The root's params object was changed in place above; setting it back makes the layout
        // apply the new size.
        rootLayout.setLayoutParams(params);
        rootLayout.setBackgroundColor(Color.BLACK);
        rootLayout.invalidate();
    }

    private void saveProgramData() {
        DisplayManager.saveDisplayConfig(this, new DetailSaveCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the title on every return, so it picks up any change to the program name made while
        // the activity was hidden.
        titleView.setText(program.getName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skipped until initViews has found the layout; otherwise each start registers the
        // renderer again and redraws the program.
        if (rootLayout != null) {
            DisplayManager.setPreviewRenderer(this, new IndicatorContainer(rootLayout, programIndex));
            DisplayManager.refreshProgram(this, programIndex);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The renderer is cleared before saving, so the preview stops receiving updates once the
        // activity is no longer visible.
        DisplayManager.clearPreviewRenderer();
        saveProgramData();
    }
}
