package lib.common.utils.text;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public final class TextCheck {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private TextCheck() {
    }

    /** 为 null 或长度为 0 时返回 true */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** 非 null 且长度大于 0 时返回 true */
    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** 是否为邮箱格式，如 name@example.com */
    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }
}
