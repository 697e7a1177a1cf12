/*
 * Supplies the category list from a collection of template groups: one entry wraps the whole
 * collection under the "all" label, and each group gets its own single-member entry. The
 * whole-collection entry is also kept for getAllEntry. Entries sit in a HashSet, so getElements
 * returns them in no fixed order and sorting is left to the viewer's comparator.
 */
package app.template.ui;

import app.core.template.TemplateGroup;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

class TemplateCategoryContentProvider implements IStructuredContentProvider {
	private Collection categoryEntries;
	private TemplateCategoryEntry allEntry;

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		boolean refreshing = TemplatesPage.shouldRefresh();
		// A null input clears the entries; on the refreshing path the method stops here and
		// allEntry keeps its previous value.
		if (newInput == null) {
			this.categoryEntries = null;
			if (refreshing) {
				return;
			}
		}

		this.categoryEntries = new HashSet();
		Collection items = (Collection) newInput;
		this.allEntry = new TemplateCategoryEntry(items);
		this.categoryEntries.add(this.allEntry);
		Iterator iterator = items.iterator();
		boolean checkNext = refreshing;

		// The loop alternates a hasNext test with one next call, so each group is read once and
		// wrapped in its own entry.
		while (true) {
			if (checkNext) {
				if (!iterator.hasNext()) {
					break;
				}
				checkNext = false;
			} else {
				TemplateGroup group = (TemplateGroup) iterator.next();
				this.categoryEntries.add(new TemplateCategoryEntry(group));
				checkNext = true;
			}
		}

	}

	@Override
	public Object[] getElements(Object input) {
		// Returns what the last inputChanged built; the input argument itself is not read.
		return this.categoryEntries.toArray(new TemplateCategoryEntry[this.categoryEntries.size()]);
	}

	@Override
	public void dispose() {
	}

	/**
	 * Null until inputChanged has processed a non-null input.
	 */
	public TemplateCategoryEntry getAllEntry() {
		return this.allEntry;
	}
}
