package app.transform;

import java.io.IOException;

import q9.i_2;
import q9.j_2;

/**
 * <pre> 2D矩阵变换 [a b 0; c d 0; tx ty 1] </pre>
 */
public final class Transform extends q9.e_2<Transform, Transform.Builder> {
    public static final q9.h_2<Transform> ADAPTER = new TransformAdapter();

    public static final long serialVersionUID = 0L;

    public static final Float DEFAULT_SCALE_X = 0.0F;

    public static final Float DEFAULT_SKEW_Y = 0.0F;

    public static final Float DEFAULT_SKEW_X = 0.0F;

    public static final Float DEFAULT_SCALE_Y = 0.0F;

    public static final Float DEFAULT_TRANSLATE_X = 0.0F;

    public static final Float DEFAULT_TRANSLATE_Y = 0.0F;

    /**
     * 缩放X
     */
    @q9.o_2(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 1
    )
    public final Float scaleX;

    /**
     * 倾斜Y
     */
    @q9.o_2(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 2
    )
    public final Float skewY;

    /**
     * 倾斜X
     */
    @q9.o_2(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 3
    )
    public final Float skewX;

    /**
     * 缩放Y
     */
    @q9.o_2(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 4
    )
    public final Float scaleY;

    /**
     * 平移X
     */
    @q9.o_2(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 5
    )
    public final Float translateX;

    /**
     * 平移Y
     */
    @q9.o_2(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 6
    )
    public final Float translateY;

    /**
     * Convenience constructor that passes the shared empty unknown-fields value from pd.p_2, so a
     * value built here carries no unknown fields.
     */
    public Transform(Float scaleX, Float skewY, Float skewX, Float scaleY, Float translateX, Float translateY) {
        this(scaleX, skewY, skewX, scaleY, translateX, translateY, pd.p_2.e);
    }

