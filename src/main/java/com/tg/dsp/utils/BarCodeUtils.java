package com.tg.dsp.utils;

public class BarCodeUtils {

    /**
     * Reads the invoice number from a scanned VAT invoice QR code, whose comma-separated fields
     * are "01,kind,invoice code,invoice number,amount,date,check code,crc". Returns "-1" when
     * nothing was scanned and "-2" when the text is not such a code.
     */
    public static String decodeInvoiceCode(String scanInfo) {
        if (scanInfo == null || scanInfo.trim().isEmpty()) {
            return "-1";
        }
        String[] fields = scanInfo.trim().split(",");
        if (fields.length < 4 || !"01".equals(fields[0]) || fields[3].trim().isEmpty()) {
            return "-2";
        }
        return fields[3].trim();
    }
}
