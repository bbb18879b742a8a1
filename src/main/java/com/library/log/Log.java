/*
 * Wraps android.util.Log so that each level method (d, e, i, v, w) prefixes its message with the
 * calling class, method, file and line, and can also append the message to a file. Each level
 * method checks isEnable and then calls buildMessage. On the first call, buildMessage builds a
 * time-stamped file path. It then uses policy to decide whether to write to the file, and hands
 * the file line to Log2File. All state is static and shared: TAG, isEnable, path, policy and the
 * directory, base-name and suffix parts of the path.
 */
package com.library.log;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public class Log {
	/**
	 * The name() of the level is written at the start of each line sent to the file.
	 */
	private enum TYPE {INFO, DEBUG, VERBOSE, WARN, ERROR}

	/**
	 * Policy values are checked one by one in buildMessage: ALL writes every level, ERROR writes
	 * only ERROR, WARN writes only WARN (not ERROR), and NONE writes nothing.
	 */
	public static final int LOG_NONE_TO_FILE = 0;
	public static final int LOG_WARN_TO_FILE = 1;
	public static final int LOG_ERROR_TO_FILE = 2;
	public static final int LOG_ALL_TO_FILE = 3;
	
	/**
	 * The timestamp uses only dashes, so it can sit inside a file name with no path separators.
	 */
	private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());

	public static String TAG = "DEBUG";

	protected static boolean isEnable = true;
	/**
	 * The default directory is resolved from external storage once, when the class loads.
	 */
	protected static String logDirPath = Environment.getExternalStorageDirectory().getPath() + "/dyfd";
	protected static String logFileBaseName = "debug";
	protected static String logFileSuffix = "log";
	/**
	 * An empty path means no file has been chosen yet; the first buildMessage call builds one from
	 * the three parts below.
	 */
	protected static String path = "";
	protected static int policy = LOG_NONE_TO_FILE;

	private Log() {
	}

	public static void d(String msg) {
		if (isEnable)
			android.util.Log.d(TAG, buildMessage(TYPE.DEBUG, TAG, msg, null));
	}

	/**
	 * Returns the text for logcat and, when policy allows, also sends a prefixed copy of it to the
	 * log file.
	 */
	protected static String buildMessage(TYPE outputType, String TAG, String msg,
	                                     Throwable e) {
		if (TextUtils.isEmpty(path)) {
			setPath(logDirPath, logFileBaseName, logFileSuffix);
		}

		boolean outputLog = false;
		// Frame 0 is buildMessage and frame 1 is the level method that called it, so frame 2 is
		// the code that called that level method.
		StackTraceElement stackTraceElement = new Throwable().fillInStackTrace().getStackTrace()[2];

		// Any policy value outside the four constants leaves outputLog false, so nothing is
		// written to the file.
		switch (policy) {
			case LOG_NONE_TO_FILE:
				break;
			case LOG_ALL_TO_FILE:
				outputLog = true;
				break;
			case LOG_ERROR_TO_FILE:
				outputLog = (outputType == TYPE.ERROR);
				break;
			case LOG_WARN_TO_FILE:
				outputLog = (outputType == TYPE.WARN);
				break;
		}

		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(stackTraceElement.getClassName());
		stringBuffer.append(".");
		stringBuffer.append(stackTraceElement.getMethodName());
		stringBuffer.append("( ");
		stringBuffer.append(stackTraceElement.getFileName());
		stringBuffer.append(": ");
		stringBuffer.append(stackTraceElement.getLineNumber());
		stringBuffer.append(")");
		stringBuffer.append(" : \n");
		stringBuffer.append(msg);
		// A throwable's full stack trace is appended after the platform line separator.
		if (e != null) {
			stringBuffer.append(System.getProperty("line.separator"));
			stringBuffer.append(android.util.Log.getStackTraceString(e));
		}

		// The file line puts the level and the tag before the text, separated by four spaces, e.g.
		// "ERROR    DEBUG    com.app...". Logcat gets the text without this prefix.
		if (outputLog) {
			msg = new StringBuffer().append(outputType.name())
			.append("    ").append(TAG).append("    ").append(stringBuffer).toString();
			Log2File.log2file(path, msg);
		}
		return stringBuffer.toString();
	}

	public static void d(String tag, String msg) {
		if (isEnable) {
			// A null tag, or the very same "" object, falls back to the one-argument form with the
			// default TAG; the check compares references, not contents.
			if (tag != null && tag != "") {
				android.util.Log.d(tag, buildMessage(TYPE.DEBUG, tag, msg, null));
			} else {
				d(msg);
			}
		}
	}

	public static void d(String msg, Throwable e) {
		if (isEnable)
			android.util.Log.d(TAG, buildMessage(TYPE.DEBUG, TAG, msg, e), e);
	}

	public static void d(String tag, String msg, Throwable e) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.d(tag, buildMessage(TYPE.DEBUG, tag, msg, e), e);
			} else {
				d(msg, e);
			}
		}
	}

	public static void e(String msg) {
		if (isEnable)
			android.util.Log.e(TAG, buildMessage(TYPE.ERROR, TAG, msg, null));
	}

	public static void e(String tag, String msg) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.e(tag, buildMessage(TYPE.ERROR, tag, msg, null));
			} else {
				e(msg);
			}
		}
	}

	public static void e(String msg, Throwable e) {
		if (isEnable)
			android.util.Log.e(TAG, buildMessage(TYPE.ERROR, TAG, msg, e), e);
	}

	public static void e(String tag, String msg, Throwable e) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.e(tag, buildMessage(TYPE.ERROR, tag, msg, e), e);
			} else {
				e(msg, e);
			}
		}
	}

	public static ExecutorService getExecutor() {
		return Log2File.getExecutor();
	}

	public static String getPath() {
		return path;
	}

	/**
	 * Uses the given string exactly as the file path, with no timestamp, and makes sure its parent
	 * directory exists.
	 */
	public static void setPath(String path) {
		Log.path = path;
		createLogDir(path);
	}

	/**
	 * Creates only the parent directory; an existing parent is left alone, and an empty path only
	 * logs an error.
	 */
	private static void createLogDir(String logPath) {
		if(TextUtils.isEmpty(logPath)) {
			android.util.Log.e("Error","The path is not valid.");
		} else {
			File file = new File(logPath).getAbsoluteFile();
			if(!file.getParentFile().exists()) {
				if(!file.getParentFile().mkdirs()) {
					android.util.Log.e("Error", "The Log Dir can not be created!");
				}else {
					android.util.Log.i("Success","The Log Dir was successfully created! -"+file.getParent());
				}
			}
		}
	}

	public static int getPolicy() {
		return policy;
	}

	/**
	 * Any int is accepted; values outside 0–3 turn off file output.
	 */
	public static void setPolicy(int policy) {
		Log.policy = policy;
	}

	public static String getStackTraceString(Throwable tr) {
		return android.util.Log
				.getStackTraceString(tr);
	}

	public static String getTag() {
		return TAG;
	}

	public static void setTag(String TAG) {
		Log.TAG = TAG;
	}

	public static void i(String msg) {
		if (isEnable)
			android.util.Log.i(TAG, buildMessage(TYPE.INFO, TAG, msg, null));
	}

	public static void i(String tag, String msg) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.i(tag, buildMessage(TYPE.INFO, tag, msg, null));
			} else {
				i(msg);
			}
		}
	}

	public static void i(String msg, Throwable e) {
		if (isEnable)
			android.util.Log.i(TAG, buildMessage(TYPE.INFO, TAG, msg, e), e);
	}

	public static void i(String tag, String msg, Throwable e) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.i(tag, buildMessage(TYPE.INFO, tag, msg, e), e);
			} else {
				i(msg, e);
			}
		}
	}

	public static boolean isEnabled() {
		return isEnable;
	}

	/**
	 * When false, every level method skips both logcat and the file; println and isLoggable still
	 * pass through.
	 */
	public static void setEnabled(boolean isEnable) {
		Log.isEnable = isEnable;
	}

	public static boolean isLoggable(String tag, int level) {
		return android.util.Log.isLoggable(tag, level);
	}

	public static int println(int priority, String tag, String msg) {
		return android.util.Log.println(priority, tag, msg);
	}

	public static void setExecutor(ExecutorService executor) {
		Log2File.setExecutor(executor);
	}

	/**
	 * An empty argument keeps the current value of that part. Each call gives a new time-stamped
	 * path: dir "/sdcard/app", base "debug" and suffix "log" become
	 * "/sdcard/app/debug-<timestamp>.log".
	 */
	public static void setPath(String logDirPath, String logFileBaseName, String logFileSuffix) {
		if (!TextUtils.isEmpty(logDirPath))
			Log.logDirPath = logDirPath;

		if (!TextUtils.isEmpty(logFileBaseName))
			Log.logFileBaseName = logFileBaseName;

		if (!TextUtils.isEmpty(logFileSuffix))
			Log.logFileSuffix = logFileSuffix;

		Date date = new Date();
		String dateTime = df.format(date);

		// build from the fields so empty arguments fall back to the current values
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(Log.logDirPath);
		// A slash is added only when the directory does not already end with one.
		if (!Log.logDirPath.endsWith("/"))
			stringBuffer.append("/");
		stringBuffer.append(Log.logFileBaseName).append("-").append(dateTime).append(".").append(Log.logFileSuffix);
		setPath(stringBuffer.toString());
	}

	public static void v(String msg) {
		if (isEnable)
			android.util.Log.v(TAG, buildMessage(TYPE.VERBOSE, TAG, msg,
					null));
	}

	public static void v(String tag, String msg) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.v(tag, buildMessage(TYPE.VERBOSE, tag, msg, null));
			} else {
				v(msg);
			}
		}
	}

	public static void v(String msg, Throwable e) {
		if (isEnable) {
			android.util.Log.v(TAG, buildMessage(TYPE.VERBOSE, TAG, msg, e), e);
		}
	}

	public static void v(String tag, String msg, Throwable e) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.v(tag, buildMessage(TYPE.VERBOSE, tag, msg, e), e);
			} else {
				v(msg, e);
			}
		}
	}

	/**
	 * Logs an empty message, so the built text ends with " : ", a newline and then the stack
	 * trace.
	 */
	public static void w(Throwable e) {
		if (isEnable) {
			android.util.Log.w(TAG, buildMessage(TYPE.WARN, TAG, "", e), e);
		}
	}

	public static void w(String msg) {
		if (isEnable) {
			android.util.Log.w(TAG, buildMessage(TYPE.WARN, TAG, msg, null));
		}
	}

	public static void w(String tag, String msg) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.w(tag, buildMessage(TYPE.WARN, tag, msg, null));
			} else {
				w(msg);
			}
		}
	}

	public static void w(String msg, Throwable e) {
		if (isEnable) {
			android.util.Log.w(TAG, buildMessage(TYPE.WARN, TAG, msg, e), e);
		}
	}

	public static void w(String tag, String msg, Throwable e) {
		if (isEnable) {
			if (tag != null && tag != "") {
				android.util.Log.w(tag, buildMessage(TYPE.WARN, tag, msg, e), e);
			} else {
				w(msg, e);
			}
		}
	}
}
