/*
 * Runs the AdvertisingIdService proxy against a local AdvertisingIdServiceStandIn binder, checking
 * the ID read and that setting the tracking flag both returns and stores the new value.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

    @Test
    public void proxyReadsTheIdAndSetsTheTrackingFlagBothWays() throws Exception {
        AdvertisingIdService service = AdvertisingIdService.asInterface(new AdvertisingIdServiceStandIn("ad-id-42"));
        assertEquals("ad-id-42", service.getId());
        // The returned value is the flag the binder replied with after storing it, so it must
        // match the argument.
        assertTrue(service.setAdTrackingLimited(true));
        assertTrue(service.isAdTrackingLimited());
        assertFalse(service.setAdTrackingLimited(false));
        assertFalse(service.isAdTrackingLimited());
    }
}
