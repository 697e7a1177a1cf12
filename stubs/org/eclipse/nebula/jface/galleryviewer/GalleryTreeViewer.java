// Stand-in for the Nebula gallery viewer, which no reachable registry serves: only the members
// that the project calls, handing on to JFace's TreeViewer, which shows the groups and their items.
package org.eclipse.nebula.jface.galleryviewer;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;

public class GalleryTreeViewer extends TreeViewer {
	public GalleryTreeViewer(Composite parent, int style) {
		super(parent, style);
	}
}
