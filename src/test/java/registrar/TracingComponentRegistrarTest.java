/*
 * Checks that TracingComponentRegistrar keeps a registrar's components in order and leaves unnamed
 * ones untouched. Each named component must run its factory inside a trace section that has the
 * component's name. Robolectric's ShadowTrace records which sections are open and which have
 * closed, so the test sees the section both while a factory runs and after it returns or throws.
 */
package registrar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {

    /**
     * ComponentContainer declares no methods, so an empty anonymous class is enough; the factories
     * here ignore it.
     */
    private final ComponentContainer container = new ComponentContainer() {};

    @Test
    public void namedComponentsAreCreatedInsideTheirSection() {
        List<String> openWhileCreating = new ArrayList<>();
        Component<String> unnamed = new Component<>(null, c -> "plain");
        List<Component<?>> components = List.of(
                new Component<>("storage", c -> {
                    openWhileCreating.addAll(ShadowTrace.getCurrentSections());
                    return "made";
                }),
                unnamed,
                new Component<>("broken", c -> {
                    throw new IllegalStateException("factory failed");
                }));

        List<Component<?>> traced = new TracingComponentRegistrar().processRegistrar(() -> components);

        assertEquals(3, traced.size());
        assertEquals("storage", traced.get(0).getName());
        // A component with a null name comes back as the very same instance.
        assertSame(unnamed, traced.get(1));
        assertEquals("broken", traced.get(2).getName());

        assertEquals("made", traced.get(0).getFactory().create(container));
        // Only the component's own section was open while its factory ran.
        assertEquals(List.of("storage"), openWhileCreating);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        try {
            traced.get(2).getFactory().create(container);
            fail();
        } catch (IllegalStateException expected) {
            // The factory's exception reaches the caller unchanged, yet its section is closed and
            // recorded among the previous ones.
            assertTrue(ShadowTrace.getCurrentSections().isEmpty());
            assertTrue(ShadowTrace.getPreviousSections().contains("broken"));
        }
    }
}
