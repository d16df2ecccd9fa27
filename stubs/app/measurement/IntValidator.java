// Stand-in for protobuf-lite's Internal.EnumVerifier (an obfuscated zz interface in
// play-services-measurement) under the name app/measurement uses.
package app.measurement;

public interface IntValidator {
    boolean isValid(int value);
}
