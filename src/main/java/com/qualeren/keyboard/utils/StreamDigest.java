package com.qualeren.keyboard.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StreamDigest {

    /** Streams the data in {@code inputStream} and returns a Hex-encoded String of the SHA-256 hash
     * of the contents. If the underlying algorithm is unavailable, returns null.
     *
     * @throws IOException if an I/O error occurs
     */
    public static String sha256Hex(InputStream inputStream) throws IOException {
        // Null is returned only when SHA-256 is unavailable; an empty stream still hashes to a
        // full digest.
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        byte [] buf = new byte[8192];
        while (true) {
            // A read of 0 also ends the loop, not only -1 at end of stream.
            int len = inputStream.read(buf);
            if (len <= 0) {
                break;
            }
            digest.update(buf, 0, len);
        }

        // SHA-256 gives 32 bytes, so the result is 64 lowercase hex characters.
        byte[] sha256Bytes = digest.digest();
        StringBuilder sha256Hex = new StringBuilder();
        for (int i = 0; i < sha256Bytes.length; i++) {
            // "%02x" pads each byte to two digits, e.g. 0x0a becomes "0a"; a negative byte formats
            // as its unsigned two digits.
            sha256Hex.append(String.format("%1$02x", sha256Bytes[i]));
        }
        return sha256Hex.toString();
    }
}
