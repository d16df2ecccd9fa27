// Stand-in for firebase-messaging's ProtoEncoderDoNotUse (its ENCODER, the proto encoder of
// MessagingClientEventExtension) under the renamed name app/callbacks/ValueMapper uses. firebase-messaging
// 22.0.0 has no such public class, so writer is the streaming.StreamWriter stand-in, which hands on to
// the real MessagingClientEventExtension.writeTo(), the closest public encoder.
package app.registry;

import streaming.StreamWriter;

public final class Serializers {
    public static final StreamWriter writer = new StreamWriter();

    private Serializers() {
    }
}
