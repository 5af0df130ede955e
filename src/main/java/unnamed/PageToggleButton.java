/*
 * A toggle button showing the given icon and carrying a fixed page index read back through
 * getPageIndex.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JToggleButton;

class PageToggleButton extends JToggleButton
{
	int pageIndex;
	public PageToggleButton(Flags frame, Icon icon, int index)
	{
		super(icon);
		pageIndex = index;
	}
	public int getPageIndex() { return pageIndex; }
}
