package com.solvatec.ads;

import java.nio.ByteBuffer;

/**
 * A table in a FlatBuffers-format buffer, read in place: the table starts at position with a signed
 * int that points back to its vtable, and the vtable holds its own size, the table's size and then
 * one 16-bit offset per field (0 for a field the table leaves out).
 */
public class TableBase {
    public ByteBuffer buffer;
    public int position;
    private int vtableStart;
    private int vtableSize;

    /** Points this table at the one that starts at i in bb. */
    public void attach(int i, ByteBuffer bb) {
        buffer = bb;
        position = i;
        vtableStart = i - bb.getInt(i);
        vtableSize = bb.getShort(vtableStart);
    }

    /** The field's offset from position, or 0 when the table leaves the field out. */
    public int fieldOffset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }

    /** The position that the 4-byte offset stored at offset points to. */
    public int indirect(int offset) {
        return offset + buffer.getInt(offset);
    }

    /** The length of the vector that the field at offset (from fieldOffset) refers to. */
    public int vectorLen(int offset) {
        return buffer.getInt(indirect(offset + position));
    }

    /** The position of the first element of the vector that the field at offset refers to. */
    public int vectorStart(int offset) {
        return indirect(offset + position) + 4;
    }
}
