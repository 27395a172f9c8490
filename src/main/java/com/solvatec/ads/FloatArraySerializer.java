/*
 * Serializes float arrays one element at a time through a shared instance whose descriptor comes
 * from the float serializer; decoding appends each float to a FloatArrayBuilder, which toBuilder
 * can seed from an existing array.
 */
package com.solvatec.ads;

public final class FloatArraySerializer extends PrimitiveArraySerializer<Float, float[], FloatArrayBuilder> {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

    public FloatArraySerializer() {
        super(ArrayDescriptorFactory.serializer(FloatCompanion.INSTANCE));
    }

    @Override
    public float[] empty() {
        return new float[0];
    }

    @Override
    public int size(float[] content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        return content.length;
    }

    @Override
    public void serialize(Encoder encoder, float[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes only the first size elements, each with its index under this descriptor.
        for (int index = 0; index < size; index++) {
            encoder.encodeFloatElement(getDescriptor(), index, content[index]);
        }
    }

    @Override
    public void readElement(Decoder decoder, int index, FloatArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Values are appended in call order whatever the index, so elements must be read in
        // ascending order.
        builder.append(decoder.decodeFloatElement(getDescriptor(), index));
    }

    @Override
    public FloatArrayBuilder toBuilder(float[] toBuilder) {
        Intrinsics.checkNotNullParameter(toBuilder, "<this>");
        return new FloatArrayBuilder(toBuilder);
    }
}
