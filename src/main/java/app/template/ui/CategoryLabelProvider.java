/*
 * Shows each TemplateCategoryEntry by its label; any other element type throws ClassCastException.
 */
package app.template.ui;

import org.eclipse.jface.viewers.LabelProvider;

public class CategoryLabelProvider extends LabelProvider {
	@Override
	public String getText(Object element) {
		return ((TemplateCategoryEntry) element).getLabel();
	}
}
