/*
 * Runs the editor and selection handlers on a temporary model file with synthetic command events,
 * answers the save dialog through UiTestSupport, and checks what lands in the library. Each test
 * writes a fresh file first and deletes stored user templates afterwards, so the assertions can
 * expect exactly one template or none.
 */
package templates.ui.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.editor.input.ModelEditorInput;
import app.core.resources.TemplateResource;
import app.core.template.UserTemplate;
import app.template.ui.TemplatesUiPlugin;
import app.template.ui.UiTestSupport;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BaseTemplateHandlerTest {
	/**
	 * TemplateModel.toString reproduces this text, so a stored copy compares equal to it.
	 */
	private static final String MODEL = "[Steps]\ntemplate Start\nnote\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Shell shell;
	private Path file;

	@Before
	public void writeModel() throws Exception {
		// Created only when none exists, since each construction replaces the static default.
		if (TemplatesUiPlugin.getDefault() == null)
			new TemplatesUiPlugin();
		shell = new Shell(Display.getDefault());
		file = folder.newFile("flow.model").toPath();
		Files.writeString(file, MODEL);
	}

	@After
	public void dispose() throws Exception {
		shell.dispose();
		UiTestSupport.clearUserTemplates();
	}

	/**
	 * Builds an event whose context carries the shell, the active contexts and one source
	 * variable; the handler reads the shell from activeShell.
	 */
	private ExecutionEvent event(String variable, Object value, Set<String> activeContexts) {
		EvaluationContext context = new EvaluationContext(null, new Object());
		context.addVariable("activeShell", shell);
		// The editor handler stores a template with a one-element set here but nothing with an
		// empty set; the selection test passes an empty set.
		context.addVariable("activeContexts", activeContexts);
		context.addVariable(variable, value);
		return new ExecutionEvent(null, Collections.emptyMap(), null, context);
	}

	private void assertStored(String name) {
		List<UserTemplate> stored = UiTestSupport.userTemplates();
		assertEquals(1, stored.size());
		assertEquals(name, stored.get(0).getName());
		assertEquals(MODEL, stored.get(0).getModel().toString());
	}

	@Test
	public void editorHandlerStoresTheModelUnderTheFileName() {
		// Queued before execute, which blocks while the dialog is open.
		UiTestSupport.answer(IDialogConstants.OK_ID, dialog -> {
		});
		new EditorTemplateSource().execute(event("activeEditorInput", new ModelEditorInput(file), Collections.singleton("".intern())));
		// Expects 'flow' for the file flow.model, with the proposed name accepted as it stands.
		assertStored("flow");
	}

	@Test
	public void selectionHandlerStoresTheModelUnderTheNameGiven() {
		// Types ' Renamed ' into the dialog, and the test expects 'Renamed' to be stored.
		UiTestSupport.answer(IDialogConstants.OK_ID, dialog -> UiTestSupport.find(dialog, Text.class, text -> true).setText(" Renamed "));
		new SelectionTemplateSource().execute(event("selection", new StructuredSelection(new TemplateResource(file)), Collections.emptySet()));
		assertStored("Renamed");
	}

	@Test
	public void editorHandlerStoresNothingOutsideItsContext() {
		UiTestSupport.answer(IDialogConstants.OK_ID, dialog -> {
		});
		// An empty context set: nothing may be stored, and no visible dialog is there for the
		// queued answer to find.
		new EditorTemplateSource().execute(event("activeEditorInput", new ModelEditorInput(file), Collections.emptySet()));
		// Runs the pending tasks, including the queued answer, before the check.
		while (Display.getDefault().readAndDispatch()) {
		}
		assertTrue(UiTestSupport.userTemplates().isEmpty());
	}

	@Test
	public void blankNameDisablesOk() {
		// Lets the lambda record the OK state three times: at opening, after a name, and after
		// blank text.
		boolean[] okEnabled = new boolean[3];
		UiTestSupport.answer(IDialogConstants.CANCEL_ID, dialog -> {
			Button ok = UiTestSupport.find(dialog, Button.class, button -> button.getData().equals(IDialogConstants.OK_ID));
			Text text = UiTestSupport.find(dialog, Text.class, any -> true);
			okEnabled[0] = ok.isEnabled();
			text.setText("flow");
			okEnabled[1] = ok.isEnabled();
			text.setText("  ");
			okEnabled[2] = ok.isEnabled();
		});
		// Opened with an empty proposal; the answer presses Cancel after its checks.
		new SaveTemplateDialog(shell, null, "").open();
		// Empty text disables OK, 'flow' enables it, and whitespace alone disables it again.
		assertArrayEquals(new boolean[] { false, true, false }, okEnabled);
	}
}
