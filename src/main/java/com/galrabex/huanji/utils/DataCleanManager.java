/*
 * Turns a byte count into text, stepping by 1024 per unit and rounding to two decimals above
 * bytes.
 */
package com.galrabex.huanji.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DataCleanManager {
    private DataCleanManager() {
    }

    /**
     * A byte count as text: "512B", "1.50KB", "2.00MB", "1.25GB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        // Example: 1536 bytes gives 1.5 KB, printed "1.50KB"; values below 1024, negatives
        // included, stay as whole bytes.
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return twoDecimals(kb) + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return twoDecimals(mb) + "MB";
        }
        return twoDecimals(mb / 1024d) + "GB";
    }

    private static String twoDecimals(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
