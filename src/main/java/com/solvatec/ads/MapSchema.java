/*
 * Adapts MapField values to the Schema interface: the instance methods cast their Object arguments
 * and delegate to the two static helpers or to MapField and MapEntry directly.
 */
package com.solvatec.ads;

import java.util.Map;
import java.util.Set;

public class MapSchema implements Schema {
    /**
     * Adds up computeMessageSize for each entry under field number i, with the MapEntry supplying
     * the key and value encoding; an empty map yields 0.
     */
    public static <K, V> int computeMapSize(int i, Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MapEntry mapEntry = (MapEntry) obj2;
        int i2 = 0;
        if (mapField.isEmpty()) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            i2 += mapEntry.computeMessageSize(i, entry.getKey(), entry.getValue());
        }
        return i2;
    }

    /**
     * An empty source returns the target unchanged, even if it is immutable. Otherwise an
     * immutable target is first replaced by a mutable copy, so callers must keep the returned map
     * rather than the one passed in.
     */
    public static <K, V> MapField<K, V> mergeMaps(Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MapField mapField2 = (MapField) obj2;
        if (!mapField2.isEmpty()) {
            if (!mapField.isMutable()) {
                mapField = mapField.mutableCopy();
            }
            mapField.mergeFrom(mapField2);
        }
        return mapField;
    }

    @Override
    public Map<?, ?> forMapData(Object obj) {
        return (MapField) obj;
    }

    @Override
    public MapEntry.MapEntryMetadata<?, ?> forMapMetadata(Object obj) {
        return ((MapEntry) obj).getMetadata();
    }

    @Override
    public Map<?, ?> forMutableMapData(Object obj) {
        return (MapField) obj;
    }

    @Override
    public int getSerializedSize(int i, Object obj, Object obj2) {
        return computeMapSize(i, obj, obj2);
    }

    @Override
    public boolean isImmutable(Object obj) {
        return !((MapField) obj).isMutable();
    }

    @Override
    public Object mergeFrom(Object obj, Object obj2) {
        return mergeMaps(obj, obj2);
    }

    @Override
    public Object newMapField(Object obj) {
        return MapField.emptyMapField().mutableCopy();
    }

    @Override
    public Object toImmutable(Object obj) {
        ((MapField) obj).makeImmutable();
        return obj;
    }
}
