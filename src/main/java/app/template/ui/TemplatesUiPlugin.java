/*
 * Keeps the most recently constructed instance in a static field for getDefault. getDefault
 * returns null until a constructor has run, so callers such as the tests create one first.
 */
package app.template.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in; its host creates it once.
 */
public class TemplatesUiPlugin extends AbstractUIPlugin {
	private static final String PLUGIN_ID = "app.template.ui"; //$NON-NLS-1$
	private static TemplatesUiPlugin plugin;

	public TemplatesUiPlugin() {
		plugin = this;
	}

	public static TemplatesUiPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
