/*
 * Provides the name accessor shared by template items and template groups.
 */
package app.core.template;

public interface TemplateNamed {
	String getName();
}
