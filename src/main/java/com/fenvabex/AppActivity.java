/*
 * Gives the base activity a new WJUtilsVIVO instance, and leaves its IAP and ad setup hooks empty.
 */
package com.fenvabex;

import com.fenvabex.libconfig.WJUtilsVIVO;

public class AppActivity extends BaseActivity<WJUtilsVIVO> {
	@Override
	protected WJUtilsVIVO getWJUtilsInstance() {
		return new WJUtilsVIVO();
	}

	// 初始化Iap
	@Override
	protected void initIap(WJUtilsVIVO utils) {
	}

	// 初始化广告
	@Override
	protected void initAD(WJUtilsVIVO utils) {
	}
}
