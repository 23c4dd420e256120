/*
 * Builds the game window's menu bar and carries out its commands. The constructor takes the
 * Partie, window and mouse handler from the LancerPartie it is given. actionPerformed compares the
 * event source with each item and routes it to a private method. Save writes the Partie to a
 * user-chosen file with Java object serialization. Load reads a Partie back, closes the current
 * window and starts a new LancerPartie with it. After any I/O error a warning is shown and the
 * same file dialog opens again.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

class BarreMenu extends JMenuBar implements ActionListener {
	// le jeu
	LancerPartie jeu;
	// la partie
	Partie partie;
	// le menu fichier
	private JMenu menuFichiers;
	// le menu editer
	private JMenu menuEditions;	
	// le menu aide
	private JMenu menuAide;	
	// les items du menu fichier
	private JMenuItem itemSauvegarder, itemCharger, itemNouvellePartie, itemQuitter;
	// l'item du menu editer
	private JMenuItem itemProfil;
	// l'item du menu aide
	private JMenuItem itemCredits;

	// le sélecteur de fichiers
	private JFileChooser selectionFichiers;
	// détecteur d'évènements souris
	GestionSouris evenementsSouris;

	// le constructeur
	BarreMenu(LancerPartie jeu) {
		// The reference is captured once: saving serializes whatever object this field holds at
		// click time, and ouvrirProfil reads profils and joueur_courant from it.
		this.partie = jeu.partie;
		this.jeu = jeu;
		this.evenementsSouris = jeu.evenementsSouris;

		//fichier
		menuFichiers = new JMenu("Fichier");
		menuFichiers.setMnemonic(KeyEvent.VK_F);
		//edition
		menuEditions = new JMenu("Editer");
		menuEditions.setMnemonic(KeyEvent.VK_E);
		//aide
		menuAide = new JMenu("Aide");
		menuAide.setMnemonic(KeyEvent.VK_A);
		
		//sauvegarder partie
		itemSauvegarder = new JMenuItem("Sauvegarder la partie");
		itemSauvegarder.setMnemonic(KeyEvent.VK_S);
		itemSauvegarder.addActionListener(this);
		
		// charger un partie
		itemCharger = new JMenuItem("Charger une partie");
		itemCharger.setMnemonic(KeyEvent.VK_C);
		itemCharger.addActionListener(this);
                
                //nouvelle partie
                itemNouvellePartie = new JMenuItem("Nouvelle partie");
		itemNouvellePartie.setMnemonic(KeyEvent.VK_N);
		itemNouvellePartie.addActionListener(this);

		//quitter
		itemQuitter = new JMenuItem("Quitter");
		itemQuitter.setMnemonic(KeyEvent.VK_Q);
		// The mnemonic only works while the menu is open; this accelerator makes Alt+Q quit from
		// anywhere in the window.
		itemQuitter.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.ALT_MASK));
		itemQuitter.addActionListener(this);

		//profil
		itemProfil = new JMenuItem("Profil");
		itemProfil.setMnemonic(KeyEvent.VK_P);
		itemProfil.addActionListener(this);

		//crédits
		itemCredits = new JMenuItem("Crédits");
		itemCredits.setMnemonic(KeyEvent.VK_C);
		itemCredits.addActionListener(this);		

		//assemble des menus
		menuFichiers.add(itemSauvegarder);
		menuFichiers.add(itemCharger);
                menuFichiers.add(itemNouvellePartie);
		menuFichiers.addSeparator();
		menuFichiers.add(itemQuitter);

		menuEditions.add(itemProfil);

		menuAide.add(itemCredits);
		
		add(menuFichiers);
		add(menuEditions);
		add(menuAide);
	}

	// les actions sur les items
	public void actionPerformed(ActionEvent evt) {
	// menu fichiers
		if (evt.getSource() == itemQuitter) {
				// Ends the JVM at once, so an unsaved game is lost.
				System.exit(0);
		}
		// The tests are independent rather than else-if chains; since each item is a distinct
		// object, at most one branch matches per event.
		if (evt.getSource() == itemSauvegarder) {
			sauvegarderPartie();
		}
		if (evt.getSource() == itemCharger) {
			chargerPartie();
		}

	// menu edition
		if (evt.getSource() == itemProfil) {
			ouvrirProfil();
		}

                // menu fichiers
		if (evt.getSource() == itemNouvellePartie) {
			nouvellePartie();
		}		

		// menu aide
		if (evt.getSource() == itemCredits) {
			JOptionPane.showMessageDialog(jeu.fenetre, "Yahtzee\nJeu de dés pour 1 à 6 joueurs", "Crédits", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * A new chooser is built on each call, so the dialog always starts in the saves folder rather
	 * than where the last dialog ended.
	 */
	private void sauvegarderPartie() {
		selectionFichiers = new JFileChooser();
		// The relative path is resolved against the process working directory, not the location of
		// the program.
		selectionFichiers.setCurrentDirectory(new File("sauvegardes/parties/"));
		int valeurRetour = selectionFichiers.showSaveDialog(jeu.fenetre);
		if (valeurRetour==JFileChooser.APPROVE_OPTION) {
			// try-with-resources closes the stream on success and failure alike; a
			// non-serializable object reachable from Partie raises an IOException, caught below.
			try (ObjectOutputStream sortie = new ObjectOutputStream(new FileOutputStream(selectionFichiers.getSelectedFile().getPath()))) {
				sortie.writeObject(partie);
			}
			catch (FileNotFoundException e) {
				JOptionPane.showMessageDialog(jeu.fenetre,"Fichier non trouvé!", "Erreur", JOptionPane.WARNING_MESSAGE);
				// Retrying by recursion reopens the dialog until a save succeeds or the user
				// cancels, since cancelling skips the whole if block.
				sauvegarderPartie();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(jeu.fenetre,"Erreur d'entrées/sorties!", "Erreur I/O", JOptionPane.WARNING_MESSAGE);
				sauvegarderPartie();
			}
		}
	}

	private void chargerPartie() {
		selectionFichiers = new JFileChooser();
		selectionFichiers.setCurrentDirectory(new File("sauvegardes/parties/"));
		int valeurRetour = selectionFichiers.showOpenDialog(jeu.fenetre);
		if (valeurRetour==JFileChooser.APPROVE_OPTION) {
			try (ObjectInputStream entree = new ObjectInputStream(new FileInputStream(selectionFichiers.getSelectedFile().getPath()))) {
				partie = (Partie) entree.readObject();
                                //Lancement de la nouvelle partie
                                jeu.fenetre.dispose();
                                new LancerPartie(partie,evenementsSouris); 
			}
			catch (FileNotFoundException e) {
				JOptionPane.showMessageDialog(jeu.fenetre,"Fichier non trouvé!", "Erreur", JOptionPane.WARNING_MESSAGE);
				chargerPartie();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(jeu.fenetre,"Erreur d'entrées/sorties!", "Erreur I/O", JOptionPane.WARNING_MESSAGE);
				chargerPartie();
			}
			catch (ClassNotFoundException e) {
				JOptionPane.showMessageDialog(jeu.fenetre,"Le fichier ne correspond pas à un profil!", "Erreur de Classe", JOptionPane.WARNING_MESSAGE);
				chargerPartie();
			}
		}
	}

	private void ouvrirProfil() {
		// The null first argument makes GestionProfil write its result into partie.profils on
		// Valider. Its partie field is set after the constructor returns, which is after its
		// window is shown but before the user can press Valider.
		new GestionProfil(null, partie.profils[partie.joueur_courant], partie.joueur_courant, evenementsSouris).partie = partie;
	}
        private void nouvellePartie() {
                // The running game is dropped without saving, and the same mouse handler is passed
                // on to the new-game screen.
                jeu.fenetre.dispose();
                new NouvellePartie(evenementsSouris);
	}
}
