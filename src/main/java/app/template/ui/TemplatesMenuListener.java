/*
 * Delegates each context menu opening to the page's fillContextMenu, passing the manager that is
 * about to be shown.
 */
package app.template.ui;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;

class TemplatesMenuListener implements IMenuListener {
	final TemplatesPage page;

	TemplatesMenuListener(TemplatesPage page) {
		this.page = page;
	}

	@Override
	public void menuAboutToShow(IMenuManager manager) {
		this.page.fillContextMenu(manager);
	}
}
