/*
 * Orders viewer elements first by category rank, taken from each label's position in the library's
 * category names. Within a rank, two template items are ordered by how many Template objects their
 * models hold, fewest first. Other ties fall back to ViewerComparator's label ordering. Template
 * counts are cached per item.
 */
package app.template.ui;

import app.core.model.Template;
import app.core.model.TemplateModel;
import app.core.template.TemplateItem;
import app.core.template.TemplateGroup;
import app.core.template.TemplateLibrary;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class TemplateViewerComparator extends ViewerComparator {
	private static final List categoryOrder = Arrays.asList(TemplateLibrary.getInstance().getCategoryNames());
	/**
	 * Maps each item to its template count; entries are never removed, so each item is counted at
	 * most once per comparator instance.
	 */
	private final Map sizeCache = new HashMap();

	public static long countTemplates(TemplateModel model) {
		// Example: a model whose categories hold items [Template, Template, other] and [Template]
		// counts 3.
		return Stream.of(model).flatMap(current -> current.getCategories().stream())
				.flatMap(category -> category.getItems().stream()).filter(Template.class::isInstance).count();
	}

	public int category(Object element) {
		if (element instanceof TemplateItem) {
			element = ((TemplateItem) element).getGroup();
		}

		// Labels missing from the name list rank -1, ahead of index 0; elements of any other type
		// rank 99.
		return element instanceof TemplateGroup ? categoryOrder.indexOf(((TemplateGroup) element).getLabel())
				: (element instanceof TemplateCategoryEntry ? ((TemplateCategoryEntry) element).getCategoryIndex()
						: 99);
	}

	@Override
	public int compare(Viewer viewer, Object first, Object second) {
		int firstCategory = this.category(first);
		int secondCategory = this.category(second);
		if (firstCategory != secondCategory) {
			// Example: ranks 2 and 0 give 2, which places first after second.
			return firstCategory - secondCategory;
		} else {
			// Math.toIntExact throws ArithmeticException if the count difference does not fit in
			// an int.
			return first instanceof TemplateItem && second instanceof TemplateItem
					? Math.toIntExact(
							this.getTemplateCount((TemplateItem) first) - this.getTemplateCount((TemplateItem) second))
					: super.compare(viewer, first, second);
		}
	}

	private long getTemplateCount(TemplateItem item) {
		Long cached = (Long) this.sizeCache.get(item);
		if (cached != null) {
			return cached.intValue();
		} else {
			long count = countTemplates(item.getModel());
			this.sizeCache.put(item, count);
			return count;
		}
	}
}
