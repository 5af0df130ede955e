/*
 * Checks that two QTObject wrappers made with the same value, 7, are equal with matching hash
 * codes, so a HashSet finds one by looking up the other.
 */
package quicktime;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;

public class QTObjectTest
{
	@Test
	public void twoWrappersOfOneObjectFindEachOtherInAHashSet()
	{
		HashSet<QTObject> objects = new HashSet<QTObject>();
		objects.add(new QTObject(7) {});
		assertTrue(objects.contains(new QTObject(7) {}));
	}
}
