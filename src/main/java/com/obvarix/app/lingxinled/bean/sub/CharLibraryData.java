package com.obvarix.app.lingxinled.bean.sub;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CharLibraryData {
	File charLibraryFile;
	public File getCharLibraryFile() {
		return charLibraryFile;
	}
	public byte[] getFileInBytes(){
		// A file that cannot be read gives null, as FirmwareUpdateReqModel does for a missing one.
		byte[] bytes = new byte[(int) charLibraryFile.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(charLibraryFile))) {
			in.readFully(bytes);
		} catch (IOException e) {
			return null;
		}
		return bytes;
	}
	public void setCharLibraryFile(File charLibraryFile) {
		this.charLibraryFile = charLibraryFile;
	}
}
