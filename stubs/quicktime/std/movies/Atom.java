// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

/** An atom of an AtomContainer, by its number there (counted from 1). */
public class Atom
{
	private final int atom;

	public Atom(int atom)
	{
		this.atom = atom;
	}

	public int getAtom()
	{
		return atom;
	}
}
