/*
 * Passes a non-empty selection, unchanged, to the page's template viewer as its new input; an
 * empty selection leaves the viewer's current input in place.
 */
package app.template.ui;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class SelectionSetInputListener implements ISelectionChangedListener {
	final TemplatesPage page;

	SelectionSetInputListener(TemplatesPage page) {
		this.page = page;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (!event.getSelection().isEmpty()) {
			TemplatesPage.getTemplateViewer(this.page).setInput(event.getSelection());
		}
	}
}
