/*
 * Installs a process-wide handler for uncaught exceptions: the exception goes to the crash-report
 * library's CrashReport.postCatchedException, the thread then waits five seconds, finishes all
 * activities and kills the process. init must run first, because it stores the context that
 * collectDeviceInfo and saveCrashReport use and keeps the previous default handler. Other helpers
 * share one Properties instance: device and package data, a slice of the signing public key and
 * the stack trace are put into it and stored as a report file. The report is written both to the
 * app's private files and to the LOG directory, and collectLogText later merges those reports into
 * text, deleting both copies.
 */
package com.telsavik.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import com.library.log.Log;
import com.library.storage.dir.DirType;
import com.library.storage.dir.DirectoryManager;
import com.telsavik.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";

	/**
	 * Read once when the class loads; when true, collectDeviceInfo also logs every Build field.
	 */
	public static final boolean DEBUG_ENABLED = Log.isEnabled();

	/**
	 * 声明了一个Properties类实例，主要用来存取设备信息和异常信息
	 */
	private final Properties properties = new Properties();
	/**
	 * Properties key under which the app channel from BaseApplication is stored.
	 */
	static final String KEY_CLIENT_ID = "clientId";
	/**
	 * 系统默认的UncaughtException处理类
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * 发生异常的上下文Context
	 */
	private Context context;

	private static final String KEY_VERSION_NAME = "versionName";
	/**
	 * properties中保存的版本build依据的key。
	 */
	private static final String KEY_VERSION_CODE = "versionCode";
	/**
	 * properties中保存的编译时间依据的key。
	 */
	private static final String KEY_BUILD_TIME = "BUILD_TIME";
	/**
	 * properties中保存的签名密钥片段的key。
	 */
	private static final String KEY_KEY = "KEY";

	/**
	 * properties中保存的签名密钥片段起始索引的key。
	 */
	private static final String KEY_INDEX = "INDEX";

	/**
	 * properties中保存的堆栈信息依据的key。
	 */
	private static final String KEY_STACK_TRACE = "STACK_TRACE";

	/**
	 * 本地报告文件名称的后缀。
	 */
	private static final String REPORT_SUFFIX = ".txt";

	/**
	 * 单例实例
	 */
	private static CrashHandler instance;

	/**
	 * 保证只有一个CrashHandler实例
	 */
	private CrashHandler() {
	}

	/**
	 * 获取CrashHandler实例 ,单例模式
	 */
	public static CrashHandler getInstance() {
		// Created on the first call; every later call returns the same instance.
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		// Keeps the handler that was installed before, so uncaughtException can pass exceptions on
		// to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		android.util.Log.e("pandy", "uncaughtException");

		// Because reportException as shown returns true whenever it is reached, control goes to
		// the else branch and the process is shut down here.
		if (!reportException(ex) && defaultHandler != null) {
			// 未处理时交给系统默认处理器
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// An interrupt during the five-second wait is only logged, and the shutdown steps
				// still run.
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				android.util.Log.e(TAG, "Error : ", e);
			}

			BaseApplication.getInstance().finishAllActivities();
			android.os.Process.killProcess(android.os.Process.myPid());
			// Runs only if killProcess has not already ended the process; 10 is the exit status.
			System.exit(10);
		}
	}

	/**
	 * 自定义异常处理
	 * 
	 * @param ex
	 * @return
	 */
	private boolean reportException(Throwable ex) {

		// A null throwable posts nothing, but the method still returns true.
		if (ex != null) {

			CrashReport.postCatchedException(ex);

			String crashInfo = ex.getLocalizedMessage();

		}

		return true;

	};

	/**
	 * 收集设备参数信息
	 * 
	 * @param context
	 */
	public void collectDeviceInfo(Context context) {
		try {
			// Fills the shared properties. Package data is stored only if the lookup succeeds. A
			// NameNotFoundException is logged, and the Build fields are still collected after it.
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				properties.put(KEY_VERSION_NAME,
						pi.versionName == null ? "not set" : pi.versionName);
				properties.put(KEY_VERSION_CODE, String.valueOf(pi.versionCode));
				properties.put(KEY_CLIENT_ID, BaseApplication.getInstance()
						.getChannel());
				// BUILD_TIME holds the time of collection, formatted from the current Unix
				// seconds, not the time the package was built.
				properties.put(
						KEY_BUILD_TIME,
						DateUtil.formatUnixTime(
								String.valueOf(System.currentTimeMillis() / 1000),
								"yyyy-MM-dd HH:mm"));

				// Uses the context saved by init, not the parameter, so init must have run. It
				// also depends on buildKeyInfo, which throws if the signing key cannot be read.
				KeyInfo ret = getKeyInfo(this.context);
				properties.put(KEY_INDEX, String.valueOf(ret.index));
				properties.put(KEY_KEY, ret.key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			android.util.Log.e(TAG, "Error while collect package info", e);
		}

		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				Object o = field.get(null);
				// Properties extends Hashtable, which rejects null values with a
				// NullPointerException; the catch below logs it and skips that field.
				properties.put(field.getName(), o == null ? null : o.toString());
				if (DEBUG_ENABLED) {
					android.util.Log.e(TAG, field.getName() + " : " + field.get(null));
				}
			} catch (Exception e) {
				android.util.Log.e(TAG, "Error while collect crash info", e);
			}
		}
	}

	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ex
	 * @return 返回文件名称
	 */
	@SuppressLint("ParserError")
	private String saveCrashReport(Throwable ex) {
		// Returns the report's file name, or null when any write step throws.
		String fileName = null;
		// 收集异常堆栈信息
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		// Writes the full trace and then each cause's trace in turn, following getCause() until it
		// is null.
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String result = writer.toString();
		printWriter.close();

		// 添加错误信息
		properties.put(KEY_STACK_TRACE, result);

		// 保存到文件
		FileOutputStream trace;
		try {
			// The name is built from the current milliseconds, so names from crashes in different
			// milliseconds differ and sort by time when they have the same number of digits.
			fileName = "dyfd_crash-" + System.currentTimeMillis()
					+ REPORT_SUFFIX;
			trace = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			// Stores every collected property, including STACK_TRACE, in MODE_PRIVATE app storage;
			// saveLogFile then writes only the trace text to the LOG directory under the same
			// name.
			properties.store(trace, "");

			saveLogFile(fileName, result);
			
			trace.flush();
			trace.close();
			android.util.Log.e(TAG, "writing report file...+" + fileName);
		} catch (Exception e) {
			fileName = null;
			android.util.Log.e(TAG, "an error occured while writing report file...", e);
		}
		return fileName;
	}

	private void setUp(Context context) {
	}

	/**
	 * 将异常日志文件汇总为文本
	 * 
	 * @return
	 */
	private String collectLogText(Context context) {
		// Lists names from the LOG directory but reads each report from the files directory under
		// the same name. Both copies are deleted after the read, even when loading fails.
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);

		// 让日志显示得从旧到新
		Properties properties = new Properties();
		String[] fileNames = listLogFiles(context);
		if (fileNames != null && fileNames.length > 0) {
			// A TreeSet sorts the names in string order. For dyfd_crash-1000.txt and
			// dyfd_crash-2000.txt, the older one comes first.
			TreeSet<String> sortedReports = new TreeSet<String>();
			sortedReports.addAll(Arrays.asList(fileNames));
			for (String tempfName : sortedReports) {
				File tempFile = new File(context.getFilesDir(), tempfName);
				try {
					properties.load(new FileInputStream(tempFile));

					printWriter.println(tempfName + " -----");
					writeProperties(properties, printWriter);
					// Cleared after each file, because one Properties object is reused across all
					// reports.
					properties.clear();
					printWriter.println();
					printWriter.println();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				tempFile.delete();
				new File(DirectoryManager.getInstance().getDir(DirType.LOG), tempfName).delete();
			}
		}
		return writer.toString();
	}

	/**
	 * 将properties文件的变量和值对输出
	 * 
	 * @param properties
	 * @param writer
	 */
	private void writeProperties(Properties properties, PrintWriter writer) {
		// Writes one key=value line per property; a null value is written as "unknow.".
		Enumeration<?> iter = properties.propertyNames();
		while (iter.hasMoreElements()) {
			String key = (String) iter.nextElement();
			writer.print(key);
			writer.print('=');
			String info = (String) properties.get(key);
			writer.println(info == null ? "unknow." : info);
		}
	}

	/**
	 * 取已存在的日志文件
	 * 
	 * @param context
	 * @return
	 */
	private String[] listLogFiles(Context context) {
		// Returns null when no DirectoryManager exists, or when File.list itself yields null;
		// otherwise returns only names ending in .txt.
		String[] fileNames = null;
		DirectoryManager dm = DirectoryManager.getInstance();
		if (dm == null) {
			return fileNames;
		}
		fileNames = dm.getDir(DirType.LOG).list(new LogFileFilter());

		return fileNames;
	}

	public void sendCrashReports() {

		setUp(context);
	}

	private String readResponse(HttpURLConnection httpUrlConnection) {
		BufferedReader reader = null;
		String line = null;
		String response = "";
		try {
			// Concatenates the lines with no separators. On an IOException, the error is printed
			// and whatever was read up to that point is returned.
			reader = new BufferedReader(new InputStreamReader(
					httpUrlConnection.getInputStream()));
			while ((line = reader.readLine()) != null) {
				response = response + line;
			}
		} catch (IOException e) {
			System.err.println(e);
		}
		return response;
	}

	
	
	/**
	 * 
	 *
	 * @param fileName 错误报告文件名
	 * @param report  错误报告
	 */
	public void saveLogFile(String fileName, String report) throws IOException
    {
		// Does nothing when no DirectoryManager exists; write errors are thrown to the caller.
		DirectoryManager dm = DirectoryManager.getInstance();
		if (dm == null)
        {
            return;
        }
		File dir = dm.getDir(DirType.LOG);
		File mFile = new File(dir, fileName);
		
		FileOutputStream trace = new FileOutputStream(mFile);
		// Encodes the text with the platform default charset.
		trace.write(report.getBytes());		
		trace.close();

    }
	
	/**
	 * Start offset and the 32-character slice taken from the signing public key's Base64 text.
	 */
	public static class KeyInfo {
		/**
		 * 索引.
		 */
		public int index = 0;
		/**
		 * 密钥
		 */
		public String key = null;
	}
	
	/**
	 * 获得换签名里的密钥
	 *
	 * @param context
	 * @param pkgName
	 * @return
	 */
	public static String getSignatureKey(final Context context,
			String pkgName) {

		// Parses the first signing certificate as X.509 and Base64-encodes its public key with
		// line separators removed. Returns null if anything fails.
		String sPublicKeyEncodeBase64 = null;
		try {
			// 根据包名取得PackageInfo信息
			CertificateFactory instance = CertificateFactory
					.getInstance("X.509");
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					pkgName, PackageManager.GET_SIGNATURES);
			X509Certificate cert = (X509Certificate) instance
					.generateCertificate(new ByteArrayInputStream(
							pi.signatures[0].toByteArray()));// asn
			sPublicKeyEncodeBase64 = Base64.encodeToString(cert.getPublicKey()
					.getEncoded(), Base64.DEFAULT)
					.replaceAll(System.getProperty("line.separator"), "");
		} catch (Exception pe) {
			pe.printStackTrace();
		}

		return sPublicKeyEncodeBase64;
	}

	/**
	 * 获得换签名当前用的密钥信息
	 *
	 * @param context
	 * @return
	 */
	public static KeyInfo getKeyInfo(final Context context) {
		return buildKeyInfo(context, context.getPackageName());
	}

	/**
	 * 从签名公钥中随机截取32位作为密钥信息
	 *
	 * @param context
	 */
	public static KeyInfo buildKeyInfo(final Context context,
			String packageName) {
		// Seeds Random with the current milliseconds and picks an index in [0, length − 32). For a
		// 100-character key, the index falls in 0..67 and the key is characters index to index+31.
		// A null key throws NullPointerException, and a length of 32 or less makes nextInt throw.
		KeyInfo ret = new KeyInfo();
		String keyValue = getSignatureKey(context, packageName);
		ret.index = new Random(System.currentTimeMillis())
				.nextInt(keyValue.length() - 32);
		ret.key = keyValue.substring(ret.index, ret.index + 32);
		return ret;
	}
}
