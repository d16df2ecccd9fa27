// Stand-in for protobuf-lite's MessageInfo (an obfuscated zz interface in play-services-measurement)
// under the name app/measurement uses; no caller reads any of its members.
package app.measurement;

public interface TypeInfo {
}
