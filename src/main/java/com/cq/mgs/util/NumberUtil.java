package com.cq.mgs.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 保留小数，四舍五入
 */
public class NumberUtil {

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
	 *
	 * @param v1 被除数
	 * @param v2 除数
	 * @param scale 表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double divide2(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		// Double.toString gives the shortest decimal form, so 0.1 stays 0.1 instead of its binary
		// expansion. A zero divisor throws ArithmeticException. divide2(2, 3, 2) gives 0.67.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));

		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 *
	 * @param v 需要四舍五入的数字
	 * @param scale 小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static double round(double v, int scale) {
		// Going through the string keeps round(2.675, 2) at 2.68; new BigDecimal(2.675) would give
		// 2.67.
		return NumberUtil.roundString(String.valueOf(v), scale);
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 *
	 * @param v 需要四舍五入的数字
	 * @param scale 小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static double roundString(String v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		// Text that isn't a number throws NumberFormatException.
		return new BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 格式化为不带小数的字符串
	 *
	 * @param value
	 *            待转换的数字值
	 * @return 不带小数的显示
	 */
	public static String formatWithoutDecimals(double value) {
		// DecimalFormat rounds half-even by default: 2.5 gives "2", 3.5 gives "4".
		DecimalFormat df = new DecimalFormat("#");
		return df.format(value);
	}

	/**
	 * 将数字按指定小数位数四舍五入后显示
	 *
	 * @param value
	 *            待转换的数字值
	 * @param scale
	 *            保留的小数位数
	 * @return 对应的小数显示
	 */
	public static String formatDecimal(double value, int scale) {
		// Unlike round, this uses the exact binary value, so 2.675 formats as "2.67". NaN and
		// infinities throw and fall back to String.valueOf.
		try {
			// 新建一个BigDecimal对象,并按scale保留小数、RoundingMode.HALF_UP指定为四舍五入.
			BigDecimal b = new BigDecimal(value);
			return b.setScale(scale, RoundingMode.HALF_UP).toString();
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return String.valueOf(value);
		}

	}

	/**
	 * 将小数String形式按指定小数位数四舍五入后显示
	 *
	 * @param value
	 *            待转换的数字字符串值
	 * @param scale
	 *            保留的小数位数
	 * @return 对应的小数显示，value为null时返回"0"
	 */
	public static String formatDecimalString(String value, int scale) {
		try {
			if (value == null)
				return "0";

			// 新建一个BigDecimal对象,并按scale保留小数、RoundingMode.HALF_UP指定为四舍五入.
			BigDecimal b = new BigDecimal(value);
			// Trailing zeros are kept: ("1.5", 2) gives "1.50".
			return b.setScale(scale, RoundingMode.HALF_UP).toString();
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return value;
		}

	}
}
