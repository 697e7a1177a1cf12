package app.core.model;

/**
 * A template placed in a model category: a line {@code template NAME} of the model file.
 */
public class Template {
	private final String name;

	public Template(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "template " + name;
	}
}
