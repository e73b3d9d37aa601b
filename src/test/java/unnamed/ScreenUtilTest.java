/*
 * Checks that dpToPx scales by the static density field: 10 dp at density 3 gives 30 px.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScreenUtilTest {

    @Test
    public void dpToPxMultipliesByTheDensity() {
        ScreenUtil.density = 3f;
        assertEquals(30, ScreenUtil.dpToPx(10));
    }
}
