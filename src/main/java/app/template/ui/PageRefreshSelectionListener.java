/*
 * Reacts to any selection change by calling TemplatesPage.handleEvent with a null event; nothing
 * from the selection event itself is passed on.
 */
package app.template.ui;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class PageRefreshSelectionListener implements ISelectionChangedListener {
	final TemplatesPage page;

	PageRefreshSelectionListener(TemplatesPage page) {
		this.page = page;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		this.page.handleEvent(null);
	}
}
