package com.solrovia.mobo.sdk.file;

import android.os.Environment;

import java.io.File;

public class FileUtil {

	private static final String DOWNLOAD_DIR = "solrovia/download";

	/**
	 * The file on external storage where a download of url is kept, named from the URL's hash.
	 */
	public static String getLocalPath(String url) {
		File dir = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_DIR);
		return new File(dir, Integer.toHexString(url.hashCode())).getAbsolutePath();
	}
}
