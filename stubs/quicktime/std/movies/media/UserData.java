// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies.media;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import quicktime.QTException;
import quicktime.std.movies.AtomContainer;
import quicktime.util.QTPointerRef;

/**
 * A movie's user data: items of a type, counted from 0 within it, kept as the atoms of a
 * container (type, the item's number as id, its bytes).
 */
public class UserData extends AtomContainer
{
	public UserData() throws QTException
	{
	}

	public void setDataItem(QTPointerRef data, int type, int index) throws QTException
	{
		Node item = item(type, index);
		if (item == null)
			insertChild(null, type, index, 0, data.getBytes().clone());
		else
			item.data = data.getBytes().clone();
	}

	public int countType(int type) throws QTException
	{
		return countChildrenOfType(null, type);
	}

	/** The type that comes after <code>type</code> (the first one after 0), 0 after the last. */
	public int getNextType(int type) throws QTException
	{
		ArrayList<Integer> types = new ArrayList<Integer>();
		for (Node item : root.children)
			if (!types.contains(item.type))
				types.add(item.type);
		int next = types.indexOf(type) + 1;
		return next < types.size() ? types.get(next) : 0;
	}

	/** The item's bytes, one character each. */
	public String getTextAsString(int type, int index, int regionTag) throws QTException
	{
		Node item = item(type, index);
		if (item == null)
			throw new QTException(-50);
		return new String(item.data, StandardCharsets.ISO_8859_1);
	}

	private Node item(int type, int index)
	{
		for (Node item : root.children)
			if (item.type == type && index-- == 0)
				return item;
		return null;
	}
}
