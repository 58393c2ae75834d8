/*
 * Checks strings against fixed patterns: character sets, password mix, number and phone formats,
 * and audio extensions. The constructor is private, so callers use the single INSTANCE. isNumeric,
 * isChinaMobile, isPhoneNumber and isDecimalNumber return false on null, and the others throw
 * NullPointerException.
 */
package com.cq.mgs.util;

import java.util.regex.Pattern;

/**
 * 输入验证工具类
 */
public final class InputValidator {
    private InputValidator() {}

    /**
     * 检查字符串是否包含指定模式
     */
    private boolean containsMatch(String pattern, String input) {
        // find accepts a match anywhere in input, unlike Pattern.matches, which must match the
        // whole string.
        return Pattern.compile(pattern).matcher(input).find();
    }

    /**
     * 验证是否为字母数字组合
     */
    public boolean isAlphanumeric(String text) {
        // The * also accepts an empty string.
        return Pattern.matches("[0-9a-zA-Z]*", text);
    }

    /**
     * 验证密码强度
     * 规则：
     * 1. 包含以下任意两种字符：
     *    - 字母(大小写)
     *    - 数字
     *    - 特殊字符(!@#$%^&*()-+=)
     * 2. 仅允许字母、数字和特殊字符(!@#$%^&*)
     */
    public boolean isStrongPassword(String password) {
        // 检查是否包含数字
        boolean hasDigit = containsMatch("[0-9]", password);
        // 检查是否包含字母
        boolean hasLetter = containsMatch("[a-zA-Z]", password);
        // 检查是否包含特殊字符
        boolean hasSpecialChar = containsMatch("[!@#$%^&*()-+=]", password);
        
        // 计算包含的字符类型数量
        int typeCount = 0;
        if (hasDigit) typeCount++;
        if (hasLetter) typeCount++;
        // An empty password counts no types and returns false.
        if (hasSpecialChar) typeCount++;
        
        // 至少需要包含两种字符类型
        if (typeCount < 2) return false;
        
        // Example: "abc_1" counts letters and digits (2 types) but fails here, because '_' is not
        // allowed.
        return Pattern.matches("[0-9a-zA-Z!@#$%^&*]*", password);
    }

    /**
     * 验证是否为字母数字中文组合
     */
    public boolean isAlphanumericOrChinese(String text) {
        // Allows a space and the CJK ideograph range as well.
        return Pattern.matches("[0-9a-zA-Z \\u3400-\\u9FEF]*", text);
    }

    /**
     * 验证是否为音频文件
     */
    public boolean isAudioFile(String filename) {
        // The comparison is case-sensitive, so "a.MP3" returns false.
        return filename.endsWith(".mp4")
                || filename.endsWith(".mp3")
                || filename.endsWith(".aac")
                || filename.endsWith(".amr")
                || filename.endsWith(".ogg");
    }

    /**
     * 验证是否为数字
     */
    public boolean isNumeric(String str) {
        // "-12.5" matches, but "12." and ".5" do not.
        return str != null && Pattern.matches("^(-?\\d+)(\\.\\d+)?$", str);
    }

    /**
     * 验证是否为中国大陆手机号
     */
    public boolean isChinaMobile(String phone) {
        // Eleven digits: 1, then 3 to 9, then nine more digits.
        return phone != null && Pattern.matches("^(1[3-9][0-9])\\d{8}$", phone);
    }

    /**
     * 验证是否为电话号码(手机或固定电话)
     */
    public boolean isPhoneNumber(String phone) {
        // Lengths 6 to 8 and 10 to 12 match, and 9 does not.
        return phone != null && Pattern.matches("(\\d{4})?\\d{6,8}", phone);
    }

    /**
     * 验证是否为小数或整数
     */
    public boolean isDecimalNumber(String str) {
        // Unlike isNumeric, the fraction group may repeat, so "1.2.3" passes.
        return str != null && Pattern.matches("^(-?\\d+)(\\.\\d+)*$", str);
    }

    // 单例实现
    public static final InputValidator INSTANCE = new InputValidator();
}
