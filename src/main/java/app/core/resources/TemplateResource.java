package app.core.resources;

import app.core.model.TemplateModel;

import java.io.IOException;
import java.nio.file.Path;

/**
 * A model file as it stands in a selection.
 */
public class TemplateResource {
	protected final Path file;

	public TemplateResource(Path file) {
		this.file = file;
	}

	public String getName() {
		return file.getFileName().toString();
	}

	public TemplateModel getModel() throws IOException {
		return TemplateModel.read(file);
	}
}
