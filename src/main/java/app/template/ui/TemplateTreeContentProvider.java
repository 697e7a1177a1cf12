/*
 * Builds the template tree from a selection of category entries. getElements merges the
 * sub-elements of the groups in the first selected entry into one set and returns a single
 * AllTemplatesElement root that wraps it. That root is also stored in allElement, which getParent
 * returns for every non-group element, so parent lookups depend on getElements having run.
 * getChildren and hasChildren read group sub-elements directly.
 */
package app.template.ui;

import app.core.template.TemplateGroup;
import app.core.template.TemplateItem;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TemplateTreeContentProvider implements ITreeContentProvider {
	/**
	 * Message for the input assertion, built once at class load by decode.
	 */
	private static final String INPUT_ASSERTION_MESSAGE = decode("");
	private TemplateGroup allElement;

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Checked only when assertions are enabled; otherwise any input passes here and
		// getElements later casts it to IStructuredSelection.
		assert newInput instanceof IStructuredSelection || newInput == null : INPUT_ASSERTION_MESSAGE;
	}

	@Override
	public Object[] getElements(Object input) {
		boolean refreshing = TemplatesPage.shouldRefresh();
		IStructuredSelection selection = (IStructuredSelection) input;
		// An empty selection yields no roots and leaves allElement unchanged.
		if (selection.isEmpty()) {
			return new Object[0];
		}
		// Only the first selected entry is used; any further selected entries are ignored.
		TemplateCategoryEntry entry = (TemplateCategoryEntry) selection.getFirstElement();
		Collection items = entry.getMembers();
		// The HashSet drops duplicates, so an item that two groups share appears once under the
		// root.
		Set result = new HashSet();
		Iterator iterator = items.iterator();
		boolean checkNext = refreshing;
		while (true) {
			Object element;
			if (checkNext) {
				if (iterator.hasNext()) {
					checkNext = false;
					continue;
				}
				// Example: groups holding 3 and 2 items, one of them shared, give a root with 4
				// children.
				allElement = new AllTemplatesElement(this, result, entry);
				element = new Object[] { allElement };
				if (refreshing) {
					return (Object[]) element;
				}
			} else {
				element = iterator.next();
			}
			result.addAll(((TemplateGroup) element).getSubElements());
			checkNext = true;
		}
	}

	@Override
	public Object[] getChildren(Object element) {
		if (element instanceof TemplateGroup) {
			Set subelements = ((TemplateGroup) element).getSubElements();
			// Every sub-element must be a TemplateItem, since toArray into a TemplateItem[] throws
			// ArrayStoreException otherwise.
			return subelements.toArray(new TemplateItem[subelements.size()]);
		}
		return null;
	}

	@Override
	public Object getParent(Object element) {
		// Groups are roots; anything else counts as a child of the most recently built root, or
		// has a null parent before getElements first runs.
		return element instanceof TemplateGroup ? null : allElement;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Elements that are neither TemplateItem nor TemplateGroup throw ClassCastException here.
		return element instanceof TemplateItem ? false : ((TemplateGroup) element).getSubElements().size() > 0;
	}

	@Override
	public void dispose() {
	}

	/**
	 * Unmasks a string stored in masked form by XOR-ing each character with a
	 * position dependent key.
	 */
	private static String decode(String masked) {
		// The keys repeat every seven characters and each is XOR-ed with a fixed constant before
		// use, so running the routine twice restores the input; interning lets equal results share
		// one instance.
		char[] chars = masked.toCharArray();
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 7) {
			case 0:
				key = 26;
				break;
			case 1:
				key = 34;
				break;
			case 2:
				key = 2;
				break;
			case 3:
				key = 49;
				break;
			case 4:
				key = 74;
				break;
			case 5:
				key = 6;
				break;
			default:
				key = 97;
				break;
			}
			chars[index] = (char) (chars[index] ^ (104 ^ key));
			index++;
		}
		return new String(chars).intern();
	}
}
