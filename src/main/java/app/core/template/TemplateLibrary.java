/*
 * Opens one shared JDBC connection on first use, and creates the templates table from a classpath
 * script when the table is missing. getGroups reads every row in id order and sorts the rows by
 * category into insertion-ordered groups. It builds a TemplateItem or a UserTemplate for each row,
 * as the builtin column says. getCategoryNames lists only the built-in categories and then appends
 * the user one. addUserTemplate inserts under USER_CATEGORY, and UserTemplate.delete reuses the
 * same connection.
 */
package app.core.template;

import app.core.model.TemplateModel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The templates, kept in an embedded H2 database. Its JDBC URL is the system property
 * {@code app.templates.url}; a file database under the user's home by default.
 */
public final class TemplateLibrary {
	public static final String USER_CATEGORY = "User templates";
	private static TemplateLibrary instance;
	final Connection connection;

	private TemplateLibrary(String url) throws SQLException {
		connection = DriverManager.getConnection(url);
		// The schema script runs only when the metadata shows no TEMPLATES table, so reopening an
		// existing database keeps its rows.
		try (ResultSet tables = connection.getMetaData().getTables(null, null, "TEMPLATES", null)) {
			if (!tables.next()) {
				connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/app/core/template/schema.sql'");
			}
		}
	}

	public static synchronized TemplateLibrary getInstance() {
		if (instance == null) {
			try {
				// A set system property replaces the home-directory default. On a SQLException,
				// instance stays null, so the next call tries again.
				instance = new TemplateLibrary(System.getProperty("app.templates.url", "jdbc:h2:~/.app-templates/library"));
			} catch (SQLException e) {
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	/**
	 * The built-in categories in their order, then the one that user templates go to.
	 */
	public String[] getCategoryNames() {
		List<String> names = new ArrayList<>();
		// Orders the categories by each one's smallest id. For example, rows 1 Basic, 2 Flow and 3
		// Basic give Basic, then Flow.
		try (ResultSet rows = connection.createStatement()
				.executeQuery("SELECT category FROM templates WHERE builtin GROUP BY category ORDER BY MIN(id)")) {
			while (rows.next()) {
				names.add(rows.getString(1));
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		// Appended in every case, even when no user template is stored.
		names.add(USER_CATEGORY);
		return names.toArray(new String[names.size()]);
	}

	/**
	 * The stored templates, read anew, in groups by category.
	 */
	public Collection<TemplateGroup> getGroups() {
		Map<String, Group> groups = new LinkedHashMap<>();
		try (ResultSet rows = connection.createStatement().executeQuery(
				"SELECT id, category, name, description, hidden, model, builtin FROM templates ORDER BY id")) {
			while (rows.next()) {
				// Rows arrive in id order, so groups keep the order of their first row, and items
				// keep id order within a group.
				Group group = groups.computeIfAbsent(rows.getString(2), Group::new);
				// The builtin column picks the class. The constructor copies the current row, so
				// it must run before the next call to next().
				group.items.add(rows.getBoolean(7) ? new TemplateItem(group, rows) : new UserTemplate(group, rows));
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		// Each call returns new groups, so an earlier result does not see later inserts or deletes
		// made through the library.
		return new ArrayList<>(groups.values());
	}

	public void addUserTemplate(String name, TemplateModel model) throws SQLException {
		try (PreparedStatement statement = connection
				.prepareStatement("INSERT INTO templates (category, name, model) VALUES (?, ?, ?)")) {
			statement.setString(1, USER_CATEGORY);
			statement.setString(2, name);
			statement.setString(3, model.toString());
			statement.executeUpdate();
		}
	}

	/**
	 * Its LinkedHashSet is exposed live through getSubElements, which lets UserTemplate.delete
	 * remove an item from it directly.
	 */
	private static class Group implements TemplateGroup {
		private final String label;
		private final Set<TemplateItem> items = new LinkedHashSet<>();

		Group(String label) {
			this.label = label;
		}

		@Override
		public String getLabel() {
			return label;
		}

		@Override
		public Set getSubElements() {
			return items;
		}
	}
}
