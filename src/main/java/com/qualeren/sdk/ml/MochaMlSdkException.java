/*
 * Checked exception for ML SDK failures that carries a message and, optionally, a cause; the Keep
 * annotation preserves the class.
 */
package com.qualeren.sdk.ml;

import androidx.annotation.Keep;

@Keep
public final class MochaMlSdkException extends Exception {
  public MochaMlSdkException(String message) {
    super(message);
  }

  public MochaMlSdkException(String message, Throwable t) {
    super(message, t);
  }
}
