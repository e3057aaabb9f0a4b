/*
 * Uses Robolectric's ShadowTrace records to check that TraceSection calls reach Android's trace.
 * The tests cover a section begun in try-with-resources ending on close, long section names being
 * cut, and async sections and counters keeping their cookie and value.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceSectionTest {

    @Test
    public void sectionOpenedInTryWithResourcesBeginsAndEnds() {
        try (TraceSection ignored = TraceSection.beginSection("load")) {
            assertEquals("load", ShadowTrace.getCurrentSections().peek());
        }
        // After close, no section remains open and "load" appears among the finished sections,
        // which shows close ended it.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("load"));
    }

    @Test
    public void namesOf124CharactersOrMoreAreCut() {
        String name123 = "a".repeat(123);
        String name124 = "b".repeat(124);
        // A 123-character name is recorded unchanged.
        TraceSection.logMessage(name123);
        assertEquals(name123, ShadowTrace.getCurrentSections().peek());
        // At 124 characters, "..." is appended.
        TraceSection.logMessage(name124);
        assertEquals(name124 + "...", ShadowTrace.getCurrentSections().peek());
        // A 200-character name is cut to its first 124 characters before "..." is added.
        TraceSection.logMessage("c".repeat(200));
        assertEquals("c".repeat(124) + "...", ShadowTrace.getCurrentSections().peek());
    }

    @Test
    public void asyncSectionsAndCountersReachTheTrace() {
        TraceSection.logWithCode("fetch", 7);
        TraceSection.logWithValue("queue", 3);

        // Only one async section is begun in this test, so the first one found is the one begun
        // above.
        ShadowTrace.AsyncTraceSection section = ShadowTrace.getCurrentAsyncSections().iterator().next();
        assertEquals("fetch", section.getSectionName());
        assertEquals(7, section.getCookie());
        ShadowTrace.Counter counter = ShadowTrace.getCounters().get(0);
        assertEquals("queue", counter.getName());
        assertEquals(3, counter.getValue());
    }
}
