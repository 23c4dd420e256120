import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

// aides des tests : fenêtres ouvertes, composants cherchés dans l'arbre, appels sur le fil Swing
class Outils {

	interface Action { void executer() throws Exception; }

	// exécute l'action sur le fil Swing et attend sa fin
	static void edt(Action action) throws Exception {
		Exception[] erreur = new Exception[1];
		// Exceptions are caught inside the Swing task and rethrown here, so the test fails on the
		// calling thread.
		SwingUtilities.invokeAndWait(() -> { try { action.executer(); } catch (Exception e) { erreur[0] = e; } });
		if (erreur[0] != null) throw erreur[0];
	}

	// la fenêtre affichée qui porte ce titre (null si aucune)
	static Frame fenetre(String titre) {
		// Disposed frames from earlier tests stay in getFrames, so only showing ones are matched.
		for (Frame f : Frame.getFrames()) if (f.isShowing() && f.getTitle().equals(titre)) return f;
		return null;
	}

	// le premier composant de cette classe (et de ce texte si texte != null), menus compris
	static <T extends Component> T composant(Container c, Class<T> classe, String texte) {
		// Menu items sit in the JMenu's popup and not in getComponents. getMenuComponents reaches
		// them, so menu items can be clicked.
		Component[] enfants = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
		for (Component enfant : enfants) {
			// This is a depth-first search: the first match in tree order wins, even when deeper
			// matches exist.
			if (classe.isInstance(enfant) && (texte == null || texte.equals(texteDe(enfant)))) return classe.cast(enfant);
			if (enfant instanceof Container) {
				T trouve = composant((Container) enfant, classe, texte);
				if (trouve != null) return trouve;
			}
		}
		return null;
	}

	static String texteDe(Component c) {
		if (c instanceof AbstractButton) return ((AbstractButton) c).getText();
		if (c instanceof JLabel) return ((JLabel) c).getText();
		return null;
	}

	// le bouton (ou l'item de menu) de ce texte dans la fenêtre
	static AbstractButton bouton(Container c, String texte) {
		return composant(c, AbstractButton.class, texte);
	}

	// attend qu'une condition soit vraie (au plus delai ms)
	static boolean attendre(java.util.function.BooleanSupplier condition, long delai) throws InterruptedException {
		long fin = System.currentTimeMillis() + delai;
		while (!condition.getAsBoolean()) {
			// The condition is always tested at least once, even with delai 0. A timeout returns
			// false rather than throwing, so callers must assert.
			if (System.currentTimeMillis() > fin) return false;
			Thread.sleep(50);
		}
		return true;
	}

	// le dialogue affiché qui porte ce titre (le premier venu si titre == null), null s'il n'y en a pas
	static JDialog dialogue(String titre) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog && (titre == null || titre.equals(((JDialog) w).getTitle()))) return (JDialog) w;
		return null;
	}

	// dans le sélecteur de fichiers ouvert par le programme, choisit ce fichier et approuve
	static void choisirFichier(File fichier) throws Exception {
		JFileChooser[] choix = new JFileChooser[1];
		attendre(() -> dialogue(null) != null && (choix[0] = composant(dialogue(null), JFileChooser.class, null)) != null, 5000);
		edt(() -> { choix[0].setSelectedFile(fichier); choix[0].approveSelection(); });
	}

	// vrai si ce processus garde le fichier ouvert (liens de /proc/self/fd, sous Linux)
	static boolean ouvert(File fichier) {
		try {
			File cible = fichier.getCanonicalFile();
			// This needs Linux /proc. Each fd link is resolved and compared with the canonical
			// path.
			for (File fd : new File("/proc/self/fd").listFiles()) if (fd.getCanonicalFile().equals(cible)) return true;
			return false;
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	// ferme toutes les fenêtres ouvertes par un test (dispose, sans passer par windowClosing qui quitte)
	static void fermerTout() throws Exception {
		edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}
}
