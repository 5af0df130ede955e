/*
 * Checks that a point equal to one in a HashSet is found, which needs equals and hashCode to
 * agree.
 */
package quicktime.qd;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;

public class QDPointTest
{
	@Test
	public void equalPointsFindEachOtherInAHashSet()
	{
		HashSet<QDPoint> points = new HashSet<QDPoint>();
		points.add(new QDPoint(3, 4));
		assertTrue(points.contains(new QDPoint(3, 4)));
	}
}
