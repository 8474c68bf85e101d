/*
 * Checks how StopTypeMapper.toStopTypeValue turns a stop letter into a StopType value. Each of the
 * four upper-case letters maps to its own StopType value, and any other input falls back to 7.
 */
package app.selrirel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType;

@RunWith(RobolectricTestRunner.class)
public class StopTypeMapperTest {
    @Test
    public void stopLetterGivesItsTransportValueAndAnythingElseMeansAll() {
        assertEquals(StopType.BUS_TRANSPORT.getValue(), StopTypeMapper.toStopTypeValue("A"));
        assertEquals(StopType.URBAN_TRANSPORT.getValue(), StopTypeMapper.toStopTypeValue("T"));
        assertEquals(StopType.TROLLEYBUS.getValue(), StopTypeMapper.toStopTypeValue("B"));
        assertEquals(StopType.TRAIN_TRANSPORT.getValue(), StopTypeMapper.toStopTypeValue("K"));
        // Null, a lower-case letter and an empty string all give 7, so the match is case-sensitive
        // and needs exactly one of the listed letters.
        assertEquals(7, StopTypeMapper.toStopTypeValue(null));
        assertEquals(7, StopTypeMapper.toStopTypeValue("a"));
        assertEquals(7, StopTypeMapper.toStopTypeValue(""));
    }
}
