/*
 * Reflects over each nested class of R and checks every field id: package byte 0x7f, one type byte
 * per class, no repeats, and eight distinct type bytes overall.
 */
package com.tordevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowAndroidPackageTypeEntryRule() throws IllegalAccessException {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            // -1 means unset; the first field fixes the type byte that the rest of the class must
            // match.
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // For 0x7f0b0001 this gives type byte 0x0b; the unsigned shift on the next line
                // yields 0x7f.
                int idTypeByte = (id >> 16) & 0xff;
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte < 0) {
                    typeByte = idTypeByte;
                }
                assertEquals(name + " type byte", typeByte, idTypeByte);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
        }
        assertEquals(8, typeBytes.size());
    }
}
