/*
 * Holds one stored template row, copied column by column from the ResultSet's current row while
 * TemplateLibrary builds its groups. The model stays as text and is parsed into a new
 * TemplateModel on every getModel call. Items here are never deletable; UserTemplate overrides
 * that.
 */
package app.core.template;

import app.core.model.TemplateModel;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * A built-in template of the library, as read from the store.
 */
public class TemplateItem implements TemplateNamed {
	private static Image placeholder;
	/**
	 * Package-visible so that UserTemplate.delete can match the row by id.
	 */
	final long id;
	private final TemplateGroup group;
	private final String name;
	private final String description;
	private final boolean hidden;
	private final String model;

	TemplateItem(TemplateGroup group, ResultSet row) throws SQLException {
		this.id = row.getLong("id");
		this.group = group;
		this.name = row.getString("name");
		this.description = row.getString("description");
		this.hidden = row.getBoolean("hidden");
		this.model = row.getString("model");
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Templates have no art yet: each shows the same blank placeholder.
	 */
	public Image getImage() {
		if (placeholder == null) {
			// Created on the first call and then shared, so every item returns the same 64 by 48
			// image.
			placeholder = new Image(Display.getCurrent(), 64, 48);
		}
		return placeholder;
	}

	public TemplateGroup getGroup() {
		return group;
	}

	public TemplateModel getModel() {
		return TemplateModel.parse(model);
	}

	public boolean isDeletable() {
		return false;
	}
}
