/*
 * Serializes a byte held in ByteBox as an inline kotlin.UByte value: deserialize reads an inline
 * byte and boxes it, serialize unboxes and writes one, and both sides use the shared descriptor.
 */
package com.solvatec.ads;

public final class UByteSerializer implements Serializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final TypeDescriptor descriptor = InlineClassDescriptors.inlinePrimitiveDescriptor(
        "kotlin.UByte",
        ArrayDescriptorFactory.serializer(ByteCompanion.INSTANCE)
    );

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public byte readByte(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return ByteBox.unbox(decoder.decodeInline(getDescriptor()).decodeByte());
    }

    public void writeByte(Encoder encoder, byte value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(getDescriptor()).encodeByte(value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return ByteBox.valueOf(readByte(decoder));
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The unchecked cast throws ClassCastException for anything but a ByteBox, and a null
        // value fails with NullPointerException on getValue().
        writeByte(encoder, ((ByteBox) value).getValue());
    }
}
