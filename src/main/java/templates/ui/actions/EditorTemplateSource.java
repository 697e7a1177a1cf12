package templates.ui.actions;

import app.core.editor.input.ModelEditorInput;
import app.core.model.TemplateModel;

import java.io.IOException;
import java.util.Optional;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Template handler whose source is the active editor input,
 * used only while the handler's context is active.
 * 
 * @see ModelEditorInput#getModel()
 */
public class EditorTemplateSource extends BaseTemplateHandler<ModelEditorInput> {
	
	// context that must be active for the editor input to be used
	private static final String contextId = "".intern();

	@Override
	protected Optional<ModelEditorInput> getSource(ExecutionEvent event) {
		if(HandlerUtil.getActiveContexts(event).contains(contextId))
			return Optional.of(HandlerUtil.getActiveEditorInput(event)).map(ModelEditorInput.class::cast);
		return Optional.empty();
	}

	@Override
	protected String getName(final ModelEditorInput editorInput) {
		return FilenameUtils.removeExtension(editorInput.getName());
	}

	@Override
	protected TemplateModel getContent(final ModelEditorInput editorInput)
			throws IOException {
		return editorInput.getModel();
	}

}
