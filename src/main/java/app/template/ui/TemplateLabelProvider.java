/*
 * Shows TemplateNamed elements by their name and TemplateItem elements with their own image. Other
 * elements get LabelProvider's default text and no image.
 */
package app.template.ui;

import app.core.template.TemplateItem;
import app.core.template.TemplateNamed;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TemplateLabelProvider extends LabelProvider {
	@Override
	public String getText(Object element) {
		return element instanceof TemplateNamed ? ((TemplateNamed) element).getName() : super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		return element instanceof TemplateItem ? ((TemplateItem) element).getImage() : null;
	}
}
