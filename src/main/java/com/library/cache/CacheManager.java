/*
 * A file-backed byte cache shared through a single instance. Each key maps to one file in the HTTP
 * directory. Reads can be limited by the file's age. Writes replace the whole file.
 */
package com.library.cache;

import com.library.storage.dir.DirType;
import com.library.storage.dir.DirectoryManager;
import com.library.utils.CommonUtil;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;

/**
 * 网络缓存: one file per key in the DirType.HTTP directory, named by the key's md5. Without a
 * DirectoryManager nothing is cached.
 */
public class CacheManager {

	/**
	 * The instance is created eagerly and holds no state. Every path is worked out again from
	 * DirectoryManager on each call.
	 */
	private static final CacheManager INSTANCE = new CacheManager();

	private CacheManager() {
	}

	public static CacheManager getInstance() {
		return INSTANCE;
	}

	/**
	 * The cache file's path, or null without an HTTP directory.
	 */
	public String getCachePath(String key) {
		// DirectoryManager is null until its init is called, so caching stays off until then.
		DirectoryManager manager = DirectoryManager.getInstance();
		if (manager == null || manager.getDirPath(DirType.HTTP) == null) {
			return null;
		}
		// The key is hashed so that any key text gives a flat file name.
		return manager.getDirPath(DirType.HTTP) + File.separator + md5(key);
	}

	public byte[] getCache(String key) {
		return getCache(key, -1L);
	}

	/**
	 * @param updateTime 有效时长 in ms: an older entry is not returned; -1 means no limit
	 */
	public byte[] getCache(String key, long updateTime) {
		String path = getCachePath(key);
		if (path == null) {
			return null;
		}
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		// Age is measured from the file's last-modified time. With updateTime 60000 and a file
		// written 90000 ms ago, 90000 > 60000, so null is returned.
		if (updateTime >= 0 && System.currentTimeMillis() - file.lastModified() > updateTime) {
			return null;
		}
		DataInputStream in = null;
		try {
			in = new DataInputStream(new FileInputStream(file));
			// The whole file is read into one array sized from its length.
			byte[] data = new byte[(int) file.length()];
			in.readFully(data);
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	public void putCache(String key, byte[] data) {
		String path = getCachePath(key);
		if (path == null || data == null) {
			return;
		}
		File file = new File(path);
		// This creates the HTTP directory if createAll was never run.
		file.getParentFile().mkdirs();
		OutputStream out = null;
		try {
			// Without append mode, an existing entry is overwritten, not extended.
			out = new FileOutputStream(file);
			out.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	private static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static String md5(String key) {
		try {
			return CommonUtil.md5(key);
		} catch (NoSuchAlgorithmException | IOException e) {
			// If the digest fails, the key's hashCode is used as the name instead. This name is
			// shorter, and unequal keys can share it.
			return String.valueOf(key.hashCode());
		}
	}
}
