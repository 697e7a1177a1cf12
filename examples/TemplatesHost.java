// Example host: starts the plug-in as the diagram editor's workbench would, and runs one of its jobs.
//   wizard             opens the New Diagram dialog with the templates page
//   editor FILE        saves the model FILE, open in an editor, as a user template
//   selection FILE     saves the model FILE, selected in a view, as a user template

import app.core.editor.input.ModelEditorInput;
import app.core.resources.TemplateResource;
import app.template.ui.TemplatesPage;
import app.template.ui.TemplatesUiMessages;
import app.template.ui.TemplatesUiPlugin;

import java.nio.file.Paths;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import templates.ui.actions.EditorTemplateSource;
import templates.ui.actions.SelectionTemplateSource;

public class TemplatesHost {
	public static void main(String[] args) throws Exception {
		new TemplatesUiPlugin();
		Display display = new Display();
		Shell shell = new Shell(display);
		if (args[0].equals("wizard")) {
			Wizard wizard = new Wizard() {
				@Override
				public void addPages() {
					addPage(new TemplatesPage());
				}

				@Override
				public boolean performFinish() {
					return true;
				}
			};
			wizard.setWindowTitle(TemplatesUiMessages.NewDiagramPageWizard_title);
			new WizardDialog(shell, wizard).open();
		} else {
			EvaluationContext context = new EvaluationContext(null, new Object());
			context.addVariable("activeShell", shell);
			if (args[0].equals("editor")) {
				context.addVariable("activeContexts", Collections.singleton("".intern()));
				context.addVariable("activeEditorInput", new ModelEditorInput(Paths.get(args[1])));
				new EditorTemplateSource().execute(new ExecutionEvent(null, Collections.emptyMap(), null, context));
			} else {
				context.addVariable("selection", new StructuredSelection(new TemplateResource(Paths.get(args[1]))));
				new SelectionTemplateSource().execute(new ExecutionEvent(null, Collections.emptyMap(), null, context));
			}
		}
		display.dispose();
	}
}
