/*
 * Provides test helpers over the shared library and SWT. They list and delete stored user
 * templates, answer a modal dialog from queued UI tasks, and find a control by type and predicate
 * in a widget tree.
 */
package app.template.ui;

import app.core.template.TemplateLibrary;
import app.core.template.UserTemplate;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

public final class UiTestSupport {
	private UiTestSupport() {
	}

	public static List<UserTemplate> userTemplates() {
		// Reads the groups anew and keeps only UserTemplate items, so built-in templates are never
		// returned or deleted.
		return TemplateLibrary.getInstance().getGroups().stream().flatMap(group -> ((Set<?>) group.getSubElements()).stream())
				.filter(UserTemplate.class::isInstance).map(UserTemplate.class::cast).collect(Collectors.toList());
	}

	public static void clearUserTemplates() throws SQLException {
		for (UserTemplate template : userTemplates())
			template.delete();
	}

	/**
	 * Once the next dialog shows and has run what it queued on opening, hands it to {@code before},
	 * then presses its button {@code buttonId}.
	 */
	public static void answer(int buttonId, Consumer<Shell> before) {
		Display display = Display.getDefault();
		// The outer task runs once the dialog's event loop dispatches, and requeuing puts the
		// answer after the tasks the dialog queued while opening. The first visible shell is taken
		// as the dialog, so no other shell may be visible.
		display.asyncExec(() -> display.asyncExec(() -> Arrays.stream(display.getShells()).filter(Shell::isVisible)
				.findFirst().ifPresent(dialog -> {
					before.accept(dialog);
					// JFace dialog buttons carry their id as data; firing Selection on the match
					// acts like a click.
					find(dialog, Button.class, button -> Integer.valueOf(buttonId).equals(button.getData()))
							.notifyListeners(SWT.Selection, new Event());
				})));
	}

	public static <T extends Control> T find(Composite parent, Class<T> type, Predicate<T> test) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child) && test.test(type.cast(child)))
				return type.cast(child);
			// Searches depth-first, testing each child before its descendants, so the first match
			// in child order wins.
			T found = child instanceof Composite ? find((Composite) child, type, test) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
