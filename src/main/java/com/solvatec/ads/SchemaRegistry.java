/*
 * Holds two Schema singletons created at class load: a full one built by reflection and a lite
 * MapSchema that is always present.
 */
package com.solvatec.ads;

public final class SchemaRegistry {
    /**
     * May be null, so callers must check it before use.
     */
    public static final Schema fullSchema = loadFullSchema();
    public static final Schema liteSchema = new MapSchema();

    // Returns null when the full schema class is not available
    public static Schema loadFullSchema() {
        try {
            return (Schema) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    public static Schema getFullSchema() {
        return fullSchema;
    }

    public static Schema getLiteSchema() {
        return liteSchema;
    }
}
