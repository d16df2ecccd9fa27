package app.measurement;

/**
 * Holds the full and lite instance schemas; fullSchema is null when the full class is absent.
 */
public final class ProtoSchemas {
    public static final InstanceSchema fullSchema;
    public static final InstanceSchema liteSchema;

    static {
        InstanceSchema schema;
        // The full schema is only present when its class can be loaded.
        try {
            Class schemaClass = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            schema = (InstanceSchema)schemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            schema = null;
        }

        fullSchema = schema;
        liteSchema = new InstanceSchema();
    }
}
