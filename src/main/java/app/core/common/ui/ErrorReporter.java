package app.core.common.ui;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Display;

public final class ErrorReporter {
	private ErrorReporter() {
	}

	/** Shows the message to the user in an error dialog. */
	public static void report(String message) {
		MessageDialog.openError(Display.getDefault().getActiveShell(), JFaceResources.getString("error"), message);
	}
}
