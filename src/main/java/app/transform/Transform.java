/*
 * Holds a 2D affine transform as a Wire protobuf message of six optional floats with tags 1 to 6,
 * plus any unknown fields kept from decoding. Values are immutable: Builder collects fields and
 * build() makes a message, while newBuilder() copies a message back into a Builder for edits.
 * TransformAdapter converts to and from bytes. encodedSize and encode skip null fields and append
 * unknown fields, decode fills a Builder tag by tag, and redact drops unknown fields. equals and
 * hashCode cover the six fields and the unknown fields.
 */
package app.transform;

import java.io.IOException;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * <pre> 2D矩阵变换 [a b 0; c d 0; tx ty 1] </pre>
 */
public final class Transform extends Message<Transform, Transform.Builder> {
    /**
     * Static, so it exists before any instance. Each constructor hands it to Message, and Wire
     * uses it to encode and decode.
     */
    public static final ProtoAdapter<Transform> ADAPTER = new TransformAdapter();

    public static final long serialVersionUID = 0L;

    /**
     * Zero defaults are declared, but neither build() nor decode() applies them, so a field
     * missing from the input stays null.
     */
    public static final Float DEFAULT_SCALE_X = 0.0F;

    public static final Float DEFAULT_SKEW_Y = 0.0F;

    public static final Float DEFAULT_SKEW_X = 0.0F;

    public static final Float DEFAULT_SCALE_Y = 0.0F;

    public static final Float DEFAULT_TRANSLATE_X = 0.0F;

    public static final Float DEFAULT_TRANSLATE_Y = 0.0F;

    /**
     * 缩放X
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 1
    )
    public final Float scaleX;

    /**
     * 倾斜Y
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 2
    )
    public final Float skewY;

    /**
     * 倾斜X
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 3
    )
    public final Float skewX;

    /**
     * 缩放Y
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 4
    )
    public final Float scaleY;

    /**
     * 平移X
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 5
    )
    public final Float translateX;

    /**
     * 平移Y
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 6
    )
    public final Float translateY;

    /**
     * Convenience constructor that passes the shared empty unknown-fields value ByteString.EMPTY, so a
     * value built here carries no unknown fields.
     */
    public Transform(Float scaleX, Float skewY, Float skewX, Float scaleY, Float translateX, Float translateY) {
        this(scaleX, skewY, skewX, scaleY, translateX, translateY, ByteString.EMPTY);
    }

