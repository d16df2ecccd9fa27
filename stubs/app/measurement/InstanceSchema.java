// Stand-in for protobuf-lite's NewInstanceSchemaLite (an obfuscated zz class in
// play-services-measurement) under the name app/measurement uses; ProtoSchemas only constructs it.
package app.measurement;

public class InstanceSchema {
    public InstanceSchema() {
    }
}
