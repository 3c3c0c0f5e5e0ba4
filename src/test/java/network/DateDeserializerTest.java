/*
 * Checks that DateDeserializer takes the milliseconds from a "/Date(millis+offset)/" string
 * without applying the offset, and throws NumberFormatException when the digits are text.
 */
package network;

import static org.junit.Assert.*;

import com.google.gson.JsonPrimitive;
import java.util.Date;
import org.junit.Test;

public class DateDeserializerTest {
    @Test
    public void readsMillisInsideDateAndRejectsText() {
        DateDeserializer d = new DateDeserializer();
        assertEquals(new Date(1500000000000L), d.deserialize(new JsonPrimitive("/Date(1500000000000+0800)/"), Date.class, null));
        assertThrows(NumberFormatException.class, () -> d.deserialize(new JsonPrimitive("/Date(soon)/"), Date.class, null));
    }
}
