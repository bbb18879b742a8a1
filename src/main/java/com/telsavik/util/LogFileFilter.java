/*
 * Accepts file names ending in ".txt", the suffix crash reports are saved with.
 */
package com.telsavik.util;

import java.io.File;
import java.io.FilenameFilter;

class LogFileFilter implements FilenameFilter {
	LogFileFilter() {

	}

	/**
	 * 该后缀名是否为日志后缀。
	 * 
	 */
	@Override
	public boolean accept(File dir, String name) {
		return name.endsWith(".txt");
	}
}
