package com.renbetor.apps.xlibrary.misc;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一些常用的转换类
 *
 */
public class MMConvert
{
    /**
     * 将输入流转化为字符串 UTF-8
     *
     * @return 字符串, 空字符串 失败
     */
    public static String stream2String(InputStream is)
    {
        // Closes the stream after reading it fully. Returns an empty string for a null stream or
        // any read or decode error, so such a result looks the same as an empty stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (is != null) {
            try {
                // The stream is read until its end, whatever available() reports.
                byte[] byteBuffer = new byte[1024];
                byte[] byteData = null;
                int nReadBites = 0;

                while ((nReadBites = is.read(byteBuffer, 0, 1024)) > 0) {
                    baos.write(byteBuffer, 0, nReadBites);
                }
                byteBuffer = null;
                baos.close();
                is.close();
                byteData = baos.toByteArray();
                return new String(byteData, "UTF8");
            } catch (Exception e) {
                return "";
            }
        }

        return "";
    }

    /**
     * 将输入流转化为字节数组
     *
     * @return 字节数组, NULL 失败
     */
    public static byte[] stream2Bytes(InputStream is)
    {
        // Unlike stream2String, this leaves the stream open for the caller to close. Returns null
        // for a null stream or an error, and an empty array for an empty stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (is != null) {
            try {
                // The buffer is sized from available(), but never below 1024 bytes. Later reads
                // may arrive in chunks of any size up to that.
                byte[] byteBuffer = new byte[Math.max(is.available(), 1024)];
                int nReadBites = 0;

                while ((nReadBites = is.read(byteBuffer, 0, byteBuffer.length)) > 0) {
                    baos.write(byteBuffer, 0, nReadBites);
                }
                baos.close();
                return baos.toByteArray();
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    /**
     * 字符串的相关转换
     */
    public static String string2HexString(String sData)
    {
        if (sData == null
            || sData.length() == 0)
            return "";

        // Each byte becomes two uppercase digits, high nibble first, so Az gives bytes 0x41 and
        // 0x7A and the text 417A. The bytes come from the platform default charset.
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        byte[] bs = sData.getBytes();
        int bit;

        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> (0x04 + 0x00);
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }

        return sb.toString();
    }

    public static String hexString2String(String sData)
    {
        String hexChars = "0123456789ABCDEF";
        // Expects uppercase digits paired from the start, and a trailing odd character is ignored.
        // The bytes are decoded with the platform default charset, matching string2HexString.
        char[] chars = sData.toCharArray();
        byte[] baKeyword = new byte[chars.length >> 1];
        for (int i = 0; i < baKeyword.length; i++) {
            baKeyword[i] = (byte) (hexChars.indexOf(chars[i * 2]) * 16 + hexChars.indexOf(chars[i * 2 + 1]));
        }

        return new String(baKeyword);
    }

    /**
     * 字节数组与16进制字符串的相关转换
     */
    public static String bytes2HexString(byte[] b)
    {
        // Always writes two lowercase digits per byte because a single digit gets a leading zero,
        // so {0x0A, 0xFF} gives 0aff.
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex;
        }

        return ret.toLowerCase();
    }

    public static byte[] hexString2Bytes(String hex)
    {
        // parseInt with radix 16 accepts either case. An odd trailing character is ignored, and a
        // non-hex pair throws NumberFormatException.
        byte[] keyword = new byte[hex.length()/2];

        for (int i = 0; i < keyword.length; i++) {
            keyword[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }

        return keyword;
    }

    /**
     * 字符串转Unicode
     */
    public static String stringToUnicode(String sData)
    {
        // Works on UTF-16 chars, so a character outside the basic plane becomes two escapes.
        // Example: A is 0x41, OR with 0x10000 gives 10041, and dropping the first digit leaves
        // 0041.
        char[] utfBytes = sData.toCharArray();
        String unicodeBytes = "";
        int nCount = utfBytes.length;

        for (int i = 0; i < nCount; ++i) {
            // Each character is written as exactly four hex digits.
            String hexB = Integer.toHexString(utfBytes[i] | 0x10000).substring(1);
            unicodeBytes = unicodeBytes + "\\u" + hexB;
        }

        return unicodeBytes;
    }

    public static String unicodeToString(String sData)
    {
        int nCount = sData.length() / 6;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < nCount; ++i) {
            String sCode = sData.substring(i * 6, (i + 1) * 6);
            String sValue = sCode.substring(2, 4) + "00";

            int nValue = Integer.valueOf(sValue, 16) + Integer.valueOf(sCode.substring(4), 16);
            sb.append(Character.toChars(nValue));
        }

        return sb.toString();
    }

    /**
     * 将长度位为len的字符串转化为整形数
     *
     * @param sData 十六进制字符串
     * @param nOffset 偏移量
     * @param nLen 截取的长度
     *
     * @return 转化的整型数
     */
    public static int hexToInt(String sData, int nOffset, int nLen)
    {
        // Each pair of hex digits becomes one byte, and getInt reads only the first four.
        String sHightLevel = sData.substring(nOffset, nOffset + nLen);
        // The array holds at least four bytes, so a short field is zero-padded at the high end.
        // Example: ff00 with length 4 gives bytes ff 00 00 00, read little-endian as 255.
        byte[] bKeyword = new byte[Math.max(4, nLen / 2)];

        for (int i = 0; i < nLen / 2; ++i) {
            bKeyword[i] = (byte) Integer.parseInt(sHightLevel.substring(i * 2, i * 2 + 2), 16);
        }

        ByteBuffer buf = ByteBuffer.wrap(bKeyword);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf.getInt();
    }

}
