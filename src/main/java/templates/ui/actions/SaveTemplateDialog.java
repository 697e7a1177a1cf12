package templates.ui.actions;

import app.template.ui.TemplatesUiMessages;

import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * IconAndMessageDialog subclass prompting for the name under which a template is saved.
 */
public class SaveTemplateDialog extends IconAndMessageDialog {

	private final Image image;
	private String templateName;

	/**
	 * Create Dialog.
	 * 
	 * @param shell
	 *            parent shell to create dialog within.
	 * @param image
	 *            icon to show in dialog.
	 * @param templateName
	 *            the initial name of the template.
	 */
	public SaveTemplateDialog(Shell shell, Image image, String templateName) {
		super(shell);
		setShellStyle(getShellStyle() | SWT.SHEET);
		this.image = image;
		this.templateName = templateName;
		message = TemplatesUiMessages.SaveDiagramAsTemplateDialog_promptMessage;
	}

	/**
	 * Get the dialog image.
	 * 
	 * @return the image or <code>null</code> if there is no image.
	 */
	protected Image getImage() {
		return image;
	}

	/**
	 * Get the Template Name.
	 * 
	 * @return the template name, or <code>null</code> if the entered name is blank.
	 */
	public String getTemplateName() {
		return templateName;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(TemplatesUiMessages.SaveDiagramAsTemplateDialog_1);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		createMessageArea(parent);
		return parent;
	}

	@Override
	protected Control createMessageArea(final Composite composite) {
		// create image

		final Image image = getImage();
		if (image != null) {
			imageLabel = new Label(composite, SWT.NULL);
			image.setBackground(imageLabel.getBackground());
			imageLabel.setImage(image);
			GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.BEGINNING).span(1, 2)
					.applyTo(imageLabel);
		}

		// create message
		if (message != null) {
			messageLabel = new Label(composite, getMessageLabelStyle());
			messageLabel.setText(message);
			GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false)
					.hint(convertHorizontalDLUsToPixels(200),
							SWT.DEFAULT)
					.applyTo(messageLabel);
		}

		final Text t = new Text(composite, SWT.BORDER | SWT.SINGLE);
		t.setText(templateName);
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).indent(0, 10)
				.applyTo(t);

		t.addModifyListener(event -> {
			final boolean enabled = !t.getText().trim().isEmpty();
			getButton(OK).setEnabled(enabled);
			templateName = enabled ? t.getText().trim() : null;
		});

		composite.getDisplay().asyncExec(() -> t.setFocus());

		return composite;

	}

	@Override
	protected void createDialogAndButtonArea(Composite parent) {
		super.createDialogAndButtonArea(parent);
		getButton(OK).setEnabled(!templateName.trim().isEmpty());
		getButton(CANCEL).setFocus();
	}

}
