/*
 * Converts between uppercase hex strings and AES ciphertext through one static Cipher built from
 * the algorithm, mode and padding that BleUtils supplies, keyed with BleUtils.aesKey. encrypt
 * parses hex with hexToBytes and returns raw ciphertext bytes, while decrypt returns its plaintext
 * rendered by bytesToHex. padToBlock zero-extends hex input to whole 16-byte blocks. Every
 * operation re-inits the shared cipher first, so encrypt and decrypt calls can come in any order.
 */
package com.dh.bluelock.util;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher
{
  /**
   * Stays null if the lookup in the static block throws, since those exceptions are only printed.
   */
  private static Cipher cipher;

  static
  {
    try {
        // transformation is "<algorithm>/<mode>/<padding>"
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(BleUtils.getAlgorithm()));
        cipher = Cipher.getInstance(localStringBuilder.append("/")
                .append(BleUtils.getMode()).append("/").append(BleUtils.getPadding()).toString());
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      localNoSuchAlgorithmException.printStackTrace();
    }
    catch (NoSuchPaddingException localNoSuchPaddingException)
    {
      localNoSuchPaddingException.printStackTrace();
    }
  }

  /**
   * Each byte becomes two uppercase hex digits, e.g. 0x0A gives "0A" and -1 masks to 255, giving
   * "FF".
   */
  private static String bytesToHex(byte[] paramArrayOfByte)
  {
    String temp = "";
    int i;

    i = 0;

    for(i = 0; i < paramArrayOfByte.length; i++) {
      String hex = Integer.toHexString(paramArrayOfByte[i] & 0xFF);
      if (hex.length() == 1) {
        hex = '0' + hex;
      }
      temp += hex.toUpperCase();
    }


    return temp;
  }

  public static String decrypt(byte[] paramArrayOfByte, int paramInt)
  {
    String str = "";
    SecretKeySpec keySpec = null;
    try
    {
      keySpec = new SecretKeySpec(BleUtils.aesKey, "AES");
      cipher.init(2, keySpec);
      // Decrypts paramInt bytes starting at offset 3 of the input; on any exception the trace is
      // printed and the initial value of str is returned instead.
      byte[] localObject1 = cipher.doFinal(paramArrayOfByte, 3, paramInt);
      str = bytesToHex((byte[])localObject1);
      return str;
    }
    catch (Exception e)
    {
      e.printStackTrace();

    }
    return str;
  }
    public static byte[] encrypt(String paramString)
    {
      byte[] str = null;
      byte[] localObject1 = null;
      try
      {
        String name = BleUtils.getAlgorithm();
        SecretKeySpec localObject2 = new SecretKeySpec(BleUtils.aesKey, name);
        cipher.init(1, localObject2);
        byte[] hexToBytes = hexToBytes(paramString);
        localObject1 = cipher.doFinal(hexToBytes);
        return localObject1;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Reached only when parsing or encryption throws, so callers get null.
      return str;
    }
  public static String padToBlock(String paramString)
  {
    String str = "";
    int i = paramString.length() / 2;
    // Byte count modulo 16; e.g. "ABCD" is 2 bytes, so 14 "00" pairs are appended, giving 16
    // bytes.
    int j = i % 16;
    if (j != 0) {
      for (int k = 0; k < 16 - j; k++) {
        StringBuilder str2 = new StringBuilder(String.valueOf(paramString));
        paramString = str2.append("00").toString();
      }
      str = paramString;
    }
    str = paramString;
    return str;
  }

  private static byte[] hexToBytes(String paramString)
  {
    byte[] arrayOfByte1 = new byte[paramString.length() / 2];
    byte[] arrayOfByte2 = paramString.getBytes();

    for (int i = 0; i < arrayOfByte2.length / 2; i++)
    {
      String str = "";
      byte[] arrayOfByte3 = new byte[1];
      arrayOfByte3[0] = arrayOfByte2[(i * 2)];
      StringBuilder compArray = new StringBuilder(String.valueOf(str)).append(new String(arrayOfByte3));
      // Each hex digit parses to 0..15, so shifting the first by 4 and XORing the second rebuilds
      // the byte, e.g. "3F" gives 48 ^ 15 = 63; a non-hex character throws NumberFormatException.
      int j = Byte.valueOf(compArray.toString(), 16).byteValue() << 4;
      byte[] str2 = new byte[1];
      str2[0] = arrayOfByte2[(i * 2 + 1)];
      StringBuilder compArray2 = new StringBuilder(String.valueOf(str)).append(new String(str2));
      String addAdressFormat = compArray2.toString();
      Byte localByte2 = Byte.valueOf(addAdressFormat, 16);
      j ^= localByte2;
      arrayOfByte1[i] = ((byte)j);
    }

    return arrayOfByte1;
  }


}
