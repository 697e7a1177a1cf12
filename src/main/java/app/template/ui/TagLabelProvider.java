/*
 * Labels elements with the text from the shared Labels provider, and marks the element whose text
 * equals the given tag's name by formatting it into the default-tag message.
 */
package app.template.ui;

import app.core.common.Tag;
import app.core.common.viewers.Labels;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.LabelProvider;

class TagLabelProvider extends LabelProvider {
	final TemplatesPage page;
	private final Tag tag;

	TagLabelProvider(TemplatesPage page, Tag tag) {
		this.page = page;
		this.tag = tag;
	}

	@Override
	public String getText(Object element) {
		String label = Labels.labelProvider.getText(element);
		// The match is on rendered text, so any element whose text equals the tag name gets the
		// default-tag wording.
		return this.tag.name.equals(label)
				? MessageFormat.format(TemplatesUiMessages.DiagramTemplatesPage_tagDefault, label)
				: label;
	}
}
