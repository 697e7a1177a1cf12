/*
 * Wraps a set of templates as one TemplateGroup whose label comes from a category entry, so the
 * tree can show a single root for the chosen category. It keeps the passed set as it is and hands
 * it back from getSubElements.
 */
package app.template.ui;

import app.core.template.TemplateGroup;

import java.util.Set;

/**
 * Template group holding the templates of the selected category entry.
 */
class AllTemplatesElement implements TemplateGroup {
	private final Set elements;
	private final TemplateCategoryEntry category;
	final TemplateTreeContentProvider owner;

	AllTemplatesElement(TemplateTreeContentProvider owner, Set elements, TemplateCategoryEntry category) {
		this.owner = owner;
		this.elements = elements;
		this.category = category;
	}

	@Override
	public String getLabel() {
		return category.getLabel();
	}

	@Override
	public Set getSubElements() {
		return elements;
	}

	public boolean isCategory() {
		return false;
	}

	public int getOrder() {
		return 0;
	}
}
