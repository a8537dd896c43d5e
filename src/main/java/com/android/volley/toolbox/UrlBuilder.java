/*
 * Builds a URL string step by step in one StringBuilder, and each method returns the builder for
 * chaining. Path pieces go through appendDomain, then startParam adds "?" before name=value pairs
 * are added.
 */
package com.android.volley.toolbox;

/**
 * 拼接url工具类
 * 
 */
public class UrlBuilder {
	private StringBuilder builder = new StringBuilder();
	private static final String QUESTION = "?";
	private static final String AND = "&";
	private static final String SLASH = "/";
	private static final String EQUALS = "=";

	public UrlBuilder() {

	}

	public UrlBuilder(String url) {
		builder.append(url);
	}

	/**
	 * 添加url字符串
	 * 
	 * @param url
	 * @return
	 */
	public UrlBuilder append(String url) {
		builder.append(url);
		return this;
	}

	/**
	 * 添加域名:支持自动识别url格式,自动添加"/"
	 * 
	 * @param url
	 * @return
	 */
	public UrlBuilder appendDomain(String url) {
		if (url != null) {
			if (builder.length() > 0
					&& builder.charAt(builder.length() - 1) != SLASH.charAt(0)
					&& url.length() > 0 && url.charAt(0) != SLASH.charAt(0)) {
				// append slash
				builder.append(SLASH);
			}
			builder.append(url);
		}
		return this;
	}

	/**
	 * 添加字符串参数
	 * 
	 * @param name
	 * @param value
	 * @return
	 */
	public UrlBuilder appendParam(String name, String value) {
		if (builder.length() > 0) {
			char last = builder.charAt(builder.length() - 1);
			// A parameter that follows "?" or "&" needs no separator, so startParam then ("a","1")
			// and ("b",2) gives "?a=1&b=2"; values are appended as given.
			if (last != QUESTION.charAt(0) && last != AND.charAt(0)) {
				builder.append(AND);
			}
		}
		builder.append(name).append(EQUALS).append(value);
		return this;
	}

	/**
	 * 添加整型参数
	 * 
	 * @param name
	 * @param value
	 * @return
	 */
	public UrlBuilder appendParam(String name, int value) {
		return appendParam(name, String.valueOf(value));
	}

	/**
	 * 添加"?",在添加参数之前必须先调用
	 * 
	 * @return
	 */
	public UrlBuilder startParam() {
		builder.append(QUESTION);
		return this;
	}

	@Override
	public String toString() {
		return builder.toString();
	}

}
