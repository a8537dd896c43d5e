/*
 * Keeps IP address, subnet mask, gateway and MAC as strings. Each of the four byte getters
 * converts its string through ByteUtils.ipToBytes on every call, so it reflects the latest setter
 * and nothing is cached.
 */
package com.obvarix.app.lingxinled.bean.sub;

import com.obvarix.app.lingxinled.codec.ByteUtils;

public class NetAddress {
	private String addressIP;
	private String subnetMask;
	private String gateWay;
	private String addressMac;

	public String getAddressIP() {
		return addressIP;
	}
	/**
	 * All four fields start null, so calling a byte getter before its setter passes null to
	 * ipToBytes.
	 */
	public byte[] getAddressIPInBytes() {
		return ByteUtils.ipToBytes(addressIP);
	}

	public String getAddressMac() {
		return addressMac;
	}
	public byte[] getAddressMacInBytes() {
		return ByteUtils.ipToBytes(addressMac);
	}

	public String getGateWay() {
		return gateWay;
	}
	public byte[] getGateWayInBytes() {
		return ByteUtils.ipToBytes(gateWay);
	}
	public String getSubnetMask() {
		return subnetMask;
	}
	public byte[] getSubnetMaskInBytes() {
		return ByteUtils.ipToBytes(subnetMask);
	}
	public void setAddressIP(String addressIP) {
		this.addressIP = addressIP;
	}
	public void setAddressMac(String addressMac) {
		this.addressMac = addressMac;
	}
	public void setGateWay(String gateWay) {
		this.gateWay = gateWay;
	}
	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}
}
