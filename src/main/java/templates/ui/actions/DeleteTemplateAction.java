/*
 * Deletes the user templates selected in a gallery viewer after the user confirms. The action is
 * enabled only when the selection holds at least one TemplateItem and each of those items reports
 * that it can be deleted. runWithEvent records the active shell before dispatching to run, which
 * uses that shell as the dialog parent. An SQLException during deletion is logged and shown to the
 * user, and the viewer is refreshed whether or not deletion succeeded.
 */
package templates.ui.actions;

import app.core.common.ui.ErrorReporter;
import app.core.template.TemplateItem;
import app.core.template.UserTemplate;
import app.template.ui.TemplatesUiMessages;
import app.template.ui.TemplatesUiPlugin;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.galleryviewer.GalleryTreeViewer;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class DeleteTemplateAction extends BaseSelectionListenerAction {

	private static final String actionId = "".intern();

	private Shell shell;
	private GalleryTreeViewer viewer;

	public DeleteTemplateAction(GalleryTreeViewer viewer) {
		super(TemplatesUiMessages.DeleteUserDiagramTemplateAction_actionLabel);
		setId(actionId);
		this.viewer = viewer;
	}
	
	@Override
	public void runWithEvent(Event event) {
		// run has no event parameter, so the shell is stored here before the base class dispatches
		// to run.
		shell = event.display.getActiveShell();
		super.runWithEvent(event);
	}

	@Override
	public void run() {
		// Create the confirmation message
		String messageString = TemplatesUiMessages.DeleteUserDiagramTemplateAction_confirmDialogMessage2;
		// With exactly one selected element the message names that template; otherwise the generic
		// message is kept.
		if (getStructuredSelection().size() == 1) {
			UserTemplate template = (UserTemplate) getStructuredSelection().getFirstElement();
			messageString = MessageFormat.format(
					TemplatesUiMessages.DeleteUserDiagramTemplateAction_confirmDialogMessage,
					template.getName());
		}

		// Cancelling returns before anything is deleted or refreshed.
		if (!MessageDialog.openConfirm(shell,
				TemplatesUiMessages.DeleteUserDiagramTemplateAction_confirmDialogTitle, messageString))
			return;

		try {
			// Only UserTemplate elements are deleted and other selected items are skipped. An
			// SQLException ends the loop, so templates after the failing one are not deleted.
			for (UserTemplate template : (List<UserTemplate>) getStructuredSelection().toList().stream()
					.filter(UserTemplate.class::isInstance).map(UserTemplate.class::cast)
					.collect(Collectors.toList()))
				template.delete();
		} catch (SQLException e) {
			logError(e, TemplatesUiMessages.DeleteUserDiagramTemplateAction_errorMessage);
		} finally {
			// The refresh is in finally so the viewer also drops templates deleted before a
			// failure.
			viewer.refresh();
		}
	}

	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		List<TemplateItem> candidates = (List<TemplateItem>) selection.toList().stream().filter(TemplateItem.class::isInstance)
				.map(TemplateItem.class::cast).collect(Collectors.toList());
		// An empty selection, or one with no TemplateItem, disables the action.
		if (!super.updateSelection(selection) || candidates.size() <= 0)
			return false;
		// Elements that are not TemplateItems do not affect this check.
		return candidates.stream().allMatch(i -> i.isDeletable());
	}

	/**
	 * Writes an error status with the exception to the plugin log, then reports the message to the
	 * user.
	 */
	static void logError(Exception e, String message) {
		IStatus status = new Status(IStatus.ERROR, TemplatesUiPlugin.getPluginId(), message, e);
		TemplatesUiPlugin.getDefault().getLog().log(status);
		ErrorReporter.report(message);
	}

}
