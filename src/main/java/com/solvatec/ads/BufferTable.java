/*
 * Reads a table from a little-endian flat buffer. getRootAsTable finds the root table through the
 * offset stored at the buffer's position, and the accessors read fields through fieldOffset.
 */
package com.solvatec.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public class BufferTable extends TableBase {

    public static BufferTable getRootAsTable(ByteBuffer buffer) {
        return initRoot(buffer, new BufferTable());
    }

    public static BufferTable initRoot(ByteBuffer arrayFull, BufferTable reuse) {
        // Sets the byte order on the caller's buffer itself, and that order stays set after the
        // call.
        arrayFull.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is the int at the current position, measured from that position. For
        // example, position 8 holding 12 puts the table at 20.
        return (reuse.init(arrayFull.getInt(arrayFull.position()) + arrayFull.position(), arrayFull));
    }

    public BufferTable init(int i, ByteBuffer arrayFull) {
        initInternal(i, arrayFull);
        return this;
    }


    public int id() {
        // A zero field offset means the field is absent, and the default 0 is returned.
        int o = fieldOffset(4);
        return o != 0 ? buffer.getInt(o + position) : 0;
    }

    public void initInternal(int i, ByteBuffer bb) {
        attach(i, bb);
    }

    public int count() {
        int o = fieldOffset(6);
        return o != 0 ? vectorLen(o) : 0;
    }

    public FlatTable flatTables(FlatTable obj, int index) {
        int o = fieldOffset(6);
        // Vector elements are read four bytes apart and resolved through indirect into obj, which
        // is reused. If the field is absent, the result is null.
        return o != 0 ? obj.reset(indirect(vectorStart(o) + index * 4), buffer) : null;
    }

}
