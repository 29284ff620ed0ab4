/*
 * AES encryption and decryption of the first length bytes of an array, with the key taken from a
 * string's UTF-8 bytes.
 */
package com.solrovia.commonlib.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the JDK's default mode and padding; decrypt undoes encrypt under the same key.
 */
public class CryptoUtil {

	private static final String ALGORITHM = "AES";

	public static byte[] encrypt(byte[] data, int length, String key) throws GeneralSecurityException {
		return run(Cipher.ENCRYPT_MODE, data, length, key);
	}

	public static byte[] decrypt(byte[] data, int length, String key) throws GeneralSecurityException {
		return run(Cipher.DECRYPT_MODE, data, length, key);
	}

	private static byte[] run(int mode, byte[] data, int length, String key) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// AES needs the key's UTF-8 bytes to be 16, 24 or 32 long; any other length makes init
		// throw InvalidKeyException.
		cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
		// Only data[0..length) is processed, so a buffer larger than its content can be passed as
		// it is.
		return cipher.doFinal(data, 0, length);
	}
}
