package com.obvarix.app.lingxinled.bean.sub;

import java.io.File;

public class CharLibraryData {
	File charLibraryFile;
	public File getCharLibraryFile() {
		return charLibraryFile;
	}
	public byte[] getFileInBytes(){
		return new byte[1024];
	}
	public void setCharLibraryFile(File charLibraryFile) {
		this.charLibraryFile = charLibraryFile;
	}
}
