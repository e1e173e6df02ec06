// The start, a stand-in for the IDE that hosts com.rallemex.ywt: boots the Eclipse platform on the
// class path, starts the plug-in, opens a .kon file the way the IDE would and prints what the
// plug-in computed for it.
package com.rallemex.ide;

import com.rallemex.as.internal.compiler.parser.BufferedScanner;
import com.rallemex.js.model.ILexerContext;
import com.rallemex.js.model.ILexerProvider;
import com.rallemex.js.model.ISlot;
import com.rallemex.js.model.JSObject;
import com.rallemex.mime.editors.MIMETextEditor;
import com.rallemex.mime.text.MIMETaskScanner;
import com.rallemex.mime.text.ScriptCompletion;
import com.rallemex.ui.text.TextTools;
import com.rallemex.util.ImageProvider;
import com.rallemex.xml.XMLElement;
import com.rallemex.xml.XMLModel;
import com.rallemex.xml.XMLNode;
import com.rallemex.xml.grammars.CMDocument;
import com.rallemex.xml.grammars.CMElement;
import com.rallemex.xml.grammars.CMNamedNodeMap;
import com.rallemex.xml.grammars.CMNode;
import com.rallemex.xml.grammars.GrammarManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.felix.atomos.Atomos;
import org.eclipse.core.internal.registry.ExtensionRegistry;
import org.eclipse.core.runtime.ContributorFactoryOSGi;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class KONExample {

	/** The extension points of the IDE that the plug-in contributes to. */
	private static final String IDE_EXTENSION_POINTS = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>"
			+ "<extension-point id=\"com.rallemex.xml.grammars\" name=\"Grammars\"/>"
			+ "<extension-point id=\"com.rallemex.js.profiles\" name=\"JavaScript profiles\"/>"
			+ "<extension-point id=\"com.rallemex.ui.imageProviders\" name=\"Image providers\"/>"
			+ "<extension-point id=\"com.rallemex.mime.taskScanners\" name=\"Task scanners\"/></plugin>";

	/**
	 * Boots Equinox on the class path with Atomos, adds the extension points of the UI bundles
	 * (which do not resolve here) and of the IDE to the registry, and starts com.rallemex.ywt.
	 */
	public static Framework boot(File area) throws Exception {
		Map<String, String> config = new HashMap<>();
		// The window system and OS are fixed to gtk and linux whatever the host, where Equinox
		// would otherwise detect them; only the architecture comes from the JVM, with amd64
		// renamed to x86_64.
		config.put("osgi.ws", "gtk");
		config.put("osgi.os", "linux");
		String arch = System.getProperty("os.arch");
		config.put("osgi.arch", "amd64".equals(arch) ? "x86_64" : arch);
		config.put("osgi.instance.area", new File(area, "workspace").toURI().toString());
		config.put(Constants.FRAMEWORK_STORAGE, new File(area, "storage").getPath());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// a registry cache left by an earlier run loses the plug-in's contributions
		config.put("eclipse.noRegistryCache", "true");
		Framework framework = Atomos.newAtomos().newFramework(config);
		framework.start();
		Map<String, Bundle> bundles = new HashMap<>();
		for (Bundle bundle : framework.getBundleContext().getBundles())
			bundles.put(bundle.getSymbolicName(), bundle);
		for (String name : new String[] { "org.eclipse.equinox.common", "org.eclipse.equinox.registry",
				"org.eclipse.equinox.preferences", "org.eclipse.core.jobs", "org.eclipse.core.runtime" })
			bundles.get(name).start();
		ExtensionRegistry registry = (ExtensionRegistry) RegistryFactory.getRegistry();
		Object token = registry.getTemporaryUserToken();
		for (String name : new String[] { "org.eclipse.ui", "org.eclipse.ui.editors" }) {
			Bundle bundle = bundles.get(name);
			registry.addContribution(bundle.getEntry("plugin.xml").openStream(),
					ContributorFactoryOSGi.createContributor(bundle), false, null, null, token);
		}
		registry.addContribution(new ByteArrayInputStream(IDE_EXTENSION_POINTS.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.rallemex.ide"), false, null, null, token);
		bundles.get("com.rallemex.ywt").start();
		return framework;
	}

	/**
	 * The first element registered at the extension point whose attribute has the value.
	 */
	public static IConfigurationElement find(String point, String attribute, String value) {
		// A match needs the attribute to equal the value exactly, so an editor registration
		// listing several comma-separated extensions is not found, unlike Eclipse's editor
		// registry, which reads that attribute as a list.
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(point))
			if (value.equals(element.getAttribute(attribute)))
				return element;
		return null;
	}

	/**
	 * An instance of the class of that registration.
	 */
	public static Object create(String point, String attribute, String value) throws CoreException {
		return find(point, attribute, value).createExecutableExtension("class");
	}

	/**
	 * Opens the file with the editor registered for its extension.
	 */
	public static MIMETextEditor open(File file) throws Exception {
		String name = file.getName();
		MIMETextEditor editor = (MIMETextEditor) create("org.eclipse.ui.editors", "extensions",
				name.substring(name.lastIndexOf('.') + 1));
		// The editor is built straight from its registration and given a path, with no workbench
		// page, editor site or editor input, which Eclipse's workbench supplies when it opens an
		// editor.
		editor.open(new Path(file.getAbsolutePath()));
		return editor;
	}

	public static void main(String[] args) throws Exception {
		Display display = new Display();
		Framework framework = boot(new File("target/example"));
		try {
			Bundle plugin = Platform.getBundle("com.rallemex.ywt");
			System.out.println(plugin.getSymbolicName() + " active: " + (plugin.getState() == Bundle.ACTIVE));
			if (args.length > 0)
				print(new File(args[0]), display);
		} finally {
			framework.stop();
			framework.waitForStop(10000);
			display.dispose();
		}
		System.out.println("platform stopped");
	}

	private static void print(File file, Display display) throws Exception {
		MIMETextEditor editor = open(file);
		XMLModel model = editor.getModel();
		IDocument document = editor.getDocument();
		System.out.println("opened " + file + " with " + editor.getClass().getName());
		List<ITypedRegion> scripts = new ArrayList<>();
		for (ITypedRegion region : document.computePartitioning(0, document.getLength())) {
			System.out.println("partition " + region.getType() + " " + region.getOffset() + " " + region.getLength());
			if (TextTools.SCRIPT_PARTITION.equals(region.getType()))
				scripts.add(region);
		}
		System.out.println("context-menu pages: " + String.join(", ", editor.getContextMenuPreferencePages()));
		System.out.println("context type: " + model.getContextType(model.getPositionInfo(0)).getId());
		for (Template template : model.getTemplates("ywt"))
			System.out.println("template " + template.getName() + ": " + template.getDescription());
		MIMETaskScanner tasks = (MIMETaskScanner) create("com.rallemex.mime.taskScanners", "extensions",
				file.getName().substring(file.getName().lastIndexOf('.') + 1));
		for (String task : tasks.scan(model))
			System.out.println("task line " + task);

		GrammarManager grammars = model.getGrammarManager();
		XMLElement root = model.getXMLDocument().getDocumentElement();
		String namespace = grammars.getNamespace(root);
		CMDocument grammar = grammars.getCMDocument(namespace);
		System.out.println("grammar of " + root.getLocalName() + ": " + namespace);
		System.out.println("elements under about-box: "
				+ names(((CMElement) grammar.getElements().getNamedItem("about-box")).getElements()));
		for (XMLNode child : root.getChildren())
			if (child instanceof XMLElement) {
				CMElement element = grammars.getCMElement((XMLElement) child);
				System.out.println("attributes of " + child.getLocalName() + ": " + names(element.getAttributes()));
				break;
			}
		System.out.println("USING_TAG_AS_ATTRIBUTE: " + grammar.getProperty(CMNode.USING_TAG_AS_ATTRIBUTE));

		System.out.println("outline:");
		outline(model, root, "  ");
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.rallemex.ui.imageProviders")) {
			String[] images = ((ImageProvider) element.createExecutableExtension("class")).getImages();
			Arrays.sort(images);
			System.out.println("image provider " + element.getAttribute("class") + ": " + String.join(", ", images));
		}

		for (ITypedRegion script : scripts)
			for (int offset = script.getOffset(); offset <= script.getOffset() + script.getLength(); offset++)
				if (offset > 0 && document.getChar(offset - 1) == '.' && (offset == document.getLength()
						|| !Character.isJavaIdentifierPart(document.getChar(offset))))
					codeAssist(model, offset);

		screenshot(display, new File("target/template-page.png"));
	}

	private static void outline(XMLModel model, XMLElement element, String indent) {
		System.out.println(indent + element.getLocalName() + (model.getImage(element) != null ? " [image]" : " [no image]"));
		for (XMLNode child : element.getChildren())
			if (child instanceof XMLElement)
				outline(model, (XMLElement) child, indent + "  ");
	}

	private static void codeAssist(XMLModel model, int offset) {
		ILexerProvider provider = ((ILexerContext) model).getLexerProvider(offset);
		System.out.println("code assist at " + offset + ": isScript " + ScriptCompletion.isScript(model, offset));
		JSObject global = provider.getGlobalForEdit();
		for (String name : global.getPropertyNames()) {
			ISlot slot = global.getSlot(name);
			if (slot != null) {
				Point range = (Point) slot.getData(ISlot.P_RANGE);
				System.out.println("  global " + name + ": " + slot.getObject() + " from " + slot.getData(ISlot.P_SOURCE)
						+ " " + range.x + "-" + range.y);
			}
		}
		System.out.println("  includes: " + String.join(", ", provider.getIncludes()));
		if (provider.getScripts() != null)
			for (BufferedScanner script : provider.getScripts())
				System.out.println("  onLoad script at " + script.getSourceOffset() + ": " + new String(script.getSource()).trim());
		String line = model.getBuffer().get(Math.max(0, offset - 30), Math.min(30, offset)).replaceAll("(?s).*[\n;{]", "");
		System.out.println("  completions for '" + line.trim() + "': "
				+ String.join(", ", ScriptCompletion.complete(model, offset)));
	}

	private static String names(CMNamedNodeMap map) {
		List<String> names = new ArrayList<>();
		for (CMNode node : map)
			names.add(node.getNodeName());
		return String.join(", ", names);
	}

	/**
	 * Opens the preference page registered with that id alone in a preference dialog, without
	 * waiting for it to close.
	 */
	public static PreferenceDialog openPreferencePage(String id) throws Exception {
		IConfigurationElement element = find("org.eclipse.ui.preferencePages", "id", id);
		IPreferencePage page = (IPreferencePage) element.createExecutableExtension("class");
		page.setTitle(element.getAttribute("name"));
		PreferenceManager manager = new PreferenceManager();
		manager.addToRoot(new PreferenceNode(id, page));
		PreferenceDialog dialog = new PreferenceDialog(null, manager);
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	private static void screenshot(Display display, File file) throws Exception {
		PreferenceDialog dialog = openPreferencePage("com.rallemex.ywt.pref.template");
		Shell shell = dialog.getShell();
		for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end;)
			if (!display.readAndDispatch())
				Thread.sleep(20);
		Image image = new Image(display, shell.getSize().x, shell.getSize().y);
		GC gc = new GC(image);
		shell.print(gc);
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { image.getImageData() };
		loader.save(file.getPath(), SWT.IMAGE_PNG);
		image.dispose();
		dialog.close();
		System.out.println("template preference page '" + ((IPreferencePage) dialog.getSelectedPage()).getTitle() + "' saved to " + file);
	}
}
