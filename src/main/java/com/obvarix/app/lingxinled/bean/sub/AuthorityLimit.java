/*
 * Supplies a new 15-byte array on every getBytes call.
 */
package com.obvarix.app.lingxinled.bean.sub;

public class AuthorityLimit {
	public byte[] getBytes(){
		return new byte[15];
	}
}
