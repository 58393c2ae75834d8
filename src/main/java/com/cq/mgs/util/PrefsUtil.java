package com.cq.mgs.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

	/**
	 * All methods share this one file, opened with mode 0 (private); plain and encrypted entries
	 * sit side by side.
	 */
	private static final String PENDING_PREF = "szcq_android_pref";

	/**
	 * 获取String参数值
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @return 参数值
	 */
	public static String getPlainString(Context context, String key) {
		return getPlainStringOrDefault(context, key, null);
	}

	/**
	 * 获取String参数值
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @param defaultValue
	 *            若参数值为null时的默认值
	 * @return 参数值
	 */
	public static String getPlainStringOrDefault(Context context, String key,
			String defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(PENDING_PREF, 0);
		// A key holding a non-String value makes getString throw ClassCastException.
		String value = sp.getString(key, defaultValue);
		return value;
	}

	/**
	 * 设置String参数值
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @param value
	 *            参数value
	 * @return 是否设置成功
	 */
	public static boolean putPlainString(Context context, String key,
			String value) {
		SharedPreferences sp = context.getSharedPreferences(PENDING_PREF, 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		// commit() writes synchronously on the calling thread and returns false if the write
		// fails.
		return editor.commit();
	}

	/**
	 * 获取加密的String参数值
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @return 参数值
	 */
	public static String getEncryptedString(Context context, String key) {
		return getEncryptedStringOrDefault(context, key, null);
	}

	/**
	 * 获取加密的String参数值
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @param defaultValue
	 *            若参数值为null时的默认值
	 * @return 参数值
	 */
	public static String getEncryptedStringOrDefault(Context context,
			String key, String defaultValue) {
		// Lookup must use the same Digests.encrypt(key) as putEncryptedString; reading by the
		// plain key finds nothing.
		key = Digests.encrypt(key);
		SharedPreferences sp = context.getSharedPreferences(PENDING_PREF, 0);
		String value = sp.getString(key, defaultValue);
		// defaultValue also goes through Digests.decrypt, so a default is treated like a stored
		// value.
		value = Digests.decrypt(value);
		return value;
	}

	/**
	 * 设置加密的String参数值
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @param value
	 *            参数value
	 * @return 是否设置成功
	 */
	public static boolean putEncryptedString(Context context, String key,
			String value) {
		key = Digests.encrypt(key);
		value = Digests.encrypt(value);
		SharedPreferences sp = context.getSharedPreferences(PENDING_PREF, 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	/**
	 * 获取加密的boolean类型参数值
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @param defaultValue
	 *            若参数值为null时的默认值
	 * @return 参数值
	 */
	public static boolean getEncryptedBoolean(Context context, String key,
			boolean defaultValue) {
		// Only the key is encrypted; the boolean itself is stored as is.
		key = Digests.encrypt(key);
		SharedPreferences sp = context.getSharedPreferences(PENDING_PREF, 0);
		return sp.getBoolean(key, defaultValue);
	}

	/**
	 * 设置加密的boolean类型参数值
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @param value
	 *            参数value
	 * @return 是否设置成功
	 */
	public static boolean putEncryptedBoolean(Context context, String key,
			boolean value) {
		key = Digests.encrypt(key);
		SharedPreferences sp = context.getSharedPreferences(PENDING_PREF, 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	/**
	 * 移除某个参数
	 *
	 * @param context
	 *            上下文
	 * @param key
	 *            参数key
	 * @return 是否移除成功
	 */
	public static boolean removePreference(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(PENDING_PREF, 0);
		SharedPreferences.Editor editor = sp.edit();
		// Removes the key exactly as given; entries from the encrypted setters are stored under
		// Digests.encrypt(key).
		editor.remove(key);
		return editor.commit();
	}

}
