/*
 * Derives a key of the requested byte length from a password, the configured salt and the
 * iteration count, with a MAC built from the configured algorithm name. Output comes in MAC-sized
 * blocks. Each block is the XOR of a chain of MAC results that starts from the salt plus the block
 * index, and the last block is cut to fit.
 */
package crypto.pbkdf2;

import java.util.Objects;

import javax.crypto.Mac;

import app.render.MacPrf;

import params.Pbkdf2Params;

public class Pbkdf2Derivation
{
  public Pbkdf2Params parameters;
  
  public MacPrf prf;
  
  public Pbkdf2Derivation(Pbkdf2Params pbkdf2Params)
  {
    parameters = pbkdf2Params;
    prf = null;
  }
  
public byte[] derive(char[] password, int keyLength) {
    Objects.requireNonNull(password);
    // Each char is narrowed to its low 8 bits to form the MAC key.
    byte[] passwordBytes = new byte[password.length];
    for (int i = 0; i < password.length; i++) {
      passwordBytes[i] = (byte) password[i];
    }
    
    // The MAC wrapper is created once per instance and is keyed again with the password on every
    // call.
    if (prf == null) {
      prf = new MacPrf((String) parameters.prfAlgorithm);
    }
    prf.init(passwordBytes);

    // A length of 0 asks for exactly one MAC output of key.
    if (keyLength == 0) {
      keyLength = prf.macLength;
    }
    
    final byte[] salt = parameters.salt != null ? (byte[]) parameters.salt : new byte[0];
    
    final int iterationsCount = parameters.iterationCount;
    
    final int hLen = prf.macLength;
    // l is the block count rounded up, and r is the number of bytes used from the last block. With
    // a 32-byte MAC and keyLength 40, l is 2 and r is 8, so result holds 64 bytes and 40 of them
    // are returned.
    int l = keyLength / hLen + (keyLength % hLen > 0 ? 1 : 0);
    final int r = keyLength - (l - 1) * hLen;
    int offset = 0;
    final byte[] result = new byte[hLen * l];
    for (int i=1; i <= l; i++) {
        final byte[] u = new byte[hLen];
        //u = F(P, S, c, i)   
        byte[] signature2;
        // we store the salt and the index in a shared byte array
        byte[] saltAndIndex = new byte[salt.length + 4];
        System.arraycopy(salt, 0, saltAndIndex, 0, salt.length);
        // The byte cast keeps the low 8 bits of each quotient, giving the index big-endian: i = 1
        // gives 00 00 00 01.
        saltAndIndex[salt.length+0] = (byte) (i / (256*256*256));
        saltAndIndex[salt.length+1] = (byte) (i / (256*256));
        saltAndIndex[salt.length+2] = (byte) (i / (256));
        saltAndIndex[salt.length+3] = (byte) (i );
        for (int j=0; j < iterationsCount; j++) {
          // we keep getting the previous signatures to buil the next 
        	signature2 = ((Mac) prf.mac).doFinal(saltAndIndex);
            for (int k=0; k < hLen; k++) {
                u[k] ^= signature2[k];
            }
            saltAndIndex = signature2;
        }
        System.arraycopy(u, 0, result, offset, hLen);
        offset += hLen;
    }
    final byte[] target;

    // r equals hLen when keyLength is an exact multiple of the MAC length, and then the full
    // buffer is returned as is.
    if (r < hLen) {
        target = new byte[keyLength];
        System.arraycopy(result, 0, target, 0, keyLength);
    } else {
        target = result;
    }
    return target;
}
  
}
