/*
 * Serializes int arrays element by element through an encoder and rebuilds them from a decoder
 * into an IntArrayList builder, supplying the int-specific hooks to the generic primitive-array
 * serializer; INSTANCE is a shared ready-made instance.
 */
package com.solvatec.ads;

public final class IntArraySerializer extends PrimitiveArraySerializer<Integer, int[], IntArrayList> {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        // The element serializer for single ints is passed to the base class.
        super(BuiltinSerializers.serializer(IntCompanion.INSTANCE));
    }

    @Override
    public int[] empty() {
        return new int[0];
    }

    @Override
    public int size(int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public void writeContent(Encoder encoder, int[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");

        // Only the first size elements are written, each at its own index, so size must not exceed
        // content.length.
        for (int i = 0; i < size; ++i) {
            encoder.encodeIntElement(this.getDescriptor(), i, content[i]);
        }
    }

    @Override
    public void readElement(Decoder decoder, int index, IntArrayList builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Appends each decoded element in the order the decoder delivers it.
        builder.add(decoder.decodeIntElement(this.getDescriptor(), index));
    }

    @Override
    public IntArrayList toBuilder(int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new IntArrayList(array);
    }
}
