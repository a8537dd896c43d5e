/*
 * Holds a reference to the CPU file, kept as given.
 */
package com.obvarix.app.lingxinled.bean.sub;

import java.io.File;

public class CPUData {
	File cpuFile;

	public File getCpuFile() {
		return cpuFile;
	}

	public void setCpuFile(File cpuFile) {
		this.cpuFile = cpuFile;
	}
	
}
