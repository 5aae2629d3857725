/*
 * Turns numbers into display text for the app: currency amounts, percentages, coin counts and
 * random compact counts, plus a lookup from tab index to drawable. Every currency method goes
 * through currencyFormat, which builds a fresh DecimalFormat on each call from the shared
 * IpRegionHelper.countryCode, so the text follows whatever region code is set at call time.
 * formatCurrency, formatMoney and formatConverted first pass the amount through
 * IpRegionHelper.convertMoney, while formatNoSymbol and formatValue format the number as given.
 * All members are static and the class keeps no state of its own.
 */
package com.Free.Drama.common.Utils;

import com.Free.Drama.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class FormatUtils {

    /**
     * 根据用户定位换算金额，返回不带货币符号的文本
     */
    public static String formatCurrency(double value) {
        // Conversion happens before formatting, so the fraction digits chosen by currencyFormat
        // apply to the converted amount, not to the input.
        double transform = IpRegionHelper.convertMoney(value);
        return formatNoSymbol(transform);
    }

    /**
     * 无货币符号
     */
    public static String formatNoSymbol(double value) {
        // The format must be a fresh instance because its pattern is changed in place below;
        // currencyFormat creates a new one in every branch.
        DecimalFormat format = currencyFormat();
        // Removing the ¤ placeholder from the locale's own pattern keeps its grouping, fraction
        // digits and sign layout and drops only the symbol; in the US case a pattern shaped like
        // ¤#,##0.00 becomes #,##0.00, so 6.95 prints as 6.95.
        String pattern = format.toLocalizedPattern().replace("¤", "");
        format.applyLocalizedPattern(pattern);
        return format.format(value);
    }

    /**
     * 换算金额后返回不带货币符号的文本
     */
    public static String formatMoney(double value) {
        // Same steps as formatCurrency: convert by region, then format without the symbol.
        double transform = IpRegionHelper.convertMoney(value);
        return formatNoSymbol(transform);
    }

    /**
     * 百分比文本，如：25 -> 25%
     */
    public static String formatPercent(double value) {
        // Dividing by 100 turns the whole-number input into the fraction the percent format
        // expects, so 25 becomes 0.25 and prints as 25%. The US percent format shows no fraction
        // digits by default, so 33.3 prints as 33%.
        return NumberFormat.getPercentInstance(Locale.US).format(value / 100);
    }

    /**
     * 随机数量文本，保留一位小数，如：12.5K, 4.0M
     */
    public static String randomCompactCount() {
        // randomInt(0, 100) can only return 0 to 99 (see randomInt), so 31 of the 100 values pass
        // and the M branch is taken about 31% of the time.
        boolean isTrue = randomInt(0, 100) <= 30;
        if (isTrue) {
            // randomInt(10, 55) yields 10 to 55, so after dividing by 10 the text ranges from 1.0M
            // to 5.5M.
            double originValue = randomInt(10, 55);
            // Dividing an integer by 10 at scale 1 is exact, so HALF_UP never actually rounds; 37
            // becomes 3.7, and concatenating the double gives 3.7M, while 40 gives 4.0M.
            BigDecimal decimalValue = BigDecimal.valueOf(originValue).divide(BigDecimal.valueOf(10), 1, RoundingMode.HALF_UP);
            double transformValue = decimalValue.doubleValue();
            return transformValue + "M";
        }
        // K branch: randomInt(100, 4350) yields 100 to 4350, giving 10.0K to 435.0K. A double
        // joined to a string always shows at least one decimal, so 120 becomes 12.0K.
        double originValue = randomInt(100, 4350);
        BigDecimal decimalValue = BigDecimal.valueOf(originValue).divide(BigDecimal.valueOf(10), 1, RoundingMode.HALF_UP);
        double transformValue = decimalValue.doubleValue();
        return transformValue + "K";
    }

    /**
     * 返回 [start, bound] 内的随机整数
     */
    public static int randomInt(int start, int bound) {
        // A new Random is created on every call. bound must be positive, or nextInt throws
        // IllegalArgumentException.
        Random random = new Random();
        // nextInt(bound) gives 0 to bound-1, the modulo folds that into 0 to bound-start, and
        // adding start shifts the result into start..bound. For randomInt(10, 55), 0..54 mod 46
        // gives 0..45, and adding 10 gives 10..55.
        return random.nextInt(bound) % (bound - start + 1) + start;
    }

    /**
     * 获取TabIcon
     *
     * @param resId tab 序号（0-8），其他值返回 0
     */
    public static int tabDrawable(int resId) {
        // Any index outside 0 to 8 returns 0. Android never assigns 0 as a resource id, so callers
        // can test for it.
        int tabId = 0;
        switch (resId) {
            case 0:
                // Index n maps to tab_(n+1).
                tabId = R.drawable.tab_1;
                break;
            case 1:
                tabId = R.drawable.tab_2;
                break;
            case 2:
                tabId = R.drawable.tab_3;
                break;
            case 3:
                tabId = R.drawable.tab_4;
                break;
            case 4:
                tabId = R.drawable.tab_5;
                break;
            case 5:
                tabId = R.drawable.tab_6;
                break;
            case 6:
                tabId = R.drawable.tab_7;
                break;
            case 7:
                tabId = R.drawable.tab_8;
                break;
            case 8:
                tabId = R.drawable.tab_9;
                break;
        }
        return tabId;
    }

    /**
     * 按国家代码返回货币格式
     */
    private static DecimalFormat currencyFormat() {
        // countryCode is read on each call and compared with Objects.equals, so a null code
        // matches no branch and falls through to the default at the end.
        if (Objects.equals(IpRegionHelper.countryCode, "US")) {// 美国
            // Each branch pairs a language with the region code to pick that locale's currency
            // symbol and pattern, then fixes the fraction digits. Every branch uses two digits
            // except ID and the default, which use none. The cast requires getCurrencyInstance to
            // return a DecimalFormat; otherwise a ClassCastException is thrown.
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("en", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "TH")) {// 泰国
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("th", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "VN")) {// 越南
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("vi", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "MY")) {// 马来西亚
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("en", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "ID")) {// 印尼
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("id", IpRegionHelper.countryCode));
            // With zero fraction digits, amounts print as whole units, rounded by the format's
            // default half-even mode; 15000.6 prints as 15001.
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(0);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "PH")) {// 菲律宾
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("en", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "JP")) {// 日本
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("ja", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "KR")) {// 韩国
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("ko", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "BR")) {// 巴西
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("pt", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "AR")) {// 阿根廷
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("es", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "CO")) {// 哥伦比亚
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("es", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "MX")) {// 墨西哥
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("es", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "AU")) {// オーストラリア
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("en", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "CL")) {// 智利
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("es", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        } else if (Objects.equals(IpRegionHelper.countryCode, "PE")) {// 秘鲁
            DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("es", IpRegionHelper.countryCode));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        }

        // Any code not listed, including an empty one, gets the Indonesian language with the given
        // region and no decimals. The code goes into the Locale unchanged, and Locale's
        // constructor throws NullPointerException on null.
        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("id", IpRegionHelper.countryCode));
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(0);
        return format;
    }

    /**
     * 换算金额后格式化为携带货币符号的文本，示例: $6.95
     */
    public static String formatConverted(double value) {
        // Unlike formatNoSymbol, this keeps the currency symbol from currencyFormat; 6.95 after
        // conversion in the US case prints as $6.95.
        double converted = IpRegionHelper.convertMoney(value);
        DecimalFormat decimalFormat = currencyFormat();
        return decimalFormat.format(converted);
    }

    /**
     * 格式化为携带货币符号的文本，示例: $6.95<br>
     * 注意：不做汇率转换
     */
    public static String formatValue(double data) {
        // Uses the same format as formatConverted, applied to the raw value.
        DecimalFormat decimalFormat = currencyFormat();
        return decimalFormat.format(data);
    }

    /**
     * 金币数量，千位分隔，不带小数，如：12,345
     */
    public static String formatCoin(double value) {
        // The cast to long truncates toward zero before formatting, so 12345.9 gives 12,345 and
        // -1.5 gives -1. US symbols keep the comma separator whatever the device locale is.
        return new DecimalFormat("#,##0", java.text.DecimalFormatSymbols.getInstance(Locale.US)).format((long) value);
    }

}
