/*
 * Persists objects with Java serialization, one file per key under the DirectoryManager data
 * directory, and reads them back with loadObject. Every error is logged and swallowed: a failed
 * save does nothing visible, and a failed load returns null. A shared instance holds only the
 * application Context.
 */
package com.telsavik.facade;

import android.content.Context;

import com.library.storage.dir.DirType;
import com.library.storage.dir.DirectoryManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectCache {
	private static ObjectCache instance;
	private Context appContext;

	public ObjectCache(Context context) {
		// Keeping the application Context avoids holding on to an Activity.
		this.appContext = context.getApplicationContext();
	}

	/**
	 * 获取实例对象
	 */
	public static ObjectCache getInstance(Context context) {
		// The first caller's context is used for the life of the process.
		if (instance == null) {
			instance = new ObjectCache(context);
		}
		return instance;
	}

	/**
	 * 保存对象到应用内文档目录
	 * 
	 * @param key
	 *            存储对象的键,保存的文档名
	 * @param object
	 *            想要保存的对象
	 */
	public void saveObject(String key, Object object) {
		// The key is used directly as the file name, and the object must be Serializable; a
		// failure is caught and logged below.
		DirectoryManager dirManager = null;
		File root = null;
		ObjectOutputStream objOut = null;
		FileOutputStream outStream = null;
		String filePath = null;
		// 判空
		dirManager = DirectoryManager.getInstance();
		if (null != dirManager) {
			// 取得根文件夹
			root = dirManager.getDir(DirType.DATA);
			if (root != null) {
				try {
					// 取得保存文档的路径
					filePath = root.getPath() + "/" + key;
					// 文件输出流
					outStream = new FileOutputStream(new File(filePath), false);
					// 对象输出流
					objOut = new ObjectOutputStream(outStream);
					objOut.writeObject(object);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Each stream is closed in its own try, so a failure closing one does not skip
					// the other.
					if (null != outStream) {
						try {
							outStream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (null != objOut) {
						try {
							objOut.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * 从应用内文档目录读取对象,读取失败时返回null
	 */
	public Object loadObject(String key) {
		// Stays null for a missing directory, a missing file or a failed read, so callers cannot
		// tell these cases apart.
		Object result = null;
		DirectoryManager dirManager = null;
		File root = null;
		ObjectInputStream objIn = null;
		FileInputStream inStream = null;
		String filePath = null;
		dirManager = DirectoryManager.getInstance();
		if (null != dirManager) {
			root = dirManager.getDir(DirType.DATA);
			if (root != null) {
				filePath = root.getPath() + "/" + key;
				try {
					inStream = new FileInputStream(new File(filePath));
					objIn = new ObjectInputStream(inStream);
					// Returns whatever class was written under this key; the caller must cast it.
					result = objIn.readObject();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (null != inStream) {
						try {
							inStream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (null != objIn) {
						try {
							objIn.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return result;
	}

}
