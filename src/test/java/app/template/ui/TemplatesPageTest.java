/*
 * Drives a real TemplatesPage inside a wizard dialog that is created but never opened. It uses the
 * shared library, with a user template 'Mine' added before each test and cleared after. The
 * helpers pick a category by its list label, read the gallery's template labels, and select a
 * template by its label.
 */
package app.template.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.model.TemplateModel;
import app.core.template.TemplateLibrary;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TemplatesPageTest {
	private Shell shell;
	private TemplatesPage page;

	@Before
	public void createPage() throws Exception {
		// Created only when none exists, because each construction replaces the static default.
		if (TemplatesUiPlugin.getDefault() == null)
			new TemplatesUiPlugin();
		TemplateLibrary.getInstance().addUserTemplate("Mine", TemplateModel.parse("template Box"));
		shell = new Shell(Display.getDefault());
		page = new TemplatesPage();
		Wizard wizard = new Wizard() {
			@Override
			public boolean performFinish() {
				return true;
			}
		};
		wizard.addPage(page);
		// create() builds the dialog and the page controls without opening or blocking, so the
		// tests can drive the viewers directly.
		new WizardDialog(shell, wizard).create();
	}

	@After
	public void dispose() throws Exception {
		shell.dispose();
		UiTestSupport.clearUserTemplates();
	}

	private List<String> choose(String category) {
		// Finds the label's index in the SWT list and selects the viewer element at that index,
		// since labels and elements share one order.
		int index = Arrays.asList(page.categoryViewer.getList().getItems()).indexOf(category);
		page.categoryViewer.setSelection(new StructuredSelection(page.categoryViewer.getElementAt(index)));
		return Arrays.stream(templates()).map(TreeItem::getText).collect(Collectors.toList());
	}

	private TreeItem[] templates() {
		// Reads the children of the first top-level tree item.
		return TemplatesPage.getTemplateViewer(page).getTree().getItem(0).getItems();
	}

	private void select(String name) {
		TreeItem item = Arrays.stream(templates()).filter(i -> i.getText().equals(name)).findFirst().get();
		TemplatesPage.getTemplateViewer(page).setSelection(new StructuredSelection(item.getData()));
	}

	@Test
	public void categoryShowsJustItsTemplatesInComparatorOrder() {
		// Expects Process before Decision, the order the viewer's comparator gives.
		assertEquals(Arrays.asList("Process", "Decision"), choose("Flow"));
	}

	@Test
	public void choosingATemplateDescribesItAndCompletesThePage() {
		choose("Basic");
		// A category alone leaves the page incomplete; selecting one template then completes it.
		assertFalse(page.isPageComplete());
		select("Blank");
		assertEquals("An empty diagram.", page.getMessage());
		assertTrue(page.isPageComplete());
	}

	@Test
	public void deleteRemovesUserTemplatesOnly() {
		// The 'all' entry shows built-in and user templates together, so both Blank and Mine can
		// be selected.
		choose(TemplatesUiMessages.TemplateCategoryEntry_all);
		MenuManager menu = new MenuManager();
		page.fillContextMenu(menu);
		IAction delete = ((ActionContributionItem) menu.getItems()[0]).getAction();
		select("Blank");
		assertFalse(delete.isEnabled());
		select("Mine");
		assertTrue(delete.isEnabled());
		// Queued before run(), since the confirmation dialog blocks; the queued task presses OK
		// once the dialog is visible.
		UiTestSupport.answer(IDialogConstants.OK_ID, dialog -> {
		});
		delete.run();
		assertFalse(Arrays.stream(templates()).anyMatch(item -> item.getText().equals("Mine")));
		assertEquals(0, UiTestSupport.userTemplates().size());
	}
}