    /**
     * Fields are stored as given and never checked. Any of them may be null, meaning the field was
     * not set, which differs from an explicit 0.0F.
     */
    public Transform(Float scaleX, Float skewY, Float skewX, Float scaleY, Float translateX, Float translateY,
                   pd.p_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.scaleX = scaleX;
        this.skewY = skewY;
        this.skewX = skewX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    /**
     * Copies every field and the unknown fields into a new Builder. Changing the builder never
     * changes this instance, because the fields here are final.
     */
    @Override
    public Builder e() {
        Builder builder = new Builder();
        builder.scaleX = this.scaleX;
        builder.skewY = this.skewY;
        builder.skewX = this.skewX;
        builder.scaleY = this.scaleY;
        builder.translateX = this.translateX;
        builder.translateY = this.translateY;
        builder.b(f());
        return builder;
    }

    /**
     * Two transforms are equal only when their unknown fields match too. A message that kept an
     * unrecognised tag is never equal to one that did not.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Transform)) return false;
        Transform o = (Transform) other;
        return f().equals(o.f())
                && r9.b_2.h(scaleX, o.scaleX)
                && r9.b_2.h(skewY, o.skewY)
                && r9.b_2.h(skewX, o.skewX)
                && r9.b_2.h(scaleY, o.scaleY)
                && r9.b_2.h(translateX, o.translateX)
                && r9.b_2.h(translateY, o.translateY);
    }

    /**
     * The hash is cached in d, and 0 means not yet computed. If a hash really is 0 it is
     * recomputed on every call, which is harmless because the fields are immutable.
     */
    @Override
    public int hashCode() {
        int result = d;
        if (result == 0) {
            result = f().hashCode();
            // Each step multiplies by 37 before adding. With f() hashing to 0 and only scaleX set
            // to 1.0F, the result is Float.hashCode(1.0F) times 37 to the fifth power.
            result = result * 37 + (scaleX != null ? scaleX.hashCode() : 0);
            result = result * 37 + (skewY != null ? skewY.hashCode() : 0);
            result = result * 37 + (skewX != null ? skewX.hashCode() : 0);
            result = result * 37 + (scaleY != null ? scaleY.hashCode() : 0);
            result = result * 37 + (translateX != null ? translateX.hashCode() : 0);
            result = result * 37 + (translateY != null ? translateY.hashCode() : 0);
            d = result;
        }
        return result;
    }

    /**
     * Labels follow the matrix names in the class comment. For example, scaleX=2 and translateY=5
     * print as Transform{a=2.0, ty=5.0}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (scaleX != null) builder.append(", a=").append(scaleX);
        if (skewY != null) builder.append(", b=").append(skewY);
        if (skewX != null) builder.append(", c=").append(skewX);
        if (scaleY != null) builder.append(", d=").append(scaleY);
        if (translateX != null) builder.append(", tx=").append(translateX);
        if (translateY != null) builder.append(", ty=").append(translateY);
        // This cuts off the leading ", " of the first field and swaps in the prefix. If every
        // field is null the builder is empty, and the result is "Transform{}".
        return builder.replace(0, 2, "Transform{").append('}').toString();
    }

    public static final class Builder extends q9.e_2.a_2<Transform, Builder> {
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
         * Builds with whatever fields are set, leaving unset ones null. super.d() supplies the
         * unknown fields gathered while decoding, or set by e().
         */
        @Override
        public Transform c() {
            return new Transform(scaleX, skewY, skewX, scaleY, translateX, translateY, super.d());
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

    /**
     * Wire-style adapter for the Transform message. Tags 1 to 6 must match the tags in the field
     * annotations, or encoding and decoding will disagree.
     */
    public static final class TransformAdapter extends q9.h_2<Transform> {
        public TransformAdapter() {
            super(q9.d_2.LENGTH_DELIMITED, Transform.class);
        }

        /**
         * The encoded size must match exactly what l() writes. Null fields add nothing, and any
         * unknown fields are counted at their own size.
         */
        @Override
        public int o(Transform value) {
            return (value.scaleX != null ? q9.h_2.s.p(1, value.scaleX) : 0)
                    + (value.skewY != null ? q9.h_2.s.p(2, value.skewY) : 0)
                    + (value.skewX != null ? q9.h_2.s.p(3, value.skewX) : 0)
                    + (value.scaleY != null ? q9.h_2.s.p(4, value.scaleY) : 0)
                    + (value.translateX != null ? q9.h_2.s.p(5, value.translateX) : 0)
                    + (value.translateY != null ? q9.h_2.s.p(6, value.translateY) : 0)
                    + value.f().X();
        }

        /**
         * Fields are written in tag order, with null ones left out, and unknown fields are
         * appended last so they survive a round trip.
         */
        @Override
        public void l(j_2 writer, Transform value) throws IOException {
            if (value.scaleX != null) q9.h_2.s.n(writer, 1, value.scaleX);
            if (value.skewY != null) q9.h_2.s.n(writer, 2, value.skewY);
            if (value.skewX != null) q9.h_2.s.n(writer, 3, value.skewX);
            if (value.scaleY != null) q9.h_2.s.n(writer, 4, value.scaleY);
            if (value.translateX != null) q9.h_2.s.n(writer, 5, value.translateX);
            if (value.translateY != null) q9.h_2.s.n(writer, 6, value.translateY);
            writer.k(value.f());
        }

        @Override
        public Transform h(i_2 reader) throws IOException {
            Builder builder = new Builder();
            // The token from c() must be handed back to d() once the loop ends. Reading a nested
            // message depends on this pairing.
            long token = reader.c();
            for (int tag; (tag = reader.f()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setScaleX(q9.h_2.s.h(reader));
                        break;
                    case 2:
                        builder.setSkewY(q9.h_2.s.h(reader));
                        break;
                    case 3:
                        builder.setSkewX(q9.h_2.s.h(reader));
                        break;
                    case 4:
                        builder.setScaleY(q9.h_2.s.h(reader));
                        break;
                    case 5:
                        builder.setTranslateX(q9.h_2.s.h(reader));
                        break;
                    case 6:
                        builder.setTranslateY(q9.h_2.s.h(reader));
                        break;
                    // Unrecognised tags are read with their own encoding and stored as unknown
                    // fields instead of being dropped, so a re-encode keeps them.
                    default:
                        q9.d_2 fieldEncoding = reader.g();
                        builder.a(tag, fieldEncoding, fieldEncoding.b().h(reader));
                        break;
                }
            }
            reader.d(token);
            return builder.c();
        }

        /**
         * Copies the value and calls e() on the builder before rebuilding. The intent cannot be
         * settled from the code shown.
         */
        @Override
        public Transform w(Transform value) {
            Builder builder = value.e();
            builder.e();
            return builder.c();
        }
    }
}
