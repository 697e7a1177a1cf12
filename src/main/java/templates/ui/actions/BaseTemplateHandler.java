/*
 * Runs a save-as-template command in fixed steps. A subclass finds the source in the event, the
 * dialog proposes the source's name, and on OK the subclass reads the content, which the library
 * stores as a user template. An absent source, a cancelled dialog or a null name stores nothing.
 * Read and store failures are passed to DeleteTemplateAction.logError and are not thrown.
 */
package templates.ui.actions;

import app.core.model.TemplateModel;
import app.core.template.TemplateLibrary;
import app.template.ui.TemplatesUiMessages;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Optional;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Saves the content of a source as a user template, under the name that the user gives.
 * 
 * @param <T> the kind of source
 */
public abstract class BaseTemplateHandler<T> extends AbstractHandler {

	protected abstract Optional<T> getSource(ExecutionEvent event);

	protected abstract String getName(T source);

	protected abstract TemplateModel getContent(T source) throws IOException;

	@Override
	public Object execute(ExecutionEvent event) {
		Optional<T> source = getSource(event);
		if (!source.isPresent())
			return null;
		// The shell comes from the event's activeShell variable; Display.getCurrent needs the UI
		// thread to supply the icon.
		SaveTemplateDialog dialog = new SaveTemplateDialog(HandlerUtil.getActiveShell(event),
				Display.getCurrent().getSystemImage(SWT.ICON_QUESTION), getName(source.get()));
		if (dialog.open() != Window.OK || dialog.getTemplateName() == null)
			return null;
		try {
			// Content is read only after OK, so a cancelled dialog never touches the source.
			TemplateLibrary.getInstance().addUserTemplate(dialog.getTemplateName(), getContent(source.get()));
		} catch (IOException | SQLException e) {
			DeleteTemplateAction.logError(e, TemplatesUiMessages.SaveDiagramAsTemplateHandler_errorDialogMessage);
		}
		return null;
	}
}
