/*
 * Flattens a Directory tree into a map from DirType to path when init is called. It can then
 * create those directories and look them up. The map is filled once, so later changes to the tree
 * are not seen.
 */
package com.library.storage.dir;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * 目录管理: the paths of a DirectoryContext's tree, each node's path being its parent's path plus
 * its name. getInstance is null until init.
 */
public class DirectoryManager {

	private static DirectoryManager instance;

	/**
	 * If two nodes share a type, the one visited later overwrites the earlier path.
	 */
	private final Map<DirType, String> paths = new EnumMap<DirType, String>(DirType.class);

	private DirectoryManager(DirectoryContext context) {
		Directory base = context.getBaseDirectory();
		collect(base, base.getName());
	}

	private void collect(Directory dir, String path) {
		paths.put(dir.getType(), path);
		for (Directory child : dir.getChildren()) {
			// For a base named /sdcard/app with an HTTP child named http, HTTP maps to
			// /sdcard/app/http.
			collect(child, path + File.separator + child.getName());
		}
	}

	public static void init(DirectoryContext context) {
		// Each call replaces the instance and rebuilds every path.
		instance = new DirectoryManager(context);
	}

	public static DirectoryManager getInstance() {
		return instance;
	}

	/**
	 * 创建所有目录
	 * 
	 * @return true when every directory exists afterwards
	 */
	public boolean createAll() {
		boolean ok = true;
		for (String path : paths.values()) {
			File dir = new File(path);
			// The &= keeps the loop going after a failure, so every directory is still tried. Any
			// single failure makes the result false.
			ok &= dir.isDirectory() || dir.mkdirs();
		}
		return ok;
	}

	/**
	 * @return the directory's path, or null when the tree has no such type
	 */
	public String getDirPath(DirType type) {
		return paths.get(type);
	}

	/**
	 * @return the directory, or null when the tree has no such type
	 */
	public File getDir(DirType type) {
		String path = paths.get(type);
		return path == null ? null : new File(path);
	}
}
