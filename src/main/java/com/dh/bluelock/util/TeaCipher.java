/*
 * Encrypts a hex string with 32-round TEA and returns uppercase hex. encrypt parses hex pairs into
 * bytes, runs encryptBlock on each 8-byte chunk with the static key, and joins the results through
 * toHex. padToBlock extends input to whole 16-byte blocks so that the chunk loop lines up.
 */
package com.dh.bluelock.util;

public final class TeaCipher
{
  private static final int[] key = {};

  /**
   * Maps a signed byte to 0..255, e.g. -1 gives 255.
   */
  private static int toUnsigned(byte paramByte)
  {
    int i = paramByte;
    if (i < 0) {
      i += 256;
    }
      return i;
  }


    /**
     * Keeps exactly 8 digits: longer strings keep their last 8 and shorter ones are zero-padded on
     * the left, e.g. "1A" becomes "0000001A".
     */
    private static String toHex8(int paramInt)
     {

         String localObject = Integer.toHexString(paramInt).toUpperCase();
         int i = localObject.length();
         String temp = "";
         if (i > 8) {
            temp = ((String)localObject).substring(i - 8, i);
        }
        else if (i == 8) {
            temp = (String) localObject;
        }
        else {
            StringBuffer localStringBuffer = new StringBuffer((String) localObject);
            for (int j = 0; j < 8 - i; j++) {
                localStringBuffer.insert(0, '0');
             }
             temp = localStringBuffer.toString();
         }
         return temp;
    }

  public static String encrypt(String paramString)
  {
      String content = "";
      byte[] data = new byte[paramString.length() / 2];

      byte[] arrayOfByte2 = paramString.getBytes();
      for (int i = 0; i < arrayOfByte2.length / 2; i++)
      {
          byte[] str = new byte[1];
          str[0] = arrayOfByte2[(i * 2)];
          content = new StringBuilder()+(new String(str));
          // Same nibble rebuild as hexToBytes in AesCipher: "3F" gives (3 << 4) ^ 15 = 63.
          int j = Byte.valueOf(content, 16).byteValue() << 4;
          str = new byte[1];
          str[0] = arrayOfByte2[(i * 2 + 1)];
          content = new StringBuilder()+(new String(str));
          int str2 = Byte.valueOf(content, 16).byteValue();
          byte str4 = (byte) (j ^= str2);
          data[i] = str4;
      }

      byte[] localObject2 = new byte[data.length + 0];
      int k = 0;
      localObject2[k] = 0;
      System.arraycopy(data, 0, localObject2, 0, data.length);
      byte[] localObject5 = new byte[localObject2.length];

      k = 0;

      // Steps 8 bytes per block. The byte count must be a multiple of 8 or the 8-byte copy throws;
      // input padded by padToBlock satisfies this.
      while (k < localObject5.length)
      {
          System.arraycopy(encryptBlock(localObject2, k, key), 0, localObject5, k, 8);

          k += 8;
      }
      return toHex(localObject5);
  }

  private static String toHex(byte[] paramArrayOfByte)
  {
    String temp = "";
    for (int i = 0; i < paramArrayOfByte.length; i++)
    {
      String str = Integer.toHexString(paramArrayOfByte[i] & 0xFF);
      if (str.length() == 1) {
        str = '0' + str;
      }
      temp = new StringBuilder(String.valueOf(temp)).append(str.toUpperCase()).toString();
    }
    return temp;
  }

  /**
   * Packs the 8 bytes at paramInt into two little-endian words, applies the TEA rounds with the
   * four key words, and unpacks the words back to bytes. The returned array is sized like the
   * whole input, but only its first 8 bytes are filled.
   */
  private static byte[] encryptBlock(byte[] paramArrayOfByte, int paramInt, int[] paramArrayOfInt)
  {
      int i = 0;
      int n = 0;
      int[] arrayOfInt1 = new int[paramArrayOfByte.length >> 2];
      // read at most two little-endian words starting at paramInt
      while (paramInt < paramArrayOfByte.length && ++i <= 2)
      {
          int m = toUnsigned(paramArrayOfByte[(paramInt + 0)]);
          int i1 = toUnsigned(paramArrayOfByte[(paramInt + 1)]);
          int i2 = toUnsigned(paramArrayOfByte[(paramInt + 2)]) << 16;
          // The top byte needs no unsigned conversion because the shift by 24 drops the
          // sign-extended bits, e.g. -1 becomes 0xFF000000.
          int i3 = paramArrayOfByte[(paramInt + 3)] << 24;
          arrayOfInt1[n] = m | i1 << 8 | i2 | i3;
          n++;
          paramInt += 4;
      }

    int i6 = arrayOfInt1[0];
    int i7 = arrayOfInt1[1];
    int i8 = paramArrayOfInt[0];
    int i9 = paramArrayOfInt[1];
    int i10 = paramArrayOfInt[2];
    int i11 = paramArrayOfInt[3];
    int i5 = 0;
    for (int i15 = 0; i15 < 32; i15++)
    {
      // TEA delta 0x9E3779B9
      i5 -= 1640531527;
      // Each round updates one word from the other, mixing shifts, key words and the running sum
      // i5.
      i6 += (i7 << 4) + i8 ^ i7 + i5 ^ (i7 >> 5) + i9;
      i7 += (i6 << 4) + i10 ^ i6 + i5 ^ (i6 >> 5) + i11;
    }
    arrayOfInt1[0] = i6;
    arrayOfInt1[1] = i7;
    toHex8(arrayOfInt1[0]);
    toHex8(arrayOfInt1[1]);

    byte[] arrayOfByte = new byte[arrayOfInt1.length << 2];
    int k = 0;
    int m = 0;
    for (int j = 0; j < arrayOfByte.length; j += 4)
    {
      // Stops after two words, so only the block's 8 bytes are written.
      if (++k > 2) {
        return arrayOfByte;
      }
      arrayOfByte[(j + 0)] = ((byte)(arrayOfInt1[m] & 0xFF));
      arrayOfByte[(j + 1)] = ((byte)(arrayOfInt1[m] >> 8 & 0xFF));
      arrayOfByte[(j + 2)] = ((byte)(arrayOfInt1[m] >> 16 & 0xFF));
      arrayOfByte[(j + 3)] = ((byte)(arrayOfInt1[m] >> 24 & 0xFF));
      m++;
    }
    return arrayOfByte;
  }

  public static String padToBlock(String paramString)
  {
    String str = "";
    int i = paramString.length() / 2 % 16;
    if (i != 0) {
      for (int j = 0; j < 16 - i; j++) {
       StringBuilder str2 = new StringBuilder(String.valueOf(paramString));
        paramString = str2.append("00").toString();
     }
      str = paramString;
    }
    str = paramString;
    return str;
  }
}
