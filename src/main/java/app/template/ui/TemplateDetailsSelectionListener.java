/*
 * Updates the page's message area from the selection. One selected TemplateItem puts its
 * description in the page message, and the message composite is shown unless the item is hidden.
 */
package app.template.ui;

import app.core.template.TemplateItem;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class TemplateDetailsSelectionListener implements ISelectionChangedListener {
	final TemplatesPage page;

	TemplateDetailsSelectionListener(TemplatesPage page) {
		this.page = page;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		boolean skipUpdate = TemplatesPage.shouldSkipUpdate();
		// The selection must be an IStructuredSelection, or the cast throws.
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		// Empty selections, multi-selections and non-item elements go straight to clearing the
		// message, and the composite's visibility is left as it was.
		if (selection.size() == 1 && selection.getFirstElement() instanceof TemplateItem) {
			TemplateItem item = (TemplateItem) selection.getFirstElement();
			this.page.setMessage(item.getDescription());
			TemplatesPage.getMessageComposite(this.page).setVisible(!item.isHidden());
			if (!skipUpdate) {
				return;
			}
		}
		this.page.setMessage(null);
	}
}
