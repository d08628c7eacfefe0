/*
 * Static helpers that classify UTF-8 bytes and decode two-, three- or four-byte sequences into
 * chars written at a given index, throwing the exception from MalformedInputException.create() for
 * invalid sequences.
 */
package app.util.text;

import app.render.MalformedInputException;

public final class Utf8Decoder {

    public static boolean isAscii(byte b) {
        // Java bytes are signed, so ASCII 0..127 are exactly the non-negative values.
        return b >= 0;
    }

    // Continuation bytes lie in -128..-65.
    public static boolean isNotTrailingByte(byte b) {
        return b > -65;
    }

    // Decodes a three-byte sequence into one char, rejecting overlong forms and surrogates.
    public static void decodeThreeByte(byte byte1, byte byte2, byte byte3, char[] chars, int index) throws MalformedInputException {
        if (isNotTrailingByte(byte2)) {
            throw MalformedInputException.create();
        } else if (byte1 == -32 && byte2 < -96) {
            throw MalformedInputException.create();
        } else if (byte1 != -19 || byte2 < -96) {
            if (isNotTrailingByte(byte3)) {
                throw MalformedInputException.create();
            }
            // Bytes E2 82 AC give (2<<12)|(2<<6)|44 = 0x20AC.
            chars[index] = (char) (((byte1 & 0xf) << 12) | ((byte2 & 63) << 6) | (byte3 & 63));
        } else {
            throw MalformedInputException.create();
        }
    }

    public static void decodeTwoByte(byte byte1, byte byte2, char[] chars, int index) throws MalformedInputException {
        // Lead bytes below -62 would encode values under 0x80 in two bytes; C3 A9 gives 0xE9.
        if (byte1 < -62 || isNotTrailingByte(byte2)) {
            throw MalformedInputException.create();
        }
        chars[index] = (char) (((byte1 & 0x1f) << 6) | (byte2 & 63));
    }

    // Decodes a four-byte sequence into a surrogate pair.
    public static void decodeFourByte(byte byte1, byte byte2, byte byte3, byte byte4, char[] chars, int index) throws MalformedInputException {
        if (isNotTrailingByte(byte2) || (byte2 + 112) + (byte1 << 28) >> 30 != 0 || isNotTrailingByte(byte3) || isNotTrailingByte(byte4)) {
            throw MalformedInputException.create();
        }
        int codePoint = ((byte1 & 7) << 18) | ((byte2 & 63) << 12) | ((byte3 & 63) << 6) | (byte4 & 63);
        // Adding 55232 folds in the 0x10000 offset: U+1F600 yields D83D then DE00. The chars array
        // needs room at index + 1.
        chars[index] = (char) ((codePoint >>> 10) + 55232);
        chars[index + 1] = (char) ((codePoint & 1023) + 56320);
    }
}
