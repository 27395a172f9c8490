/*
 * Serializes UShortArray values through the PrimitiveArraySerializer base as a run of inline short
 * elements under the array descriptor. The Object-typed overrides unwrap the UShortArray box and
 * forward to short[] overloads: writing encodes the first i2 elements by index, and reading
 * decodes one short per call and appends it to a UShortArrayBuilder. The builder starts from an
 * existing short[] and collects the decoded elements.
 */
package com.solvatec.ads;

public final class UShortArraySerializer extends PrimitiveArraySerializer {
    public static final UShortArraySerializer INSTANCE = new UShortArraySerializer();

    public UShortArraySerializer() {
        super(ArrayDescriptorFactory.serializer(UShort.Companion));
    }

    public short[] emptyValues() {
        // A zero-length array, boxed by empty() to stand for an empty collection.
        return UShortArray.ofSize(0);
    }

    @Override
    public void writeElement(Encoder encoder, Object obj, int i2) {
        // Unboxes the wrapper before writing the raw shorts.
        writeContent(encoder, ((UShortArray) obj).unbox(), i2);
    }

    public int collectionSize(short[] $this$collectionSize) {
        Intrinsics.checkNotNullParameter($this$collectionSize, "$this$collectionSize");
        return UShortArray.getSize($this$collectionSize);
    }

    @Override
    public Object toBuilder(Object obj) {
        return toBuilder(((UShortArray) obj).unbox());
    }

    @Override
    public Object empty() {
        return UShortArray.box(emptyValues());
    }

    public void writeContent(Encoder encoder, short[] content, int i2) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // i2 is the element count to write, so it must not exceed content's length.
        for (int index = 0; index < i2; index++) {
            encoder.encodeInlineElement(getDescriptor(), index).encodeShort(UShortArray.get(content, index));
        }
    }

    @Override
    public void readElement(Decoder decoder, int index, Object builder, boolean checkIndex) {
        readElement(decoder, index, (UShortArrayBuilder) builder, checkIndex);
    }

    @Override
    public int sizeOf(Object obj) {
        return collectionSize(((UShortArray) obj).unbox());
    }

    public void readElement(Decoder decoder, int index, UShortArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index only addresses the inline element in the decoder; the builder appends in the
        // order of the calls.
        builder.append(UShort.of(decoder.decodeInlineElement(getDescriptor(), index).decodeShort()));
    }

    public UShortArrayBuilder toBuilder(short[] $this$toBuilder) {
        Intrinsics.checkNotNullParameter($this$toBuilder, "$this$toBuilder");
        // The builder is seeded with the given array's contents; the second constructor argument
        // is passed as null.
        return new UShortArrayBuilder($this$toBuilder, null);
    }
}
