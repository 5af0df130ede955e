// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import quicktime.QTException;
import quicktime.QTSession;
import quicktime.util.QTHandle;
import quicktime.util.QTHandleRef;

/**
 * A tree of atoms, each with a type, an id, an index, children and data. As bytes an atom is its
 * size, type and id (4 bytes each), its index and child count (2 bytes each), its children, then
 * its data; the container is its top-level atoms one after another.
 */
public class AtomContainer extends QTHandleRef
{
	/** One atom. */
	protected static final class Node
	{
		public final int number, type, id, index;
		public final ArrayList<Node> children = new ArrayList<Node>();
		public byte[] data;

		Node(int number, int type, int id, int index, byte[] data)
		{
			this.number = number;
			this.type = type;
			this.id = id;
			this.index = index;
			this.data = data;
		}
	}

	/** The top level: its children are the container's first atoms. */
	protected final Node root = new Node(0, 0, 0, 0, null);
	/** Atom n is atoms.get(n - 1). */
	private final ArrayList<Node> atoms = new ArrayList<Node>();

	public AtomContainer() throws QTException
	{
		super(QTSession.nextID(), null);
	}

	protected AtomContainer(int containerRef, Object owner, boolean disposeIt)
	{
		super(containerRef, owner);
	}

	public static AtomContainer fromQTHandle(QTHandle handle) throws QTException
	{
		AtomContainer container = new AtomContainer();
		byte[] bytes = handle.getBytes();
		container.read(ByteBuffer.wrap(bytes), container.root, -1, bytes.length);
		return container;
	}

	public Atom insertChild(Atom parent, int type, int id, int index) throws QTException
	{
		return insertChild(parent, type, id, index, null);
	}

	public Atom insertChild(Atom parent, int type, int id, int index, byte[] data) throws QTException
	{
		return new Atom(insert(node(parent), type, id, index, data).number);
	}

	/** Type 0 counts every child. */
	public int countChildrenOfType(Atom parent, int type) throws QTException
	{
		int count = 0;
		for (Node child : node(parent).children)
			if (type == 0 || child.type == type)
				count++;
		return count;
	}

	/** The child after <code>previous</code>, the first one after null, null after the last. */
	public Atom nextChildAnyType(Atom parent, Atom previous) throws QTException
	{
		ArrayList<Node> children = node(parent).children;
		int next = previous == null ? 0 : children.indexOf(node(previous)) + 1;
		return next < children.size() ? new Atom(children.get(next).number) : null;
	}

	public byte[] getBytes()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Node child : root.children)
			out.writeBytes(bytesOf(child));
		return out.toByteArray();
	}

	private Node node(Atom atom)
	{
		return atom == null ? root : atoms.get(atom.getAtom() - 1);
	}

	/**
	 * Always appends, unlike QuickTime, which places a child by its index among siblings of the
	 * same type; here the index is only stored.
	 */
	private Node insert(Node parent, int type, int id, int index, byte[] data)
	{
		Node child = new Node(atoms.size() + 1, type, id, index, data);
		parent.children.add(child);
		atoms.add(child);
		return child;
	}

	private static byte[] bytesOf(Node node)
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (Node child : node.children)
			body.writeBytes(bytesOf(child));
		if (node.data != null)
			body.writeBytes(node.data);
		return ByteBuffer.allocate(16 + body.size()).putInt(16 + body.size()).putInt(node.type).putInt(node.id)
			.putShort((short) node.index).putShort((short) node.children.size()).put(body.toByteArray()).array();
	}

	/** Reads <code>count</code> atoms (all of them for -1) that end by <code>end</code> into parent. */
	private void read(ByteBuffer in, Node parent, int count, int end)
	{
		for (int i = 0; i != count && in.position() < end; i++) {
			int start = in.position(), size = in.getInt(), type = in.getInt(), id = in.getInt();
			int index = in.getShort();
			Node node = insert(parent, type, id, index, null);
			read(in, node, in.getShort(), start + size);
			node.data = Arrays.copyOfRange(in.array(), in.position(), start + size);
			in.position(start + size);
		}
	}
}
