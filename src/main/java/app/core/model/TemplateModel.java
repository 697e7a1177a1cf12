package app.core.model;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * A diagram model in its plain text form: a line {@code [Name]} starts a category, a line
 * {@code template NAME} adds a {@link Template} to it, any other non-blank line a plain item.
 */
public class TemplateModel {
	private final List<Category> categories = new ArrayList<>();

	public static TemplateModel read(Path file) throws IOException {
		return parse(Files.readString(file));
	}

	public static TemplateModel parse(String text) {
		TemplateModel model = new TemplateModel();
		Category category = null;
		for (String line : text.split("\\R")) {
			line = line.trim();
			if (line.startsWith("[") && line.endsWith("]")) {
				model.categories.add(category = new Category(line.substring(1, line.length() - 1)));
			} else if (!line.isEmpty()) {
				if (category == null) {
					model.categories.add(category = new Category(null));
				}
				category.items.add(line.startsWith("template ") ? new Template(line.substring(9)) : line);
			}
		}
		return model;
	}

	public List<Category> getCategories() {
		return categories;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (Category category : categories) {
			if (category.name != null) {
				text.append('[').append(category.name).append("]\n");
			}
			category.items.forEach(item -> text.append(item).append('\n'));
		}
		return text.toString();
	}

	public static class Category {
		private final String name;
		private final List<Object> items = new ArrayList<>();

		Category(String name) {
			this.name = name;
		}

		public List<Object> getItems() {
			return items;
		}
	}
}
