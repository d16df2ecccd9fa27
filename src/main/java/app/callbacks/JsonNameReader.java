/*
 * Reads the next property name from an Android JsonReader and throws NullPointerException if it is
 * null.
 */
package app.callbacks;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class JsonNameReader
{
  public static String readName(JsonReader paramJsonReader)
    throws IOException
  {
    String name = paramJsonReader.nextName();
    Objects.requireNonNull(name);
    return name;
  }
}
