/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not unknown. For streams, the stream is marked once and reset
 * after every parser, so each parser starts reading from the same point. Streams without mark
 * support are first wrapped in a MarkableStream backed by the byte array pool. The ByteBuffer
 * variant hands the same buffer to each parser and does no repositioning of its own.
 */
package com.bumptech.glide.load;

import pool.ByteArrayPool;

import stream.MarkableStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
  /**
   * Read limit for mark: 5 * 1024 * 1024 = 5,242,880 bytes, the amount a parser may consume before
   * reset can still return to the mark.
   */
  private static final int MARK_POSITION = 5 * 1024 * 1024;

  public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
      ByteArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // The stream is wrapped before mark is called because the later reset calls need a stream that
    // supports marking.
    if (!is.markSupported()) {
      is = new MarkableStream(is, byteArrayPool);
    }
    int orientation = ImageHeaderParser.UNKNOWN_ORIENTATION;
    is.mark(MARK_POSITION);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        orientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Reset runs in finally, so the stream is back at the mark even if a parser throws; that
        // exception still reaches the caller.
        is.reset();
      }
      // If every parser returns unknown, or the list is empty, the result stays
      // UNKNOWN_ORIENTATION.
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        break;
      }
    }
    return orientation;
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
      ByteArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new MarkableStream(is, byteArrayPool);
    }
    is.mark(MARK_POSITION);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
      ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

}
