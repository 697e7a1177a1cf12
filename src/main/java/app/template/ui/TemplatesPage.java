/*
 * Builds the New Diagram wizard page in a two-column grid: a single-choice category list, a
 * multi-select gallery of templates, and a page-size row that spans both columns. Choosing a
 * category fires the list's selection listener, and a gallery selection goes to the details
 * listener, the refresh listener and the delete action. The context menu is emptied each time it
 * opens and refilled by its listener. The library's groups are read once when the control is
 * created, and the 'all' entry is selected first. The page starts incomplete; handleEvent
 * completes it only for one selected TemplateItem.
 */
package app.template.ui;

import app.core.common.Tag;
import app.core.template.TemplateItem;
import app.core.template.TemplateLibrary;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.nebula.jface.galleryviewer.GalleryTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

import templates.ui.actions.DeleteTemplateAction;

/**
 * The New Diagram page: the template categories, the chosen category's templates in a
 * gallery, and the page size.
 */
public class TemplatesPage extends WizardPage implements Listener {
	/**
	 * These are the choices in the page-size combo; the first one is both the label provider's
	 * default and the initial selection.
	 */
	private static final Tag[] PAGE_SIZES = { new Tag("A4"), new Tag("A3"), new Tag("Letter") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	ListViewer categoryViewer;
	private GalleryTreeViewer templateViewer;
	private Composite messageComposite;
	private DeleteTemplateAction deleteAction;

	public TemplatesPage() {
		super(TemplatesPage.class.getName());
		setTitle(TemplatesUiMessages.NewDiagramPageWizard_title);
		setDescription(TemplatesUiMessages.DiagramTemplatesPage_description);
		setPageComplete(false);
	}

	static boolean shouldRefresh() {
		return true;
	}

	static boolean shouldSkipUpdate() {
		return false;
	}

	/**
	 * Package-level access to the gallery, which the page tests use to read and select templates.
	 */
	static GalleryTreeViewer getTemplateViewer(TemplatesPage page) {
		return page.templateViewer;
	}

	static Composite getMessageComposite(TemplatesPage page) {
		return page.messageComposite;
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(composite);

		categoryViewer = new ListViewer(composite, SWT.BORDER | SWT.SINGLE);
		GridDataFactory.fillDefaults().grab(false, true).applyTo(categoryViewer.getControl());
		// Kept in a local so that the 'all' entry it supplies can be selected once the input is
		// set.
		TemplateCategoryContentProvider categories = new TemplateCategoryContentProvider();
		categoryViewer.setContentProvider(categories);
		categoryViewer.setLabelProvider(new CategoryLabelProvider());
		categoryViewer.setComparator(new TemplateViewerComparator());
		categoryViewer.addSelectionChangedListener(new SelectionSetInputListener(this));

		// MULTI allows several templates to be selected, yet the page completes only when exactly
		// one is selected.
		templateViewer = new GalleryTreeViewer(composite, SWT.BORDER | SWT.MULTI);
		GridDataFactory.fillDefaults().grab(true, true).hint(400, 300).applyTo(templateViewer.getControl());
		templateViewer.setContentProvider(new TemplateTreeContentProvider());
		templateViewer.setLabelProvider(new TemplateLabelProvider());
		templateViewer.setComparator(new TemplateViewerComparator());
		// Expands every level, so templates show without the user opening their parent tree items.
		templateViewer.setAutoExpandLevel(AbstractTreeViewer.ALL_LEVELS);
		// Created before the listeners are added, because the action itself is registered below as
		// a selection listener, so it follows the gallery selection.
		deleteAction = new DeleteTemplateAction(templateViewer);
		templateViewer.addSelectionChangedListener(new TemplateDetailsSelectionListener(this));
		templateViewer.addSelectionChangedListener(new PageRefreshSelectionListener(this));
		templateViewer.addSelectionChangedListener(deleteAction);
		MenuManager menu = new MenuManager();
		// Each opening starts from an empty menu; the items the listener adds, such as the delete
		// action from fillContextMenu, are what appears.
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(new TemplatesMenuListener(this));
		templateViewer.getControl().setMenu(menu.createContextMenu(templateViewer.getControl()));

		messageComposite = new Composite(composite, SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(messageComposite);
		// Spans both grid columns, so the page-size row sits beneath the list and the gallery.
		GridDataFactory.fillDefaults().span(2, 1).applyTo(messageComposite);
		new Label(messageComposite, SWT.NONE).setText(TemplatesUiMessages.DiagramTemplatesPage_labelPageSize);
		ComboViewer pageSizes = new ComboViewer(messageComposite, SWT.READ_ONLY);
		pageSizes.setContentProvider(ArrayContentProvider.getInstance());
		pageSizes.setLabelProvider(new TagLabelProvider(this, PAGE_SIZES[0]));
		pageSizes.setComparator(new DefaultTemplateComparator());
		// The input must come before the initial selection, since a viewer can select only
		// elements it already holds.
		pageSizes.setInput(PAGE_SIZES);
		pageSizes.setSelection(new StructuredSelection(PAGE_SIZES[0]));

		// Groups are read from the library once, when the control is created.
		categoryViewer.setInput(TemplateLibrary.getInstance().getGroups());
		// Comes after setInput so that the 'all' entry exists in the list; setting it fires the
		// selection listener just as a user's choice would.
		categoryViewer.setSelection(new StructuredSelection(categories.getAllEntry()));
		// A wizard page must register its top control in createControl.
		setControl(composite);
	}

	/**
	 * The page is complete when one template is selected.
	 */
	@Override
	public void handleEvent(Event event) {
		IStructuredSelection selection = templateViewer.getStructuredSelection();
		// For example, Blank alone gives size 1 and a TemplateItem, so true. A selected group, or
		// two items, gives false.
		setPageComplete(selection.size() == 1 && selection.getFirstElement() instanceof TemplateItem);
	}

	/**
	 * Adds the one delete action; the page tests fill a MenuManager through this method to reach
	 * that action.
	 */
	void fillContextMenu(IMenuManager manager) {
		manager.add(deleteAction);
	}
}
