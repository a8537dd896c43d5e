/*
 * Collects settings for a controller connection: serial baud rate and protocol, UDP and TCP ports,
 * a remote server address and port, heartbeat cycle, an old and a new NetAddress, and boolean
 * flags naming which groups to apply. It is a plain holder: no method reads one field to change
 * another, so the caller must set each flag alongside the values it covers. Several fields have
 * two accessor names that share one field.
 */
package com.obvarix.app.lingxinled.bean.sub;

import com.obvarix.app.lingxinled.bean.enums.BaudRate;
import com.obvarix.app.lingxinled.bean.enums.COMTransfetProtocol;

public class NetConfigBean {

	/**
	 * Read and written under two names each: getBaudRate/getmBaudRate and
	 * setBaudRate/setmBaudRate.
	 */
	private BaudRate mBaudRate;
	/**
	 * Likewise shared by getProtocol/getmProtocol and setProtocol/setmProtocol.
	 */
	private COMTransfetProtocol mProtocol;
	private int reverse;
	private int portID;
	private boolean isSePort;
	private int portUDP;
	private int portTCP;
	private boolean isSetCom;
	private String serverAddressIP;
	private int serverPort;
	private boolean isCloseAutoConn;
	private boolean isCloseTestBeatMode;
	private boolean isSetRemoteAddress;
	private boolean isSetNetAddress;
	private NetAddress oldNetAddress;
	private NetAddress newNetAddress;

	/**
	 * Starts non-null, and the port starts at 10000. Every other field starts at the Java default
	 * of null, 0 or false.
	 */
	private String controllerIP = "";
	private int controllerPort = 10000;
	private int heartBeatCycle;

	public BaudRate getBaudRate() {
		return mBaudRate;
	}

	public String getControllerIP() {
		return controllerIP;
	}

	public int getControllerPort() {
		return controllerPort;
	}

	public int getHeartBeatCycle() {
		return heartBeatCycle;
	}

	public NetAddress getNewNetAddress() {
		return newNetAddress;
	}
	public NetAddress getOldNetAddress() {
		return oldNetAddress;
	}

	public int getPortID() {
		return portID;
	}

	public int getPortTCP() {
		return portTCP;
	}

	public int getPortUDP() {
		return portUDP;
	}

	public COMTransfetProtocol getProtocol() {
		return mProtocol;
	}

	public int getReverse() {
		return reverse;
	}

	public String getServerAddressIP() {
		return serverAddressIP;
	}

	public int getServerPort() {
		return serverPort;
	}

	public BaudRate getmBaudRate() {
		return mBaudRate;
	}

	public COMTransfetProtocol getmProtocol() {
		return mProtocol;
	}

	public boolean isCloseAutoConn() {
		return isCloseAutoConn;
	}

	public boolean isCloseTestBeatMode() {
		return isCloseTestBeatMode;
	}

	public boolean isSePort() {
		return isSePort;
	}

	public boolean isSetCom() {
		return isSetCom;
	}

	public boolean isSetNetAddress() {
		return isSetNetAddress;
	}

	public boolean isSetRemoteAddress() {
		return isSetRemoteAddress;
	}

	public void setBaudRate(BaudRate mBaudRate) {
		this.mBaudRate = mBaudRate;
	}

	public void setControllerIP(String controllerIP) {
		this.controllerIP = controllerIP;
	}

	public void setControllerPort(int controllerPort) {
		this.controllerPort = controllerPort;
	}

	public void setHeartBeatCycle(int heartBeatCycle) {
		this.heartBeatCycle = heartBeatCycle;
	}

	/**
	 * Boolean setters carry an Is prefix, matching the field names, while the getters drop it, as
	 * in isCloseAutoConn.
	 */
	public void setIsCloseAutoConn(boolean isCloseAutoConn) {
		this.isCloseAutoConn = isCloseAutoConn;
	}

	public void setIsCloseTestBeatMode(boolean isCloseTestBeatMode) {
		this.isCloseTestBeatMode = isCloseTestBeatMode;
	}

	public void setIsSePort(boolean isSePort) {
		this.isSePort = isSePort;
	}

	public void setIsSetCom(boolean isSetCom) {
		this.isSetCom = isSetCom;
	}

	/**
	 * Setting this flag does not fill or check newNetAddress or oldNetAddress; they stay null
	 * until their setters run.
	 */
	public void setIsSetNetAddress(boolean isSetNetAddress) {
		this.isSetNetAddress = isSetNetAddress;
	}
	/**
	 * Likewise independent of serverAddressIP and serverPort.
	 */
	public void setIsSetRemoteAddress(boolean isSetRemoteAddress) {
		this.isSetRemoteAddress = isSetRemoteAddress;
	}

	/**
	 * Both NetAddress setters store the reference passed in, so later changes to that object show
	 * through here.
	 */
	public void setNewNetAddress(NetAddress newNetAddress) {
		this.newNetAddress = newNetAddress;
	}

	public void setOldNetAddress(NetAddress oldNetAddress) {
		this.oldNetAddress = oldNetAddress;
	}

	public void setPortID(int portID) {
		this.portID = portID;
	}

	public void setPortTCP(int portTCP) {
		this.portTCP = portTCP;
	}

	public void setPortUDP(int portUDP) {
		this.portUDP = portUDP;
	}

	public void setProtocol(COMTransfetProtocol mProtocol) {
		this.mProtocol = mProtocol;
	}

	public void setReverse(int reverse) {
		this.reverse = reverse;
	}

	public void setServerAddressIP(String serverAddressIP) {
		this.serverAddressIP = serverAddressIP;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public void setmBaudRate(BaudRate mBaudRate) {
		this.mBaudRate = mBaudRate;
	}

	public void setmProtocol(COMTransfetProtocol mProtocol) {
		this.mProtocol = mProtocol;
	}
}
