/*
 * Reads a file in chunks of up to 24 KB and Base64-encodes one chunk per call. setInputFile opens
 * the stream. Each encode call returns the next encoded chunk, or null at end of file or on a read
 * error, and closes the stream in both of those cases.
 */
package com.selnotix.scanFace.baidu;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileBase64Encoder {
	private InputStream inputStream;
	private byte[] buffer = new byte[1024 * 24];

	public void setInputFile(File path) throws FileNotFoundException {
		inputStream = new FileInputStream(path);
	}

	public byte[] encode() {
		byte[] result = null;
		try {
			int readNumber = inputStream.read(buffer);
			if (readNumber == -1) {
				closeInputStream();
				return result;
			}
			// 24576 bytes make exactly 8192 three-byte groups, so only the last chunk can carry
			// padding; DEFAULT flags add line breaks.
			result = Base64.encode(buffer, 0, readNumber, Base64.DEFAULT);
		} catch (IOException e) {
			closeInputStream();
			e.printStackTrace();
			return result;
		}
		return result;
	}

	private void closeInputStream() {
		try {
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
