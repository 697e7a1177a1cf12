/*
 * Tests the shared TemplateLibrary against the database getInstance opens, which must already hold
 * the seeded Basic and Flow categories. It checks category order, a user template's round trip
 * through insert, read and delete, and template counting on a parsed model file.
 */
package app.core.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.core.model.TemplateModel;
import app.template.ui.TemplateViewerComparator;
import app.template.ui.UiTestSupport;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateLibraryTest {
	/**
	 * Holds a category line, one template line and a plain item. TemplateModel.toString writes
	 * exactly this text back, so the round trip compares equal.
	 */
	private static final String MODEL = "[Page]\ntemplate Box\nline\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final TemplateLibrary library = TemplateLibrary.getInstance();

	@Test
	public void listsTheSeededGroupsInCategoryOrder() {
		// The user category is always in the names, but with no user rows getGroups has no group
		// for it, hence only Basic and Flow.
		assertArrayEquals(new String[] { "Basic", "Flow", TemplateLibrary.USER_CATEGORY }, library.getCategoryNames());
		assertEquals("[Basic, Flow]", library.getGroups().stream().map(TemplateGroup::getLabel).collect(Collectors.toList()).toString());
	}

	@Test
	public void userTemplateKeepsItsNameAndModelUntilDeleted() throws Exception {
		library.addUserTemplate("Mine", TemplateModel.parse(MODEL));
		// Taken from a fresh getGroups read, since earlier group results do not see the insert.
		UserTemplate template = UiTestSupport.userTemplates().get(0);
		assertEquals("Mine", template.getName());
		assertEquals(MODEL, template.getModel().toString());
		template.delete();
		assertFalse(template.getGroup().getSubElements().contains(template));
		assertEquals(0, UiTestSupport.userTemplates().size());
	}

	@Test
	public void countTemplatesCountsTemplateItemsAlone() throws Exception {
		Path file = folder.newFile("flow.model").toPath();
		Files.writeString(file, "note\n[Steps]\ntemplate Start\nstep\n\n[Notes]\ntemplate Legend\n");
		// Parsing gives four items: note, step, and the Template objects Start and Legend; the
		// blank line is skipped. Only the two Template objects count.
		assertEquals(2, TemplateViewerComparator.countTemplates(TemplateModel.read(file)));
	}
}
