/*
 * Computes MD5 digests through MessageDigest, returning raw bytes, a lowercase hex string, or
 * three chained rounds over hex text.
 */
package com.raltevex.abroad.utils;

import java.security.MessageDigest;

public class MD5 {

    public static byte[] encryptMD5(byte[] data) throws Exception{

        MessageDigest md5 = MessageDigest.getInstance("MD5");

        md5.update(data);

        return md5.digest();

    }

    public static String encryptMD5(String strObj) throws Exception {

        MessageDigest md5 = MessageDigest.getInstance("MD5");

        // The string becomes bytes in the platform default charset before hashing.
        md5.update(strObj.getBytes());

        byte[] bResult = md5.digest();

        StringBuffer sb = new StringBuffer();

        for (int offset = 0; offset < bResult.length; offset++) {
            int i = bResult[offset];
            // Java bytes are signed, so adding 256 maps -1 to 255. Values under 16 get a leading
            // zero, so 10 becomes 0a and the result is always 32 hex characters.
            if (i < 0)
                i += 256;
            if (i < 16)
                sb.append("0");
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    /**
     * Each round hashes the previous round's hex text, not its raw bytes. Any exception is printed
     * and null is returned.
     */
    public static   String threeTimesMD5(String pass){
        String s = null;
        String s1;
        String s2;
        try {
            s = encryptMD5(pass);
            s1 = encryptMD5(s);
            s2 = encryptMD5(s1);
            return s2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
