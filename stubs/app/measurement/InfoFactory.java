// Stand-in for protobuf-lite's MessageInfoFactory (an obfuscated zz interface in
// play-services-measurement) under the name app/measurement uses.
package app.measurement;

public interface InfoFactory {
    TypeInfo infoFor(Class type);

    boolean supports(Class type);
}
