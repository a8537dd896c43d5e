package com.android.volley.toolbox;

import android.graphics.Bitmap;

/**
 * 图片加载监听器
 */
public interface NetworkImageView$ImageLoadListener {
	/**
	 * 加载完成
	 * @param bmp
	 * @return true表示消费掉了，不再调用默认处理逻辑
	 */
	public boolean onLoadResponse(Bitmap bmp);
	
	/**
	 * 加载错误
	 * @return true表示处理掉了，不再调用默认处理逻辑
	 */
	public boolean onLoadError();
	
	/**
	 * 开始从网络加载
	 */
	public void onLoadStartFromNetwork();
}
