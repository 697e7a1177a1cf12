/*
 * Gives the base template handler a TemplateResource taken from the first element of the current
 * structured selection, and reads the template's name and model from that resource.
 */
package templates.ui.actions;

import app.core.model.TemplateModel;
import app.core.resources.TemplateResource;

import java.io.IOException;
import java.util.Optional;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Template handler whose source is the first element
 * of the current selection.
 * 
 * @see IStructuredSelection#getFirstElement()
 * @see TemplateResource#getName()
 * @see TemplateResource#getModel()
 */
public class SelectionTemplateSource extends BaseTemplateHandler<TemplateResource> {
		
	@Override
	protected Optional<TemplateResource> getSource(ExecutionEvent event) {
		// getFirstElement returns null for an empty selection, and map turns that into an empty
		// Optional. An element of another type makes the cast throw ClassCastException.
		return Optional.of(HandlerUtil.getCurrentStructuredSelection(event)).map(IStructuredSelection::getFirstElement).map(TemplateResource.class::cast);
	}

	@Override
	protected String getName(final TemplateResource selectedElement) {
		return selectedElement.getName();
	}

	@Override
	protected TemplateModel getContent(final TemplateResource selectedElement) throws IOException {
		// An IOException from reading the model passes to the caller.
		return selectedElement.getModel();
	}

}
