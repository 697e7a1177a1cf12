/*
 * Adapts a model file path to an editor input. Existence is checked on disk at each call, the tool
 * tip is the full path, and no image, persistence or adapter is offered. The name and the model
 * reading come from TemplateResource.
 */
package app.core.editor.input;

import app.core.resources.TemplateResource;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of an editor open on a model file.
 */
public class ModelEditorInput extends TemplateResource implements IEditorInput {
	public ModelEditorInput(Path file) {
		super(file);
	}

	@Override
	public boolean exists() {
		return Files.exists(file);
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return file.toString();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
