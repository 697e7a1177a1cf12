package app.core.template;

import java.util.Set;

/**
 * A named group of templates; its name, as a viewer shows it, is its label.
 */
public interface TemplateGroup extends TemplateNamed {
	String getLabel();

	Set getSubElements();

	@Override
	default String getName() {
		return getLabel();
	}
}
