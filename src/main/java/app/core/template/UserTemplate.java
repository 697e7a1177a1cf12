/*
 * Marks a stored row as deletable and deletes it. The row goes by id through the library's shared
 * connection, and then the item leaves its group's live set, so a group that is still held no
 * longer contains it.
 */
package app.core.template;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A template that the user saved; it can be deleted.
 */
public class UserTemplate extends TemplateItem {
	UserTemplate(TemplateGroup group, ResultSet row) throws SQLException {
		super(group, row);
	}

	@Override
	public boolean isDeletable() {
		return true;
	}

	public void delete() throws SQLException {
		try (PreparedStatement statement = TemplateLibrary.getInstance().connection
				.prepareStatement("DELETE FROM templates WHERE id = ?")) {
			statement.setLong(1, id);
			statement.executeUpdate();
		}
		getGroup().getSubElements().remove(this);
	}
}
