/*
 * Provides one shared label provider that shows a Tag by its name field and any other element by
 * the default LabelProvider text.
 */
package app.core.common.viewers;

import app.core.common.Tag;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

public final class Labels {
	/** Labels a Tag by its name. */
	public static final ILabelProvider labelProvider = new LabelProvider() {
		@Override
		public String getText(Object element) {
			return element instanceof Tag ? ((Tag) element).name : super.getText(element);
		}
	};

	private Labels() {
	}
}