    public Transform(Float scaleX, Float skewY, Float skewX, Float scaleY, Float translateX, Float translateY,
                   ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.scaleX = scaleX;
        this.skewY = skewY;
        this.skewX = skewX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    @Override
    public Builder newBuilder() {
        // Copies all six fields and the unknown fields, so newBuilder().build() equals the
        // original.
        Builder builder = new Builder();
        builder.scaleX = this.scaleX;
        builder.skewY = this.skewY;
        builder.skewX = this.skewX;
        builder.scaleY = this.scaleY;
        builder.translateX = this.translateX;
        builder.translateY = this.translateY;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown fields must match too, so equal floats with different unknown fields compare
        // unequal. Internal.equals treats two nulls as equal, and Float.equals treats NaN as equal
        // to NaN but 0.0F as unequal to -0.0F.
        if (other == this) return true;
        if (!(other instanceof Transform)) return false;
        Transform o = (Transform) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(scaleX, o.scaleX)
                && Internal.equals(skewY, o.skewY)
                && Internal.equals(skewX, o.skewX)
                && Internal.equals(scaleY, o.scaleY)
                && Internal.equals(translateX, o.translateX)
                && Internal.equals(translateY, o.translateY);
    }

    /**
     * The hash is cached in hashCode, and 0 means not yet computed. If a hash really is 0 it is
     * recomputed on every call, which is harmless because the fields are immutable.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding. With unknownFields() hashing to 0 and only scaleX set
            // to 1.0F, the result is Float.hashCode(1.0F) times 37 to the fifth power.
            result = result * 37 + (scaleX != null ? scaleX.hashCode() : 0);
            result = result * 37 + (skewY != null ? skewY.hashCode() : 0);
            result = result * 37 + (skewX != null ? skewX.hashCode() : 0);
            result = result * 37 + (scaleY != null ? scaleY.hashCode() : 0);
            result = result * 37 + (translateX != null ? translateX.hashCode() : 0);
            result = result * 37 + (translateY != null ? translateY.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field appends ", label=value", and replace(0, 2, ...) turns the leading ",
        // " into "Transform{". For example, scaleX 2.0 and translateY 5.0 give "Transform{a=2.0,
        // ty=5.0}". With no fields set, the end index is clamped to the empty length, giving
        // "Transform{}".
        StringBuilder builder = new StringBuilder();
        if (scaleX != null) builder.append(", a=").append(scaleX);
        if (skewY != null) builder.append(", b=").append(skewY);
        if (skewX != null) builder.append(", c=").append(skewX);
        if (scaleY != null) builder.append(", d=").append(scaleY);
        if (translateX != null) builder.append(", tx=").append(translateX);
        if (translateY != null) builder.append(", ty=").append(translateY);
        return builder.replace(0, 2, "Transform{").append('}').toString();
    }

    /**
     * Fields are public and mutable, and a field that is never set stays null. Each setter returns
     * this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<Transform, Builder> {
        public Float scaleX;

        public Float skewY;

        public Float skewX;

        public Float scaleY;

        public Float translateX;

        public Float translateY;

        public Builder() {
        }

        /**
         * 缩放X
         */
        public Builder setScaleX(Float scaleX) {
            this.scaleX = scaleX;
            return this;
        }

        /**
         * 倾斜Y
         */
        public Builder setSkewY(Float skewY) {
            this.skewY = skewY;
            return this;
        }

        /**
         * Builds with whatever fields are set, leaving unset ones null. super.buildUnknownFields() supplies the
         * unknown fields gathered while decoding or added with addUnknownFields().
         */
        @Override
        public Transform build() {
            return new Transform(scaleX, skewY, skewX, scaleY, translateX, translateY, super.buildUnknownFields());
        }

        /**
         * 倾斜X
         */
        public Builder setSkewX(Float skewX) {
            this.skewX = skewX;
            return this;
        }

        /**
         * 缩放Y
         */
        public Builder setScaleY(Float scaleY) {
            this.scaleY = scaleY;
            return this;
        }

        /**
         * 平移X
         */
        public Builder setTranslateX(Float translateX) {
            this.translateX = translateX;
            return this;
        }

        /**
         * 平移Y
         */
        public Builder setTranslateY(Float translateY) {
            this.translateY = translateY;
            return this;
        }
    }

    public static final class TransformAdapter extends ProtoAdapter<Transform> {
        public TransformAdapter() {
            // LENGTH_DELIMITED because a message nested inside another is written as a
            // length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, Transform.class);
        }

        /**
         * The encoded size must match exactly what encode() writes. Null fields add nothing, and any
         * unknown fields are counted at their own size.
         */
        @Override
        public int encodedSize(Transform value) {
            // Each FLOAT field with tag 1 to 6 costs a one-byte key (tag << 3 | 5, below 128) plus
            // 4 fixed bytes, so 5 bytes. With all six set and no unknown fields, the total is 30;
            // with only scaleX set, it is 5.
            return (value.scaleX != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.scaleX) : 0)
                    + (value.skewY != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.skewY) : 0)
                    + (value.skewX != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.skewX) : 0)
                    + (value.scaleY != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.scaleY) : 0)
                    + (value.translateX != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.translateX) : 0)
                    + (value.translateY != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.translateY) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Transform value) throws IOException {
            // Fields are written in tag order, then the unknown fields' raw bytes are appended
            // unchanged, so decoding and re-encoding keeps fields this class does not recognize.
            if (value.scaleX != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.scaleX);
            if (value.skewY != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.skewY);
            if (value.skewX != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.skewX);
            if (value.scaleY != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.scaleY);
            if (value.translateX != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.translateX);
            if (value.translateY != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.translateY);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Transform decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage() must be handed back to endMessage() once the loop ends. Reading a nested
            // message depends on this pairing.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the
            // last value wins because the setters overwrite.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setScaleX(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 2:
                        builder.setSkewY(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 3:
                        builder.setSkewX(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 4:
                        builder.setScaleY(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 5:
                        builder.setTranslateX(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 6:
                        builder.setTranslateY(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    default:
                        // An unknown tag is read with its own wire encoding and kept rather than
                        // skipped, so it survives re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // Tags missing from the input leave their fields null in the built message.
            return builder.build();
        }

        /**
         * Copies the value and clears its unknown fields on the builder before rebuilding.
         */
        @Override
        public Transform redact(Transform value) {
            // All six float fields are kept unchanged; only the unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
