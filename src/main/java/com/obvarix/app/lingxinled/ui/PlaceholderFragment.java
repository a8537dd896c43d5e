/*
 * BaseFragment that only supplies the fragment_placeholder layout and does no view lookup or data
 * loading.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;
import com.app.obvarix.tianwanframe.ui.BaseFragment;

public class PlaceholderFragment extends BaseFragment {
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_placeholder;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

}
