/*
 * One row of the category list, either the whole collection under the shared "all" label or a
 * single group under its own label. It can report where its label falls in the library's category
 * order.
 */
package app.template.ui;

import app.core.template.TemplateGroup;
import app.core.template.TemplateLibrary;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

class TemplateCategoryEntry {
	/**
	 * Category names fetched once, at class initialization, from the TemplateLibrary singleton.
	 */
	private static List categoryOrder = Arrays.asList(TemplateLibrary.getInstance().getCategoryNames());
	private final String label;
	private final Collection members;

	TemplateCategoryEntry(Collection members) {
		this.members = members;
		this.label = TemplatesUiMessages.TemplateCategoryEntry_all;
	}

	TemplateCategoryEntry(TemplateGroup group) {
		this.members = Collections.singleton(group);
		this.label = group.getLabel();
	}

	public Collection getMembers() {
		return this.members;
	}

	public String getLabel() {
		return this.label;
	}

	public int getCategoryIndex() {
		// Example: a single-group entry labelled with the third category name gives 2; an unknown
		// label gives -1, and so does any entry with two or more members.
		return this.members.size() <= 1 ? categoryOrder.indexOf(this.label) : -1;
	}
}
