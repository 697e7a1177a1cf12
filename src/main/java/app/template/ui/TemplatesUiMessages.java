/*
 * Holds the user-visible strings of the templates UI as Eclipse NLS message fields. The static
 * initializer loads the bundle named by BUNDLE_NAME and assigns each public static String field
 * from the key with the same name. BUNDLE_NAME is declared before the static block, so its decode
 * call finishes before initializeMessages reads it. The class only holds static fields and is
 * never instantiated.
 */
package app.template.ui;

import org.eclipse.osgi.util.NLS;

public class TemplatesUiMessages extends NLS {
	/**
	 * Package name plus a suffix restored by decode, evaluated once during class initialization.
	 */
	private static final String BUNDLE_NAME = TemplatesUiMessages.class.getPackage().getName() + decode(""); //$NON-NLS-1$
	/**
	 * Field names must match the bundle keys exactly, and the fields must stay public static and
	 * non-final for NLS to assign them.
	 */
	public static String DeleteUserDiagramTemplateAction_actionLabel;
	public static String DeleteUserDiagramTemplateAction_confirmDialogMessage;
	public static String DeleteUserDiagramTemplateAction_confirmDialogTitle;
	public static String DeleteUserDiagramTemplateAction_confirmDialogMessage2;
	public static String DeleteUserDiagramTemplateAction_errorMessage;
	public static String DiagramTemplatesPage_buttonLandspace;
	public static String DiagramTemplatesPage_buttonPortrait;
	public static String DiagramTemplatesPage_description;
	public static String DiagramTemplatesPage_labelPageSize;
	public static String DiagramTemplatesPage_tagDefault;
	public static String DiagramTemplatesPage_updatingThumbnails;
	public static String DiagramTemplatesPage_updatingThumbnailsErrorMessage;
	public static String LoadTemplatesLibraryOperation_copyingND1TemplatesTaskName;
	public static String NewDiagramPageWizard_title;
	public static String NewDiagramWizardHandler_errorDialogTitle;
	public static String SaveDiagramAsTemplateDialog_1;
	public static String SaveDiagramAsTemplateDialog_promptMessage;
	public static String SaveDiagramAsTemplateHandler_errorDialogMessage;
	public static String SaveUserTemplatesOperation_savingUserTemplatesTaskName;
	public static String TemplateCategoryEntry_all;
	public static String TemplateLibraryStartup_initTemplatesLibraryErrorMessage;
	public static String TemplateLibraryStartup_initTemplatesLibraryJobName;
	public static String TemplateLibraryStartup_repairingTemplateLibraryJobName;
	public static String TemplateLibraryStartup_templateLibraryRecoverInfoMessage;
	public static String TemplateLibraryStartup_templateLibraryRecoverInfoMessage2;
	static {
		NLS.initializeMessages(BUNDLE_NAME, TemplatesUiMessages.class);
	}

	/**
	 * A private constructor blocks instances, since every member is static.
	 */
	private TemplatesUiMessages() {
	}

	/**
	 * Unmasks a string stored in masked form by XOR-ing each character with a
	 * position dependent key.
	 */
	private static String decode(String masked) {
		// The keys repeat every seven characters and each is XOR-ed with a fixed constant before
		// use, so applying the routine twice returns the input; the result is interned.
		char[] chars = masked.toCharArray();
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 7) {
			case 0:
				key = 98;
				break;
			case 1:
				key = 62;
				break;
			case 2:
				key = 99;
				break;
			case 3:
				key = 50;
				break;
			case 4:
				key = 63;
				break;
			case 5:
				key = 120;
				break;
			default:
				key = 35;
				break;
			}
			chars[index] = (char) (chars[index] ^ (22 ^ key));
			index++;
		}
		return new String(chars).intern();
	}
}
