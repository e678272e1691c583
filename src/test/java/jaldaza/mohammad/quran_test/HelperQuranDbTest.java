/*
 * Checks that getNextAye and getPreviousAye cross sooreh boundaries in both directions, including
 * the wrap from 114:6 to 1:1 and back.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperQuranDbTest {

	private static void assertAye(int sooreh, int number, Aye aye) {
		assertEquals(sooreh + ":" + number, aye.sooreh + ":" + aye.number);
	}

	@Test
	public void walkCrossesEachSoorehEdge() {
		// Stepping into sooreh 2 or 3 lands on aye 0, while stepping into sooreh 9 lands on aye 1,
		// and previous from 9:1 goes back to 8:75.
		assertAye(2, 0, HelperQuranDb.getNextAye(HelperQuranDb.getAye(1, 7)));
		assertAye(9, 1, HelperQuranDb.getNextAye(HelperQuranDb.getAye(8, 75)));
		assertAye(8, 75, HelperQuranDb.getPreviousAye(HelperQuranDb.getAye(9, 1)));
		assertAye(1, 7, HelperQuranDb.getPreviousAye(HelperQuranDb.getAye(2, 0)));
		assertAye(1, 1, HelperQuranDb.getNextAye(HelperQuranDb.getAye(114, 6)));
		assertAye(114, 6, HelperQuranDb.getPreviousAye(HelperQuranDb.getAye(1, 1)));
		assertAye(2, 1, HelperQuranDb.getNextAye(HelperQuranDb.getAye(2, 0)));
		assertAye(3, 0, HelperQuranDb.getNextAye(HelperQuranDb.getAye(2, 286)));
	}
}
