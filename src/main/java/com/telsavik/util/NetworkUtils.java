/*
 * Static helpers used across screens: connectivity checks, phone and email checks, version
 * comparison, exact money arithmetic, simple intents, debug-only logging and the per-request
 * security value. Only createSecurity takes several steps: it reflects over the request object's
 * annotated fields, sorts the pairs, appends the key and hashes the text. The other helpers stand
 * alone and keep no state.
 */
package com.telsavik.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.library.annotation.HttpReq;
import com.library.utils.CommonUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Network state, input checks, money helpers, intents, and the security value every request
 * carries.
 */
public class NetworkUtils {

	/** Key text appended to the signed pairs, as UrlSigner appends it. */
	private static final String SECURITY_KEY = "NTk5MWNiM2VmNTEyZGI3NWZiYzFlZTgxZWI0NWUxYWY=";

	/**
	 * Eleven digits starting with 1; spaces around the text are trimmed first, but none inside are
	 * allowed.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and the lack of an active network both give false.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	/**
	 * The UMENG_CHANNEL meta-data of the application, "" when there is none.
	 */
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
				// String.valueOf also covers meta-data that Android stored as a number rather than
				// as text.
				return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package falls through to the empty result below.
			e.printStackTrace();
		}
		return "";
	}

	public static boolean isPhoneNumber(String text) {
		return text != null && PHONE.matcher(text.trim()).matches();
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	/**
	 * Compares dotted versions part by part as numbers, e.g. 1.10 is newer than 1.9.
	 */
	public static boolean isNewerVersion(String local, String server) {
		if (server == null || server.trim().length() == 0) {
			return false;
		}
		// A null local counts as having no parts, so any server version with a non-zero part is
		// newer.
		String[] l = local == null ? new String[0] : local.trim().split("\\.");
		String[] s = server.trim().split("\\.");
		// Runs to the longer array and pads the shorter with 0: "2.0" against "2" is equal and
		// gives false, while "1.10" against "1.9" stops at 10 against 9 and gives true.
		for (int i = 0; i < Math.max(l.length, s.length); i++) {
			long lv = i < l.length ? versionPart(l[i]) : 0;
			long sv = i < s.length ? versionPart(s[i]) : 0;
			if (sv != lv) {
				return sv > lv;
			}
		}
		return false;
	}

	private static long versionPart(String part) {
		int end = 0;
		// Reads leading digits only, at most 18 so parseLong cannot overflow: "3b" gives 3 and
		// "rc1" gives 0.
		while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
			end++;
		}
		return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
	}

	/**
	 * a - b, without the binary rounding of double subtraction.
	 */
	public static double calculate(double a, double b) {
		// BigDecimal.valueOf goes through the double's shortest decimal text, so 0.3 minus 0.1
		// gives exactly 0.2 where plain subtraction gives 0.19999999999999998.
		return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
	}

	/**
	 * The amount with two decimals, e.g. "89.5" gives "89.50".
	 */
	public static String formatMoney(String money) {
		// Parses the trimmed text exactly, so "1.005" becomes "1.01" under HALF_UP; null throws
		// NullPointerException and text that is not a number throws NumberFormatException.
		return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	public static int dpToPx(Context context, float dp) {
		return ScreenScaler.dpToPx(context, dp);
	}

	public static void callPhone(String number, Context context) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
		// throws SecurityException.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		context.startActivity(intent);
	}

	public static void copyToClipboard(String text, Context context) {
		ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip has no label and replaces whatever was on the clipboard.
		manager.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	public static void openUrl(String url, Context context) {
		// startActivity throws ActivityNotFoundException when no app can open the URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}

	/**
	 * Logs only in debug mode (PreferenceUtils.setDebugMode).
	 */
	public static void log(String tag, String msg) {
		if (PreferenceUtils.debugMode) {
			Log.i(tag, msg);
		}
	}

	/**
	 * The request's security value: md5, lower-case hex, of its Get and Post pairs "name=value"
	 * (null values and securityField left out), sorted and joined with "&", plus "&" and the key.
	 */
	public static String createSecurity(Object parameter, String securityField) throws Exception {
		// A list, not a map, so two fields with the same parameter name both go into the signed
		// text.
		List<String[]> pairs = new ArrayList<String[]>();
		// Walks up the class chain, so fields declared on superclasses are signed too; it stops
		// before Object.
		for (Class<?> c = parameter.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				HttpReq req = field.getAnnotation(HttpReq.class);
				// Upload fields and the field that will carry the result stay out of the signed
				// text.
				if (req == null || req.httpType() == HttpReq.HttpType.Upload
						|| req.httpParams().equals(securityField)) {
					continue;
				}
				// Needed for private fields; a failing get throws, and the whole call fails with
				// it.
				field.setAccessible(true);
				Object value = field.get(parameter);
				if (value != null) {
					pairs.add(new String[] { req.httpParams(), String.valueOf(value) });
				}
			}
		}
		// Sorts by name, then by value for equal names, with String.compareTo, so upper-case names
		// sort before lower-case ones.
		Collections.sort(pairs, new Comparator<String[]>() {
			@Override
			public int compare(String[] a, String[] b) {
				int byName = a[0].compareTo(b[0]);
				return byName != 0 ? byName : a[1].compareTo(b[1]);
			}
		});
		// With fields page=2 and token=abc the hashed text is page=2&token=abc followed by & and
		// the key; with no fields it is & and the key alone.
		StringBuilder text = new StringBuilder();
		for (String[] pair : pairs) {
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(pair[0]).append('=').append(pair[1]);
		}
		text.append('&').append(SECURITY_KEY);
		return CommonUtil.md5(text.toString());
	}

	public static String generateSecurity(Object parameter, String securityField) throws Exception {
		return createSecurity(parameter, securityField);
	}
}
