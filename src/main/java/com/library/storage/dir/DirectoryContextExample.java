/*
 * Builds a sample tree under the base directory: a cache directory with xml, image, log, http and
 * screenshot children, and a resource directory with Local, DOWNLOAD and USER children.
 */
package com.library.storage.dir;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录上下文-范例
 */
public class DirectoryContextExample extends DirectoryContext {
	/**
	 * 构造方法
	 * 
	 * @param name
	 *            基础目录名
	 */
	public DirectoryContextExample(String name) {
		super(name);
	}

	@Override
	protected List<Directory> initDirectories() {
		// Called from the superclass constructor, before this class's own constructor body runs.
		ArrayList<Directory> result = new ArrayList<Directory>();
		// 缓存目录
		Directory cacheDir = AddChild(result, DirType.CACHE, "android/data/cache");
		cacheDir.addChild(DirType.DATA, "xml");
		cacheDir.addChild(DirType.IMAGE, "image");
		cacheDir.addChild(DirType.LOG, "log");
		cacheDir.addChild(DirType.HTTP, "http");
		cacheDir.addChild(DirType.SCREENSHOT, "screenshot");
		// 资源目录
		Directory resourceDir = AddChild(result, DirType.RESURCE, "resource");
		resourceDir.addChild(DirType.LOCAL, "Local");
		// 下载路径
		resourceDir.addChild(DirType.DOWNLOAD, "DOWNLOAD");
		// 用户信息
		resourceDir.addChild(DirType.USER, "USER");
		return result;
	}
}
