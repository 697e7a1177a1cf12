/*
 * Adds nothing to ViewerComparator, so it keeps that class's default category-then-label ordering.
 */
package app.template.ui;

import org.eclipse.jface.viewers.ViewerComparator;

public class DefaultTemplateComparator extends ViewerComparator {
}
