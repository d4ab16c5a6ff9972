package app.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;

public class TransformTest {

    private final Transform scaleAndShift = new Transform.Builder().setScaleX(2f).setTranslateY(5f).build();

    @Test
    public void roundTripKeepsUnsetFieldsUnset() throws IOException {
        byte[] bytes = Transform.ADAPTER.encode(scaleAndShift);
        // two float fields: a tag byte and four bytes each
        assertEquals(10, bytes.length);
        Transform read = Transform.ADAPTER.decode(bytes);
        assertEquals(scaleAndShift, read);
        assertEquals(2f, read.scaleX, 0f);
        assertNull(read.skewY);
        assertNull(read.scaleY);
        assertEquals("Transform{a=2.0, ty=5.0}", read.toString());
    }

    @Test
    public void fieldsOfANewerSchemaAreKeptOnReEncodeAndRedactDropsThem() throws IOException {
        byte[] known = Transform.ADAPTER.encode(scaleAndShift);
        // The five padding bytes are then overwritten with one field this schema does not know.
        byte[] newer = Arrays.copyOf(known, known.length + 5);
        // field 7, fixed32: 1.0f
        System.arraycopy(new byte[] {0x3D, 0x00, 0x00, (byte) 0x80, 0x3F}, 0, newer, known.length, 5);
        Transform read = Transform.ADAPTER.decode(newer);
        // Re-encoding gives the same bytes, so the unknown field is kept and written back after
        // the known ones.
        assertArrayEquals(newer, Transform.ADAPTER.encode(read));
        assertNotEquals(scaleAndShift, read);
        // redact strips the unknown field, leaving a value equal to the original.
        assertEquals(scaleAndShift, Transform.ADAPTER.redact(read));
    }
}
